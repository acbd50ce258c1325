/*
 * Holds a single device ID, which defaults to an empty string.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class ReqPingData(
    var deviceId:String="",
)
