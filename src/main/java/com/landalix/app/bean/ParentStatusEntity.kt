/*
 * Holds a parent status code, the parent's email and a birthday string.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class ParentStatusEntity(
    var parentStatus:Int,
    var parentEmail:String,
    var birthday :String,
)
