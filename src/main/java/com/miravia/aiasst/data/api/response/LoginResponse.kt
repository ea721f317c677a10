/*
 * Bundles login user info and token info, and both fields are non-null types.
 */
package com.miravia.aiasst.data.api.response

import com.miravia.aiasst.data.entity.LoginTokenInfo
import com.miravia.aiasst.data.entity.LoginUserInfo

data class LoginResponse(
    var user_info: LoginUserInfo,
    var token_info: LoginTokenInfo
)
