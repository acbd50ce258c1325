/*
 * Wraps the device's default light sensor and reports readings in lux. The constructor looks the
 * sensor up once. startListening and stopListening register and unregister this object, and
 * isRegistered turns repeated calls into no-ops. Each reading goes through onSensorChanged to the
 * constructor callback, and is logged with a band label from the companion helpers.
 * getCurrentLightLevel works apart from that subscription: it uses its own short-lived listener
 * and returns either the first reading or null after five seconds.
 */
package com.landalix.app.util.envLight

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * 光线传感器管理类
 */
class LightSensorManager(
    private val context: Context,
    private val onLightLevelChanged: (Float) -> Unit // 光线强度变化回调 (单位：lux)
) : SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private var lightSensor: Sensor? = null
    private var isRegistered = false

    companion object {
        // 不同环境的光线强度参考值 (lux)
        const val LUX_DARK = 10f      // 黑暗环境
        const val LUX_DIM = 50f       // 昏暗环境  
        const val LUX_NORMAL = 200f   // 正常室内
        const val LUX_BRIGHT = 1000f  // 明亮环境
        const val LUX_VERY_BRIGHT = 10000f // 非常明亮
        
        /**
         * 根据光线强度返回环境描述
         */
        fun getLightLevelDescription(lux: Float): String {
            // Bands are half-open and are tested in ascending order. For example, 49 lux is not
            // below 10 but is below 50, so it is dim, while exactly 50 falls into the next band.
            // Every value at or above LUX_BRIGHT takes the else label.
            return when {
                lux < LUX_DARK -> "黑暗"
                lux < LUX_DIM -> "昏暗"
                lux < LUX_NORMAL -> "正常"
                lux < LUX_BRIGHT -> "明亮"
                else -> "非常明亮"
            }
        }
        
        /**
         * 判断是否适合深色模式的光线强度阈值
         */
        fun isDarkEnvironment(lux: Float): Boolean {
            // The comparison is strict, so a reading of exactly 50 lux does not count as dark.
            return lux < LUX_DIM // 低于50lux认为适合深色模式
        }
    }

    init {
        // Runs during construction, so the lateinit sensorManager is assigned before any public
        // method can touch it.
        initialize()
    }

    private fun initialize() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        
        // A missing sensor is only logged here. The public methods each check lightSensor for null
        // and return early or report null.
        if (lightSensor == null) {
            Log.w("LightSensor", "设备没有光线传感器")
        }
    }

    /**
     * 开始监听光线传感器
     */
    fun startListening(samplingPeriod: Int = SensorManager.SENSOR_DELAY_NORMAL) {
        if (lightSensor == null) {
            Log.w("LightSensor", "无法启动：没有光线传感器")
            return
        }
        
        // A second start while already registered does nothing, even with a different
        // samplingPeriod. Call stopListening first to change the rate.
        if (!isRegistered) {
            sensorManager.registerListener(
                this,
                lightSensor,
                samplingPeriod
            )
            isRegistered = true
            Log.d("LightSensor", "光线传感器监听已启动")
        }
    }

    /**
     * 停止监听光线传感器
     */
    fun stopListening() {
        if (isRegistered) {
            // Removes this object from every sensor it is registered for. The temporary listener
            // in getCurrentLightLevel is a separate object and is not affected.
            sensorManager.unregisterListener(this)
            isRegistered = false
            Log.d("LightSensor", "光线传感器监听已停止")
        }
    }

    /**
     * 获取当前光线强度（一次性）
     */
    fun getCurrentLightLevel(callback: (Float?) -> Unit) {
        if (lightSensor == null) {
            callback(null)
            return
        }

        // The event listener and the timeout closure share this flag. The first reading clears it,
        // which turns the timeout into a no-op and ignores any later events.
        var isFirstValue = true
        val tempListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (isFirstValue && event?.sensor?.type == Sensor.TYPE_LIGHT) {
                    // For TYPE_LIGHT events, values[0] holds the illuminance in lux.
                    val lux = event.values[0]
                    isFirstValue = false
                    sensorManager.unregisterListener(this)
                    callback(lux)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }

        // Registers at the fastest rate so the single reading arrives as soon as possible.
        sensorManager.registerListener(
            tempListener,
            lightSensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )

        // 5秒后如果还没有获取到值，返回null
        Handler(Looper.getMainLooper()).postDelayed({
            // If no reading has arrived within 5000 ms, the listener is removed and null is
            // delivered. This path runs on the main thread.
            if (isFirstValue) {
                sensorManager.unregisterListener(tempListener)
                callback(null)
            }
        }, 5000)
    }

    /**
     * 检查是否有光线传感器
     */
    fun hasLightSensor(): Boolean = lightSensor != null

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_LIGHT) {
            val lux = event.values[0]
            // The callback runs before the log line, so the caller sees the value even if logging
            // is slow.
            onLightLevelChanged(lux)
            
            Log.d("LightSensor", "光线强度: ${String.format("%.1f", lux)} lux - ${getLightLevelDescription(lux)}")
            
            // 根据光线强度做不同处理
            when {
                // Only the dark case has a branch, and it only logs. Other bands fall through with
                // no action.
                isDarkEnvironment(lux) -> {
                    // 暗环境，可以建议使用深色模式
                    Log.d("LightSensor", "检测到暗环境")
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.d("LightSensor", "传感器精度变化: $accuracy")
    }
}
