// Stand-in for the product's cloud: an in-memory server on 127.0.0.1 that signs users in and answers the app's calls.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.ServerSocket
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CountDownLatch
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

/**
 * Keeps accounts by phone, their login token and session id, the dolls bound to each account and
 * their settings, and answers in the app's {code, msg, data} shape: 200 is success, 300 is an error
 * whose msg the app shows, 303 is an invalid session (the app signs out).
 */
class CloudStandIn {

    /**
     * A doll bound to an account, with the fields that the app's device beans read
     * (BlueToothDeviceInfo, SimpleInfo, ...), in their types. Nested records are maps.
     */
    class Doll(
        val deviceId: String,
        var deviceName: String,
        var typeId: Int,
        var typeName: String,
        var activate: Int = 1,
        var volume: Int = 50,
        var voltage: Int = 100,
        var netSignal: Int = 0,
        var online: Boolean = false,
        var curFirmVersion: String = "1.0.0",
        var newFirmVersion: String = "1.0.0",
    ) {
        var newFirmDescribe: String = ""
        /** The firmware update: 0 none, 1 running, 2 done, 3 failed (as the doll reports it). */
        var otaState: Int = 0
        /** 0 a doll bought outright, 1 a trial doll (its chats limited to speakLimitNum). */
        var type: Int = 0
        /** 1 free, 2 paid service, 3 expired. */
        var feeType: Int = 1
        var svipState: Int = 0
        var vipLeftTime: Long = 0
        var vipExpire: Long = 0
        var snCode: String = ""
        var icon: String = ""
        var deviceIcon: String = ""
        var isSelect: Int = 0
        var intimate: Int = 0
        var addIntimate: Int = 0
        var togetherDay: Int = 1
        var groupLabel: String = ""
        var greeting: Map<String, Any?>? = null
        var roleList: MutableList<MutableMap<String, Any?>> = ArrayList()
        var homePageFigure: Map<String, Any?>? = null
        var speakNum: Int = 0
        var speakLimitNum: Int = 0
        var voiceType: Map<String, Any?>? = null
        var chatLanguage: Map<String, Any?>? = null
        var chatMode: String = "interrupt"
        var enableChangeMode: Int = 1
        var wakeUpWord: String = ""
        var bluetoothPrefix: String = ""
        var board: String = ""
        var seriesId: String = ""
        var bindTime: Long = System.currentTimeMillis()
        var growthDiaryUrl: String = ""

        @Transient
        val settings: MutableMap<String, String> = LinkedHashMap()

        /** Each change of intimacy, as it happened (the intimacy record reads them by day). */
        @Transient
        val intimacyChanges: MutableList<IntimacyChange> = ArrayList()

        /** Each chat turn with the doll (the growth figures count them). */
        @Transient
        val chats: MutableList<ChatTurn> = ArrayList()

        /** Raises (or lowers) the intimacy by [by] now, and keeps the change. */
        fun changeIntimacy(by: Int, at: Long = System.currentTimeMillis()) {
            intimate += by
            intimacyChanges.add(IntimacyChange(at, by, intimate))
        }
    }

    class IntimacyChange(val time: Long, val changeValue: Int, val intimate: Int)

    /** One turn: what the child said and what the doll answered, when, and how long it took. */
    class ChatTurn(val time: Long, val asked: String, val answered: String, val durationMs: Long)

    class Account(val phone: String, val userId: String, var token: String, val registerTime: Long) {
        var sessionId: String = ""
        var nick: String = "User" + phone.takeLast(4)
        val dolls: MutableList<Doll> = ArrayList()
        var selectedDeviceId: String? = null
        var aiChatSwitch: Boolean = true
        var vipSwitch: Boolean = true
    }

    /** A doll as the factory made it: it advertises "<prefix>_<uuid>" over BLE, and the cloud knows its SN code. */
    class Made(val uuid: String, val snCode: String, val typeId: Int, val bleName: String) {
        /** False: once bound, the doll waits for its activation code. */
        var activeOnBinding: Boolean = true
    }

    class Entity(val code: Int, val msg: String?, val data: Any?)

    /** One request, with the account whose session it carries. */
    class Call(val path: String, val request: RecordedRequest, val account: Account?) {
        val url: HttpUrl? = request.requestUrl
        /** The body, read once. */
        val body: String by lazy { request.body.readUtf8() }

        fun q(name: String): String? = url?.queryParameter(name)

        /** The JSON body, or an empty object. */
        fun json(): JsonObject =
            try { JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject } catch (e: Exception) { null } ?: JsonObject()

