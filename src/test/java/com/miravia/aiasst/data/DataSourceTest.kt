package com.miravia.aiasst.data

import app.di.AppViewModel
import com.miravia.aiasst.AppTest
import com.miravia.aiasst.R
import com.miravia.aiasst.data.api.request.ChatCompletionRequest
import com.miravia.aiasst.data.api.request.SendCodeRequest
import com.miravia.aiasst.data.api.response.LoginResponse
import com.miravia.aiasst.data.entity.LoginTokenInfo
import com.miravia.aiasst.data.entity.LoginUserInfo
import com.miravia.aiasst.login.LoginViewModel
import com.miravia.aiasst.stubs.BackendStub
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * DataSource as the app builds it (AppViewModel/ViewModelMapBuilder: `DataSource()`) against the backend
 * stand-in: chat roles and a completion, the envelope's error branches, VIP request signing, login.
 */
class DataSourceTest : AppTest() {
    /**
     * Events are added from whichever thread emits them while the test thread reads them, hence
     * the concurrent list.
     */
    private val events = CopyOnWriteArrayList<FastEvent>()
    private lateinit var eventCollector: Job

    @Before
    fun collectEvents() {
        AppData.currentLogin = null
        // Unconfined starts collecting at once on this thread, so events posted by the test right
        // afterwards are not missed.
        eventCollector = CoroutineScope(Dispatchers.Unconfined).launch { fastEvents.collect { events.add(it) } }
    }

    @After
    fun reset() {
        // Stops the collector so later tests' events do not land in this list, then restores the
        // backend settings tests change.
        eventCollector.cancel()
        AppData.currentLogin = null
        backend.setFreeChats(20)
        backend.setOffline(false)
    }

    /**
     * Returns the last result unchecked, so tests can assert on errors.
     */
    private fun <T> last(flow: Flow<DataResult<T>>): DataResult<T> = runBlocking { flow.last() }

    @Test
    fun chatRolesAndACompletionComposedFromRoleAndMessage() {
        val source = DataSource()
        val roles = last(source.getChatRoles())
        assertTrue(roles is DataResult.Success)
        assertEquals(listOf("Assistant", "Writer", "English Tutor"), roles.data!!.map { it.title })
        val writer = roles.data!![1]
        val reply = last(source.chatCompletion(ChatCompletionRequest(writer.id, "a poem about rain", true)))
        assertTrue(reply is DataResult.Success)
        assertEquals(writer.id, reply.data!!.role_id)
        // A first turn with a role starts with the role's title plus " here." and quotes the
        // message.
        assertTrue(reply.data!!.message, reply.data!!.message.startsWith("Writer here.") && "a poem about rain" in reply.data!!.message)
    }

    @Test
    fun tokenInvalidPostsGoLoginWithoutAMessage() {
        val token = backend.session("13900000001")
        AppData.currentLogin = LoginResponse(LoginUserInfo(backend.user("13900000001").openId, null), LoginTokenInfo(token, null))
        // The token stays in AppData but the backend no longer knows it, so the next call gets
        // TOKEN_INVALID.
        backend.expireTokens()
        val result = last(DataSource().userInfo())
        assertTrue(result is DataResult.Error)
        assertEquals(BackendStub.TOKEN_INVALID, (result as DataResult.Error).apiCode)
        // There is no message to show; the app reacts through GoLoginEvent(true) instead.
        assertNull(result.message)
        waitFor { events.contains(GoLoginEvent(true)) }
    }

    @Test
    fun vipRequiredPostsShowBuyVipDialog() {
        // With no free chats left, a completion without VIP is refused with VIP_REQUIRED.
        backend.setFreeChats(0)
        val result = last(DataSource().chatCompletion(ChatCompletionRequest(1, "hello")))
        assertEquals(BackendStub.VIP_REQUIRED, (result as DataResult.Error).apiCode)
        assertNull(result.message)
        waitFor { events.any { it is ShowBuyVipDialogEvent } }
    }

    @Test
    fun networkFailureGivesNetworkError() {
        backend.setOffline(true)
        val result = last(DataSource().getChatRoles()) as DataResult.Error
        assertEquals(DataErrorType.NetworkError, result.errorType)
        // A network failure carries the app's common error text, not anything from the server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_error), result.message)
    }

    @Test
    fun otherRetCodeGivesErrorWithTheServersMessage() {
        // "12" is too short for a phone number, so the backend answers FAILED with its own msg.
        val result = last(DataSource().sendCode(SendCodeRequest("12"))) as DataResult.Error
        assertEquals(BackendStub.FAILED, result.apiCode)
        assertEquals(DataErrorType.ServiceError, result.errorType)
        assertEquals("invalid phone number", result.message)
        // An ordinary failure posts no event.
        assertTrue(events.isEmpty())
    }

    @Test
    fun vipRequestsAreSigned() {
        val source = DataSource()
        val products = last(source.vipProducts())
        assertTrue(products is DataResult.Success)
        assertEquals(3, products.data!!.pay_groups!![0].pay_packages.size)
        // With another key the app's signature no longer matches, and that msg comes through as
        // the message; finally restores the key for later tests.
        backend.setHmacKey("not the app's key")
        try {
            assertEquals("signature check failed", last(source.vipProducts()).message)
        } finally {
            backend.setHmacKey(BackendStub.APP_HMAC_KEY)
        }
    }

    @Test
    fun loginStoresTheSessionInAppData() {
        val phone = "13800138000"
        val source = DataSource()
        assertTrue(last(source.sendCode(SendCodeRequest(phone))) is DataResult.Success)
        val app = AppViewModel()
        val login = LoginViewModel(app, source)
        // Fills in the form as the login screen would: agreement, phone and the code the backend
        // sent.
        login.agreementFlow.value = true
        login.phoneFlow.value = phone
        login.codeFlow.value = backend.smsCode(phone)
        login.login()
        waitFor { AppData.currentLogin != null }
        // currentUserId is the open id from the login answer.
        assertEquals(backend.user(phone).openId, AppData.currentUserId)
        // the stored token is sent with the next request: user_info (login required) answers
        waitFor { app.currentUserInfo.value != null }
        assertEquals(backend.user(phone).nickname, AppData.currentUserInfo?.nickname)
    }
}
