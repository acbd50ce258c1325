/*
 * Room entity for one chat message, keyed by a non-null string id. Strings default to empty, and
 * time is stamped with the current clock when the object is constructed.
 */
package com.landalix.app.bean.chat;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class Message implements Cloneable {
    public boolean isUser;
    public String body = "";
    public String avatar = "";
    public String nick = "";
    public String deviceId = "";
    @NonNull
    @PrimaryKey
    public String id;
    public long time = System.currentTimeMillis();
    public boolean done;
    public String to;

    @Override
    public Message clone() throws CloneNotSupportedException {
        return (Message) super.clone();
    }
}
