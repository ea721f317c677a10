/*
 * Response that carries only a message string, with no role_id as in the chat response.
 */
package com.miravia.aiasst.data.api.response

data class TextCompletionResponse(
    var message: String
)
