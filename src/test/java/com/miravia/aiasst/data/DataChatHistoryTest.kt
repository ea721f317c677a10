package com.miravia.aiasst.data

import com.miravia.aiasst.AppTest
import com.miravia.aiasst.data.api.response.LoginResponse
import com.miravia.aiasst.data.entity.ChatMessage
import com.miravia.aiasst.data.entity.ChatMessageState
import com.miravia.aiasst.data.entity.ChatRole
import com.miravia.aiasst.data.entity.ChatSender
import com.miravia.aiasst.data.entity.LoginTokenInfo
import com.miravia.aiasst.data.entity.LoginUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The chat history in Room (LocationDatabase's DAO), reached as the app reaches it: through DataSource,
 * owned by AppData.currentUserId. Each test uses its own role ids (the database outlives a test).
 */
class DataChatHistoryTest : AppTest() {
    /**
     * One DataSource serves every step; whose history it reaches follows AppData.currentLogin at
     * each call.
     */
    private val source = DataSource()

    @After
    fun logOut() {
        AppData.currentLogin = null
    }

    private fun logIn(openId: String) {
        AppData.currentLogin = LoginResponse(LoginUserInfo(openId, null), LoginTokenInfo("t-$openId", null))
    }

    /**
     * Fails the test with the error's message when the flow's last result is not Success.
     */
    private fun <T> last(flow: Flow<DataResult<T>>): T? = runBlocking {
        val result = flow.last()
        assertTrue((result as? DataResult.Error)?.message ?: "", result is DataResult.Success)
        result.data
    }

    /**
     * The owner defaults to the current user; passing user stores a row for another owner without
     * logging in.
     */
    private fun message(role: Int, sender: ChatSender, content: String, sendTime: Long, user: String = AppData.currentUserId) =
        ChatMessage(user = user, role = role, sender = sender, content = content, sendTime = sendTime)

    private fun history(role: Int): List<ChatMessage> = runBlocking {
        val result = source.getChatMessages(ChatRole(id = role))
        assertTrue((result as? DataResult.Error)?.message ?: "", result is DataResult.Success)
        result.data!!
    }

    @Test
    fun insertQueryUpdateAndClearPerUserAndRole() {
        logIn("u-history")
        // Send times run against insertion order: welcome (1000) is inserted after hello (2000).
        val hello = last(source.insertChatMessage(message(11, ChatSender.User, "hello", 2000)))!!
        val welcome = last(source.insertChatMessage(message(11, ChatSender.Assistant, "welcome", 1000)))!!
        val otherRole = last(source.insertChatMessage(message(12, ChatSender.User, "other role", 3000)))!!
        last(source.insertChatMessage(message(11, ChatSender.User, "other user", 4000, user = "u-other")))

        var rows = history(11)
        // History is ordered by send time, not by insertion, so welcome at 1000 comes before hello
        // at 2000.
        assertEquals(listOf(welcome, hello), rows.map { it.id })
        assertEquals(listOf(ChatSender.Assistant, ChatSender.User), rows.map { it.sender })

        // changeChatMessageState takes the id returned by the insert.
        last(source.changeChatMessageState(hello, ChatMessageState.Failed))
        last(source.updateChatMessage(rows[0].copy(content = "welcome back")))
        rows = history(11)
        assertEquals(listOf("welcome back", "hello"), rows.map { it.content })
        // Only hello was marked failed; editing the welcome text left its state alone.
        assertEquals(listOf(false, true), rows.map { it.stateIsFailed })

        last(source.clearChatMessages(ChatRole(id = 11)))
        assertTrue(history(11).isEmpty())
        // Clearing role 11 leaves role 12 untouched.
        assertEquals(listOf("other role"), history(12).map { it.content })
        last(source.deleteChatMessage(otherRole))
        assertTrue(history(12).isEmpty())
        logIn("u-other")
        // The other user's role-11 row survived the clear, so clearing is per user as well as per
        // role.
        assertEquals(listOf("other user"), history(11).map { it.content })
    }

    @Test
    fun aGuestFindsTheirHistory() {
        assertEquals(null, AppData.currentLogin)
        last(source.insertChatMessage(message(21, ChatSender.User, "as a guest", 1000)))
        assertEquals(listOf("as a guest"), history(21).map { it.content })
        logIn("u-guest-later")
        // A guest's history belongs to the logged-out id: a logged-in user does not see it, and it
        // comes back after logging out.
        assertTrue(history(21).isEmpty())
        AppData.currentLogin = null
        assertEquals(listOf("as a guest"), history(21).map { it.content })
    }
}
