/*
 * Extra client fields. The defaults read the device id and version code anew at each construction,
 * and the version is stored as a string.
 */
package com.miravia.aiasst.data.api.request

import com.miravia.aiasst.AiasstApp
import com.miravia.aiasst.data.AppData

data class ApiClientExtra(
    var device_id: String? = AppData.deviceId,
    var version: String? = AiasstApp.AppUtils.getVersionCode().toString(),
    var cn: String = "1",
    var cn2: String = "101",
    var spid: String? = null,
    var function_id: String? = null,
    var show_from: String? = null,
)
