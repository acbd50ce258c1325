/*
 * Shows a loading dialog from dialog_loading with a transparent window, a light dim, and no way
 * for the user to dismiss it. The message is written to the text view only in onCreate, so
 * setMessage must be called before the dialog is first shown.
 */
package com.landalix.app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.landalix.app.R

class LoadingDialog(context: Context) : Dialog(context) {
    private var message: String = "加载中..."
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Make background semi-transparent
        window?.setDimAmount(0.2f)

        // Back presses and outside taps are both ignored, so the owner must call dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Set the message
        findViewById<TextView>(R.id.tv_loading_message).text = message
    }

    /**
     * Returns this so it can be chained, as in LoadingDialog(context).setMessage(text).show().
     */
    fun setMessage(message: String): LoadingDialog {
        this.message = message
        return this
    }
}
