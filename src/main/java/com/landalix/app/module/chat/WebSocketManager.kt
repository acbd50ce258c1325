/*
 * Keeps one OkHttp WebSocket open to the chat server for the signed-in account and logs in as soon
 * as it opens. Incoming frames become EventBus posts, database rows and audio playback: binary
 * frames go to the bound player as numbered audio chunks, and text frames are JSON envelopes
 * dispatched on their cmd field. One main-thread Handler runs two kinds of task: a heartbeat that
 * pings on open and then every heartBeatRate, and a reconnect task with a doubling back-off.
 * Callers bind the device id, recording mode and player, then send commands or raw audio through
 * the current socket.
 */
package com.landalix.app.module.chat

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.ReqPingData
import com.landalix.app.bean.RespIntimateData
import com.landalix.app.bean.RespOnlineData
import com.landalix.app.bean.RespParentVerifyStatus
import com.landalix.app.bean.RespPingData
import com.landalix.app.bean.RespRightsExpireData
import com.landalix.app.bean.RespTerenaData
import com.landalix.app.bean.chat.AudioChunk
import com.landalix.app.bean.chat.Message
import com.landalix.app.bean.chat.ReceiveInfo
import com.landalix.app.bean.chat.SocketDeviceInfo
import com.landalix.app.bean.chat.SocketInfo
import com.landalix.app.bean.chat.SocketLoginInfo
import com.landalix.app.player.ExoAudioPlayer
import com.landalix.app.room.AppDatabase
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object WebSocketManager {

    /**
     * The heartbeat interval in milliseconds (30 s). The read timeout is 0, so protocol pings are
     * also sent at this interval to check that the link is still alive.
     */
    private const val heartBeatRate = 30 * 1000L 

    /**
     * Built at each connect, from the uid signed in at that moment.
     */
    private val wssUrl get() = AppConfig.WSSURL.replace("%s", Account.curUid())

    /**
     * The socket currently in use. Listener callbacks compare their webSocket against it, so
     * events from a socket that has been replaced or dropped are ignored where that check is made.
     */
    private var socket: WebSocket? = null

    /**
     * Set by bindDeviceId. It is stamped on every stored Message and sent in setChatDevice, but it
     * is not the id used by sendPing.
     */
    private var deviceId = ""

    /**
     * Counter handed to each incoming audio chunk and advanced after every binary frame, so chunks
     * reach the player in arrival order.
     */
    var sequenceId = 0

    /**
     * Id of the assistant reply currently being streamed by modelText chunks. It is empty between
     * replies, and a new id is made on the next chunk.
     */
    private var requestId = ""

    /**
     * Together with emptyText, set through bindModel. Only asrResult reads them, to decide whether
     * an empty recognition result shows a toast.
     */
    private var model = VoiceRecorder.RecorderModel.CallPhone

    private var emptyText = ""

    /**
     * True after the last heartbeat ping was accepted for sending, and false once reConnect runs.
     * The reconnect runnable only opens a new socket while this is false.
     */
    var connecting = false

    /**
     * A single lazily created listener is shared by every socket that startSocket builds. That
     * sharing is why onFailure checks which socket failed.
     */
    private val listener: WebSocketListener by lazy {
        object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                //建立图文连接
                LogUtil.dx("IM: 建立连接")
                // Clears both kinds of task because they share one handler; otherwise a reconnect
                // scheduled before this open could still fire and open a second socket.
                handler.removeCallbacksAndMessages(null) //清除已有的心跳和重连任务
                handler.post(object : Runnable {
                    override fun run() {
                        LogUtil.dx("IM: 发送心跳")
                        // Runs at once on open, then reschedules itself. When a ping cannot be
                        // queued, the loop stops and hands over to reConnect.
                        connecting = sendPing()
                        if (!connecting){
                            reConnect()
                        }else {
                            // A ping that was accepted resets the back-off, so a later drop starts
                            // again from a 2 s delay.
                            reconnectDelay = 1
                            handler.postDelayed(this, heartBeatRate)
                        }
                    }
                })
                // Login is sent right after the heartbeat task is posted. Because the handler runs
                // on the main looper, the first ping may go out after the login frame.
                sendCmdLogin()
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                LogUtil.dx("IM: 收到音频数据：$bytes ${mediaPlayer?.isForceStop}")
                // While the player reports a forced stop, incoming audio is dropped without
                // advancing sequenceId.
                if (mediaPlayer?.isForceStop == true) {
                    return
                }
                mediaPlayer?.addAudioChunkV2(AudioChunk(sequenceId++, bytes.toByteArray()))
            }

            private fun getStackTraceString(throwable: Throwable): String {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                return sw.toString()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                val errorName = t::class.java.simpleName
                val code = response?.code
                val message = response?.message
                LogUtil.dx("IM: 连接错误: Error: $errorName ==> $t，Response: ${code}，${message}")
                // close() clears socket before cancelling, so the failure that the cancel raises
                // lands here as a stale socket and does not trigger a reconnect.
                if (webSocket !== socket) return
                handler.removeCallbacksAndMessages(null)
                reConnect()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                LogUtil.dx("IM: 服务端关闭连接 $code: $reason")
                // Answers the server's close handshake by closing the current socket with the same
                // code and reason; the closed socket then reaches onClosed.
                socket?.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtil.dx("IM: 连接关闭")
                handler.removeCallbacksAndMessages(null)
                // Unlike onFailure, this path reconnects without checking which socket closed.
                reConnect()
            }

            //纯文本
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                LogUtil.dx("IM: 收到数据：$text")
                // Each frame is an envelope whose cmd selects the handler. Its data field is a
                // JSON string that is parsed again into a cmd-specific type, and any cmd not
                // listed here is ignored.
                val reInfo = JSON.parseObject(text, ReceiveInfo::class.java)
                when (reInfo.cmd) {
                    "asrResult" -> {
                        val reInfo2 =
                            JSON.parseObject(reInfo.data, ReceiveInfo.ReceiveInnerInfo::class.java)
                        //语音聊天模式
                        if (reInfo.data != null) {
                            //录音结束，如果未识别人声弹toast
                            if (model == VoiceRecorder.RecorderModel.Voice && reInfo2.content.isNullOrEmpty()) {
                                showToast(1, emptyText)
                                return
                            }
                            //空字符串不处理
                            if (!reInfo2.content.isNullOrEmpty()) {
                                // A recognized user utterance closes any reply still in progress,
                                // so the next modelText chunk starts a new assistant message.
                                requestId = ""
                                val message = Message()
                                message.id = reInfo.id
                                message.body = reInfo2.content
                                message.isUser = true
                                message.deviceId = deviceId
                                message.time = System.currentTimeMillis()
                                message.to = Account.curUid()
                                message.done = reInfo2.done
                                EventBus.getDefault().post(message)
                                AppDatabase.getInstance(App.mContext).messageDao().insert(message)
                            }
                        }
                    }

                    "modelText" -> {
                        val reInfo2 =
                            JSON.parseObject(reInfo.data, ReceiveInfo.ReceiveInnerInfo::class.java)

                        // The reply id is made here on the first chunk, so every later chunk of
                        // the same answer finds and extends the same row.
                        if (requestId.isEmpty()) {
                            requestId = LUtils.getRandomCharAndNum(8)
                        }
                        //回答结束
                        if (reInfo2.done) {
                            // The final chunk ends the reply. Its content is not appended,
                            // requestId is cleared, and event 2061 is posted instead of a Message.
                            requestId = ""
                            EventBus.getDefault().post(MsgEvent.obtain(2061))
                            return
                        } else if (reInfo2.content.isNullOrEmpty()) {
                            // A null piece becomes an empty string so that the concatenation below
                            // never appends the text "null".
                            reInfo2.content = ""
                        }
                        //回答中，拼接到同一条消息
                        var message =
                            AppDatabase.getInstance(App.mContext).messageDao().find(requestId)
                        // Example: chunks "Hel", then "lo", then done give a single row whose body
                        // is "Hello". Each step is reposted and reinserted under the same id.
                        if (message != null) {
                            message.body += reInfo2.content
                        } else {
                            message = Message()
                            message.body = reInfo2.content
                        }
                        message.id = requestId
                        message.deviceId = deviceId
                        message.isUser = false
                        message.done = reInfo2.done
                        message.to = Account.curUid()
                        message.time = System.currentTimeMillis()
                        EventBus.getDefault().post(message)
                        AppDatabase.getInstance(App.mContext).messageDao().insert(message)
                    }

                    "ttsDone" -> {
                        //audioTts结束
                    }

                    "learnNotify" -> {
                        val reInfo2 =
                            JSON.parseObject(reInfo.data, ReceiveInfo.ReceiveInnerInfo::class.java)
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BEGIN_WAKE_UP_STUDY, reInfo2.status))

                    }

                    "otaReport" -> {
                        //升级
                        val reInfo2 =
                            JSON.parseObject(reInfo.data, ReceiveInfo.ReceiveInnerInfo::class.java)
                        EventBus.getDefault().post(MsgEvent.obtain(1008, reInfo2))

                    }

                    // PING
                    "ping" -> {
                        val reInfo2 = JSON.parseObject(reInfo.data, RespPingData::class.java)
                        // Pings that carry no deviceId are not forwarded.
                        if (!TextUtils.isEmpty(reInfo2?.deviceId)) {
                            EventBus.getDefault().post(reInfo2)
                        }
                    }

                    // 亲密度提升
                    "intimateChange" -> {
                        val reInfo2 = JSON.parseObject(reInfo.data, RespIntimateData::class.java)
                        EventBus.getDefault().post(reInfo2)
                    }

                    // 功能使用截至
                    "chatLimit" -> {
                        EventBus.getDefault().post(RespRightsExpireData(deviceId))
                    }

                    //nfc插入
                    "nfcInsert" -> {
                        val reInfo2 =
                            JSON.parseObject(reInfo.data, ReceiveInfo.ReceiveInnerInfo::class.java)
                        // The card from the frame is marked as pasted and tagged with the frame's
                        // device id before it is posted.
                        val nTranita = reInfo2.terena?.apply {
                            this.isPaste = true
                            this.deviId = reInfo2.deviceId
                        }
                        if (reInfo2.legalCopy) {
                            EventBus.getDefault().post(nTranita)
                        } else {
                            // Without a legal copy, a new card is built instead. It keeps only the
                            // icon and is flagged as pasted but not genuine.
                            val empoCard = RespTerenaData().apply {
                                this.deviId = reInfo2.deviceId
                                this.isPaste = true
                                this.isGenuine = false
                                this.icon = reInfo2.terena?.icon
                            }
                            EventBus.getDefault().post(empoCard)
                        }
                    }
                    //nfc拔出
                    "nfcRemove" -> {
                        val reInfo2 = JSON.parseObject(reInfo.data, RespTerenaData::class.java)
                        EventBus.getDefault().post(reInfo2)
                    }

                    "onlineStatus" -> {
                        val reInfo2 = JSON.parseObject(reInfo.data, RespOnlineData::class.java)
                        EventBus.getDefault().post(reInfo2)
                    }

                    "parentVerifyStatus" -> {
                        val bean = JSON.parseObject(reInfo.data, RespParentVerifyStatus::class.java)
                        EventBus.getDefault().post(bean)
                    }
                }
            }

        }
    }

    //重连机制

    var reconnectDelay = 1L //重连间隔

    /**
     * Built on the main looper, so heartbeat and reconnect tasks run on the main thread, while
     * listener callbacks arrive on OkHttp's threads.
     */
    val handler = Handler(Looper.getMainLooper())

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // 重连
            if (!connecting) {
                // Skipped if a successful ping has set connecting back to true since this task was
                // scheduled.
                startSocket()
            }
        }
    }

    fun reConnect() {
        // The cap is 2^10 = 1024 s.
        val maxDelay = BigInteger.valueOf(2).pow(10).toLong()
        if (reconnectDelay < maxDelay) {
            LogUtil.dx("IM:开始重连")
            connecting = false
            // The delay doubles before it is used, so retries wait 2, 4, 8, up to 1024 s. That
            // gives ten tries from a reset; after that the delay equals the cap and no more
            // retries are scheduled until a ping succeeds.
            reconnectDelay *= 2
            handler.postDelayed(runnable, reconnectDelay * 1000L)
        } else {
            LogUtil.dx("IM:不重连 reconnectDelay=$reconnectDelay result=$maxDelay")
        }
    }

    private var mediaPlayer: ExoAudioPlayer? = null

    fun startSocket() {
        // Each call builds a new client and socket. Read and write timeouts are 0; connecting is
        // limited to 15 s, and a protocol ping every heartBeatRate detects a dead link.
        socket = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(0L, TimeUnit.SECONDS)
            .writeTimeout(0L, TimeUnit.SECONDS)
            .pingInterval(heartBeatRate, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true).build().newWebSocket(
                Request.Builder().url(wssUrl).build(),
                listener
            )
    }

    /**
     * Stores the id, then tells the server at once. If that frame cannot be sent, a reconnect is
     * scheduled.
     */
    fun bindDeviceId(id: String) {
        deviceId = id
        sendChangeDeviceId()
    }

    fun bindModel(md: VoiceRecorder.RecorderModel, text: String) {
        model = md
        emptyText = text
    }

    fun bindPlayer(player: ExoAudioPlayer) {
        mediaPlayer = player
    }

    /**
     * The field is cleared before cancel so that the failure callback caused by the cancel is
     * treated as stale. Clearing the handler then drops any pending heartbeat or retry.
     */
    fun close() {
        val ws = socket
        socket = null
        ws?.cancel()
        mediaPlayer?.release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends raw audio on the current socket. It returns false when there is no socket or OkHttp
     * refuses the frame.
     */
    fun send(bytes: ByteString): Boolean {
        return socket?.send(bytes) ?: false
    }

    //==================================发送消息经纪人=========================================//

    private fun md5(input: String): String {
        // Each digest byte becomes two hex digits, so the result is always 32 characters.
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        val sb = StringBuilder()
        for (b in digest) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString().lowercase()
    }

    //cmd == setChatDevice
    private fun sendChangeDeviceId() {
        val cr = SocketDeviceInfo()
        cr.cmd = "setChatDevice"
        cr.id = LUtils.getRandomCharAndNum(8)
        cr.data = SocketDeviceInfo.SocketDeviceData().apply {
            this.deviceId = this@WebSocketManager.deviceId
        }
        val send = JSON.toJSONString(cr)
        LogUtil.dx("IM: send $send")
        // Only this command and the heartbeat react to a failed send. The other commands ignore
        // the result of send.
        val suc = socket?.send(send) ?: false
        if (!suc) {
            reConnect()
        }
    }

    //cmd == login
    private fun sendCmdLogin() {
        val loginInfo = SocketLoginInfo()
        loginInfo.cmd = "login"
        loginInfo.id = LUtils.getRandomCharAndNum(8)
        var loginData = SocketLoginInfo.SocketLoginData().apply {
            this.appname = App.mContext.resources.getString(R.string.my_app_name)
            this.os = App.platForm
            this.version = App.curVersion
        }
        val sessionId = Account.curSid()
        loginData.sessionId = sessionId
        // The signature is the hex MD5 of appname, os, version and sessionId joined with a fixed
        // suffix, in exactly this order.
        loginData.sign =
            md5(loginData.appname + loginData.os + loginData.version + sessionId + "SIGN_SECRET_PLACEHOLDER")

        loginInfo.data = loginData
        val send = JSON.toJSONString(loginInfo)
        socket?.send(send)
    }

    //语音聊天模式 发送开始
    fun sendCmdAsrStart() {
        LogUtil.dx("IM：语音聊天模式 发送开始==>")
        val requestId = LUtils.getRandomCharAndNum(8)
        // This local request id is separate from the requestId field used for replies. The data
        // field is the literal text "null".
        val infoReq = SocketInfo(requestId, "beginAsr", "null")
        val send = JSON.toJSONString(infoReq)
        socket?.send(send)
    }

    //语音聊天模式 发送结束
    fun sendCmdAsrEnd() {
        LogUtil.dx("IM: 语音聊天模式 发送结束")
        val requestId = LUtils.getRandomCharAndNum(8)
        val infoReq = SocketInfo(requestId, "endAsr", "null")
        val send = JSON.toJSONString(infoReq)
        socket?.send(send)
    }

    //人声分片 发送开始
    fun sendCmdStart() {
        LogUtil.dx("IM：人声分片,发送开始==>")
        val requestId = LUtils.getRandomCharAndNum(8)
        val infoReq = SocketInfo(requestId, "start", "null")
        val send = JSON.toJSONString(infoReq)
        socket?.send(send)
    }

    //发送心跳
    fun sendPing(): Boolean {

        // The ping carries the device id held by Account rather than the bound deviceId field.
        // When no such id is set, data is the literal text "null".
        val data = if (Account.curdeviceId().isNullOrEmpty()) {
            "null"
        } else {
            //发送的deviceId要调用当前的deviceId
            JSON.toJSONString(ReqPingData(Account.curdeviceId()))
        }

        val requestId = LUtils.getRandomCharAndNum(8)
        val infoReq = SocketInfo(requestId, "ping", data)
        val send = JSON.toJSONString(infoReq)
        LogUtil.d("IM: send ping ->$send")
        // False when there is no socket, or when OkHttp rejects the frame because the socket is
        // closing, closed or failed. The heartbeat treats that as a lost link.
        return socket?.send(send) ?: false
    }

    //人声分片 发送结束
    fun sendCmdEnd() {
        LogUtil.dx("IM: 发送结束")
        val requestId = LUtils.getRandomCharAndNum(8)
        val infoReq = SocketInfo(requestId, "stop", "null")
        val send = JSON.toJSONString(infoReq)
        socket?.send(send)
    }
}
