// Part of the cloud stand-in (CloudStandIn.kt): adding a doll and setting it up: device types, SN codes, volume, name, chat mode, language, voice, wake word, firmware.
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import standin.CloudStandIn.Account
import standin.CloudStandIn.Call
import standin.CloudStandIn.Companion.DEVICE_TYPES
import standin.CloudStandIn.Companion.ERROR
import standin.CloudStandIn.Doll
import standin.CloudStandIn.Entity
import standin.CloudStandIn.Made

/**
 * Binds the dolls that the factory made to the account that adds them, by the id that they advertise
 * over BLE (or their MAC) or by their SN code, and keeps their settings. Serves the pictures of each type
 * and the voice previews. What a doll reports of itself (wake word learning, firmware update) reaches the
 * app as a socket push, through [reportLearning] and [reportOta].
 */
class LinkArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** The dolls learning a wake word, from the app's "new" to its "quit". */
    private val learning = HashSet<String>()

    /** The paths of the files served (pictures, voice previews), in order. */
    val served: MutableList<String> = CopyOnWriteArrayList()

    override fun route(call: Call): Any? {
        if (call.path.startsWith("/files/")) return file(call.path.removePrefix("/files/"))
        return when (call.path) {
            "/robotcloud/device/deviceTypes" -> call.signedIn { cloud.ok(DEVICE_TYPES.map { type(it.first) }) }
            "/robotcloud/device/getSnCode" -> call.signedIn { snCode(made(call.q("deviceId")) { it.uuid }) }
            "/robotcloud/device/addDevice" -> call.signedIn { a -> bindAnswer(a, made(call.q("deviceId")) { it.uuid }, call.q("deviceName"), call.q("deviceId")) }
            "/robotcloud/device/querySnInfo" -> call.signedIn { querySnInfo(made(call.q("snCode")) { it.snCode }) }
            "/robotcloud/device/bindDevice" -> call.signedIn { a -> bindAnswer(a, made(call.q("snCode")) { it.snCode }, null, null) }
            "/robotcloud/device/setVolume" -> call.onDoll { d ->
                val volume = call.q("volume")?.toIntOrNull()
                if (volume == null || volume !in 0..100) cloud.fail(ERROR, "volume out of range") else cloud.ok(null).also { d.volume = volume }
            }
            "/robotcloud/device/modifyDeviceName" -> call.onDoll { d ->
                val name = call.q("deviceName")?.trim()
                if (name.isNullOrEmpty()) cloud.fail(ERROR, "name is empty") else cloud.ok(null).also { d.deviceName = name }
            }
            "/robotcloud/device/chatLangList" -> call.signedIn {
                cloud.ok(LANGUAGES.map { mapOf("language" to it.first, "langName" to it.second, "langTip" to it.third) })
            }
            "/robotcloud/device/setChatLanguage" -> call.onDoll { d -> setChatLanguage(d, call.q("language")) }
            "/robotcloud/device/voiceTypeList" -> call.onDoll { d ->
                val language = call.q("language") ?: d.chatLanguage?.get("language")
                cloud.ok(VOICES.filter { it.language == language }.map { voiceType(it) })
            }
            "/robotcloud/device/setVoiceType" -> call.onDoll { d ->
                val voice = VOICES.firstOrNull { it.voiceId == call.q("voiceId") }
                if (voice == null) cloud.fail(ERROR, "unknown voice") else cloud.ok(null).also { d.voiceType = voiceVo(voice) }
            }
            "/robotcloud/device/learnWordCtrl" -> call.onDoll { d ->
                when (call.q("flag")) {
                    "new" -> cloud.ok(null).also { learning.add(d.deviceId) }
                    "quit" -> cloud.ok(null).also { learning.remove(d.deviceId) }
                    else -> cloud.fail(ERROR, "unknown flag")
                }
            }
            "/robotcloud/device/sendOta" -> call.onDoll { d ->
                if (d.newFirmVersion == d.curFirmVersion || d.newFirmVersion != call.q("newFirmVersion")) cloud.fail(ERROR, "no such firmware")
                else cloud.ok(null).also { d.otaState = 1 }
            }
            else -> null
        }
    }

    /**
     * Binds [made] to [a] under the id that the app knows it by (a new doll has its type's defaults) and
     * makes it the current doll, as adding it does.
     */
    fun bind(a: Account, made: Made, name: String? = null, deviceId: String = made.uuid): Doll = cloud.records {
        (a.dolls.firstOrNull { it.deviceId.equals(made.uuid, true) } ?: newDoll(made, name, deviceId).also { a.dolls.add(it) })
            .also { a.selectedDeviceId = it.deviceId }
    }

    /** True while the app has [deviceId] learning a wake word. */
    fun isLearning(deviceId: String): Boolean = cloud.records { deviceId in learning }

    /** The doll reports its wake word learning ("ongoing", "complete", "fail"); true when it reached the app. */
    fun reportLearning(deviceId: String, status: String): Boolean = cloud.records {
        val owner = owner(deviceId)
        deviceId in learning && owner != null && cloud.push(owner, "learnNotify", mapOf("deviceId" to deviceId, "status" to status)) > 0
    }

    /**
     * The doll reports its firmware update (1 running, 2 done: the new version is its own, 3 failed) while
     * one runs; true when the report reached the app.
     */
    fun reportOta(deviceId: String, status: Int): Boolean = cloud.records {
        val owner = owner(deviceId) ?: return@records false
        val doll = owner.dolls.first { it.deviceId == deviceId }
        if (doll.otaState != 1) return@records false
        doll.otaState = status
        if (status == 2) doll.curFirmVersion = doll.newFirmVersion
        cloud.push(owner, "otaReport", mapOf("deviceId" to deviceId, "status" to status.toString())) > 0
    }

    /**
     * addDevice, with the id that the app read over BLE ([deviceId]; the owner's own doll only gets its
     * network anew), and bindDevice.
     */
    private fun bindAnswer(a: Account, made: Made?, name: String?, deviceId: String?): Entity {
        made ?: return Entity(NOT_GENUINE, "not a genuine doll", null)
        val owner = owner(made.uuid)
        if (owner != null && owner !== a) return Entity(BOUND_ELSEWHERE, "bound by another user", mapOf("phone" to owner.phone))
        if (owner === a && deviceId == null) return cloud.fail(ERROR, "you have already bound this doll")
        return cloud.ok(mapOf("activate" to (bind(a, made, name, deviceId ?: made.uuid).activate == 1)))
    }

    private fun newDoll(made: Made, name: String?, deviceId: String): Doll {
        val typeName = typeName(made.typeId)
        return Doll(deviceId, name?.takeIf { it.isNotBlank() } ?: typeName, made.typeId, typeName, activate = if (made.activeOnBinding) 1 else 0).apply {
            snCode = made.snCode
            icon = picture("icon", typeId)
            deviceIcon = icon
            bluetoothPrefix = cloud.bluetoothPrefix(typeId)
            board = BOARDS.getValue(typeId)
            seriesId = seriesId(typeId)
            chatLanguage = LANGUAGES.first().let { mapOf("language" to it.first, "langName" to it.second) }
            voiceType = voiceVo(VOICES.first { it.language == LANGUAGES.first().first })
        }
    }

    private fun querySnInfo(made: Made?): Entity {
        made ?: return cloud.fail(ERROR, "no doll has this SN code")
        val owner = owner(made.uuid)
        return cloud.ok(mapOf("deviceId" to made.uuid, "snCode" to made.snCode, "typeName" to typeName(made.typeId),
            "icon" to picture("icon", made.typeId), "userId" to owner?.userId, "phone" to owner?.phone))
    }

    /** The SN code of a doll, found by the id that it advertises over BLE, and its type's pictures. */
    private fun snCode(made: Made?): Entity {
        made ?: return cloud.fail(ERROR, "unknown device")
        return cloud.ok(mapOf("snCode" to made.snCode, "typeName" to typeName(made.typeId), "icon" to picture("icon", made.typeId),
            "viewSnImg" to picture("sn", made.typeId), "resetWifiImg" to picture("reset", made.typeId)))
    }

    /** A new language keeps the doll's voice if it speaks it, else takes the language's first voice. */
    private fun setChatLanguage(d: Doll, language: String?): Entity {
        val lang = LANGUAGES.firstOrNull { it.first == language } ?: return cloud.fail(ERROR, "unknown language")
        val voice = VOICES.firstOrNull { it.voiceId == d.voiceType?.get("voiceId") && it.language == language } ?: VOICES.first { it.language == language }
        d.chatLanguage = mapOf("language" to lang.first, "langName" to lang.second)
        d.voiceType = voiceVo(voice)
        return cloud.ok(voiceType(voice))
    }

    private fun type(typeId: Int): Map<String, Any?> = mapOf(
        "typeId" to typeId, "typeName" to typeName(typeId), "seriesName" to DEVICE_TYPES.first { it.first == typeId }.third,
        "seriesId" to seriesId(typeId), "bluetoothPrefix" to cloud.bluetoothPrefix(typeId), "board" to BOARDS.getValue(typeId),
        "icon" to picture("icon", typeId),
    )

    private fun typeName(typeId: Int) = DEVICE_TYPES.first { it.first == typeId }.second

    /** A series' id: its place among the series, from 1. */
    private fun seriesId(typeId: Int): String =
        (DEVICE_TYPES.map { it.third }.distinct().indexOf(DEVICE_TYPES.first { it.first == typeId }.third) + 1).toString()

    /** The doll that the factory made whose [key] is [id], regardless of case (the "weichuang" board sends its MAC in lower case). */
    private fun made(id: String?, key: (Made) -> String): Made? =
        cloud.factory.values.firstOrNull { id != null && key(it).equals(id, ignoreCase = true) }

    internal fun owner(deviceId: String): Account? =
        cloud.accounts.values.firstOrNull { a -> a.dolls.any { it.deviceId.equals(deviceId, true) } }


    private fun voiceType(v: Voice): Map<String, Any?> = mapOf(
        "voiceId" to v.voiceId, "voiceName" to v.voiceName, "description" to v.description, "voiceGender" to v.gender,
        "icon" to picture("voice", VOICES.indexOf(v)), "listenFile" to "${cloud.baseUrl()}files/voice-${v.voiceId}.wav",
        "language" to v.language, "langName" to LANGUAGES.first { it.first == v.language }.second,
    )

    private fun voiceVo(v: Voice): Map<String, Any?> =
        mapOf("voiceId" to v.voiceId, "voiceName" to v.voiceName, "language" to v.language, "langName" to LANGUAGES.first { it.first == v.language }.second)

    internal fun picture(kind: String, n: Any) = "${cloud.baseUrl()}files/$kind-$n.png"

    /** "<kind>-<n>.png": a solid shape in a colour of its own; "voice-<voiceId>.wav": the voice's preview. */
    private fun file(name: String): MockResponse {
        val voice = VOICES.firstOrNull { name == "voice-${it.voiceId}.wav" }
        val picture = Regex("[a-z]+-[A-Za-z0-9]+\\.png").matches(name)
        val bytes = when {
            voice != null -> preview(VOICES.indexOf(voice))
            picture -> png(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.6f, 0.9f), name.startsWith("icon"))
            else -> return MockResponse().setResponseCode(404)
        }
        served.add(name)
        return MockResponse().setHeader("Content-Type", if (voice != null) "audio/wav" else "image/png").setBody(Buffer().write(bytes))
    }

    /** A plain placeholder picture: a disc, or else a square, of [color]. */
    internal fun png(color: Color, round: Boolean): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { this.color = color; if (round) fillOval(0, 0, 96, 96) else fillRect(8, 8, 80, 80); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A 0.4 s tone (at 16 kHz), higher for each later voice. */
    private fun preview(index: Int): ByteArray = cloud.chat.tone(220.0 * (index + 2), 16000 * 2 / 5, 8000)

    class Voice(val voiceId: String, val language: String, val voiceName: String, val gender: String, val description: String)

    companion object {
        /** Answers of addDevice and bindDevice: a doll that the factory never made, one bound by another user. */
        const val NOT_GENUINE = 119
        const val BOUND_ELSEWHERE = 802

        /** Seed: the board of each type, which picks the Wi-Fi protocol ("lv": BluFi). */
        private val BOARDS = mapOf(1 to "lv", 2 to "weichuang", 3 to "fajue")

        /** Seed: the chat languages (language, langName, langTip). */
        private val LANGUAGES = listOf(
            Triple("zh-CN", "中文", "The doll speaks and understands Mandarin"),
            Triple("en-US", "English", "The doll speaks and understands English"),
        )

        /** Seed: the voices of each language. */
        private val VOICES = listOf(
            Voice("zh-girl", "zh-CN", "小甜", "female", "A sweet little girl"),
            Voice("zh-boy", "zh-CN", "小勇", "male", "A lively little boy"),
            Voice("en-girl", "en-US", "Lily", "female", "A cheerful girl"),
            Voice("en-boy", "en-US", "Max", "male", "A brave boy"),
        )
    }
}
