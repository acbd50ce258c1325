/*
 * Wraps a single deviceId; @Keep preserves the class and field names under code shrinking.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class RespRightsExpireData(
    var deviceId:String
)
