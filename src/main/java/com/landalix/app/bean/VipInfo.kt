/*
 * Immutable VIP tier record: name, level number, icon, description and a Long duration.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class VipInfo(
    val description: String,
    val duration: Long,
    val icon: String,
    val vipLevel: Int,
    val vipName: String
)
