package com.talrera.compose.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Shared executors: diskIO for blocking work, mainThread for the UI thread.
 */
object AppExecutors {
    private val diskIO: Executor = Executors.newCachedThreadPool()
    private val mainThread = MainThreadExecutor()

    @JvmStatic
    fun diskIO(): Executor = diskIO

    @JvmStatic
    fun mainThread(): MainThreadExecutor = mainThread

    /**
     * execute runs a task on the main thread; post delays one, and clear drops every delayed task
     * not yet run.
     */
    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        private val delayed = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

        fun post(command: Runnable, delayMillis: Long) {
            delayed.postDelayed(command, delayMillis)
        }

        fun clear() {
            delayed.removeCallbacksAndMessages(null)
        }
    }
}
