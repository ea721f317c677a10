/*
 * Chat body on the ApiRequest base; is_new is false unless set.
 */
package com.miravia.aiasst.data.api.request

data class ChatCompletionRequest(
    var role_id: Int,
    var message: String,
    var is_new: Boolean = false,
) : ApiRequest()
