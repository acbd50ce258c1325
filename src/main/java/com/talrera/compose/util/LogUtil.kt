/*
 * Routes the app's messages to Logcat under one fixed tag. d and dx both log at debug level, and a
 * null message is written as "null".
 */
package com.talrera.compose.util

import android.util.Log

/**
 * Logcat output of the app under one tag.
 */
object LogUtil {
    private const val TAG = "compose"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun dx(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
