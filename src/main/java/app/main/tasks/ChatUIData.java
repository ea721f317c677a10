/*
 * Snapshot of the chat screen that is pushed through the view model's state flow. It holds an
 * update-type code, the active role, the message items and a change flag. equals and hashCode
 * cover all four fields.
 */
package app.main.tasks;

import com.miravia.aiasst.main.UpdataMessageType;

import app.chat.ChatMessageItem;

import com.miravia.aiasst.data.entity.ChatRole;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatUIData {
    public final List<ChatMessageItem> chatMessageItems;
    public final ChatRole chatRole;
    /**
     * The only mutable field. It starts true, and because equals and hashCode read it, changing it
     * changes the object's equality and hash.
     */
    public boolean isNeedChange;
    public final int updateType;

    public ChatUIData(int updateType, ChatRole chatRole, ArrayList chatMessageItems) {
        UpdataMessageType.of(updateType);
        Intrinsics.checkNotNullParameter(chatRole, "chatRole");
        this.updateType = updateType;
        this.chatRole = chatRole;
        this.chatMessageItems = chatMessageItems;
        this.isNeedChange = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUIData)) {
            return false;
        }
        ChatUIData chatUIData = (ChatUIData) obj;
        if (this.updateType != chatUIData.updateType) {
            return false;
        }
        return Intrinsics.areEqual(this.chatRole, chatUIData.chatRole) && Intrinsics.areEqual(this.chatMessageItems, chatUIData.chatMessageItems) && this.isNeedChange == chatUIData.isNeedChange;
    }

    public final int hashCode() {
        // Folds the fields in the order updateType, chatRole, items, flag with multiplier 31, and
        // adds the flag as 1 or 0 at the end. For example, toggling isNeedChange changes the hash
        // by exactly 1.
        return ((this.chatMessageItems.hashCode() + ((this.chatRole.hashCode() + (Integer.hashCode(this.updateType) * 31)) * 31)) * 31) + (this.isNeedChange ? 1 : 0);
    }

    public final String toString() {
        return "ChatUIData(updateType=" + UpdataMessageType.of(this.updateType).name() + ", chatRole=" + this.chatRole + ", chatMessageItems=" + this.chatMessageItems + ", isNeedChange=" + this.isNeedChange + ')';
    }
}
