/*
 * Extends `SwipeMenuLayout` to report short taps to a listener. `dispatchTouchEvent` notes when a
 * touch starts and, on release, counts it as a tap if it came within 50 ms. By default the release
 * event is reported as consumed; `setConsumeMenuClick(false)` returns the base class's result
 * instead.
 */
package com.landalix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * 可响应菜单点击的 SwipeMenuLayout
 */
class SwipeMenuClickLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SwipeMenuLayout(context, attrs, defStyleAttr) {

    private var mOnMenuClickListener: OnMenuClickListener? = null
    private var mConsumeMenuClick = true

    interface OnMenuClickListener {
        /**
         * Both methods have default bodies, so an implementer only overrides the ones it needs.
         */
        fun onMenuClick(menuView: View?) {}
        fun onMenuLongClick(menuView: View?): Boolean {
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The base class handles the event first; the timing checks below only add behavior after
        // it.
        val superResult = super.dispatchTouchEvent(ev)
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                DOWN_TIME = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // Only a release within 50 ms of the last down counts as a tap, and the listener
                // receives this layout as the view.
                if (System.currentTimeMillis() - DOWN_TIME <= 50) {
                    mOnMenuClickListener?.onMenuClick(this)
                }
                // When consuming, the release reports true whatever the base class returned.
                if (mConsumeMenuClick) return true
            }
        }
        return superResult
    }
    private var DOWN_TIME = 0L

    fun setConsumeMenuClick(consume: Boolean) {
        mConsumeMenuClick = consume
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        mOnMenuClickListener = listener
    }
}
