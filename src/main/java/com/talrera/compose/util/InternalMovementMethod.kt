/*
 * Routes taps on URLSpan links in a TextView to a listener instead of the default link handling.
 * When the finger lifts, it maps the touch point to a text offset and passes the first URL found
 * there to DoNextListener.doNext.
 */
package com.talrera.compose.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalMovementMethod(private val listener: LUtils.DoNextListener) : LinkMovementMethod() {

    private fun openInInternalBrowser(url: String) {
        listener.doNext(url)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Subtracting padding and adding scroll converts view coordinates into layout
            // coordinates, which is what getLineForVertical and getOffsetForHorizontal expect.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val url = link[0].url
                openInInternalBrowser(url)
                return true
            }
        }
        // Other actions, and releases that are not on a link, fall back to LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event)
    }
}
