/*
 * Marks a sent message as failed in the open chat once its state update has been stored. invoke
 * calls execute only for a DataResult.Success. execute acts only if the open chat's role id
 * matches. It then finds the matching message item and passes a Failed copy to updateMessage as an
 * Update.
 */
package app.main.tasks

import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.entity.ChatMessageState
import com.miravia.aiasst.data.entity.ChatRole
import com.miravia.aiasst.main.MainViewModel
import com.miravia.aiasst.main.UpdataMessageType

class SendMessageFailedJob(
    private val viewModel: MainViewModel,
    private val role: ChatRole,
    private val messageId: Long,
) : suspend (Any?) -> Unit {
    /** Runs as the action of the state update's flow; only a stored update marks the bubble. */
    override suspend fun invoke(result: Any?) {
        if (result is DataResult.Success<*>) execute()
    }

    fun execute() {
        // 1. 仅处理当前聊天角色
        val chatUIData = viewModel.chatState.value
        val currentRole = chatUIData?.chatRole
        if (currentRole != null && currentRole.id == role.id) {
            // 2. 找出最后一条对应 id 的消息并标记为失败
            val items = viewModel.chatState.value?.chatMessageItems
            if (items.isNullOrEmpty()) return
            // If the id appears more than once, lastOrNull picks the newest item; no match or a
            // null message ends without an update.
            val targetItem = items.lastOrNull { it.message?.id == messageId }
            if (targetItem == null) {
                return
            }
            val targetMsg = targetItem.message
            if (targetMsg == null) return
            // The Failed state is set on a copy, so the item's current message object stays
            // unchanged until updateMessage runs.
            val finalMsg = targetMsg.copy()

            finalMsg.rawState = ChatMessageState.Failed
            viewModel.updateMessage(role, finalMsg, targetItem, UpdataMessageType.Update)
        }
    }
}
