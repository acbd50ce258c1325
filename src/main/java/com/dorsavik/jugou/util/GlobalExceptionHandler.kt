/*
 * Chains crash handling: it logs the throwable through CrashUtils, then forwards it to the handler
 * captured when it was installed.
 */
package com.dorsavik.jugou.util

import android.content.Context

class GlobalExceptionHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // 记录异常信息
            CrashUtils.logException(throwable)
        } catch (e: Exception) {
            // 日志记录失败时忽略
        }
        // Forwarding lets the previous handler's crash behaviour still run; if there was none,
        // nothing further happens here.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
