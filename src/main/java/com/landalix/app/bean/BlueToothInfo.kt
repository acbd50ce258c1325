/*
 * Holds a Bluetooth name together with an integer check type.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class BlueToothInfo(
    var name:String,
    var checkType:Int,
)
