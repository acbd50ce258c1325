/*
 * Declares the Room database for chat messages and child profiles at schema version 1, with one
 * DAO for each.
 */
package com.landalix.app.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landalix.app.bean.ChildInfo;
import com.landalix.app.bean.chat.Message;

/**
 * The app's local database: chat messages and cached child profiles. Callers query it on the
 * main thread.
 */
@Database(entities = {Message.class, ChildInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    // Double-checked locking on the volatile field creates one instance per process. The
    // application context is used so that no activity is held, and the file is named
    // "app_database".
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MessageDao messageDao();

    public abstract ChildInfoDao childInfoDao();
}
