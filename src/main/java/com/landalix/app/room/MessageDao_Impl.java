/*
 * Stores and reads chat Message rows for a MessageDao backed by a Room database. One insertion
 * adapter writes a Message with insert-or-replace semantics. Two queries read rows back, one by id
 * and one by deviceId plus recipient, and convert each row column by column. Booleans are stored
 * as 0/1 integers in both directions. Each read takes a pooled RoomSQLiteQuery, binds arguments
 * from index 1, runs it through DBUtil, and closes the cursor and releases the query in a finally
 * block, so a mapping failure does not leak either.
 */
package com.landalix.app.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalix.app.bean.chat.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
  /**
   * Database every operation runs against; the insertion adapter is built from the same instance,
   * so inserts share its connection and transactions.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it prepares the SQL from createQuery
   * and calls bind for each entity.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMessage;

  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a primary or unique
        // key replaces it instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `Message` (`id`,`body`,`isUser`,`avatar`,`nick`,`to`,`deviceId`,`time`,`done`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Placeholders are numbered from 1 in the column order listed in createQuery, so the order
        // of these binds must match that list.
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.body);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; find and load turn it
        // back with != 0.
        _tmp = value.isUser ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindString(4, value.avatar);
        stmt.bindString(5, value.nick);
        stmt.bindString(6, value.to);
        stmt.bindString(7, value.deviceId);
        stmt.bindLong(8, value.time);
        final int _tmp_1;
        _tmp_1 = value.done ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
  }

  @Override
  public void insert(final Message message) {
    // Refuses to start from inside a suspending transaction, then wraps the insert in its own
    // transaction; if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Message find(final String id) {
    final String _sql = "select * from message where id = ?";
    // Acquires a pooled query with one argument slot; it must be released in finally so the pooled
    // object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as is, not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; getColumnIndexOrThrow throws if the select *
      // result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isUser");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final Message _result;
      // Only the first matching row is mapped; if no row has this id the method returns null, so
      // callers must handle a missing message.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.body = _cursor.getString(_cursorIndexOfBody);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUser);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
        _result.isUser = _tmp != 0;
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.nick = _cursor.getString(_cursorIndexOfNick);
        _result.to = _cursor.getString(_cursorIndexOfTo);
        _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDone);
        _result.done = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Message> load(final String deviceId, final String to) {
    // The to column is quoted with backticks because TO is an SQL keyword; the insert statement
    // quotes it the same way.
    final String _sql = "select * from message where deviceId = ? and `to` = ?";
    // Two argument slots: index 1 takes deviceId and index 2 takes to, matching the order of the ?
    // marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindString(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isUser");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      // Presized from the row count; when nothing matches, the loop never runs and an empty list,
      // not null, is returned.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // The cursor starts before the first row, so each row is visited once, in whatever order
      // SQLite returns them, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.body = _cursor.getString(_cursorIndexOfBody);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUser);
        _item.isUser = _tmp != 0;
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.nick = _cursor.getString(_cursorIndexOfNick);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDone);
        _item.done = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
