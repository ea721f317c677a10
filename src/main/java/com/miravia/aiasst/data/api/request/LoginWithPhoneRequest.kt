/*
 * Phone login body on the ApiRequest base; both fields are required.
 */
package com.miravia.aiasst.data.api.request

data class LoginWithPhoneRequest(
    var phone_number: String,
    var code: String,
) : ApiRequest()
