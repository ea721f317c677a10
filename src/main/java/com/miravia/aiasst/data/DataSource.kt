/*
 * Wraps the app's remote API calls and local chat-message storage so that callers receive their
 * results as DataResult values, mostly as Flows that start with Loading. Each public DataSource
 * method hands a lambda to one of the top-level executors, which runs it on Dispatchers.IO. The
 * executors map server error codes and exceptions to DataResult.Error. Retrofit services are built
 * by createApi, which adds common headers, an optional request-body signature and body-level
 * logging. The network executors can hold their result back until a minimum response time has
 * passed.
 */
package com.miravia.aiasst.data

import com.miravia.aiasst.data.api.AssistAPI
import com.miravia.aiasst.data.api.VipAPI
import com.miravia.aiasst.data.api.request.ChatCompletionRequest
import com.miravia.aiasst.data.api.request.LoginWithPhoneRequest
import com.miravia.aiasst.data.api.request.PayRequest
import com.miravia.aiasst.data.api.request.SendCodeRequest
import com.miravia.aiasst.data.api.request.TextCompletionRequest
import com.miravia.aiasst.data.entity.ChatMessage
import com.miravia.aiasst.data.entity.ChatMessageState
import com.miravia.aiasst.data.entity.ChatRole
import util.DeserializationExclusionStrategy
import util.SerializationExclusionStrategy
import util.ResourceTextHelper
import app.ui.util.NavigationUtilsKt.logMessage
import com.google.gson.GsonBuilder
import com.miravia.aiasst.R
import com.miravia.aiasst.data.api.response.ApiResponse
import com.miravia.aiasst.data.api.response.ApiResponseCommon
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Entry point for data access. Network methods return cold Flows, so no request is sent until the
 * Flow is collected, and each collection sends a new request.
 */
class DataSource {

    /**
     * The assist service is built without signing, so its requests never carry X-MM-Authorization.
     */
    private val assistApi: AssistAPI = createApi(ServerConfig.url(ServerConfig.ASSIST, "https://assistapi.example"), AssistAPI::class.java, false)

    /**
     * Built with signing enabled, so every VIP request body is signed by the interceptor in
     * createApi.
     */
    private val vipAPI: VipAPI = createApi(ServerConfig.url(ServerConfig.VIP, "https://mobilevipapi.example"), VipAPI::class.java, true)

    /**
     * The database is opened on the first DAO call and not when DataSource is built.
     */
    val dao: LocationDao by lazy {
        LocationDatabase.instance.locationDao()
    }

    /**
     * The number is the minimum time in milliseconds before the result is emitted. Methods that
     * pass nothing use 0, which means no waiting.
     */
    fun getChatRoles() = executeApiRequest(200) {
        assistApi.getChatRoles()
    }

    fun getAboutUs() = executeApiRequest(200) {
        assistApi.getAboutUs()
    }

    fun refreshSessionToken() = executeApiRequest(200) {
        assistApi.refreshSessionToken()
    }

    fun chatCompletion(request: ChatCompletionRequest) = executeApiRequest(1000) {
        assistApi.chatCompletion(request)
    }

    fun textCompletion(request: TextCompletionRequest) = executeApiRequest(1000) {
        assistApi.textCompletion(request)
    }

    fun getCreationTypes() = executeApiRequest {
        assistApi.getCreationTypes()
    }

    fun appUpdate() = executeApiRequest {
        assistApi.appUpdate()
    }

    fun deleteForever() = executeApiRequest {
        vipAPI.deleteForever()
    }

    fun loginWithPhone(request: LoginWithPhoneRequest) = executeApiRequest {
        vipAPI.loginWithPhone(request)
    }

    fun sendCode(request: SendCodeRequest) = executeApiRequest {
        vipAPI.sendCode(request)
    }

    fun userInfo() = executeApiRequest {
        vipAPI.userInfo()
    }

    fun vipProducts() = executeApiRequest(300) {
        vipAPI.vipProducts()
    }

    /**
     * The payment calls emit the whole response on success instead of only its data field.
     */
    fun aliPay(request: PayRequest) = executeApiRequestSaveResponse {
        vipAPI.aliPay(request)
    }

    fun weChatPay(request: PayRequest) = executeApiRequestSaveResponse {
        vipAPI.weChatPay(request)
    }

    fun deleteChatMessage(id: Long) = executeDaoFlowRequest {
        dao.deleteChatMessage(id)
    }

    fun clearChatMessages(role: ChatRole) = executeDaoFlowRequest {
        // Messages are scoped both by the current user id read at call time and by the role id.
        dao.clearChatMessages(AppData.currentUserId, role.id)
    }

    /**
     * Returns one DataResult directly with no Loading step, so callers must call it from a
     * coroutine.
     */
    suspend fun getChatMessages(role: ChatRole) = executeDaoRequest {
        dao.getChatMessages(AppData.currentUserId, role.id)
    }

