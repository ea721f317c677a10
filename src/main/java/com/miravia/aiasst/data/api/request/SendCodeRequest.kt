/*
 * Request body that holds only the phone number to send a code to.
 */
package com.miravia.aiasst.data.api.request

data class SendCodeRequest(
    var phone_number: String
) : ApiRequest()
