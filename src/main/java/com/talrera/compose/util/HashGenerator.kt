/*
 * Produces random tokens from fresh SecureRandom bytes. The bytes are either hashed with a
 * MessageDigest and written as lowercase hex, or Base64-encoded directly. One SecureRandom is
 * shared and created lazily on first use.
 */
package com.talrera.compose.util

import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Base64

object HashGenerator {

    // 延迟初始化 SecureRandom
    private val secureRandom: SecureRandom by lazy {
        // getInstanceStrong is available from API 26 (O); older devices use the default
        // SecureRandom constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SecureRandom.getInstanceStrong()
        } else {
            SecureRandom()
        }
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hex = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" rather than a sign-extended "ffffffff".
            val hexByte = Integer.toHexString(0xff and byte.toInt())
            // Pads single digits, so 10 becomes "0a" and every byte yields exactly two characters;
            // SHA-256 therefore gives 64 characters.
            if (hexByte.length == 1) {
                hex.append('0')
            }
            hex.append(hexByte)
        }
        return hex.toString()
    }

    /**
     * 生成随机哈希值（默认使用 SHA-256）
     * @param algorithm 哈希算法名称（如 "MD5"、"SHA-256"）
     * @param randomBytesLength 随机字节数组长度
     * @return 十六进制哈希字符串
     */
    fun generateRandomHash(
        algorithm: String = "SHA-256",
        randomBytesLength: Int = 32
    ): String {
        val randomBytes = ByteArray(randomBytesLength)
        secureRandom.nextBytes(randomBytes)

        return try {
            val digest = MessageDigest.getInstance(algorithm)
            val hashBytes = digest.digest(randomBytes)
            bytesToHex(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 生成 Base64 编码的随机串（无二进制转十六进制的开销）
     * @return Base64 编码的随机串
     */
    fun generateRandomHashBase64(): String {
        val randomBytes = ByteArray(32) // 256 bits
        secureRandom.nextBytes(randomBytes)

        // java.util.Base64 needs API 26. NO_WRAP keeps the Android encoder from adding a line
        // break, so both branches give one 44-character string for 32 bytes.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(randomBytes)
        } else {
            android.util.Base64.encodeToString(randomBytes, android.util.Base64.NO_WRAP)
        }
    }

    // 便捷方法：生成 MD5 哈希
    fun generateRandomMD5(): String = generateRandomHash("MD5", 16)

    // 便捷方法：生成 SHA-256 哈希
    fun generateRandomSHA256(): String = generateRandomHash("SHA-256", 32)
}
