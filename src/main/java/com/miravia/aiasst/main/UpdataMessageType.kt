package com.miravia.aiasst.main

/**
 * Why the chat list changed. The Java side (ChatUIData.updateType) keeps it as an int:
 * [value] = ordinal + 1, so List = 1, Add = 2, Update = 3 (a message's state changed) and Clear = 4.
 */
enum class UpdataMessageType {
    List,
    Add,
    Update,
    Clear;

    val value: Int
        get() = ordinal + 1

    companion object {
        /** The type whose [value] is [value]. */
        @JvmStatic
        fun of(value: Int): UpdataMessageType = values()[value - 1]
    }
}