    fun insertChatMessage(value: ChatMessage) = executeDaoFlowRequest {
        dao.insertChatMessage(value)
    }

    fun updateChatMessage(value: ChatMessage) = executeDaoFlowRequest {
        dao.updateChatMessage(value)
    }

    fun changeChatMessageState(id: Long, state: ChatMessageState) = executeDaoFlowRequest {
        dao.changeChatMessageState(id, state.value)
    }
}

/**
 * Builds one OkHttp client and one Retrofit instance per call, so each service has its own
 * connection pool.
 */
fun <T : Any> createApi(baseUrl: String, service: Class<T>, enableSign:Boolean):T{

    val builder = OkHttpClient.Builder()
    // Added before the logging interceptor, so the logged request already carries the headers set
    // here.
    builder.addInterceptor(Interceptor { chain ->
        //开启签名时，以请求体的 HMAC-SHA256 作为 X-MM-Authorization 头
        val authorization = if(enableSign){
            // Copies the body into a buffer to get its bytes. A request with no body is signed
            // over an empty byte array.
            val bodyBytes = chain.request().body?.let { requestBody ->
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                buffer.readByteArray()
            }?:byteArrayOf()

            try {

                val key = "YOUR_HMAC_SECRET_KEY"

                // 创建密钥

                val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")

                // 创建 Mac 实例并初始化
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(secretKey)

                // 计算 HMAC-SHA256 哈希值
                val signature = mac.doFinal(bodyBytes)


                // 转换成十六进制字符串表示
                val result = StringBuilder()
                // Each byte becomes two lowercase hex digits. For example, byte -1 becomes 0xFF,
                // which gives "ff", and byte 10 gives "a", which is padded to "0a". The 32-byte
                // HMAC-SHA256 result therefore gives 64 characters.
                for (b in signature) {
                    // 将字节转换为 16 进制字符串
                    val hex = Integer.toHexString(0xFF and b.toInt())
                    if (hex.length == 1) {
                        result.append('0')  // 补零处理
                    }
                    result.append(hex)
                }

                result.toString()

            }catch (e:Exception){
                // A signing failure gives null, and the request is then sent without the signature
                // header instead of failing.
                null
            }
        } else ""

        val request = chain.request().newBuilder().apply {
            header("Content-Type","application/json")
            header("X-MM-Platform","android")
            header("X-MM-Productid","101")
            // Covers both the unsigned case, where the value is an empty string, and the failure
            // case, where it is null. Either way the header is left out.
            if(authorization!=null&&!authorization.isBlank()){
                header("X-MM-Authorization",authorization)
            }

        }.build()

        chain.proceed(request)
    })
        .addInterceptor(
            LimitHttpLoggingInterceptor(object : LimitHttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    logMessage("DataSource：$message")
                }
            }).apply {
                // Logs at body level through logMessage, with a "DataSource：" prefix on every
                // line.
                level(LimitHttpLoggingInterceptor.Level.BODY)
            }
        )
        //超时时间为 0 表示不限制
        .connectTimeout(0, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
    val client = builder.build()
    //创建传递json的Gson ConverterFactory
    val gson = GsonBuilder()
        .addSerializationExclusionStrategy(SerializationExclusionStrategy())
        .addDeserializationExclusionStrategy(DeserializationExclusionStrategy())
        .create()
    //初始化Retrofit
    val retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    // Retrofit tries converter factories in the order they were added. Scalars therefore handles
    // String and primitive bodies, and Gson handles everything else, with the exclusion strategies
    // applied.
    return retrofit.create(service)

}


/**
 * 执行传入的网络请求函数
 * @param minResponseTime 最小响应时长
 * @param onRequest 请求函数，在函数中进行网络请求，返回网络请求的 ApiResponse
 */
fun <T> executeApiRequest(
    minResponseTime: Long = 0,
    onRequest: suspend () -> ApiResponse<T>
): Flow<DataResult<T>> = flow {

    // The start time is taken before Loading is emitted, so the minimum time counts from when the
    // Flow is collected.
    val requestTime = System.currentTimeMillis()

    //发送 Loading 值
    emit(DataResult.Loading())

    try {
        //执行请求，返回值
        val response = onRequest()
        // Waits before emitting in both the success and error paths, so the Loading state always
        // lasts at least minResponseTime.
        waitMinResponseTime(minResponseTime, requestTime)
        // run returns the Unit from emit, so the elvis branch runs only when resp_common is null.
        // That case reaches executeCommonError with null, and the result is an error with a null
        // message and a null apiCode.
        response.resp_common?.run {
            if(ret==0){
                emit(DataResult.Success(response.data))
            }else{
                emit(executeCommonError(response.resp_common))
            }
        }?:emit(executeCommonError(response.resp_common))


    } catch (e: Exception) {
        // A thrown exception also waits out the minimum time before its error is emitted.
        waitMinResponseTime(minResponseTime, requestTime)
        emit(executeExceptionError(e))
    }
}.flowOn(Dispatchers.IO)


