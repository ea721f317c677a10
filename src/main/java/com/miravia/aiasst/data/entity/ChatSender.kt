package com.miravia.aiasst.data.entity

/**
 * Who wrote a chat message. The constant names are stored as TEXT in the `sender` column, so they
 * must not be renamed.
 */
enum class ChatSender {
    /**
     * Only the names reach the database, so the order of constants does not matter.
     */
    User,
    Assistant,
}