        fun signedIn(answer: (Account) -> Any?): Any? =
            if (account == null) Entity(SESSION_INVALID, "session invalid, sign in again", null) else answer(account)

        /** Answers about the account's doll that deviceId names (in the query, else in the JSON body). */
        fun onDoll(answer: (Doll) -> Any?): Any? = signedIn { a ->
            val id = q("deviceId") ?: json().get("deviceId")?.takeIf { it.isJsonPrimitive }?.asString
            a.dolls.firstOrNull { it.deviceId == id }?.let(answer) ?: Entity(ERROR, "device not bound to this account", null)
        }
    }

    /**
     * One part of the cloud's API, kept in a file of its own: it answers the paths it knows with an
     * [Entity] (sent as JSON) or a MockResponse (sent as it is), and null for the others.
     */
    abstract class Area(protected val cloud: CloudStandIn) {
        abstract fun route(call: Call): Any?

        /** A text command on the chat socket; true when this area took it. */
        open fun onSocket(socket: ChatSocket, cmd: String?, id: String?, data: JsonObject?): Boolean = false

        /** A binary frame on the chat socket. */
        open fun onAudio(socket: ChatSocket, bytes: ByteString) {}
    }

    private val server = MockWebServer()
    internal val gson: Gson = GsonBuilder().serializeNulls().create()
    internal val random = SecureRandom()
    internal val lock = Any()
    internal val accounts = LinkedHashMap<String, Account>()
    private val smsCodes = HashMap<String, String>()
    private var nextUserId = 100001
    private val openSockets = HashMap<WebSocket, ChatSocket>()
    internal val factory = HashMap<String, Made>()

    val partners = PartnersArea(this)
    val link = LinkArea(this)
    val chat = ChatArea(this)
    val growth = GrowthArea(this)
    val pay = PayArea(this)
    val my = MyArea(this)
    val settings = AccountArea(this)
    private val areas: List<Area> = listOf(partners, link, chat, growth, pay, my, settings)

