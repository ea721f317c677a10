/*
 * Declares the assistant backend's endpoints as Retrofit suspend functions, each a POST whose
 * request object is sent as the body. Calls that need no input default to a fresh ApiRequest, so
 * callers may pass nothing. Every reply comes wrapped in ApiResponse, with the payload type fixed
 * per endpoint.
 */
package com.miravia.aiasst.data.api

import com.miravia.aiasst.data.api.request.ApiRequest
import com.miravia.aiasst.data.api.request.ChatCompletionRequest
import com.miravia.aiasst.data.api.request.TextCompletionRequest
import com.miravia.aiasst.data.api.response.ApiResponse
import com.miravia.aiasst.data.api.response.ChatCompletionResponse
import com.miravia.aiasst.data.api.response.TextCompletionResponse
import com.miravia.aiasst.data.entity.AboutUsData
import com.miravia.aiasst.data.entity.AppUpdate
import com.miravia.aiasst.data.entity.ChatRole
import com.miravia.aiasst.data.entity.CreationType

import retrofit2.http.Body
import retrofit2.http.POST

interface AssistAPI {
    @POST("appupd/get_last_version")
    suspend fun appUpdate(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<AppUpdate>

    /**
     * The payload is typed Unit?, so callers rely only on the ApiResponse envelope and read no
     * data from it.
     */
    @POST(" /session/expire_token")
    suspend fun refreshSessionToken(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<Unit?>

    @POST("chatnow/get_about_us")
    suspend fun getAboutUs(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<AboutUsData>

    @POST("chatnow/get_chat_roles")
    suspend fun getChatRoles(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<List<ChatRole>>

    @POST("chatnow/get_creation_types")
    suspend fun getCreationTypes(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<List<CreationType>>

    /**
     * There is no default body here, because ChatCompletionRequest's role_id and message have no
     * defaults, so the caller must build the request.
     */
    @POST("chatnow/chat_completion")
    suspend fun chatCompletion(
        @Body request: ChatCompletionRequest
    ): ApiResponse<ChatCompletionResponse>

    @POST("chatnow/text_completion")
    suspend fun textCompletion(
        @Body request: TextCompletionRequest
    ): ApiResponse<TextCompletionResponse>
}
