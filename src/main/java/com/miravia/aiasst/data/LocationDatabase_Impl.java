/*
 * Room database implementation backing a single `ChatMessage` table at schema version 1.
 * `createOpenHelper` builds the SQLite open helper around a delegate that creates, drops and
 * validates that table and forwards lifecycle events to registered callbacks. `onOpen` stores the
 * opened database and starts the invalidation tracker, which watches only `ChatMessage`.
 * `clearAllTables` empties the table inside a transaction and then compacts the file.
 * `locationDao` lazily builds one `LocationDao_Impl` instance and shares it among all callers.
 */
package com.miravia.aiasst.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDatabase_Impl extends LocationDatabase {
  // Cached DAO; volatile so the unlocked read in `locationDao` sees a fully constructed instance
  // published by another thread.
  private volatile LocationDao _locationDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 1. The same identity hash is passed below and also
    // written into `room_master_table`, so Room can tell whether an existing file matches this
    // schema.
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only `id`, `role`, `sender`, `sendTime` and `state` are NOT NULL, and `onValidateSchema`
        // expects exactly these column types and nullabilities.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `role` INTEGER NOT NULL, `sender` TEXT NOT NULL, `content` TEXT, `sendTime` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a65a93049258225294f4ae218aef6f6c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only `ChatMessage` is dropped. The callbacks are told afterwards, so they observe a
        // destructive migration that has already happened.
        db.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // `mDatabase` must be set before `internalInitInvalidationTracker`, and both must happen
        // before user `onOpen` callbacks so those callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drop the FTS content sync triggers before migrating
        final List<String> _triggerNames = new ArrayList<String>();
        // Trigger names are gathered and the cursor is closed before any DROP runs, so
        // `sqlite_master` is not changed while it is still being read.
        try (Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
          while (_cursor.moveToNext()) {
            _triggerNames.add(_cursor.getString(0));
          }
        }
        for (String _triggerName : _triggerNames) {
          // Only triggers with this prefix are dropped; any other trigger survives the migration.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS ".concat(_triggerName));
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the primary-key position: `id` is 1 and every other column is 0,
        // matching the single-column key in `createAllTables`.
        _columnsChatMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatMessage.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessage = new TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);

        // Read the table's current columns, foreign keys and indices from SQLite
        Map<String, TableInfo.Column> _existingColumns;
        try (Cursor _cursor = db.query("PRAGMA table_info(`ChatMessage`)")) {
          // A missing table gives a cursor with no columns. The empty map then fails the equality
          // check below, so the table is reported as missing.
          if (_cursor.getColumnCount() <= 0) {
            _existingColumns = Collections.emptyMap();
          } else {
            final int _cursorIndexOfName = _cursor.getColumnIndex("name");
            final int _cursorIndexOfType = _cursor.getColumnIndex("type");
            final int _cursorIndexOfNotNull = _cursor.getColumnIndex("notnull");
            final int _cursorIndexOfPk = _cursor.getColumnIndex("pk");
            final int _cursorIndexOfDefaultValue = _cursor.getColumnIndex("dflt_value");
            final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
            while (_cursor.moveToNext()) {
              final String _name = _cursor.getString(_cursorIndexOfName);
              final String _type = _cursor.getString(_cursorIndexOfType);
              final boolean _notNull = _cursor.getInt(_cursorIndexOfNotNull) != 0;
              final int _primaryKeyPosition = _cursor.getInt(_cursorIndexOfPk);
              final String _defaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
              _columns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
            _existingColumns = _columns;
          }
        }

        final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        try (Cursor _cursor = db.query("PRAGMA foreign_key_list(`ChatMessage`)")) {
          final int _cursorIndexOfId = _cursor.getColumnIndex("id");
          final int _cursorIndexOfSeq = _cursor.getColumnIndex("seq");
          final int _cursorIndexOfTable = _cursor.getColumnIndex("table");
          final int _cursorIndexOfOnDelete = _cursor.getColumnIndex("on_delete");
          final int _cursorIndexOfOnUpdate = _cursor.getColumnIndex("on_update");
          final int _cursorIndexOfFrom = _cursor.getColumnIndex("from");
          final int _cursorIndexOfTo = _cursor.getColumnIndex("to");
          // Each row of `foreign_key_list` is one column pair of a key. Rows sharing an `id`
          // belong to the same, possibly composite, key, and `seq` gives each pair's position.
          final List<TableInfo.ForeignKeyWithSequence> _sequences = new ArrayList<TableInfo.ForeignKeyWithSequence>();
          while (_cursor.moveToNext()) {
            final int _id = _cursor.getInt(_cursorIndexOfId);
            final int _seq = _cursor.getInt(_cursorIndexOfSeq);
            final String _from = _cursor.getString(_cursorIndexOfFrom);
            final String _to = _cursor.getString(_cursorIndexOfTo);
            _sequences.add(new TableInfo.ForeignKeyWithSequence(_id, _seq, _from, _to));
          }
          // Sorting puts each key's column pairs in `seq` order. A key with id 0 whose rows have
          // seq 1 and then seq 0 therefore gets its from/to lists in 0, 1 order.
          Collections.sort(_sequences);
          // Rewinding lets a second pass build one `ForeignKey` per key, driven by that key's
          // seq-0 row.
          _cursor.moveToPosition(-1);
          while (_cursor.moveToNext()) {
            if (_cursor.getInt(_cursorIndexOfSeq) != 0) {
              continue;
            }
            final int _id = _cursor.getInt(_cursorIndexOfId);
            final List<String> _fromColumns = new ArrayList<String>();
            final List<String> _toColumns = new ArrayList<String>();
            for (TableInfo.ForeignKeyWithSequence _sequence : _sequences) {
              if (_sequence.getId() == _id) {
                _fromColumns.add(_sequence.getFrom());
                _toColumns.add(_sequence.getTo());
              }
            }
            final String _table = _cursor.getString(_cursorIndexOfTable);
            final String _onDelete = _cursor.getString(_cursorIndexOfOnDelete);
            final String _onUpdate = _cursor.getString(_cursorIndexOfOnUpdate);
            _existingForeignKeys.add(new TableInfo.ForeignKey(_table, _onDelete, _onUpdate, _fromColumns, _toColumns));
          }
        }

        // Null means the indices could not be read and are left unchecked. An empty set means they
        // were read and none were found.
        Set<TableInfo.Index> _existingIndices = null;
        try (Cursor _cursor = db.query("PRAGMA index_list(`ChatMessage`)")) {
          final int _cursorIndexOfName = _cursor.getColumnIndex("name");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndex("origin");
          final int _cursorIndexOfUnique = _cursor.getColumnIndex("unique");
          if (_cursorIndexOfName != -1 && _cursorIndexOfOrigin != -1 && _cursorIndexOfUnique != -1) {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_cursor.moveToNext()) {
              // Only indices with SQLite origin `c` (made by CREATE INDEX) are compared. Automatic
              // indices from UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_cursor.getString(_cursorIndexOfOrigin))) {
                continue;
              }
              final String _indexName = _cursor.getString(_cursorIndexOfName);
              final boolean _unique = _cursor.getInt(_cursorIndexOfUnique) == 1;
              TableInfo.Index _index = null;
              try (Cursor _indexCursor = db.query("PRAGMA index_xinfo(`" + _indexName + "`)")) {
                final int _cursorIndexOfSeqno = _indexCursor.getColumnIndex("seqno");
                final int _cursorIndexOfCid = _indexCursor.getColumnIndex("cid");
                final int _cursorIndexOfColumnName = _indexCursor.getColumnIndex("name");
                final int _cursorIndexOfDesc = _indexCursor.getColumnIndex("desc");
                if (_cursorIndexOfSeqno != -1 && _cursorIndexOfCid != -1
                    && _cursorIndexOfColumnName != -1 && _cursorIndexOfDesc != -1) {
                  // TreeMaps keyed by `seqno` return columns and sort orders in index order,
                  // whatever order the rows arrive in.
                  final TreeMap<Integer, String> _columnsMap = new TreeMap<Integer, String>();
                  final TreeMap<Integer, String> _ordersMap = new TreeMap<Integer, String>();
                  while (_indexCursor.moveToNext()) {
                    // Skip entries that are not table columns
                    if (_indexCursor.getInt(_cursorIndexOfCid) < 0) {
                      continue;
                    }
                    final int _seqno = _indexCursor.getInt(_cursorIndexOfSeqno);
                    final String _columnName = _indexCursor.getString(_cursorIndexOfColumnName);
                    // A positive `desc` flag means DESC. Zero means ASC.
                    final String _order = _indexCursor.getInt(_cursorIndexOfDesc) > 0 ? "DESC" : "ASC";
                    _columnsMap.put(_seqno, _columnName);
                    _ordersMap.put(_seqno, _order);
                  }
                  _index = new TableInfo.Index(_indexName, _unique,
                      new ArrayList<String>(_columnsMap.values()),
                      new ArrayList<String>(_ordersMap.values()));
                }
              }
              // If one index cannot be described, the whole set is discarded, not just that index,
              // and the loop stops.
              if (_index == null) {
                // Index details unavailable: leave the indices unchecked
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        }

        final TableInfo _existingChatMessage = new TableInfo("ChatMessage", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, foreign keys or indices fails validation. Both descriptions
        // go into the message so the mismatch can be read off directly.
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessage(com.miravia.aiasst.data.entity.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a65a93049258225294f4ae218aef6f6c");
    // The helper is named after `config.name`, and `openCallback` drives create, upgrade,
    // validation and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so `ChatMessage` is the only table the tracker
    // watches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatMessage");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and VACUUM are blocking disk work, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted but the table itself stays, so the schema and the identity hash are
      // unchanged.
      _db.execSQL("DELETE FROM `ChatMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in `finally` after the transaction ends, even if the delete failed. The checkpoint
      // cursor is closed right away because only its side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an enclosing transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are keyed by DAO class; this database has only the one DAO.
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // An empty set: no auto-migration spec classes are needed.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Zero migrations, so moving off version 1 must rely on migrations supplied elsewhere in the
    // configuration.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public LocationDao locationDao() {
    // Fast path without locking once the DAO exists.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so two threads racing past the first check still create only
        // one instance.
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
