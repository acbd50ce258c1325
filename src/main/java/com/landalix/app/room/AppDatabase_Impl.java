/*
 * Supplies the concrete database behind AppDatabase. The open helper's callback creates both
 * tables with their indices, records an identity value, and on every open compares the live schema
 * with the expected columns and indices. A mismatch makes opening fail. The invalidation tracker
 * watches both tables, and each DAO is created lazily and once. The table SQL, the maps in
 * onValidateSchema and the version passed to the delegate must change together.
 */
package com.landalix.app.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppDatabase in the form Room's compiler gives it (the compiler is not run in this build).
 * Room.databaseBuilder finds this class by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO created inside the synchronized block is visible to threads that read the
   * field without the lock.
   */
  private volatile MessageDao _messageDao;

  private volatile ChildInfoDao _childInfoDao;

  /**
   * Written into room_master_table on create and passed to RoomOpenHelper as both identity values,
   * which compares it with the stored one when the database opens.
   */
  private static final String IDENTITY_HASH = "3b8f0b1e7c2d4a5f9e6a1c0d2b4e6f80";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version (1) has to equal the version in the @Database annotation on
    // AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // `to` is quoted because TO is an SQL keyword; `id` is the text primary key and is
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`isUser` INTEGER NOT NULL, `body` TEXT, `avatar` TEXT, `nick` TEXT, `deviceId` TEXT, `id` TEXT NOT NULL, `time` INTEGER NOT NULL, `done` INTEGER NOT NULL, `to` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_id` ON `Message` (`id`)");
        // AUTOINCREMENT means ChildInfo ids are never reused after a row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChildInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar` TEXT, `nick` TEXT, `birthday` TEXT, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChildInfo_id` ON `ChildInfo` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The table keeps one row with id 42, and INSERT OR REPLACE overwrites it if the statement
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops both tables, then tells every registered callback about the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `ChildInfo`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker is initialised, because the
        // tracker works through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column lists its name, type affinity, not-null flag and primary-key position (1 for
        // id, 0 for the rest). These must mirror the CREATE TABLE statement above exactly.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsMessage.put("isUser", new TableInfo.Column("isUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        _indicesMessage.add(new TableInfo.Index("index_Message_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // Reads the table as it exists on disk. Any difference yields a failed result carrying the
        // expected and found descriptions.
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.landalix.app.bean.chat.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Same check for ChildInfo, with the integer id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsChildInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsChildInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildInfo.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildInfo = new HashSet<TableInfo.Index>(1);
        _indicesChildInfo.add(new TableInfo.Index("index_ChildInfo_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoChildInfo = new TableInfo("ChildInfo", _columnsChildInfo, _foreignKeysChildInfo, _indicesChildInfo);
        final TableInfo _existingChildInfo = TableInfo.read(db, "ChildInfo");
        if (!_infoChildInfo.equals(_existingChildInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildInfo(com.landalix.app.bean.ChildInfo).\n"
                  + " Expected:\n" + _infoChildInfo + "\n"
                  + " Found:\n" + _existingChildInfo);
        }
        // Both tables match, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The name and factory come from the builder's configuration, so the file is the one named in
    // AppDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of either table are notified when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message", "ChildInfo");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, unlike ordinary queries, which AppDatabase's builder
    // allows there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `ChildInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction has ended. VACUUM runs only when
      // no outer transaction is open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs.
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildInfoDao.class, ChildInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are defined.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MessageDao messageDao() {
    // Fast path without the lock once the DAO exists; the check inside the lock stops two threads
    // from each creating one.
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public ChildInfoDao childInfoDao() {
    // Same once-only creation for the ChildInfo DAO.
    if (_childInfoDao != null) {
      return _childInfoDao;
    }
    synchronized (this) {
      if (_childInfoDao == null) {
        _childInfoDao = new ChildInfoDao_Impl(this);
      }
      return _childInfoDao;
    }
  }
}
