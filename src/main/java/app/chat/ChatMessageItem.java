/*
 * Immutable row model for the chat list: bubble type, role, optional message, time-header fields
 * and an optional loading key. Two derived values, whether the row is still loading and its time
 * label, are computed on first read by LoadingItemCheck and TimeLabelFormatter and then cached.
 * equals and hashCode cover all six constructor fields, while the adapter's diff callback compares
 * only message, isShowMessageTime and loadingKey.
 */
package app.chat;

import com.miravia.aiasst.main.MessageType;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatRole;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageItem {
    /**
     * 1 for a user bubble and 2 for an assistant bubble; toString maps it to MessageType by index
     * type - 1.
     */
    public final int type;
    public final ChatRole role;
    public final ChatMessage message;
    public final long previousShowMessageTime;
    public final boolean isShowMessageTime;
    /**
     * Identifies a pending reply; the adapter's diff treats rows that share a non-null key as the
     * same item even when their message ids differ.
     */
    public final Long loadingKey;
    public final Lazy loadingCheck$delegate;
    public final Lazy timeLabel$delegate;

    public ChatMessageItem(int type, ChatRole role, ChatMessage message, long previousShowMessageTime, boolean isShowMessageTime, Long loadingKey) {
        this.type = type;
        this.role = role;
        this.message = message;
        this.previousShowMessageTime = previousShowMessageTime;
        this.isShowMessageTime = isShowMessageTime;
        this.loadingKey = loadingKey;
        // Both delegates are created last, after every field they read has been assigned.
        this.loadingCheck$delegate = LazyKt.lazy(new LoadingItemCheck(this));
        this.timeLabel$delegate = LazyKt.lazy(new TimeLabelFormatter(this));
    }

    // Bits 4, 8, 0x10 and 0x20 of defaultsMask replace message, previousShowMessageTime, isShowMessageTime and loadingKey by their defaults
    public ChatMessageItem(int type, ChatRole role, ChatMessage message, long previousShowMessageTime, boolean isShowMessageTime, Long loadingKey, int defaultsMask) {
        // For example, defaultsMask 0x24 keeps the given type, role, time and flag but sets
        // message and loadingKey to null; bits 1 and 2 are not checked.
        this(type, role, (defaultsMask & 4) != 0 ? null : message, (defaultsMask & 8) != 0 ? 0L : previousShowMessageTime,
                (defaultsMask & 0x10) != 0 ? false : isShowMessageTime, (defaultsMask & 0x20) != 0 ? null : loadingKey);
    }

    /** Whether this row is an assistant bubble still waiting for its reply (see LoadingItemCheck). */
    public final Lazy getLoadingCheck() {
        return this.loadingCheck$delegate;
    }

    /** The time header text of this row (see TimeLabelFormatter); null without a message. */
    public final Lazy getTimeLabel() {
        return this.timeLabel$delegate;
    }

    @Override
    public final String toString() {
        // type - 1 must be a valid index into MessageType.values(), so type must be at least 1.
        StringBuilder builder = (new StringBuilder()).append("ChatMessageItem(type=").append(MessageType.values()[this.type - 1].name()).append(", role=").append(this.role).append(", message=").append(this.message).append(", previousShowMessageTime=").append(this.previousShowMessageTime).append(", isShowMessageTime=").append(this.isShowMessageTime).append(", loadingKey=");
        builder = builder.append(this.loadingKey).append(')');

        return builder.toString();
    }

    @Override
    public final int hashCode() {
        int result = (this.type - 1) * 31;
        result = (this.role.hashCode() + result) * 31;
        ChatMessage message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        long time = this.previousShowMessageTime;
        int showTime = this.isShowMessageTime ? 1 : 0;
        // The long is folded to an int by XOR of its high and low halves, the same way
        // Long.hashCode does it.
        result = ((result + (int) (time ^ time >>> 32)) * 31 + showTime) * 31;
        Long loadingKey = this.loadingKey;
        return result + (loadingKey != null ? loadingKey.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChatMessageItem)) {
            return false;
        } else {
            ChatMessageItem other = (ChatMessageItem) o;
            if (this.type != other.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.role, other.role)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else if (this.previousShowMessageTime != other.previousShowMessageTime) {
                return false;
            } else if (this.isShowMessageTime != other.isShowMessageTime) {
                return false;
            } else {
                return Intrinsics.areEqual(this.loadingKey, other.loadingKey);
            }
        }
    }
}
