/*
 * Carries a device's voltage and netSignal readings as plain integers, protected from shrinking.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class RespPingData(
    var voltage:Int,
    var netSignal:Int,
    var deviceId:String
)
