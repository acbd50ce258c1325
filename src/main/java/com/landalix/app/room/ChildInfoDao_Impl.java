package com.landalix.app.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.landalix.app.bean.ChildInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ChildInfoDao in the form Room's compiler gives it (the compiler is not run in this build).
 */
public final class ChildInfoDao_Impl implements ChildInfoDao {
  private final RoomDatabase __db;

  public ChildInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ChildInfo> getAllChildInfos() {
    final String _sql = "select * from ChildInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<ChildInfo> _result = new ArrayList<ChildInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChildInfo _item = new ChildInfo();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.nick = _cursor.getString(_cursorIndexOfNick);
        _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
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
