package com.landalix.app.bean

import androidx.annotation.Keep

/**
 * 地区信息
 */
@Keep
data class RegionInfo(
    var contryCode:String?=null,
)
