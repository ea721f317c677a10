/*
 * Declares chat-message storage operations: listing, inserting, updating, changing state and
 * deleting messages, selected by user and role or by id.
 */
package com.miravia.aiasst.data;

import com.miravia.aiasst.data.entity.ChatMessage;

import java.util.List;

public interface LocationDao {

    List<ChatMessage> getChatMessages(String user, int role);

    long insertChatMessage(ChatMessage chatMessage);

    void clearChatMessages(String user, int role);


    void changeChatMessageState(long id, int state);

    void deleteChatMessage(long id);

    void updateChatMessage(ChatMessage chatMessage);
}
