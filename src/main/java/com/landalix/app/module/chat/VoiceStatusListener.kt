/*
 * Callbacks VoiceRecorder raises as speech starts, continues and ends.
 */
package com.landalix.app.module.chat

interface VoiceStatusListener {
    fun isSpeaking()
    fun interrupt()
    fun stopSpeak() // 停止说话
}
