/*
 * Pairs a label with a number and a select flag, false by default.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class WeekEntity(
    var label: String,
    var number: Int,
    var select: Boolean = false
)
