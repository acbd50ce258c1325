package com.landalix.app.bean

import androidx.annotation.Keep

/**
 * 设备型号
 */
@Keep
data class DeviceSeriesItem(
    val id:Int,
    val seriesName:String,
    val seriesIcon:String,
)
