/*
 * Checks 16-bit little-endian PCM for voice by energy and zero crossings. isVoicePresent converts
 * the bytes to samples and rejects a chunk whose RMS is not above the given threshold. It accepts
 * the rest only when the zero-crossing rate lies between 0.10 and 0.50.
 */
package com.landalix.app.module.chat

import com.talrera.compose.util.LogUtil
import kotlin.math.sqrt

object BasicVAD {

    /**
     * An odd trailing byte is dropped, and bytes 0x34, 0x12 become sample 0x1234.
     */
    private fun bytesToShorts(bytes: ByteArray): ShortArray {
        val shorts = ShortArray(bytes.size / 2)
        for (i in shorts.indices) {
            // 小端16位：低字节需按无符号处理
            shorts[i] = (bytes[i * 2 + 1].toInt() shl 8 or (bytes[i * 2].toInt() and 0xFF)).toShort()
        }
        return shorts
    }

    private fun calculateZeroCrossingRate(samples: ShortArray): Float {
        var count = 0
        for (i in 1 until samples.size) {
            // A zero sample makes the product zero, so it never counts as a crossing.
            if (samples[i - 1] * samples[i] < 0) {
                count++
            }
        }
        return count.toFloat()/samples.size
    }

    fun calculateRMS(audioData: ShortArray): Double {
        var sum = 0.0
        for (sample in audioData) {
            sum += sample * sample
        }
        // Empty input gives NaN here, and isVoicePresent then returns false.
        return sqrt(sum / audioData.size)
    }

    fun isVoicePresent(pcmData: ByteArray, rms: Int): Boolean {
        val shorts = bytesToShorts(pcmData)
        val rmsValue = calculateRMS(shorts)
        if (rmsValue > rms) {
            val zeroCrossingRate = calculateZeroCrossingRate(shorts)
            LogUtil.dx("声音是否在：${zeroCrossingRate in 0.10f..0.5f}")

            return zeroCrossingRate in 0.10f..0.50f
        } else {
            return false
        }
    }

}
