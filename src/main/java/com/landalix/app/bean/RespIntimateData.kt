/*
 * Holds an integer intimate value for one deviceId; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class RespIntimateData(
    var intimate:Int,
    var deviceId:String
)
