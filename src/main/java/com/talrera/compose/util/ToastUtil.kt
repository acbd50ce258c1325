/*
 * Shows short toasts with ComposeManager.mContext. A call from any other thread is posted to the
 * main looper, so the Toast is always created there. Null or empty text returns early.
 */
package com.talrera.compose.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.talrera.compose.main.ComposeManager

/**
 * Short toast from any thread; empty texts are not shown.
 */
object ToastUtil {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ComposeManager.mContext, text, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { Toast.makeText(ComposeManager.mContext, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
