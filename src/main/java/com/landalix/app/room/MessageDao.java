package com.landalix.app.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalix.app.bean.chat.Message;

import java.util.List;

/**
 * Chat messages kept on the phone; MessageDao_Impl holds the SQL.
 */
@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    @Query("select * from message where id = :id")
    Message find(String id);

    @Query("select * from message where deviceId = :deviceId and `to` = :to")
    List<Message> load(String deviceId, String to);
}
