/*
 * Mutable chat message that stores its state as a raw Int, with rawState converting that Int to
 * and from ChatMessageState.
 */
package com.miravia.aiasst.data.entity

data class ChatMessage(
    var id: Long = 0,
    var user: String?,
    var role: Int,
    var sender: ChatSender,
    var content: String?,
    var sendTime: Long = 0,
    var state: Int = ChatMessageState.Success.value
) {
    var rawState: ChatMessageState
        get() {
            // An Int that matches no ChatMessageState falls back to Success instead of throwing,
            // so stateIsFailed is false for it.
            return ChatMessageState.values().firstOrNull { it.value == state }
                ?: ChatMessageState.Success
        }
        set(value) {
            state = value.value
        }

    val stateIsFailed: Boolean
        get() = state == ChatMessageState.Failed.value
}
