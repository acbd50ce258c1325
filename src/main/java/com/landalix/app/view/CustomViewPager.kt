/*
 * Swipe paging that can be switched off at runtime: while disabled, both touch handlers return
 * false, so no page drag starts or continues.
 */
package com.landalix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Starts true, so this acts as a plain ViewPager until setSwipeEnabled(false).
     */
    private var isSwipeEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isSwipeEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isSwipeEnabled) super.onTouchEvent(ev) else false
    }

    fun setSwipeEnabled(enabled: Boolean) {
        isSwipeEnabled = enabled
    }
}