    /**
     * Starts on 127.0.0.1 at [port] (0: a free one); returns the base URL, ending with "/", for
     * app.baseUrl.
     */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        // A port given from the start lets a later stand-in take it over at once (SO_REUSEADDR).
        server.start(InetAddress.getByName(HOST), if (port != 0) port else ServerSocket(0).use { it.localPort })
        return baseUrl()
    }

    val port: Int get() = server.port

    fun baseUrl(): String = "http://$HOST:${server.port}/"

    /** The chat socket address for app.wssUrl; "%s" stands for the user id, as in the app's setting. */
    fun wsUrl(): String = "ws://$HOST:${server.port}/ws/%s"

    fun shutdown() {
        // The server waits for its connections to end, so open chat sockets are dropped first.
        synchronized(lock) { openSockets.keys.toList().also { openSockets.clear() } }.forEach { it.close(1001, "stand-in stops") }
        server.shutdown()
    }

    /** The last verification code "sent" by SMS to this phone, as the app typed it. */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    /** The account of [phone], made as a first sign-in makes it; its records can be set up under [records]. */
    fun account(phone: String): Account = synchronized(lock) { accountFor(phone) }

    /** Reads or changes the stand-in's records as the server would, while no call runs. */
    fun <T> records(block: () -> T): T = synchronized(lock, block)

    /** Sends [cmd] with [data] (as the JSON string that the app reads) to each chat socket of [account]; returns how many. */
    fun push(account: Account, cmd: String, data: Any?): Int {
        val sockets = synchronized(lock) { openSockets.filterValues { it.account === account }.keys.toList() }
        sockets.forEach { it.send(gson.toJson(mapOf("cmd" to cmd, "id" to UUID.randomUUID().toString().take(8), "code" to OK, "data" to data?.let(gson::toJson)))) }
        return sockets.size
    }

    /** Makes a doll of [typeId] as the factory does: it gets a BLE id and an SN code that the cloud keeps. */
    fun manufacture(typeId: Int): Made = synchronized(lock) {
        val uuid = UUID.randomUUID().toString().replace("-", "").take(12).uppercase()
        val made = Made(uuid, "SN" + (random.nextInt(90_000_000) + 10_000_000), typeId, "${bluetoothPrefix(typeId)}_$uuid")
        factory[uuid] = made
        made
    }

    private fun answer(request: RecordedRequest): MockResponse {
        // BASE_URL + "/robotcloud/..." gives a double slash, so runs of slashes count as one.
        val path = (request.path ?: "/").substringBefore('?').replace(Regex("/+"), "/")
        if (path.startsWith("/ws/")) {
            return MockResponse().withWebSocketUpgrade(ChatSocket(path.removePrefix("/ws/")))
        }
        val entity = try {
            synchronized(lock) { route(path, request, request.requestUrl) }
        } catch (e: Exception) {
            fail(ERROR, "stand-in error: ${e.message}")
        }
        if (entity is MockResponse) return entity
        return MockResponse()
            .setHeader("Content-Type", "application/json;charset=UTF-8")
            .setBody(gson.toJson(entity))
    }

    private fun route(path: String, request: RecordedRequest, url: HttpUrl?): Any? {
        fun q(name: String): String? = url?.queryParameter(name)
        when (path) {
            "/robotcloud/operaiton/regions" -> return ok(REGIONS.map { mapOf("contryCode" to it) })
            "/robotcloud/user/sendPhoneSms" -> return sendSms(q("phone"))
            "/robotcloud/user/login" -> return login(url)
        }
        val sid = request.getHeader("sessionId") ?: q("sessionId")
        val account = accounts.values.firstOrNull { sid != null && it.sessionId == sid }
        val call = Call(path, request, account)
        for (area in areas) area.route(call)?.let { return it }
        return when (path) {
            "/robotcloud/device/unactiveDevice" -> call.signedIn { a ->
                ok(mapOf("exists" to a.dolls.any { it.activate == 0 }.toString()))
            }
            "/api/deviceSeries/selectDevice" -> call.signedIn { a -> selectDevice(a, q("deviceId")) }
            "/robotcloud/device/deviceList" -> call.signedIn { a -> partners.refresh(a); ok(a.dolls) }
            // "1": the doll's paid service (SVIP) ran out, so it does not talk until renewed.
            "/robotcloud/device/chatVerify" -> call.onDoll { doll ->
                ok(mapOf("flag" to if (doll.feeType == 2 && doll.svipState == 1 && doll.vipLeftTime <= 0) "1" else "0"))
            }
            else -> fail(ERROR, NOT_SUPPORTED)
        }
    }

    private fun sendSms(phone: String?): Entity {
        if (phone == null || !PHONE.matches(phone)) return fail(ERROR, "invalid phone number")
        val code = (random.nextInt(900000) + 100000).toString()
        smsCodes[phone] = code
        println("[cloud stand-in] SMS code for $phone: $code")
        return ok(null)
    }

    private fun login(url: HttpUrl?): Entity {
        fun q(name: String): String? = url?.queryParameter(name)
        val type = q("loginType")
        val loginToken = q("loginToken")
        if (loginToken.isNullOrEmpty()) return fail(ERROR, "login token missing")
        val account: Account = when (type) {
            "phone" -> {
                val code = q("verifyCode")
                if (code.isNullOrEmpty() || smsCodes[loginToken] != code) {
                    return fail(ERROR, "wrong verification code")
                }
                smsCodes.remove(loginToken)
                accountFor(loginToken)
            }
            // The one-tap token from the JVerification stand-in stands for the phone's own number.
            "aurora" -> accountFor(oneTapPhone(loginToken))
            "sysToken" -> accounts.values.firstOrNull { it.token == loginToken }
                ?: return fail(ERROR, "sign-in expired, sign in again")
            else -> return fail(ERROR, "login type $type $NOT_SUPPORTED")
        }
        account.sessionId = UUID.randomUUID().toString().replace("-", "")
        return ok(loginData(account, q("version")))
    }

    internal fun accountFor(phone: String): Account = accounts.getOrPut(phone) {
        Account(phone, (nextUserId++).toString(), UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis())
    }

    private fun oneTapPhone(token: String): String =
        "138" + (Math.floorMod(token.hashCode(), 100_000_000)).toString().padStart(8, '0')

    private fun loginData(a: Account, version: String?): Map<String, Any?> = mapOf(
        "token" to a.token,
        "userId" to a.userId,
        "userNick" to a.nick,
        "userAvatar" to "",
        "phone" to a.phone,
        "sessionId" to a.sessionId,
        "registerTime" to a.registerTime,
        "currentTime" to System.currentTimeMillis(),
        "deviceId" to (a.selectedDeviceId ?: ""),
        "groupLabel" to "",
        "aiChatSwitch" to a.aiChatSwitch,
        "vipSwitch" to a.vipSwitch,
        "appVersionVo" to settings.appVersionVo(version),
    )

    private fun selectDevice(a: Account, deviceId: String?): Entity {
        val doll = if (deviceId.isNullOrEmpty()) {
            a.dolls.firstOrNull { it.deviceId == a.selectedDeviceId } ?: a.dolls.firstOrNull()
        } else {
            a.dolls.firstOrNull { it.deviceId == deviceId } ?: return fail(ERROR, "device not bound to this account")
        }
        // No doll: an empty record, which the app reads as type 0, activate 0, i.e. no device.
        if (doll == null) return ok(emptyMap<String, Any>())
        a.selectedDeviceId = doll.deviceId
        partners.refresh(a)
        return ok(doll)
    }

    /** The BLE name prefix of a type: its name's last word in capitals, e.g. "BEAR". */
    internal fun bluetoothPrefix(typeId: Int): String =
        DEVICE_TYPES.first { it.first == typeId }.second.substringAfterLast(' ').uppercase()

    fun ok(data: Any?) = Entity(OK, "success", data)

    fun fail(code: Int, msg: String) = Entity(code, msg, null)

    /** The chat socket of one user: "login" binds it to a session, "ping" reports the doll's state. */
    inner class ChatSocket(private val uid: String) : WebSocketListener() {
        var account: Account? = null
            private set
        lateinit var webSocket: WebSocket
            private set

        override fun onOpen(webSocket: WebSocket, response: Response) {
            this.webSocket = webSocket
            synchronized(lock) { openSockets[webSocket] = this }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            synchronized(lock) { areas.forEach { it.onAudio(this, bytes) } }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(lock) { openSockets.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(lock) { openSockets.remove(webSocket) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return }
            val cmd = msg.get("cmd")?.takeIf { it.isJsonPrimitive }?.asString
            val id = msg.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            val data = inner(msg.get("data"))
            synchronized(lock) {
                when (cmd) {
                    "login" -> {
                        val sid = data?.get("sessionId")?.takeIf { it.isJsonPrimitive }?.asString
                        account = accounts.values.firstOrNull { sid != null && it.sessionId == sid && it.userId == uid }
                        reply(webSocket, cmd, id, if (account != null) OK else SESSION_INVALID, null)
                    }
                    "ping" -> {
                        val a = account ?: return reply(webSocket, cmd, id, SESSION_INVALID, null)
                        val deviceId = data?.get("deviceId")?.takeIf { it.isJsonPrimitive }?.asString
                        val doll = a.dolls.firstOrNull { it.deviceId == deviceId }
                        reply(webSocket, cmd, id, OK, doll?.let {
                            gson.toJson(mapOf("voltage" to it.voltage, "netSignal" to it.netSignal, "deviceId" to it.deviceId))
                        })
                    }
                    "setChatDevice" -> {
                        val a = account ?: return reply(webSocket, cmd, id, SESSION_INVALID, null)
                        val deviceId = data?.get("deviceId")?.takeIf { it.isJsonPrimitive }?.asString
                        if (a.dolls.any { it.deviceId == deviceId }) a.selectedDeviceId = deviceId
                    }
                    else -> areas.any { it.onSocket(this, cmd, id, data) }
                }
            }
        }

        /** The app sends data either as an object or as a string holding JSON ("null" when empty). */
        private fun inner(e: JsonElement?): JsonObject? = when {
            e == null || e.isJsonNull -> null
            e.isJsonObject -> e.asJsonObject
            e.isJsonPrimitive -> try { JsonParser.parseString(e.asString).takeIf { it.isJsonObject }?.asJsonObject } catch (x: Exception) { null }
            else -> null
        }

        fun reply(webSocket: WebSocket, cmd: String?, id: String?, code: Int, data: String?) {
            webSocket.send(gson.toJson(mapOf("cmd" to cmd, "id" to id, "code" to code, "data" to data)))
        }
    }

    companion object {
        const val OK = 200
        const val ERROR = 300
        const val SESSION_INVALID = 303
        const val NOT_SUPPORTED = "not supported by the stand-in"
        private const val HOST = "127.0.0.1"
        private val PHONE = Regex("^\\+?[0-9]{5,15}$")

        /** Seed: the regions served, as lower-case ISO country codes. */
        private val REGIONS = listOf("cn", "hk", "mo", "tw", "sg", "my", "jp", "kr", "us", "gb", "au", "ca")

        /** Seed: device types (typeId, typeName, seriesName), also listed as goods. */
        internal val DEVICE_TYPES = listOf(
            Triple(1, "Plush Bear", "Classic"),
            Triple(2, "Plush Rabbit", "Classic"),
            Triple(3, "Plush Dragon", "Festival"),
        )

        /** Starts the stand-in and prints its addresses for app.baseUrl and app.wssUrl; runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val cloud = CloudStandIn()
            val url = cloud.start()
            println("app.baseUrl=$url")
            println("app.wssUrl=${cloud.wsUrl()}")
            println("qiniu.upHost=${cloud.growth.upHost()}")
            CountDownLatch(1).await()
        }
    }
}
