/*
 * Lets a vertical scroller sit inside another scrolling parent. On down it claims the gesture. On
 * each move it keeps the gesture only while the motion is mostly vertical and content can still
 * scroll in the drag direction. Otherwise the parent may intercept.
 */
package com.landalix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class InnerNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {

    private var lastY = 0f
    private var lastX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                lastX = ev.x
                // 禁止父容器拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                lastX = ev.x
                // 先不拦截，等MOVE时判断
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                val dx = ev.x - lastX
                val isVertical =
                    abs(dy) > abs(dx)
                if (isVertical) {
                    val canScrollDown = canScrollVertically(1) // 是否能向下滚动
                    val canScrollUp = canScrollVertically(-1)  // 是否能向上滚动

                    if (canScrollDown || canScrollUp) {
                        parent.requestDisallowInterceptTouchEvent(true) // 自己滚动
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false) // 交给父容器
                    }
                    // Overrides the line above at an edge. At the bottom (canScrollDown false), a
                    // finger moving up (dy < 0) goes to the parent even though scrolling up is
                    // still possible.
                    if (!canScrollDown && dy < 0f || !canScrollUp && dy > 0f) {
                        parent.requestDisallowInterceptTouchEvent(false) // 交给父容器
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false) // 横向滑动交给父容器
                }
                // Reset on every move, so dy and dx measure the step since the previous event, not
                // since the down.
                lastY = ev.y
                lastX = ev.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releases the parent so its next gesture is not blocked.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(ev)
    }
}
