/*
 * Shared JSON helpers: one Gson instance serializes objects, and fastjson tests whether text is an
 * array.
 */
package com.talrera.compose.util

import com.alibaba.fastjson.JSON
import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * True when the text parses as a JSON array.
     */
    @JvmStatic
    fun isValidArray(text: String?): Boolean {
        // Null, empty or blank text skips the parser.
        if (text.isNullOrBlank()) {
            return false
        }
        return try {
            JSON.parseArray(text) != null
        } catch (e: Exception) {
            false
        }
    }
}
