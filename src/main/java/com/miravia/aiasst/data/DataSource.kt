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

class DataSource {

    private val assistApi: AssistAPI = createApi("https://assistapi.example", AssistAPI::class.java, false)

    private val vipAPI: VipAPI = createApi("https://mobilevipapi.example", VipAPI::class.java, true)

    /**
     * The database is opened on first access to dao rather than when DataSource is built. Building
     * a DataSource therefore never touches LocationDatabase.
     */
    val dao: LocationDao by lazy {
        LocationDatabase.getInstance().locationDao()
    }

    /**
     * The numeric argument differs per call: 200 here, 1000 for the completion calls, 300 for
     * vipProducts. Calls that pass none use executeApiRequest's default.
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
     * Both payment calls go through executeApiRequestSaveResponse rather than executeApiRequest,
     * so their results are handled differently from every other API call in this class.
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

    /**
     * Only the current user's messages for this role are cleared. AppData.currentUserId is read
     * inside the block, not when clearChatMessages is called.
     */
    fun clearChatMessages(role: ChatRole) = executeDaoFlowRequest {
        dao.clearChatMessages(userId = AppData.currentUserId, role = role.id)
    }

    /**
     * Unlike the other DAO wrappers, this one suspends through executeDaoRequest instead of using
     * executeDaoFlowRequest, so callers must be in a coroutine.
     */
    suspend fun getChatMessages(role: ChatRole) = executeDaoRequest {
        dao.getChatMessages(userId = AppData.currentUserId, role = role.id)
    }

    fun insertChatMessage(value: ChatMessage) = executeDaoFlowRequest {
        dao.insertChatMessage(value)
    }

    fun updateChatMessage(value: ChatMessage) = executeDaoFlowRequest {
        dao.updateChatMessage(value)
    }

    /**
     * The state is stored by its value, not as the ChatMessageState itself.
     */
    fun changeChatMessageState(id: Long, state: ChatMessageState) = executeDaoFlowRequest {
        dao.changeChatMessageState(id, state.value)
    }
}
