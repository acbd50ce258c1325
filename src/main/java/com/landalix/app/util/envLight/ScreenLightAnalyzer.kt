/*
 * Estimates how dark a view's content looks. analyzeScreenBrightness draws a centre crop of the
 * view into a bitmap one quarter of its size on each axis. calculateBitmapBrightness averages the
 * HSV value channel of up to 1000 evenly spaced pixels, scaled to 0–255. shouldEnableDarkMode then
 * compares that average with a threshold. The work is synchronous, so the callback fires before
 * analyzeScreenBrightness returns.
 */
package com.landalix.app.util.envLight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * 屏幕亮度分析工具类
 */
class ScreenLightAnalyzer {

    /**
     * 计算Bitmap的平均亮度
     */
    private fun calculateBitmapBrightness(bitmap: Bitmap): Int {
        val width = bitmap.width
        val height = bitmap.height
        val pixelCount = width * height
        val pixels = IntArray(pixelCount)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var totalBrightness = 0L
        // 采样计算以提高性能，在全部像素中均匀取样
        val sampleCount = minOf(pixelCount, 1000) // 最多采样1000个像素点

        for (i in 0 until sampleCount) {
            // Spreads the samples across the whole pixel array. For a 270×480 bitmap, 129600
            // pixels with 1000 samples step about 129.6, giving indices 0, 129, 259, and so on.
            // When a bitmap has 1000 pixels or fewer, every pixel is read.
            val pixel = pixels[i * pixelCount / sampleCount]

            // 用于存储HSV值的数组
            val hsv = FloatArray(3)

            // 使用HSV颜色空间计算亮度
            Color.colorToHSV(pixel, hsv)
            // V lies in 0..1 and is truncated after scaling, so white gives 255 and black gives 0.
            // Alpha is ignored.
            val brightness = (hsv[2] * 255).toInt() // V值表示亮度，范围0-1

            totalBrightness += brightness.toLong()
        }
        
        // The 128 fallback applies only when there are zero samples. The bitmap is always at least
        // 1×1, so there is always at least one sample.
        return if (sampleCount > 0) (totalBrightness / sampleCount).toInt() else 128
    }

    /**
     * 分析屏幕亮度（返回0-255，越小越暗）
     */
    fun analyzeScreenBrightness(view: View, callback: (Int) -> Unit) {
        // 使用更小的缩放比例来提高性能
        val scaledBitmap = Bitmap.createBitmap(
            (view.width / 4).coerceAtLeast(1),  // 缩小到1/4
            (view.height / 4).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )

        // 创建画布并绘制视图（取视图中心区域）
        val canvas = Canvas(scaledBitmap)
        // The canvas is shifted by half the size difference, so the bitmap captures the view's
        // central region at full scale rather than a shrunken whole view. For a 1080×1920 view,
        // the bitmap is 270×480 and the offsets are −405 and −720.
        canvas.translate(
            -((view.width - scaledBitmap.width) / 2f),
            -((view.height - scaledBitmap.height) / 2f)
        )
        view.draw(canvas)

        // 计算平均亮度
        val averageBrightness = calculateBitmapBrightness(scaledBitmap)
        
        // 回收Bitmap以释放内存
        scaledBitmap.recycle()
        
        callback(averageBrightness)
    }

    /**
     * 根据亮度值判断是否适合深色模式
     * 默认阈值：亮度小于80时启用深色模式
     */
    fun shouldEnableDarkMode(brightness: Int, threshold: Int = 80): Boolean {
        // The comparison is strict, so with the default threshold 79 enables dark mode and 80 does
        // not.
        return brightness < threshold
    }
}