/**
 * 与 [executeApiRequest] 相同，但成功时返回完整的 Response
 */
fun <Response : ApiResponse<*>> executeApiRequestSaveResponse(
    minResponseTime: Long = 0,
    onRequest: suspend () -> Response
): Flow<DataResult<Response>> = flow {

    val requestTime = System.currentTimeMillis()

    //发送 Loading 值
    emit(DataResult.Loading())

    try {
        //执行请求，返回值
        val response = onRequest()
        waitMinResponseTime(minResponseTime, requestTime)
        response.resp_common?.run {
            if(ret==0){
                // Emits the whole Response, so callers can read fields beyond data.
                emit(DataResult.Success(response))
            }else{
                emit(executeCommonError(response.resp_common))
            }
        }?:emit(executeCommonError(response.resp_common))
    } catch (e: Exception) {
        waitMinResponseTime(minResponseTime, requestTime)
        emit(executeExceptionError(e))
    }
}.flowOn(Dispatchers.IO)


/**
 * The Flow counterpart of executeDaoRequest. It emits Loading, then either Success with the DAO
 * result or Error carrying the exception's text.
 */
fun <T> executeDaoFlowRequest(onRequest: suspend () -> T): Flow<DataResult<T>> = flow {
    emit(DataResult.Loading<T>())
    try{
        val data=onRequest()
        emit(DataResult.Success(data))
    }catch (e: Exception) {
        emit(  DataResult.Error(e.toString(),e))
    }

}.flowOn(Dispatchers.IO)
/**
 * Runs the DAO call on IO and returns one result, turning any Exception into an Error.
 */
suspend fun <T> executeDaoRequest(onRequest: suspend () -> T):DataResult<T> = withContext(Dispatchers.IO){
    try{

        DataResult.Success(onRequest())
    }catch (e: Exception) {
        DataResult.Error(e.toString(),e)
    }

}


/**
 * 将 Flow 转化为结果形式的 Flow
 * @return Flow<DataResult<T>>
 * */
fun <T> Flow<T>.toResultFlow(): Flow<DataResult<T>> {
    // onStart emits Loading before any upstream value. catch only handles exceptions thrown
    // upstream of it. flowOn moves the upstream work onto IO.
    return this
        .map<T, DataResult<T>> {
            DataResult.Success(it)
        }
        .onStart {
            emit(DataResult.Loading())
        }
        .catch { e ->
            emit(DataResult.Error(e.toString(),e))
        }
        .flowOn(Dispatchers.IO)
}

/**
 * 处理服务端返回的错误码，登录失效与开通会员的错误码会发送对应事件且不返回错误信息
 * */
fun <T> executeCommonError(common: ApiResponseCommon?): DataResult.Error<T> {
    // ret is null when common is null. In that case the else branch applies and the message is
    // also null.
    val ret = common?.ret
    val innerMsg = when (ret) {
        4001001 -> common?.msg
        4001002 -> {
            // For these codes an event is posted and the message is set to null, so the caller
            // gets an error with no text but still gets its apiCode.
            post(GoLoginEvent(true))
            null
        }
        4001004-> {
            post(GoLoginEvent(true))
            null
        }
        5001001,3900001,3900002 -> {
            common?.msg
        }
        3910001 -> {
            post(ShowBuyVipDialogEvent())
            null
        }
        else -> common?.msg
    }
    // Every server error is typed as ServiceError, whatever the code.
    return DataResult.Error(
        innerMsg ,
        errorType = DataErrorType.ServiceError,
        apiCode = ret
    )
}

/**
 * Always uses the generic resource message. Only timeout, connection and unknown-host exceptions
 * count as NetworkError, and every other Exception counts as ServiceError.
 */
fun <T> executeExceptionError(e: Exception): DataResult.Error<T> {
    return DataResult.Error(
        ResourceTextHelper.getString(R.string.common_error),
        errorType = when (e) {
            is SocketTimeoutException -> DataErrorType.NetworkError
            is ConnectException -> DataErrorType.NetworkError
            is UnknownHostException -> DataErrorType.NetworkError
            else -> DataErrorType.ServiceError
        }

    )
}

/**
 * 检查[startTime]时长是否达到[minTime]时长，未满足需要等待
 * @param minTime 最小等待时长
 * @param startTime 起始时间
 * */
suspend fun waitMinResponseTime(minTime: Long, startTime: Long) {
    // Zero or a negative minimum turns off waiting.
    if (minTime <= 0) return
    // For example, with minTime 1000 and 300 ms already elapsed, it waits 700 ms. If 1200 ms have
    // elapsed, the value is negative and it does not wait.
    val needWaitTime = minTime - (System.currentTimeMillis() - startTime)
    if (needWaitTime > 0) {
        delay(needWaitTime)
    }
}
