/*
 * Room entity for a locally stored child. An id of 0 lets Room generate a key on insert, the
 * strings default to empty, and time records the moment of construction in epoch milliseconds.
 */
package com.landalix.app.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class ChildInfo {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long id = 0;
    public String avatar = "";
    public String nick = "";
    public String birthday = "";

    public long time = System.currentTimeMillis();
}
