package com.miravia.aiasst.data.entity

/**
 * State of a stored chat message. The value is what the `state` column holds; an unknown value
 * reads back as Success (see ChatMessage.rawState).
 */
enum class ChatMessageState(val value: Int) {
    /**
     * The numbers are stored, so existing values must never change or be reused.
     */
    Success(0),
    Failed(1),
}
