/*
 * Spins a view endlessly with an ObjectAnimator on its "rotation" property. The animator is stored
 * in the view's own tag under the key view.id, and that shared slot links the three methods.
 * startRotation cancels any animator already in the slot before it stores a new one. stopRotation
 * cancels the animator and clears the slot. toggleRotation reads the slot to pick between the two.
 */
package com.landalix.app.util

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 视图旋转动画工具类
 */
object RotationAnimator {

    /**
     * 启动旋转动画
     * @param view 要旋转的视图
     * @param duration 旋转一周的时间（毫秒）
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun startRotation(view: View, duration: Long = 1000L) {
        (view.getTag(view.id) as? ObjectAnimator)?.cancel()
        // 创建旋转动画：从0度到360度
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        // The duration is the time for one full turn, so the default of 1000 ms spins the view at
        // 360° per second.
        animator.duration = duration
        // Each repeat restarts at 0°, which looks the same as 360°, so the spin never visibly
        // jumps.
        animator.repeatCount = ObjectAnimator.INFINITE
        // A linear interpolator keeps the angular speed constant, so the view does not slow down
        // at the end of each turn.
        animator.interpolator = LinearInterpolator()

        // 保存动画到view的tag中，方便后续停止
        view.setTag(view.id, animator)

        animator.start()
    }

    /**
     * 停止旋转动画
     * @param view 要停止旋转的视图
     */
    fun stopRotation(view: View) {
        val animator = view.getTag(view.id) as? ObjectAnimator
        animator?.cancel()
        // Clearing the tag means a later toggleRotation finds no animator and starts a fresh one.
        view.setTag(view.id, null)
    }

    /**
     * 切换旋转状态：如果正在旋转则停止，如果没有旋转则开始
     * @param view 要操作的视图
     * @param duration 旋转一周的时间（毫秒）
     */
    fun toggleRotation(view: View, duration: Long = 1000L) {
        val animator = view.getTag(view.id) as? ObjectAnimator
        // An animator that is in the tag but not running, such as one that was cancelled
        // elsewhere, counts as stopped and is replaced by a new one.
        if (animator != null && animator.isRunning) {
            stopRotation(view)
        } else {
            startRotation(view, duration)
        }
    }
}
