/*
 * Captures 16 kHz mono 16-bit microphone audio and streams only the speech parts through
 * WebSocketManager. startRecording creates the recorder with echo and noise effects when the
 * device offers them, and a Timer then reads it every 40 ms. Each read goes to onAudioChunk, which
 * combines the YAMNet VAD with BasicVAD to send chunks, start and end commands and listener
 * callbacks. Atomic flags share state with the Timer thread: isRelease mutes forwarding,
 * isRecording blocks a second timer, and isSpeaking with lastVoiceTime tracks one utterance.
 * releaseRecording frees everything, and a later start rebuilds it.
 */
package com.landalix.app.module.chat

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import com.landalix.app.base.App
import com.konovalov.vad.yamnet.Vad
import com.konovalov.vad.yamnet.VadYamnet
import com.konovalov.vad.yamnet.config.FrameSize
import com.konovalov.vad.yamnet.config.Mode
import com.konovalov.vad.yamnet.config.SampleRate
import com.talrera.compose.util.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString

/**
 * 语音录制器
 */
@SuppressLint("MissingPermission")
class VoiceRecorder constructor(
    private val coroutineScope: CoroutineScope,
    val listener: VoiceStatusListener
) {
    /**
     * 录制模型，分为 通话 和 语音两种
     */
    enum class RecorderModel {
        CallPhone,  // 通话
        Voice, // 语音
    }

    @SuppressLint("StaticFieldLeak")
    private var recordFile: File? = null

    private val sampleRate = 16000 // 16kHz采样率
    private val chunkSize = sampleRate * 2 * 40 / 1000 // 640 bytes
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val bufferSize = AudioRecord.getMinBufferSize(
        sampleRate,
        channelConfig,
        audioFormat
    )
    private val chunkDurationMs = 40L // 每个分片时长（毫秒）
    private var audioRecord: AudioRecord? = null
    private val isRelease = AtomicBoolean(false)
    private val isRecording = AtomicBoolean(false)
    private val isSpeaking = AtomicBoolean(false)
    /**
     * This holds the time of the last chunk accepted as speech, and CallPhone mode ends an
     * utterance once 1500 ms have passed since it.
     */
    private val lastVoiceTime = AtomicLong(0)
    var model = RecorderModel.CallPhone
    private var vad: VadYamnet = buildVad()
    private var vadClosed = false
    private var timer: Timer? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var noiseSuppressor: NoiseSuppressor? = null

    private fun buildVad(): VadYamnet = Vad.builder()
        .setContext(App.mContext)
        .setSampleRate(SampleRate.SAMPLE_RATE_16K)
        .setFrameSize(FrameSize.FRAME_SIZE_243)
        .setMode(Mode.NORMAL)
        .setSilenceDurationMs(300)
        .setSpeechDurationMs(50)
        .build()

    private val audioQueue = LinkedList<ByteArray>()
    private val lock = Object()

    internal fun onAudioChunk(chunk: ByteArray) {
        try {
            val result = vad.classifyAudio(chunk)
            LogUtil.dx("音频：声音类型==> ${result.label}")

            // Voice mode uses the lower threshold, so quieter chunks can pass BasicVAD.
            val rms = if (model == RecorderModel.CallPhone) 1000 else 300
            // Both checks must agree, and a Speech label that fails the energy or crossing check
            // is handled like any other label, so nothing is sent.
            if (result.label == "Speech" && BasicVAD.isVoicePresent(chunk, rms)) {
                lastVoiceTime.set(System.currentTimeMillis())
                // The start command and interrupt go out only on the first speech chunk of an
                // utterance, and only in CallPhone mode.
                if (!isSpeaking.get() && model == RecorderModel.CallPhone) {
                    WebSocketManager.sendCmdStart()
                    listener.interrupt()
                }
                val status = WebSocketManager.send(ByteString.of(*chunk.copyOf()))
                LogUtil.dx("音频：人声分片,发送成功==> $status")
                isSpeaking.set(true)
                if (model == RecorderModel.CallPhone) listener.isSpeaking()
            } else if (result.label == "Silence" && isSpeaking.get()) {
                LogUtil.dx("音频：发送静音片段")
                WebSocketManager.send(ByteString.of(*chunk.copyOf()))
                // In Voice mode a single silence chunk closes the utterance, with no end command
                // and no stopSpeak call.
                if (model != RecorderModel.CallPhone) {
                    LogUtil.dx("音频：语音模式 无人讲话")
                    isSpeaking.set(false)
                    return
                }
                // For example, with the last speech at 10000 ms, a silence chunk at 11600 ms gives
                // 1600 > 1500, so the end command goes out, while a chunk at 11400 ms is only
                // forwarded.
                if (System.currentTimeMillis() - lastVoiceTime.get() > 1500) {
                    // 连续静音超过1500ms，结束语句
                    LogUtil.dx("音频：发送结束")
                    WebSocketManager.sendCmdEnd()
                    isSpeaking.set(false)
                    listener.stopSpeak()
                }
            }
        } catch (e: Exception) {
            // Errors from classifying or sending are printed and the chunk is dropped, but the
            // timer keeps calling this method.
            e.printStackTrace()
        }
    }

    fun onStart() {
        isRelease.set(false)
    }


    fun onPause() {
        isRelease.set(true)
    }

    /**
     * This only stops the recorder, leaving the timer, VAD and isRecording unchanged, so the next
     * startRecording takes the resume path.
     */
    fun stopRecording() {
        audioRecord?.stop()
    }

    private fun appendToTempFile(tempFile: File?, chunk: ByteArray): File? {
        return try {
            if (tempFile == null) {
                // 第一次创建文件
                createNewTempFile(chunk)
            } else {
                // 追加写入
                tempFile.appendBytes(chunk)
                tempFile
            }
        } catch (e: IOException) {
            LogUtil.dx("ExoAudioPlayer 添加错误")
            null
        }
    }

    private fun createNewTempFile(chunk: ByteArray): File {
        // 在缓存目录生成临时pcm文件
        return File(
            App.mContext.externalCacheDir,
            "record_${System.currentTimeMillis()}.pcm"
        ).apply {
            FileOutputStream(this).use { it.write(chunk) }
            deleteOnExit()
        }
    }

    private fun initRecord() {
        // The audio mode and speakerphone are set on the shared AudioManager before the recorder
        // is created, and releaseRecording does not restore them.
        val audioManager =
            App.mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 1. 设置模式
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        // 2. 强制使用扬声器
        audioManager.isSpeakerphoneOn = true

        audioRecord =
            AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channelConfig, audioFormat, bufferSize)
        // Both effects attach to the recorder's session id, so they can exist only after
        // audioRecord does, and each is skipped when isAvailable is false.
        if (AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(audioRecord!!.audioSessionId)
            echoCanceler?.enabled = true
            LogUtil.d("支持回声消除")
        }
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(audioRecord!!.audioSessionId)
            noiseSuppressor?.enabled = true
            LogUtil.d("支持噪声抑制")
        }

    }

    private fun mergeChunk() {
        var cacheFile: File? = null
        synchronized(lock) {
            while (audioQueue.isNotEmpty()) {
                val chunk = audioQueue.poll() ?: continue
                // If an append fails, continue skips the assignment, so cacheFile keeps the
                // earlier file. If the first creation fails, cacheFile stays null and the next
                // chunk tries again.
                cacheFile = cacheFile.let {
                    appendToTempFile(it, chunk)
                } ?: continue
            }
        }
        this@VoiceRecorder.recordFile = cacheFile
        LogUtil.dx("打印文件地址：${cacheFile?.absolutePath}")
    }

    fun startRecording() {
        // 开始录音
        if (isRecording.getAndSet(true)) {
            resumeRecording()
            return
        }
        if (audioRecord == null) initRecord()
        if (vadClosed) {
            vad = buildVad()
            vadClosed = false
        }

        audioRecord?.startRecording()
        LogUtil.dx("音频：开始录制")
        // The coroutine only creates the Timer, and the reads run on the Timer's own thread.
        coroutineScope.launch(Dispatchers.IO) {
            val t = Timer().also { timer = it }
            t.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // At 16 kHz mono 16-bit, a full 2048-byte read holds 1024 samples, or 64 ms of
                    // audio.
                    val buffer = ByteArray(2048)
                    val len = audioRecord?.read(buffer, 0, 2048) ?: 0
                    if (len > 0 && !isRelease.get()) {
                        onAudioChunk(buffer.copyOf(len))
                    }
                }
            }, 0, chunkDurationMs)
        }
    }

    fun resetSpeakingState() {
        isSpeaking.set(false)
    }


    fun releaseRecording() {
        isRelease.set(true)
        listener.stopSpeak()
        isRecording.set(false)
        isSpeaking.set(false)
        timer?.cancel()
        timer = null
        vad.close()
        vadClosed = true
        echoCanceler?.release()
        echoCanceler = null
        noiseSuppressor?.release()
        noiseSuppressor = null
        // The effects are released before the recorder whose session they were created on, and
        // audioRecord is set to null so the next start calls initRecord.
        audioRecord?.release()
        audioRecord = null
    }

    fun resumeRecording() {
        // 开始录音
        audioRecord?.startRecording()
    }
}
