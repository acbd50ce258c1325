/*
 * Pairs a device's online flag with from, which defaults to 0 when omitted.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class RespOnlineData(
    var online:Boolean,
    var deviceId:String,
    var from:Int = 0
)
