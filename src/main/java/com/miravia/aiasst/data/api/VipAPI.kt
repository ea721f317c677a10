/*
 * Declares membership, payment, account and SMS endpoints as Retrofit suspend POST functions. Most
 * replies are wrapped in ApiResponse, but the two payment calls return their own response types,
 * so their results are read without that envelope. Calls whose body defaults to a request built
 * with no arguments can be invoked with no parameters.
 */
package com.miravia.aiasst.data.api

import com.miravia.aiasst.data.api.request.ApiRequest
import com.miravia.aiasst.data.api.request.LoginWithPhoneRequest
import com.miravia.aiasst.data.api.request.PayRequest
import com.miravia.aiasst.data.api.request.SendCodeRequest
import com.miravia.aiasst.data.api.request.UserInfoRequest
import com.miravia.aiasst.data.api.request.VipProductsRequest
import com.miravia.aiasst.data.api.response.AlipayResponse
import com.miravia.aiasst.data.api.response.ApiResponse
import com.miravia.aiasst.data.api.response.LoginResponse
import com.miravia.aiasst.data.api.response.UserInfoResponse
import com.miravia.aiasst.data.api.response.VipProductsResponse
import com.miravia.aiasst.data.api.response.WeChatPayResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface VipAPI {
    @POST("paypackagebase/list_group")
    suspend fun vipProducts(
        @Body request: VipProductsRequest = VipProductsRequest()
    ): ApiResponse<VipProductsResponse>

    /**
     * Takes the same PayRequest body as aliPay; only the path and the response type differ.
     */
    @POST("payv2/wx/app")
    suspend fun weChatPay(
        @Body request: PayRequest
    ): WeChatPayResponse

    @POST("payv2/ali/app")
    suspend fun aliPay(
        @Body request: PayRequest
    ): AlipayResponse

    @POST("usermix/compatible/user_info")
    suspend fun userInfo(
        @Body request: UserInfoRequest = UserInfoRequest()
    ): ApiResponse<UserInfoResponse>

    /**
     * The payload is typed Any?, so no reply data is interpreted; deleteForever shares this shape.
     */
    @POST("sms/send_code")
    suspend fun sendCode(@Body request: SendCodeRequest): ApiResponse<Any?>

    @POST("account/login/phone")
    suspend fun loginWithPhone(@Body request: LoginWithPhoneRequest): ApiResponse<LoginResponse>

    @POST("account/delete_forever")
    suspend fun deleteForever(
        @Body request: ApiRequest = ApiRequest()
    ): ApiResponse<Any?>
}
