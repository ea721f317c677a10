/*
 * Common request fields. open_id and token default to null when currentLogin is null, because both
 * are read through safe calls.
 */
package com.miravia.aiasst.data.api.request

import com.miravia.aiasst.data.AppData

data class ApiRequestCommon(
    var app_id: String? = "101",
    var platform: String? = "android",
    var device_id: String? = AppData.deviceId,
    var open_id: String? = AppData.currentLogin?.user_info?.open_id,
    var token: String? = AppData.currentLogin?.token_info?.token,
    var cn: Int = 1,
    var cn2: Int = 101,
)
