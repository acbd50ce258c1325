/*
 * Immutable record linking an snCode to image, icon and typeName strings.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class SNCodeInfo(
    val snCode: String,
    val viewSnImg: String,
    val resetWifiImg: String,
    val icon: String,
    val typeName: String,
)
