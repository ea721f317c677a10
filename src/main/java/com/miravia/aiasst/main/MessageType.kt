package com.miravia.aiasst.main

/**
 * Kind of a chat list row. The Java side (ChatMessageItem.type, the adapter's view types) keeps it
 * as an int: [value] = ordinal + 1, so UserBubble = 1 and ChatRoleBubble = 2.
 */
enum class MessageType {
    /**
     * Values derive from order, so reordering or inserting constants changes the ints.
     */
    UserBubble,
    ChatRoleBubble;

    val value: Int
        get() = ordinal + 1
}
