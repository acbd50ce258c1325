/*
 * Carries one audio chunk, stamped with its creation time unless given, plus a preload flag.
 */
package com.landalix.app.bean.chat

data class AudioChunk(
    val sequenceId: Int, //音频流的序号
    val data: ByteArray,  //二进制音频数据
    val timestamp: Long = System.currentTimeMillis(),
    var isPreloaded: Boolean = false
)
