/*
 * Pairs a nullable userId with an integer parentStatus code, kept intact under code shrinking.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class RespParentVerifyStatus(
    var userId:String?,
    var parentStatus: Int
)
