/*
 * Request that holds a single message string and extends ApiRequest like the other requests.
 */
package com.miravia.aiasst.data.api.request

data class TextCompletionRequest(
    var message: String
) : ApiRequest()
