/*
 * Wraps the default MMKV store in a lazily created singleton. Every getter and setter forwards
 * straight to MMKV.defaultMMKV(), so all callers share one persistent store, and the singleton
 * keeps no state of its own.
 */
package com.landalix.app.util.languageUtils;

import com.tencent.mmkv.MMKV;

/**
 * 通用SP存储
 */
public class CommSharedUtil {
    public static CommSharedUtil instance = null;

    public static CommSharedUtil getInstance() {
        // Created on first call. The instance only routes calls, so a second copy would reach the
        // same store.
        if (instance == null) instance = new CommSharedUtil();
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return MMKV.defaultMMKV().getBoolean(key, def);
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key) {
        return MMKV.defaultMMKV().getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return MMKV.defaultMMKV().getInt(key, defValue);
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public String getString(String key) {
        return MMKV.defaultMMKV().getString(key, "");
    }

    public String getString(String key, String def) {
        return MMKV.defaultMMKV().getString(key, def);
    }

    public void putBoolean(String key, boolean b) {
        MMKV.defaultMMKV().putBoolean(key, b);
    }

    public void putInt(String key, int i) {
        MMKV.defaultMMKV().putInt(key, i);
    }

    public void putString(String key, String s) {
        MMKV.defaultMMKV().putString(key, s);
    }

    public void remove(String key) {
        MMKV.defaultMMKV().remove(key);
    }
}
