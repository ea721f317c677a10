/*
 * Holds the main screen's state: the selected tab, the chat roles and creation types, the input
 * text, a sending flag and the chat list for the selected role. Picking a role loads its stored
 * messages into a ChatUIData list that starts with the role's guide bubble. Sending a message
 * first stores it, then updateMessage rebuilds the list, and then a completion is requested. The
 * reply is stored and added the same way. The sending flag turns away new sends and resends from
 * the moment a completion starts until it returns Success or Error.
 */
package com.miravia.aiasst.main

import util.ResourceTextHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessageItem
import app.di.AppViewModel
import app.main.tasks.ChatMessageFilter
import app.main.tasks.ChatUIData
import app.main.tasks.MainTab
import app.main.tasks.ReSendChatMessageContinuation
import app.main.tasks.SendSavedMessageAction
import app.main.tasks.SelectMainTabJob
import app.main.tasks.SendMessageFailedJob
import com.miravia.aiasst.AiasstApp
import com.miravia.aiasst.AppUpdateCoroutine
import com.miravia.aiasst.R
import com.miravia.aiasst.data.AppData
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.DataSource
import com.miravia.aiasst.data.api.request.ChatCompletionRequest
import com.miravia.aiasst.data.entity.ChatMessage
import com.miravia.aiasst.data.entity.ChatMessageState
import com.miravia.aiasst.data.entity.ChatRole
import com.miravia.aiasst.data.entity.ChatSender
import com.miravia.aiasst.data.entity.CreationType
import app.report.Analytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class MainViewModel(
    @JvmField val appViewModel: AppViewModel?,
    private val dataSource: DataSource
) : ViewModel() {

    @JvmField val versionName = MutableStateFlow(AiasstApp.AppUtils.getPackageInfo().versionName)
    @JvmField val selectedTab = MutableStateFlow(MainTab.Home)
    @JvmField val tabBarHeight = MutableStateFlow(0)
    /**
     * Cold flow: it fills chatRoleList and selectedRole only while something collects it. The
     * lambda runs at collection time, after construction, so it can use the fields declared below
     * it. Each Success selects the first role again, which makes the selectedRole observer reload
     * that role's messages. Error results leave both values as they were.
     */
    @JvmField val chatRoleFlow = dataSource.getChatRoles().onEach { result ->
        if (result is DataResult.Success) {
            chatRoleList.value = result.data
            selectedRole.value = result.data?.firstOrNull()
        }
    }
    @JvmField val chatRoleList = MutableStateFlow<List<ChatRole>?>(null)
    @JvmField val selectedRole = MutableStateFlow<ChatRole?>(null)
    @JvmField val creationTypes = MutableStateFlow<List<CreationType>?>(null)
    /**
     * Cold like chatRoleFlow: only a Success overwrites creationTypes, and only while the flow is
     * collected.
     */
    @JvmField val creationTypeFlow = dataSource.getCreationTypes().onEach { result ->
        if (result is DataResult.Success) {
            creationTypes.value = result.data
        }
    }
    @JvmField val inputText = MutableStateFlow("")
    @JvmField val sending = MutableStateFlow(false)
    @JvmField val chatState = MutableStateFlow<ChatUIData?>(null)

    /** The role list under the name the chat page reads. */
    @JvmField val roleList = chatRoleList
    /** The data source under the name the clear-history action reads. */
    @JvmField val chatRepository = dataSource

    init {
        viewModelScope.launch {
            // Waits one second, then observes the app update check through appViewModel. Nothing
            // starts when appViewModel is null.
            delay(1000)
            appViewModel?.observeWithJob(appViewModel.dataSource.value.appUpdate(), AppUpdateCoroutine(false, appViewModel))
        }
        // Runs for each non-null role that selectedRole emits. It clears the sending flag and
        // loads that role's stored messages into a fresh list, replacing chatState with a List
        // update.
        selectedRole.onEach { role ->
            if (role == null) return@onEach
            sending.value = false
            viewModelScope.launch {
                val result = dataSource.getChatMessages(role)
                if (result is DataResult.Success) {
                    val oldMessages = result.data.orEmpty()
                    // The time reference starts at the first stored message's send time, or at the
                    // current time when there are no messages. The guide bubble uses this
                    // reference and always shows its time.
                    var lastMessageTime = if (oldMessages.isNullOrEmpty().not()) {
                        oldMessages.first().sendTime
                    } else System.currentTimeMillis()
                    val chatMessageItems = arrayListOf<ChatMessageItem>()
                    // A placeholder message with id -1 and the Assistant sender carries
                    // role.guide, so the guide is drawn as a role bubble above the history.
                    chatMessageItems.add(
                        ChatMessageItem(
                            MessageType.ChatRoleBubble.value,
                            role,
                            ChatMessage(
                                -1,
                                AppData.currentUserId,
                                role.id,
                                ChatSender.Assistant,
                                role.guide,
                                lastMessageTime
                            ),
                            lastMessageTime,
                            true, null
                        )
                    )
                    if (oldMessages.isNullOrEmpty().not()) {
                        oldMessages.forEach {
                            val sendTime = it.sendTime
                            val diff = abs(Date(sendTime).time - Date(lastMessageTime).time)
                            // A header time is shown only when this message is more than 5
                            // minutes from the last shown time. Example: 7 minutes apart gives
                            // 7 > 5, so the time shows and becomes the new reference.
                            val diffInMinutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
                            val isShowTime = diffInMinutes > 5
                            if (isShowTime) {
                                // The reference moves only when a time is shown, so each gap is
                                // measured from the last shown time. Example: messages at 0, 3 and
                                // 6 minutes compare 3 against 0, which is hidden, and then 6
                                // against 0, which is 6 > 5 and shown.
                                lastMessageTime = it.sendTime
                            }
                            // Any sender other than User is drawn as a role bubble.
                            val type = if (it.sender == ChatSender.User) {
                                MessageType.UserBubble
                            } else MessageType.ChatRoleBubble

                            chatMessageItems.add(
                                ChatMessageItem(
                                    type.value,
                                    role,
                                    it,
                                    lastMessageTime,
                                    isShowTime, null
                                )
                            )
                        }
                    }
                    // Set on the role before the list is published with the List update type.
                    role.isNeedPlayAvatarMovie = true
                    chatState.value = ChatUIData(UpdataMessageType.List.value, role, chatMessageItems)
                }
            }
        }.launchIn(viewModelScope)
        appViewModel?.logoutEvents?.onEach {
            // The copy with a new lastMessageTime differs from the current value, so the state
            // flow emits even for the same first role and its messages reload. If the role list is
            // still null, the selection becomes null and the observer skips it.
            selectedRole.value = chatRoleList.value?.firstOrNull()?.copy(lastMessageTime = System.currentTimeMillis())
        }?.launchIn(viewModelScope)
        appViewModel?.loginEvents?.onEach {
            selectedRole.value = chatRoleList.value?.firstOrNull()?.copy(lastMessageTime = System.currentTimeMillis())
        }?.launchIn(viewModelScope)
    }

    fun selectTab(tab: MainTab) {
        // Tab switching runs as SelectMainTabJob in viewModelScope.
        viewModelScope.launch(block = SelectMainTabJob(this@MainViewModel, tab))
    }

    companion object {

        @JvmStatic
        fun sendUserMessage(viewModel: MainViewModel) {
            val content = viewModel.inputText.value
            if (viewModel.sending.value) {
                viewModel.appViewModel?.apply {
                    showError(ResourceTextHelper.getString(R.string.chat_busy_tips))
                }
            } else {
                val selectedRole = viewModel.selectedRole.value
                if (selectedRole == null || content.isNullOrBlank()) return
                val isNewChat = (viewModel.chatState.value?.chatMessageItems?.size ?: 0) <= 1
                viewModel.inputText.value = ""
                viewModel.saveChatMessage(
                    ChatSender.User,
                    selectedRole,
                    content,
                    null,
                    SendSavedMessageAction(viewModel, selectedRole, content, isNewChat)
                )
            }
        }
    }

    fun updateMessage(
        role: ChatRole,
        message: ChatMessage,
        oldItemData: ChatMessageItem?,
        updateType: UpdataMessageType
    ) {
        // Ignores messages for any role other than the one being shown, so a late reply for a role
        // the user left does not enter the current list.
        if (chatState.value?.chatRole?.id != message.role) return
        val chatMessageItems = arrayListOf<ChatMessageItem>()
        // Works on a copy, so the old ChatUIData list is never changed, and assigning a new
        // ChatUIData makes the flow emit.
        chatState.value?.chatMessageItems?.let { chatMessageItems.addAll(it) }
        if (oldItemData != null) {
            chatMessageItems.remove(oldItemData)
        }
        // The reference is the last item's message time. If the last item is the loading
        // placeholder, which has no message, the current time is used instead.
        var date = chatMessageItems.lastOrNull()?.message?.sendTime ?: System.currentTimeMillis()
        val sendTime = message.sendTime
        val diff = abs(Date(sendTime).time - Date(date).time)
        val diffInMinutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
        val isShowTime = diffInMinutes > 5
        if (isShowTime) {
            date = message.sendTime
        }
        val type = if (message.sender == ChatSender.User) {
            MessageType.UserBubble
        } else {
            MessageType.ChatRoleBubble
        }

        val loadingKey = if (message.sender == ChatSender.Assistant) {
            // An assistant reply takes the loadingKey of the last item whose loadingCheck is true,
            // linking it to the pending loading bubble. Replies from users get no key.
            val chatRoleLoadingItem = chatMessageItems.lastOrNull { it.loadingCheck.value == true }
            chatRoleLoadingItem?.loadingKey
        } else {
            null
        }

        chatMessageItems.add(
            ChatMessageItem(
                type.value, role, message, date, isShowTime,
                loadingKey
            )
        )
        // A newly added user message is followed by a loading role bubble that has no message,
        // time 0, no header and the current time as its loadingKey.
        if (message.sender == ChatSender.User && updateType == UpdataMessageType.Add) {
            chatMessageItems.add(
                ChatMessageItem(
                    MessageType.ChatRoleBubble.value, role, null, 0L, false,
                    System.currentTimeMillis()
                )
            )
        }
        // Assistant messages and Clear or Update calls remove every item that ChatMessageFilter
        // matches. A user Add keeps them.
        if (message.sender == ChatSender.Assistant || updateType == UpdataMessageType.Clear || updateType == UpdataMessageType.Update) {
            chatMessageItems.removeAll { ChatMessageFilter.INSTANCE.invoke(it) == true }
        }
        chatState.value = ChatUIData(updateType.value, role, chatMessageItems)
    }

    fun chatCompletion(
        role: ChatRole, chatMessageId: Long, message: String, isNew: Boolean,
    ) {
        // Set before the request starts, so sendUserMessage and reSendChatMessage refuse new sends
        // until a Success or Error result clears it. Any other result type leaves the flag set.
        sending.value = true
        dataSource.chatCompletion(ChatCompletionRequest(role.id, message, isNew)).onEach { result ->
            if (result is DataResult.Success) {
                sending.value = false
                val completionMessage = result.data?.message
                // The reply is stored as an Assistant message with no callback. Storing it adds it
                // to the list through updateMessage.
                saveChatMessage(ChatSender.Assistant, role, completionMessage, null, null)
                Analytics.reportUserChat(role.id, message, true)
            } else if (result is DataResult.Error) {
                sending.value = false
                appViewModel?.showError(result.message)
                // The stored user message is marked Failed, and then SendMessageFailedJob runs on
                // the result of that change.
                dataSource.changeChatMessageState(chatMessageId, ChatMessageState.Failed)
                    .onEach(SendMessageFailedJob(this@MainViewModel, role, chatMessageId))
                    .launchIn(viewModelScope)
                Analytics.reportUserChat(role.id, message, false)
            }
        }.launchIn(viewModelScope)
    }

    fun saveChatMessage(
        sender: ChatSender,
        role: ChatRole,
        content: String?,
        oldItemData: ChatMessageItem?,
        onSaveSuccess: ((Long) -> Unit)?
    ) {
        // The message has no id until the insert returns one. Its send time is the moment of
        // saving.
        val message = ChatMessage(
            sender = sender,
            user = AppData.currentUserId,
            role = role.id,
            content = content,
            sendTime = System.currentTimeMillis()
        )
        dataSource.insertChatMessage(message).onEach { result ->
            if (result is DataResult.Success) {
                // A Success with a null id is dropped: the list is not updated and the callback
                // does not run.
                val messageId = result.data ?: return@onEach
                message.id = messageId
                // The list is updated before the callback, so the message is visible before any
                // follow-up request starts.
                updateMessage(role, message, oldItemData, UpdataMessageType.Add)
                onSaveSuccess?.invoke(messageId)
            } else if (result is DataResult.Error) {
                // A failed insert only shows the error. The callback does not run, and the item
                // passed as oldItemData stays in the list.
                appViewModel?.showError(result.message)
            }
        }.launchIn(viewModelScope)
    }

    /** [chatCompletion] under the name the send and resend paths call: asks for the reply to a stored message. */
    fun sendMessage(role: ChatRole, chatMessageId: Long, message: String, isNew: Boolean) =
        chatCompletion(role, chatMessageId, message, isNew)

    /** [updateMessage] with the update type as its int value (1 List, 2 Add, 3 Update, 4 Clear). */
    fun updateMessage(role: ChatRole, message: ChatMessage, oldItemData: ChatMessageItem?, updateType: Int) =
        updateMessage(role, message, oldItemData, UpdataMessageType.of(updateType))

    /** [updateMessage] under the name the resend path calls, the update type as an int. */
    fun updateMessageItem(role: ChatRole, message: ChatMessage, oldItemData: ChatMessageItem?, updateType: Int) =
        updateMessage(role, message, oldItemData, UpdataMessageType.of(updateType))

    /**
     * Sends a failed user message again: refused with the busy toast while a reply is pending;
     * otherwise the stored message is set back to Success with a new send time, then its failed
     * item is replaced and the reply is requested ([ReSendChatMessageContinuation]).
     */
    fun reSendChatMessage(item: ChatMessageItem) {
        val message = item.message ?: return
        val content = message.content
        if (content.isNullOrBlank()) return
        if (sending.value) {
            appViewModel?.showError(ResourceTextHelper.getString(R.string.chat_busy_tips))
            return
        }
        // The resend keeps the stored id and gets a new send time and the Success state.
        val resent = message.copy(sendTime = System.currentTimeMillis(), state = ChatMessageState.Success.value)
        @Suppress("UNCHECKED_CAST")
        val onUpdated = ReSendChatMessageContinuation(this, item, resent, item.role, resent.id, content, null)
            as suspend (Any?) -> Unit
        // The update result goes to the continuation, and the resent message and completion
        // request happen from there.
        dataSource.updateChatMessage(resent).onEach(onUpdated).launchIn(viewModelScope)
    }
}
