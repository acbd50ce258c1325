/*
 * Tracks a six-step light level, driven by lux readings from LightSensorManager when a sensor is
 * available. For one-off queries without a sensor reading, it uses ScreenLightAnalyzer's
 * brightness of the activity's decor view instead. Sensor readings go through
 * updateLightLevelFromLux, which stores the level and notifies listeners only on a change.
 * detectCurrentBrightness hands its result straight to its callback without touching the stored
 * level. Callers pair startDetection with stopDetection, and each newly added listener receives
 * the current level at once.
 */
package com.landalix.app.util.envLight

import android.app.Activity
import android.content.Context
import android.util.Log

/**
 * 环境光检测工具
 * 提供统一的环境光检测接口
 */
class EnvironmentLightDetector(private val context: Context) {

    // 亮度级别定义
    enum class LightLevel {
        VERY_DARK,     // 极暗环境
        DARK,          // 暗环境
        DIM,           // 微光环境
        NORMAL,        // 正常环境
        BRIGHT,        // 明亮环境
        VERY_BRIGHT    // 极亮环境
    }

    // 当前亮度级别
    private var currentLightLevel: LightLevel = LightLevel.NORMAL

    // 光线变化监听器
    private var listeners = mutableListOf<(LightLevel) -> Unit>()

    // 传感器管理器（设备没有光线传感器时为null）
    private val lightSensorManager: LightSensorManager? = try {
        // Each lux reading is routed into updateLightLevelFromLux. If construction throws or
        // hasLightSensor returns false, the property is null, which selects the screen path in
        // detectCurrentBrightness and the fallback hook in startDetection.
        LightSensorManager(context) { lux -> updateLightLevelFromLux(lux) }.takeIf {
            // 检查传感器是否可用
            it.hasLightSensor()
        }
    } catch (e: Exception) {
        null
    }

    // 屏幕分析器
    private val screenAnalyzer = ScreenLightAnalyzer()

    /**
     * 从屏幕亮度转换级别
     */
    private fun convertBrightnessToLevel(brightness: Int): LightLevel {
        // Example: a brightness of 120 becomes DIM and 215 becomes BRIGHT; unlike the camera
        // labels, 150–199 counts as NORMAL here.
        return when {
            brightness < 30 -> LightLevel.VERY_DARK
            brightness < 80 -> LightLevel.DARK
            brightness < 150 -> LightLevel.DIM
            brightness < 200 -> LightLevel.NORMAL
            brightness < 230 -> LightLevel.BRIGHT
            else -> LightLevel.VERY_BRIGHT
        }
    }

    /**
     * 从照度值转换亮度级别
     */
    private fun convertLuxToLevel(lux: Float): LightLevel {
        // Example: 500 lux is NORMAL, while exactly 1000 lux is BRIGHT because each bound is
        // exclusive.
        return when {
            lux < 10 -> LightLevel.VERY_DARK
            lux < 50 -> LightLevel.DARK
            lux < 200 -> LightLevel.DIM
            lux < 1000 -> LightLevel.NORMAL
            lux < 10000 -> LightLevel.BRIGHT
            else -> LightLevel.VERY_BRIGHT
        }
    }

    /**
     * 通知所有监听器
     */
    private fun notifyListeners() {
        listeners.forEach { it(currentLightLevel) }
    }

    /**
     * 从照度值更新亮度级别
     */
    private fun updateLightLevelFromLux(lux: Float) {
        val newLevel = convertLuxToLevel(lux)
        // Readings within the same band cause no notification or log, so 20 lux followed by 45 lux
        // stays DARK silently.
        if (newLevel != currentLightLevel) {
            currentLightLevel = newLevel
            notifyListeners()
            Log.d("LightDetector", "亮度级别变化: $currentLightLevel ($lux lux)")
        }
    }

    /**
     * 从屏幕亮度估算环境亮度
     */
    private fun estimateBrightnessFromScreen(callback: (LightLevel) -> Unit) {
        // A non-Activity context, a missing window or a missing decor view each answer NORMAL at
        // once instead of analysing.
        val activity = context as? Activity
        if (activity == null) {
            callback(LightLevel.NORMAL)
            return
        }

        val window = activity.window
        if (window == null) {
            callback(LightLevel.NORMAL)
            return
        }

        val decorView = window.decorView
        if (decorView == null) {
            callback(LightLevel.NORMAL)
            return
        }

        screenAnalyzer.analyzeScreenBrightness(decorView) { brightness ->
            val level = convertBrightnessToLevel(brightness)
            callback(level)
        }
    }

    /**
     * 启动替代光线检测方案（当传感器不可用时）
     */
    private fun startFallbackDetection() {
        Log.w("LightDetector", "使用备用亮度检测方案")
    }

    /**
     * 停止替代光线检测方案
     */
    private fun stopFallbackDetection() {
    }

    /**
     * 开始检测环境亮度
     */
    fun startDetection() {
        // Without a sensor, only the fallback hook runs, and it only logs a warning.
        lightSensorManager?.startListening()
        if (lightSensorManager == null) {
            startFallbackDetection()
        }
    }

    /**
     * 停止检测
     */
    fun stopDetection() {
        lightSensorManager?.stopListening()
        stopFallbackDetection()
    }

    /**
     * 添加亮度级别变化监听器
     */
    fun addLightLevelListener(listener: (LightLevel) -> Unit) {
        // The list keeps duplicates, so adding the same listener twice makes it fire twice per
        // change.
        listeners.add(listener)
        // 立即通知当前亮度级别
        listener(currentLightLevel)
    }

    /**
     * 移除监听器
     */
    fun removeLightLevelListener(listener: (LightLevel) -> Unit) {
        // Matches by equality, which for lambdas means passing the same instance that was added;
        // only the first match is removed.
        listeners.remove(listener)
    }

    /**
     * 获取当前亮度级别（同步）
     */
    fun getCurrentLightLevel(): LightLevel = currentLightLevel

    /**
     * 是否为暗环境
     */
    fun isDarkEnvironment(): Boolean {
        return currentLightLevel == LightLevel.VERY_DARK || currentLightLevel == LightLevel.DARK
    }

    /**
     * 获取推荐的UI模式（暗模式适合暗环境）
     * @return AppCompatDelegate.MODE_NIGHT_YES（暗模式）、MODE_NIGHT_NO（亮模式）或 -1（跟随系统）
     */
    fun getRecommendedUiMode(): Int {
        return when (currentLightLevel) {
            // DIM, NORMAL and BRIGHT all fall through to -1.
            LightLevel.VERY_DARK, LightLevel.DARK -> 2 // 暗模式
            LightLevel.VERY_BRIGHT -> 1 // 亮模式
            else -> -1 // 跟随系统
        }
    }

    /**
     * 立即检测当前亮度（不依赖传感器变化）
     */
    fun detectCurrentBrightness(callback: (LightLevel) -> Unit) {
        if (lightSensorManager != null) {
            // A null lux reading also falls back to the screen estimate; neither path updates
            // currentLightLevel or notifies listeners.
            lightSensorManager.getCurrentLightLevel { lux ->
                if (lux != null) {
                    callback(convertLuxToLevel(lux))
                } else {
                    // 传感器不可用，使用屏幕估算
                    estimateBrightnessFromScreen(callback)
                }
            }
        } else {
            // 传感器不可用，使用屏幕估算
            estimateBrightnessFromScreen(callback)
        }
    }
}
