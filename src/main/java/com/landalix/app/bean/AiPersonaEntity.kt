/*
 * Serializable pair of an integer persona type and its text.
 */
package com.landalix.app.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AiPersonaEntity(
    var aiPersonaType:Int,
    var aiPersona :String
): Serializable
