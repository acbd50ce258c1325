package com.talrera.compose.util

import java.security.MessageDigest

object MD5 {
    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    @JvmStatic
    fun hexDigest(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
