/*
 * Limits CameraX frame analysis to roughly one brightness estimate per second. For each accepted
 * frame it reads the frame's underlying image and has CameraLightEstimator average its luma and
 * label it. It then passes the value and label to the caller's callback and logs them.
 */
package com.landalix.app.util.envLight

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * 相机分析器扩展，用于实时分析亮度
 */
class CameraLightAnalyzer(
    private val onBrightnessEstimated: (Int, String) -> Unit
) : ImageAnalysis.Analyzer {

    private val estimator = com.landalix.app.util.envLight.CameraLightEstimator()
    /**
     * Starts at 0, so the first frame passes the throttle check because the current wall-clock
     * time is far more than 1000 ms past zero.
     */
    private var lastAnalysisTime = 0L
    private val analysisInterval = 1000L // 每秒分析一次

    override fun analyze(imageProxy: ImageProxy) {
        val currentTime = System.currentTimeMillis()

        // 限制分析频率
        if (currentTime - lastAnalysisTime > analysisInterval) {
            lastAnalysisTime = currentTime

            // 从Image估算亮度
            imageProxy.image?.let { image ->
                val brightness = estimator.estimateBrightnessFromImage(image)
                val description = estimator.getEnvironmentDescription(brightness)

                onBrightnessEstimated(brightness, description)

                Log.d("CameraLight", "估算亮度: $brightness - $description")

                if (estimator.isDarkEnvironment(brightness)) {
                    Log.d("CameraLight", "检测到暗环境")
                }
            }
        }

        // Runs for every frame, including skipped frames and frames with a null image, because
        // CameraX keeps the buffer until the proxy is closed.
        imageProxy.close()
    }
}
