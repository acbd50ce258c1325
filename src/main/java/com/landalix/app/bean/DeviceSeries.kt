package com.landalix.app.bean

import androidx.annotation.Keep

/**
 * 设备型号列表
 */
@Keep
data class DeviceSeries(
    val list:MutableList<DeviceSeriesItem>,
)
