/*
 * Installs a default uncaught exception handler that logs each crash through LogService and then
 * passes it to the handler that was active before.
 */
package com.dorsavik.jugou.util

import android.content.Context
import com.landalix.app.service.LogService

object CrashUtils {
    
    private const val CRASH_LOG_DIR = "crash_logs"
    private const val MAX_LOG_FILES = 10
    
    /**
     * 初始化全局异常捕获
     */
    private fun setupGlobalExceptionHandler(context: Context) {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        
        // Skipping this when our handler is already installed keeps repeated init calls from
        // wrapping it around itself.
        if (defaultHandler !is GlobalExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(
                GlobalExceptionHandler(context, defaultHandler)
            )
        }
    }

    fun init(context: Context) {
        setupGlobalExceptionHandler(context)
    }
    
    /**
     * 记录异常信息
     */
    fun logException(throwable: Throwable) {
        LogService.writeStr("CrashUtils 出现异常：$throwable\n")
    }
}
