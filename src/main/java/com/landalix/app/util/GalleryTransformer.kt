/*
 * Shrinks and fades ViewPager2 pages by their distance from the centre. The centred page is shown
 * at full size and opacity, and a page one position away is shown at 0.85 scale and 0.7 alpha.
 */
package com.landalix.app.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class GalleryTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.85f      // 小项的最小缩放比例
        private const val MIN_ALPHA = 0.7f       // 小项的最小透明度
    }

    override fun transformPage(page: View, position: Float) {
        // Pages more than one position away are hidden through alpha only and keep the last scale
        // set on them.
        if (position < -1f) {
            // 远离屏幕的项
            page.alpha = 0f
        } else if (position <= 1f) {
            // 在屏幕内的项
            val scaleFactor = 1f - abs(position)

            // 计算缩放和透明度
            val scale = MIN_SCALE + (1f - MIN_SCALE) * scaleFactor
            // Example: at position 0.5, scaleFactor is 0.5, scale is 0.925 and alpha is 0.85.
            page.scaleX = scale
            page.scaleY = scale

            // 根据位置进行透明度变化
            page.alpha = MIN_ALPHA + (1f - MIN_ALPHA) * scaleFactor
        } else {
            // 远离屏幕的项
            page.alpha = 0f
        }
    }
}
