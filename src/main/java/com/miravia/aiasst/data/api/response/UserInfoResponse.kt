/*
 * Wraps a single non-null UserInfo entity under the user_info field of the response.
 */
package com.miravia.aiasst.data.api.response

import com.miravia.aiasst.data.entity.UserInfo

data class UserInfoResponse(
    var user_info: UserInfo
)
