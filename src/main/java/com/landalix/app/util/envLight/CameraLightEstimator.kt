/*
 * Turns camera data into an average luminance from 0 to 255 by sampling every tenth pixel along
 * each axis. It reads either a Bitmap's RGB through BT.601 weights or the Y plane of a YUV Image
 * directly. The result is then mapped to a text label and a dark flag. Both estimators return 128
 * when nothing is sampled or an exception is thrown, and the label and flag share the 80 cutoff.
 */
package com.landalix.app.util.envLight

import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image
import android.util.Log
import java.nio.ByteBuffer

/**
 * 基于相机预览的亮度估算器
 */
class CameraLightEstimator {

    /**
     * 从Bitmap估算环境亮度
     */
    fun estimateBrightnessFromBitmap(bitmap: Bitmap): Int {
        try {
            var totalLuminance = 0L
            var pixelCount = 0

            // 采样像素（提高性能）
            for (y in 0 until bitmap.height step 10) {
                for (x in 0 until bitmap.width step 10) {
                    val pixel = bitmap.getPixel(x, y)
                    val r = Color.red(pixel)
                    val g = Color.green(pixel)
                    val b = Color.blue(pixel)

                    // 计算相对亮度 (ITU-R BT.601系数)
                    val luminance = (0.299 * r + 0.587 * g + 0.114 * b).toInt()
                    totalLuminance += luminance
                    pixelCount++
                }
            }

            // A bitmap with zero width or height yields no samples and lands on the default.
            return if (pixelCount > 0) {
                (totalLuminance / pixelCount).toInt()
            } else {
                128 // 默认中等亮度
            }
        } catch (e: Exception) {
            Log.e("CameraLightEstimator", "Bitmap亮度估算失败", e)
            return 128
        }
    }

    /**
     * 从Image估算环境亮度
     */
    fun estimateBrightnessFromImage(image: Image): Int {
        try {
            // 获取亮度平面（Y平面）
            val yBuffer: ByteBuffer = image.planes[0].buffer
            val pixelStride = image.planes[0].pixelStride
            val rowStride = image.planes[0].rowStride
            val width = image.width

            var totalLuminance = 0L
            var pixelCount = 0

            // 采样像素
            for (y in 0 until image.height step 10) {
                for (x in 0 until width step 10) {
                    // Byte offset of the sample, where rowStride can exceed width because of row
                    // padding; for example, y=20, x=30, rowStride=1088 and pixelStride=1 gives
                    // 21790.
                    val index = y * rowStride + x * pixelStride
                    // Offsets beyond the buffer are skipped, so they neither throw nor count
                    // toward the average.
                    if (index < yBuffer.capacity()) {
                        yBuffer.position(index)
                        // The mask reads the signed byte as unsigned, so 0xF0 counts as 240 rather
                        // than -16.
                        val luminance = yBuffer.get().toInt() and 0xFF
                        totalLuminance += luminance
                        pixelCount++
                    }
                }
            }

            // Resets the position that the positioned reads moved.
            yBuffer.rewind()

            return if (pixelCount > 0) {
                (totalLuminance / pixelCount).toInt()
            } else {
                128
            }
        } catch (e: Exception) {
            Log.e("CameraLightEstimator", "估算亮度失败", e)
            return 128
        }
    }

    /**
     * 获取环境描述
     */
    fun getEnvironmentDescription(brightness: Int): String {
        // Bands are checked in ascending order, so 79 is 暗 and 150 is 亮.
        return when {
            brightness < 30 -> "极暗"
            brightness < 80 -> "暗"
            brightness < 150 -> "正常"
            brightness < 200 -> "亮"
            else -> "极亮"
        }
    }

    /**
     * 是否暗环境
     */
    fun isDarkEnvironment(brightness: Int): Boolean {
        return brightness < 80
    }
}
