/*
 * Stores chat messages in SQLite through Room: each method binds its arguments to a fixed SQL
 * statement, runs it, and maps result rows back to ChatMessage objects. Every write runs in its
 * own transaction, which commits only if the statement finishes without throwing. Insert and
 * update go through entity adapters that bind all seven columns in one fixed order, while clear,
 * state change and delete reuse shared prepared statements. The sender enum is stored as its
 * constant name and converted by two private helpers.
 */
package com.miravia.aiasst.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatSender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class LocationDao_Impl implements LocationDao {
    /**
     * Every method first calls assertNotSuspendingTransaction on this database, Room's check that
     * a blocking call is not made inside a suspending transaction.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;
    private final SharedSQLiteStatement __preparedStmtOfChangeChatMessageState;
    private final SharedSQLiteStatement __preparedStmtOfClearChatMessages;
    private final SharedSQLiteStatement __preparedStmtOfDeleteChatMessage;
    private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

    /**
     * Empty because the only non-primitive column, sender, is converted by the private helpers at
     * the bottom of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public LocationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement,
                                ChatMessage entity) {
                // The id is always bound; nullif(?, 0) in the insert query turns an id of 0 into
                // NULL, so a new message with id 0 leaves the id choice to the table's key rules.
                sqliteStatement.bindLong(1, entity.getId());
                if (entity.getUser() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, entity.getUser());
                }
                sqliteStatement.bindLong(3, entity.getRole());
                if (entity.getSender() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    // Stored as the enum name, e.g. ChatSender.User becomes the text "User".
                    sqliteStatement.bindString(4, __ChatSender_enumToString(
                            entity.getSender()));
                }
                if (entity.getContent() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, entity.getContent());
                }
                sqliteStatement.bindLong(6, entity.getSendTime());
                sqliteStatement.bindLong(7, entity.getState());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as an id already in the table, fail
                // the statement with an exception.
                return "INSERT OR ABORT INTO `ChatMessage` (`id`,`user`,`role`,`sender`,`content`,`sendTime`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement,
                                ChatMessage entity) {
                // Binds the same seven columns in the same order as the insert adapter, then the
                // id once more for the WHERE clause.
                sqliteStatement.bindLong(1, entity.getId());
                if (entity.getUser() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, entity.getUser());
                }
                sqliteStatement.bindLong(3, entity.getRole());
                if (entity.getSender() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, __ChatSender_enumToString(
                            entity.getSender()));
                }
                if (entity.getContent() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, entity.getContent());
                }
                sqliteStatement.bindLong(6, entity.getSendTime());
                sqliteStatement.bindLong(7, entity.getState());
                // Position 8 fills WHERE id = ?, so the row is found by the message's current id
                // and SET id writes back the same value.
                sqliteStatement.bindLong(8, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ChatMessage` SET `id` = ?,`user` = ?,`role` = ?,`sender` = ?,`content` = ?,`sendTime` = ?,`state` = ? WHERE `id` = ?";
            }
        };
        // Shared statements are reused across calls; each statement must be paired with release,
        // done in the finally blocks below.
        this.__preparedStmtOfClearChatMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Comparing user to a bound NULL is never true in SQL, so passing a null user
                // deletes nothing.
                return "DELETE FROM ChatMessage WHERE user=? AND role=?";
            }
        };
        this.__preparedStmtOfChangeChatMessageState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE ChatMessage SET state=? WHERE id=?";
            }
        };
        this.__preparedStmtOfDeleteChatMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ChatMessage WHERE id=?";
            }
        };
    }

    @Override
    public List<ChatMessage> getChatMessages(String user, int role) {
        // Takes a pooled query with two arguments; it must be released, which the finally block
        // does after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessage WHERE user=? AND role=? ORDER by sendTime ASC", 2);
        // A null user matches no rows for the same reason as in the clear statement, giving an
        // empty list.
        if (user == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, user);
        }
        query.bindLong(2, role);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
            int cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            int cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            // Sized to the row count so the list does not grow while rows are added.
            ArrayList<ChatMessage> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Rows arrive oldest first from ORDER BY sendTime ASC; sender text goes straight
                // to the converter, which gives null for NULL and throws on unknown text.
                ChatMessage chatMessage = new ChatMessage(cursor.getLong(cursorIndexOfId), cursor.isNull(cursorIndexOfUser) ? null : cursor.getString(cursorIndexOfUser), cursor.getInt(cursorIndexOfRole), __ChatSender_stringToEnum(cursor.getString(cursorIndexOfSender)), cursor.isNull(cursorIndexOfContent) ? null : cursor.getString(cursorIndexOfContent), cursor.getLong(cursorIndexOfSendTime), cursor.getInt(cursorIndexOfState));
                result.add(chatMessage);
            }
            return result;
        } finally {
            // Runs even when mapping a row throws, so neither the cursor nor the pooled query is
            // held.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void changeChatMessageState(long id, int state) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfChangeChatMessageState.acquire();
        // State fills SET state = ? and id fills WHERE id = ?, matching the query's placeholder
        // order.
        statement.bindLong(1, state);
        statement.bindLong(2, id);
        // setTransactionSuccessful is reached only if the update does not throw; otherwise
        // endTransaction in finally rolls the change back.
        this.__db.beginTransaction();
        try {
            // The count of changed rows is discarded, so an unknown id is silently a no-op.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfChangeChatMessageState.release(statement);
        }
    }

    @Override
    public void clearChatMessages(String user, int role) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearChatMessages.acquire();
        if (user == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, user);
        }
        statement.bindLong(2, role);
        // Same commit-or-roll-back pattern as changeChatMessageState, deleting every message of
        // that user and role at once.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearChatMessages.release(statement);
        }
    }

    @Override
    public void deleteChatMessage(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteChatMessage.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // Deletes at most one row, since id is matched exactly; an unknown id changes nothing.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteChatMessage.release(statement);
        }
    }

    @Override
    public long insertChatMessage(ChatMessage chatMessage) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite assigned or stored; the commit itself happens in
            // endTransaction in the finally block, after this value is captured.
            long insertAndReturnId = this.__insertionAdapterOfChatMessage.insertAndReturnId(
                    chatMessage);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateChatMessage(ChatMessage chatMessage) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the message and runs the UPDATE; a message whose id matches no row
            // updates nothing and raises no error.
            this.__updateAdapterOfChatMessage.handle(chatMessage);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Maps each ChatSender constant to the text stored in the sender column; null passes through
     * as null, and the default case throws only for a constant without its own case.
     */
    private String __ChatSender_enumToString(ChatSender _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case User:
                return "User";
            case Assistant:
                return "Assistant";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of the enum-to-text mapping and case-sensitive: "Assistant" gives
     * ChatSender.Assistant, while "assistant" throws IllegalArgumentException out of
     * getChatMessages after its finally block runs.
     */
    private ChatSender __ChatSender_stringToEnum(String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "User":
                return ChatSender.User;
            case "Assistant":
                return ChatSender.Assistant;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + _value);
        }
    }
}
