/*
 * Pairs a reply message string with an integer role_id in one response.
 */
package com.miravia.aiasst.data.api.response

data class ChatCompletionResponse(
    var role_id: Int,
    var message: String
)
