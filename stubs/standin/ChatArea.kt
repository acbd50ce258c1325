// Part of the cloud stand-in (CloudStandIn.kt): chat with the doll: the text event stream, the voice chat on the socket.
package standin

import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID
import kotlin.math.PI
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * The doll's side of a chat. Speech recognition is a plain stand-in: it states in words how long
 * and how loud the speech that it heard was. The doll answers by taking up the child's words, and
 * speaks the answer as a tone (16 kHz mono PCM16 in a WAV file) as long as the answer. Each turn is
 * kept on the doll, raises its intimacy by one, and uses up one chat of a trial doll.
 */
class ChatArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** The audio that each chat socket has sent since its "start". */
    private val heard = HashMap<CloudStandIn.ChatSocket, Buffer>()

    /** The binary frames that the chat sockets have sent, all told. */
    var frames = 0
        private set

    override fun route(call: CloudStandIn.Call): Any? = when (call.path) {
        // The app's stream client sends no session: the doll's id tells whose chat it is.
        "/robotcloud/llm/streamChat" -> streamChat(call.json())
        "/robotcloud/device/changeChatMode" -> call.onDoll { doll ->
            val mode = call.q("mode")
            when {
                mode != "interrupt" && mode != "continuous" -> cloud.fail(CloudStandIn.ERROR, "unknown chat mode")
                else -> cloud.ok(null).also { doll.chatMode = mode }
            }
        }
        else -> null
    }

    override fun onSocket(socket: CloudStandIn.ChatSocket, cmd: String?, id: String?, data: JsonObject?): Boolean {
        if (cmd != "start" && cmd != "stop") return false
        val a = socket.account ?: return true.also { socket.reply(socket.webSocket, cmd, id, CloudStandIn.SESSION_INVALID, null) }
        if (cmd == "start") {
            heard[socket] = Buffer()
            return true
        }
        val pcm = heard.remove(socket)?.readByteArray() ?: return true
        val doll = a.dolls.firstOrNull { it.deviceId == a.selectedDeviceId } ?: return true
        if (outOfChats(doll)) return true.also { cloud.push(a, "chatLimit", mapOf("deviceId" to doll.deviceId)) }
        val asked = recognise(pcm)
        fun send(cmd: String, id: String, content: String, done: Boolean) =
            socket.reply(socket.webSocket, cmd, id, CloudStandIn.OK, cloud.gson.toJson(mapOf("content" to content, "done" to done)))
        send("asrResult", id ?: newId(), asked, true)
        // Nothing was said: nothing to answer.
        if (asked.isEmpty()) return true
        val answer = answer(asked)
        val replyId = newId()
        words(answer).forEach { send("modelText", replyId, it, false) }
        val wav = speak(answer)
        for (from in wav.indices step 4096) socket.webSocket.send(wav.toByteString(from, minOf(4096, wav.size - from)))
        send("modelText", replyId, "", true)
        turn(a, doll, asked, answer, (pcm.size + wav.size - 44) * 1000L / (2 * RATE))
        return true
    }

    override fun onAudio(socket: CloudStandIn.ChatSocket, bytes: ByteString) {
        if (socket.account == null) return
        frames++
        heard[socket]?.write(bytes)
    }

    /** The answer as a text/event-stream of ChatInfo events, word by word, then done. */
    private fun streamChat(body: JsonObject): Any {
        val deviceId = body.get("deviceId")?.takeIf { it.isJsonPrimitive }?.asString
        val owner = cloud.accounts.values.firstOrNull { a -> a.dolls.any { it.deviceId == deviceId } }
            ?: return cloud.fail(CloudStandIn.ERROR, "device not bound to any account")
        val doll = owner.dolls.first { it.deviceId == deviceId }
        val asked = body.getAsJsonArray("messages")?.lastOrNull()?.asJsonObject?.get("content")?.asString.orEmpty().trim()
        val model = body.get("model")?.asString
        fun event(done: Boolean, content: String?) = "data: " + cloud.gson.toJson(mapOf(
            "done" to done, "code" to CloudStandIn.OK, "model" to model, "created_at" to System.currentTimeMillis(),
            "message" to listOfNotNull(content?.let { mapOf("role" to "assistant", "content" to it) }),
        )) + "\n\n"
        val events = StringBuilder()
        if (outOfChats(doll)) {
            cloud.push(owner, "chatLimit", mapOf("deviceId" to doll.deviceId))
        } else if (asked.isNotEmpty()) {
            val answer = answer(asked)
            words(answer).forEach { events.append(event(false, it)) }
            turn(owner, doll, asked, answer, 0)
        }
        events.append(event(true, null))
        return MockResponse().setHeader("Content-Type", "text/event-stream").setBody(events.toString())
    }

    private fun outOfChats(doll: CloudStandIn.Doll) = doll.type == 1 && doll.speakNum >= doll.speakLimitNum

    /** Keeps the turn on the doll, counts a trial doll's chat and raises the intimacy by one. */
    private fun turn(a: CloudStandIn.Account, doll: CloudStandIn.Doll, asked: String, answered: String, durationMs: Long) {
        doll.chats.add(CloudStandIn.ChatTurn(System.currentTimeMillis(), asked, answered, durationMs))
        if (doll.type == 1) doll.speakNum++
        doll.changeIntimacy(1)
        cloud.push(a, "intimateChange", mapOf("intimate" to 1, "deviceId" to doll.deviceId))
    }

    /** The doll takes up what the child said. */
    private fun answer(asked: String): String {
        val said = asked.trimEnd('.', '!', '?', ' ')
        val count = said.split(Regex("\\s+")).size
        return if (asked.endsWith("?")) "You ask \"$said?\" Let us find it out together!"
        else "You said \"$said\", $count ${if (count == 1) "word" else "words"}. Tell me more!"
    }

    /** The answer in the pieces that stream out: each word with the space after it. */
    private fun words(text: String) = Regex("\\S+\\s*").findAll(text).map { it.value }.toList()

    /**
     * Stands in for speech recognition: how long the voiced part of the audio (20 ms windows above
     * -40 dBFS) lasted, and how loud it was. Empty when nothing was voiced.
     */
    private fun recognise(pcm: ByteArray): String {
        val window = RATE / 50
        val levels = (0 until pcm.size / 2 / window).map { w ->
            val sum = (0 until window).sumOf { i ->
                val s = (pcm[2 * (w * window + i)].toInt() and 0xff) or (pcm[2 * (w * window + i) + 1].toInt() shl 8)
                s.toDouble() * s
            }
            20 * log10(sqrt(sum / window) / 32768 + 1e-9)
        }.filter { it > -40 }
        if (levels.isEmpty()) return ""
        val loudness = if (levels.average() > -20) "loudly" else "softly"
        return String.format(Locale.ROOT, "I talked %s for %.1f seconds", loudness, levels.size / 50.0)
    }

    /** The answer spoken: a 440 Hz tone of 8 ms per character. */
    private fun speak(text: String): ByteArray = tone(440.0, RATE * 8 / 1000 * text.length, 6000)

    /** [samples] of a [hz] tone at [amplitude], as a WAV of 16 kHz mono PCM16. */
    internal fun tone(hz: Double, samples: Int, amplitude: Int): ByteArray {
        val wav = Buffer().writeUtf8("RIFF").writeIntLe(36 + 2 * samples).writeUtf8("WAVEfmt ")
            .writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(RATE).writeIntLe(2 * RATE).writeShortLe(2).writeShortLe(16)
            .writeUtf8("data").writeIntLe(2 * samples)
        for (i in 0 until samples) wav.writeShortLe((amplitude * sin(2 * PI * hz * i / RATE)).toInt())
        return wav.readByteArray()
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(8)

    companion object {
        private const val RATE = 16000
    }
}
