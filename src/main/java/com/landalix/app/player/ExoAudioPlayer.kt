/*
 * Turns streamed audio chunks into temporary MP3 files in the external cache and plays them in
 * order through one lazily built ExoPlayer. Chunks passed to addAudioChunkV2 go into a priority
 * queue ordered by sequenceId. A main-looper handler runs mergeChunk 450 ms later, and then every
 * 450 ms while data keeps arriving, joining each consecutive run of chunks into one file. Each
 * file is tracked in fileQueue and either starts a fresh playlist or is appended to the current
 * one, and the status listener hears when a playlist starts and ends. forceStop, interrupt and
 * release cancel pending merges, clear the playlist and delete the tracked files.
 */
package com.landalix.app.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.landalix.app.bean.chat.AudioChunk
import com.talrera.compose.util.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("UnsafeOptInUsageError")
class ExoAudioPlayer(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val listener: PlayerStatusListener
) {
    var isForceStop = false
    /**
     * The sequence id the next merged chunk must carry. It starts at 0 and rises by one for each
     * chunk taken, including chunks whose write failed, so a gap holds every later chunk in
     * audioQueue until the missing id arrives.
     */
    private var expectedSequenceId = 0

    // 保留音频文件路径队列
    private val fileQueue = ConcurrentLinkedQueue<File>()
    /**
     * With 3000 the player gets a 3000 ms minimum and 6000 ms maximum buffer, starts after 1500 ms
     * and resumes after 3000 ms following a rebuffer.
     */
    private val minBufferMs = 3000

    // 播放器配置
    private val exoPlayer: ExoPlayer by lazy {
        // playerListener is declared below but is read only when this lazy body first runs, after
        // construction, so it is already initialised.
        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context)
                    .setExtensionRendererMode(
                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                    )
            )
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        minBufferMs,    // 最小缓冲
                        minBufferMs * 2,  // 最大缓冲
                        minBufferMs / 2,    // 播放阈值
                        minBufferMs     // 重新缓冲后的播放阈值
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
            )
            .build().apply {
                repeatMode = Player.REPEAT_MODE_OFF
                addListener(playerListener)
                setHandleAudioBecomingNoisy(true)
            }
    }

    // 播放监听器
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_READY -> {
                    // Starts playback once data is ready if it is not already playing, alongside
                    // playWhenReady.
                    if (!exoPlayer.isPlaying && exoPlayer.mediaItemCount > 0) {
                        exoPlayer.play()
                    }
                }

                Player.STATE_ENDED -> {
                    LogUtil.dx("ExoAudioPlayer 播放完毕，剩余数量${exoPlayer.mediaItemCount}")
                    // Stopping and clearing leaves mediaItemCount at 0, so the next merged file
                    // takes the new-playlist branch and fires playStart again.
                    exoPlayer.stop()
                    exoPlayer.clearMediaItems()
                    listener.playEnd()
                }
            }
        }

        //自动切换到下一首时的回调
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Only natural advances delete a file; seeks and playlist changes do not.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                LogUtil.dx("ExoAudioPlayer 播放完成：当前index为${exoPlayer.currentMediaItemIndex}，总数为${exoPlayer.mediaItemCount}")
                // The polled file is the oldest tracked one, which matches the item just finished
                // while files enter fileQueue in the same order as the playlist.
                val finishedFile = fileQueue.poll() // 从队列移除已完成的文件
                finishedFile?.delete() // 安全删除文件
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            when (error.errorCode) {
                // Cleared like a critical error, so the next merged file starts a new playlist.
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> {
                    LogUtil.dx("ExoAudioPlayer File  missing")
                    resetPlayer()
                }

                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    LogUtil.dx("ExoAudioPlayer Network error, retrying")
                    // Re-prepares the existing playlist instead of clearing it.
                    exoPlayer.prepare()
                }

                else -> {
                    LogUtil.dx("ExoAudioPlayer 播放Critical error: ${error.message}")
                    resetPlayer()
                }
            }
        }
    }

    // 辅助函数
    private fun appendToTempFile(tempFile: File?, chunk: ByteArray): File? {
        return try {
            when {
                // The first chunk of a merge run creates the file, and later chunks are appended,
                // so one run becomes one playable file.
                tempFile == null -> createNewTempFile(chunk)
                else -> {
                    tempFile.appendBytes(chunk) // 保留原文件路径
                    tempFile
                }
            }
        } catch (e: IOException) {
            LogUtil.dx("ExoAudioPlayer 添加错误")
            // Null makes mergeChunk skip this chunk.
            null
        }
    }

    private fun createNewTempFile(chunk: ByteArray): File {
        // Writes the chunk into a new file in the external cache, overwriting any file that
        // already has that name.
        return File(context.externalCacheDir, "stream_${System.currentTimeMillis()}.mp3").apply {
            FileOutputStream(this).use { it.write(chunk) }
            deleteOnExit() // JVM 退出时删除文件
        }
    }


    companion object {
        const val MsgMerge = 1000
        const val DelayTime = 450L
    }

    /**
     * peek always returns the lowest sequenceId, so chunks that arrive out of order still play in
     * sequence. 10 is only the initial capacity, because this queue grows as needed.
     */
    private val audioQueue = PriorityBlockingQueue(10, compareBy<AudioChunk> { it.sequenceId })
    /**
     * Serialises the drain loop in mergeChunk.
     */
    private val lock = Object()

    //逻辑说明：先缓存一小秒数据，然后开始播放，故收到首个包后，需要延时一段时间
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MsgMerge) {
                mergeChunk()
            }
        }
    }

    /**
    拼接数据,先添加序号，再添加到音频播放器中。
     */
    fun addAudioChunkV2(chunk: AudioChunk) {
        audioQueue.put(chunk) // 线程安全的入队

        //判断是否启动定时
        if (!handler.hasMessages(MsgMerge)) {
            handler.sendEmptyMessageDelayed(MsgMerge, DelayTime)
        }
    }

    /**真正播放的逻辑*/
    fun mergeChunk() {
        var tempFile: File? = null
        // 序列化处理

        synchronized(lock) {
            // Example: the queue holds 2, 3 and 5 and the expected id is 2. Chunks 2 and 3 join
            // one file, the expected id becomes 4, and 5 waits.
            while (true) {
                val tmp = audioQueue.peek()
                if (tmp == null || tmp.sequenceId != expectedSequenceId) { // 没有可处理的连续包了
                    break
                }
                // take does not block, because peek just saw this element and only this locked
                // loop removes chunks.
                val chunk = audioQueue.take()
                val tempFile2 = appendToTempFile(tempFile, chunk.data)
                // A chunk that could not be written is skipped, so the later ones still play.
                expectedSequenceId++
                if (tempFile2 == null) {
                    continue
                }
                tempFile = tempFile2
            }
        }

        // With no new data the timer stops here, and the next addAudioChunkV2 re-arms it.
        if (tempFile == null) {
            handler.removeMessages(MsgMerge)
            return
        }

        fileQueue.add(tempFile)

        // The file is already fully written on disk, and the player is touched only on the main
        // thread.
        coroutineScope.launch(Dispatchers.Main) {
            val mediaItem = MediaItem.fromUri(Uri.fromFile(tempFile))
            // A new playlist starts when the player is empty or has ended; otherwise the file is
            // queued behind the current one.
            if (!(exoPlayer.mediaItemCount != 0 && exoPlayer.playbackState != Player.STATE_ENDED)) {
                LogUtil.dx("ExoAudioPlayer 播放")
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
                listener.playStart()
            } else {
                LogUtil.dx("ExoAudioPlayer 添加队尾")
                exoPlayer.addMediaItem(mediaItem)
            }
            exoPlayer.playWhenReady = true
        }

        // Keeps polling every 450 ms while merges keep producing files.
        handler.sendEmptyMessageDelayed(MsgMerge, DelayTime)
    }


    /**
     * Unlike interrupt, this runs even when nothing is playing. audioQueue and expectedSequenceId
     * are left unchanged.
     */
    fun forceStop() {
        isForceStop = true
        handler.removeCallbacksAndMessages(null)
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        fileQueue.forEach { it.delete() }
        fileQueue.clear()
        LogUtil.dx("ExoAudioPlayer 停止")
    }

    fun interrupt(): Boolean {
        val isPlaying = exoPlayer.isPlaying
        // Acts only while audio is playing, and the return value tells the caller whether playback
        // was cut off.
        if (exoPlayer.isPlaying) {
            handler.removeCallbacksAndMessages(null)
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
            fileQueue.forEach { it.delete() }
            fileQueue.clear()
            LogUtil.dx("ExoAudioPlayer 触发打断")
        }
        return isPlaying
    }

    fun release() {
        // After release the player cannot be reused. The listener is removed first, so no further
        // player callbacks reach PlayerStatusListener.
        handler.removeCallbacksAndMessages(null)
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()

        // 清理残留文件
        fileQueue.forEach { it.delete() }
        fileQueue.clear()
    }

    /**
     * Each call writes its data to its own temp file on the IO dispatcher, with no sequence
     * ordering or merging. Concurrent calls may therefore reach the player in any order, and this
     * path never calls playStart.
     */
    fun addAudioChunk(data: ByteArray) {
        coroutineScope.launch(Dispatchers.IO) {
            val tempFile = File.createTempFile(
                "exo_audio_${System.currentTimeMillis()}",
                ".mp3",
                context.externalCacheDir
            ).apply {
                deleteOnExit()
                FileOutputStream(this).use { it.write(data) }
            }

            synchronized(fileQueue) {
                fileQueue.add(tempFile)
            }

            val mediaItem = MediaItem.fromUri(Uri.fromFile(tempFile))
            // 主线程提交任务
            coroutineScope.launch(Dispatchers.Main) {
                // The same new-playlist-or-append choice as in mergeChunk, with the condition
                // inverted.
                if (!(exoPlayer.mediaItemCount == 0 || exoPlayer.playbackState == Player.STATE_ENDED)) {
                    LogUtil.dx("ExoAudioPlayer 添加队尾")
                    exoPlayer.addMediaItem(mediaItem)
                } else {
                    LogUtil.dx("ExoAudioPlayer 播放")
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }
            }
        }
    }

    // 异常恢复
    private fun resetPlayer() {
        // Clearing leaves mediaItemCount at 0 so the next file starts a new playlist, while the
        // entries in fileQueue stay where they are.
        coroutineScope.launch(Dispatchers.Main) {
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
        }
    }
}
