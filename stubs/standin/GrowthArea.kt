// Part of the cloud stand-in (CloudStandIn.kt): the growth guardian: daily use, reports, time limits, the child's profile, emotion alerts, habits, and uploads.
package standin

import java.awt.Color
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import standin.CloudStandIn.Account
import standin.CloudStandIn.ChatTurn
import standin.CloudStandIn.Companion.ERROR
import standin.CloudStandIn.Doll

/**
 * Reads the doll's use from its chat turns (what the child asked, when, and for how long) into the
 * daily view and the monthly reports; keeps the time limits and the child's profile in the doll's
 * settings, and each account's emotion alerts and habits. Also stands in for the Qiniu upload
 * server: it hands out upload tokens, takes form uploads at /qiniu (the zone that the system
 * property qiniu.upHost names) and serves what it took at /qiniu/<key>.
 */
class GrowthArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** A habit that the doll teaches: it counts the days since it started, up to [TOTAL_DAYS]. */
    class Habit(val id: String, var content: String) {
        /** 1 on, 2 off. */
        var state = 1
        var startedAt = System.currentTimeMillis()

        val currentDay: Int get() = ((System.currentTimeMillis() - startedAt) / DAY_MS).toInt().coerceIn(0, TOTAL_DAYS)
    }

    /** An account's emotion alerts: the sensitive-content alert and one switch per emotion type. */
    class Alerts {
        var sensitive = 1
        val emotions: MutableMap<Int, Int> = (1..EMOTIONS.size).associateWithTo(LinkedHashMap()) { 1 }
    }

    private val habits = HashMap<Account, MutableList<Habit>>()
    private val alerts = HashMap<Account, Alerts>()
    private val uploads = LinkedHashMap<String, ByteArray>()
    private val accessKey = UUID.randomUUID().toString().replace("-", "")
    private val secretKey = UUID.randomUUID().toString().toByteArray()

    /** The habits of [account], in their order. */
    fun habits(account: Account): MutableList<Habit> = habits.getOrPut(account) { ArrayList() }

    /** What was uploaded under [key], if anything. */
    fun upload(key: String): ByteArray? = uploads[key]

    /** The upload host for qiniu.upHost: host, port and path, as Qiniu's zones name them. */
    fun upHost(): String = cloud.baseUrl().removePrefix("http://") + "qiniu"

    override fun route(call: CloudStandIn.Call): Any? {
        val path = call.path
        if (path == "/qiniu") return formUpload(call)
        if (path.startsWith("/qiniu/")) return uploads[path.removePrefix("/qiniu/")]?.let { file(it, "application/octet-stream") }
        if (path.startsWith("/growth/emotion/")) return path.substringAfterLast('/').substringBefore('.').toIntOrNull()?.let { emotionIcon(it) }
        return when (path) {
            "/robotcloud/upload/getQiniuToken" -> call.signedIn { cloud.ok(mapOf("token" to uploadToken(call.q("factoryName") ?: "files", call.q("key")))) }
            "/api/deviceSeries/getDeviceCustomize" -> call.onDoll { cloud.ok(customize(it)) }
            "/api/deviceSeries/queryDeviceDayDynamic" -> call.onDoll { cloud.ok(dayDynamic(it, call.q("ymd").orEmpty())) }
            "/api/deviceSeries/queryDeviceMonthSummary" -> call.onDoll { monthSummary(it, call.q("ymd").orEmpty().take(7)) }
            "/api/deviceSeries/queryDeviceHistoryReport" -> call.onDoll {
                historyReport(it, call.q("pageNo")?.toIntOrNull() ?: 1, call.q("pageSize")?.toIntOrNull() ?: 20)
            }
            "/api/deviceSeries/getDeviceSetting" -> call.onDoll { cloud.ok(setting(it)) }
            "/api/deviceSeries/settingDevice" -> call.onDoll { d ->
                // The fields sent with a value are kept: an empty or missing one leaves the stored setting as it is.
                // The request's envelope is not a setting.
                call.json().entrySet().filter { it.key !in ENVELOPE && it.value.isJsonPrimitive && it.value.asString.isNotEmpty() }.forEach { d.settings[it.key] = it.value.asString }
                cloud.ok(setting(d))
            }
            "/api/deviceSeries/queryNotifySetting" -> call.signedIn { a -> cloud.ok(alerts(alerts.getOrPut(a) { Alerts() })) }
            "/api/deviceSeries/updateNotifySetting" -> call.signedIn { a ->
                val body = call.json()
                val to = alerts.getOrPut(a) { Alerts() }
                val type = body.get("emotionType")?.asString?.toIntOrNull()
                body.get("sensitiveNotifyEnabled")?.asString?.toIntOrNull()?.let { to.sensitive = it }
                body.get("emotionNotifyEnabled")?.asString?.toIntOrNull()?.let { on ->
                    if (type == null || type !in to.emotions) return@signedIn cloud.fail(ERROR, "unknown emotion type $type")
                    to.emotions[type] = on
                }
                cloud.ok(null)
            }
            "/api/habit/list" -> call.signedIn { a -> cloud.ok(mapOf("habitList" to habits(a).map(::habit))) }
            "/api/habit/resultList" -> call.signedIn { a -> cloud.ok(mapOf("habitList" to habits(a).filter { it.currentDay >= TOTAL_DAYS }.map(::habit))) }
            "/api/habit/add" -> call.signedIn { a ->
                val content = call.q("content")?.trim()
                when {
                    content.isNullOrEmpty() -> cloud.fail(ERROR, "the habit is empty")
                    habits(a).size >= MAX_HABITS -> cloud.fail(ERROR, "at most $MAX_HABITS habits")
                    else -> cloud.ok(habit(Habit(UUID.randomUUID().toString().take(8), content).also { habits(a).add(it) }))
                }
            }
            "/api/habit/edit" -> call.signedIn { a ->
                val habit = habits(a).firstOrNull { it.id == call.q("id") } ?: return@signedIn cloud.fail(ERROR, "no such habit")
                when (val state = call.q("state")?.toIntOrNull() ?: -1) {
                    0 -> habits(a).remove(habit)
                    1, 2 -> habit.state = state
                    else -> return@signedIn cloud.fail(ERROR, "unknown state $state")
                }
                cloud.ok(null)
            }
            "/api/habit/sort" -> call.signedIn { a ->
                val list = habits(a)
                val from = list.indexOfFirst { it.id == call.q("fromId") }
                val to = list.indexOfFirst { it.id == call.q("toId") }
                if (from < 0 || to < 0) return@signedIn cloud.fail(ERROR, "no such habit")
                list.add(to, list.removeAt(from))
                cloud.ok(null)
            }
            "/api/habit/again" -> call.signedIn { a ->
                val habit = habits(a).firstOrNull { it.id == call.q("id") } ?: return@signedIn cloud.fail(ERROR, "no such habit")
                habit.startedAt = System.currentTimeMillis()
                habit.state = 1
                cloud.ok(null)
            }
            else -> null
        }
    }

    private fun habit(h: Habit) = mapOf(
        "id" to h.id, "content" to h.content, "currentDay" to h.currentDay, "totalDays" to TOTAL_DAYS, "state" to h.state,
        "result" to if (h.currentDay >= TOTAL_DAYS) "Practised for $TOTAL_DAYS days" else "",
    )

    private fun alerts(a: Alerts) = mapOf(
        "sensitiveNotifyEnabled" to a.sensitive,
        "emotionNotifyList" to a.emotions.map { (type, on) ->
            mapOf("emotionType" to type, "emotionName" to EMOTIONS[type - 1], "emotionIcon" to iconUrl(type), "emotionNotifyEnabled" to on)
        },
    )

    /** The time limits and the child's profile as they were set; unset texts are empty. */
    private fun setting(d: Doll): Map<String, Any?> {
        val s = d.settings
        return SETTING_TEXTS.associateWith { s[it].orEmpty() } +
            SETTING_NUMBERS.associateWith { s[it]?.toIntOrNull() ?: 0 }
    }

    /** The child's profile (the name is kept as userNick, as the app sends it), with the doll's state. */
    private fun customize(d: Doll): Map<String, Any?> {
        val s = d.settings
        val last = d.chats.maxByOrNull { it.time }
        val status = when {
            last != null && System.currentTimeMillis() - last.time < 5 * 60_000 -> 1
            d.online -> 2
            else -> 3
        }
        val avatar = s["avatar"].orEmpty()
        return mapOf(
            "name" to s["userNick"].orEmpty(),
            "gender" to s["gender"].orEmpty(),
            "birthday" to s["birthday"].orEmpty(),
            "ageAccept" to (s["ageAccept"]?.toIntOrNull() ?: 0),
            // The app sends the last part of the uploaded file's key; the answer is where it can be fetched.
            "avatar" to (uploads.keys.lastOrNull { avatar.isNotEmpty() && it.substringAfterLast('/') == avatar }?.let { cloud.baseUrl() + "qiniu/" + it } ?: avatar),
            "courseCardFree" to 0,
            "emotionStatus" to last?.let {
                val feeling = feeling(it)
                mapOf("status" to status, "icon" to iconUrl(feeling), "reportTime" to time(it.time, "MM-dd HH:mm"),
                    "report" to "${EMOTIONS[feeling - 1]}: \"${it.asked}\"")
            },
        )
    }

    /** One day's use: minutes by hour, and what was talked about in each kind of use. */
    private fun dayDynamic(d: Doll, ymd: String): Map<String, Any?> {
        val turns = d.chats.filter { time(it.time, "yyyy-MM-dd") == ymd }
        val byHour = turns.groupBy { time(it.time, "H").toInt() }.toSortedMap()
        val busiest = byHour.maxByOrNull { it.value.sumOf { t -> t.durationMs } }?.key
        val topics = KINDS.indices.map { k -> interest(k, turns.filter { kind(it) == k }) }
        return mapOf(
            "ymd" to ymd,
            "tips" to if (busiest == null) "No use on this day" else "${turns.size} chats, most around $busiest:00",
            "accompany" to mapOf(
                "duration" to turns.sumOf { it.durationMs } / 1000,
                "useList" to byHour.map { (hour, ts) -> mapOf("hour" to hour, "minutes" to minutes(ts)) },
            ),
            "interestRadar" to mapOf("chatTopic" to topics[CHAT], "studyEnglish" to topics[ENGLISH], "listenStory" to topics[STORY], "playGame" to topics[GAME]),
        )
    }

    private fun interest(kind: Int, turns: List<ChatTurn>): Map<String, Any?> {
        val asked = subjects(turns)
        return mapOf(
            "name" to KINDS[kind],
            "title" to KIND_TITLES[kind],
            "shineTitle" to asked.firstOrNull()?.first.orEmpty(),
            "shineContent" to asked.firstOrNull()?.let { "Asked ${it.second.size} times" }.orEmpty(),
            "tagList" to asked.take(3).map { it.first },
            "items" to asked.map { (subject, ts) ->
                mapOf("icon" to "", "content" to "$subject, ${ts.size} times", "times" to ts.size.toString(), "feeling" to EMOTIONS[mostFelt(ts) - 1])
            },
        )
    }

    /** The report of one month ("yyyy-MM"), made from its chat turns; none for a month without use. */
    private fun monthSummary(d: Doll, month: String): CloudStandIn.Entity {
        val turns = d.chats.filter { time(it.time, "yyyy-MM") == month }
        if (turns.isEmpty()) return cloud.fail(ERROR, "no report for $month")
        val byKind = turns.groupBy(::kind)
        val byDay = turns.groupBy { time(it.time, "yyyy-MM-dd") }.toSortedMap()
        val english = byKind[ENGLISH].orEmpty()
        val top = byKind.maxByOrNull { it.value.size }!!.key
        val felt = mostFelt(turns)
        val child = d.settings["userNick"]?.takeIf { it.isNotEmpty() } ?: d.deviceName
        return cloud.ok(mapOf(
            "deviceId" to d.deviceId,
            "ymdText" to month,
            "title" to title(d, month),
            "reason" to "${turns.size} chats on ${byDay.size} days, ${minutes(turns)} minutes in all",
            "topicData" to mapOf(
                "tips" to "$child liked ${KINDS[top]} best",
                "topicInfo" to byKind.entries.sortedByDescending { it.value.size }.map { (k, ts) ->
                    mapOf("topic" to KINDS[k], "topicRate" to "${ts.size * 100 / turns.size}%", "content" to subjects(ts).take(3).map { it.first })
                },
            ),
            "englishData" to mapOf(
                "sentences" to english.size.toString(),
                "words" to english.flatMap { words(it.answered) }.toSet().size.toString(),
                "english_info" to english.groupBy { time(it.time, "yyyy-MM-dd") }.map { (day, ts) ->
                    mapOf("ymd" to day, "totalLearnWords" to ts.flatMap { words(it.answered) }.toSet().size)
                },
            ),
            "storyData" to subjects(byKind[STORY].orEmpty()).let { stories ->
                mapOf("storyCopy" to "${stories.size} stories this month", "storyRanking" to stories.take(5).map { mapOf("title" to it.first, "count" to it.second.size) })
            },
            "gameData" to subjects(byKind[GAME].orEmpty()).take(5).map { mapOf("title" to it.first, "count" to it.second.size.toString()) },
            "emotionData" to mapOf(
                "emotionalGrowth" to "Mostly ${EMOTIONS[felt - 1].lowercase()} this month",
                "emotionInfo" to byDay.map { (day, ts) -> mostFelt(ts).let { mapOf("feeling" to it, "ymd" to day, "icon" to iconUrl(it)) } },
            ),
            "parentSuggestion" to "Ask $child about \"${subjects(turns).first().first}\", asked most this month",
        ))
    }

    /** The months before this one that have a report, newest first, a page at a time. */
    private fun historyReport(d: Doll, pageNo: Int, pageSize: Int): CloudStandIn.Entity {
        val now = time(System.currentTimeMillis(), "yyyy-MM")
        val months = d.chats.map { time(it.time, "yyyy-MM") }.filter { it < now }.distinct().sortedDescending()
        val from = ((pageNo - 1).coerceAtLeast(0) * pageSize.coerceAtLeast(1)).coerceAtMost(months.size)
        val to = (from + pageSize.coerceAtLeast(1)).coerceAtMost(months.size)
        return cloud.ok(mapOf(
            "list" to months.subList(from, to).map { mapOf("ymd" to it, "ymdText" to it, "title" to title(d, it), "deviceId" to d.deviceId) },
            "more" to (to < months.size),
        ))
    }

    private fun title(d: Doll, month: String) = "${d.settings["userNick"]?.takeIf { it.isNotEmpty() } ?: d.deviceName}'s growth in $month"

    /** An upload token as Qiniu's are made: access key, the policy's signature, and the policy. */
    private fun uploadToken(bucket: String, key: String?): String {
        val policy = cloud.gson.toJson(mapOf("scope" to if (key == null) bucket else "$bucket:$key", "deadline" to System.currentTimeMillis() / 1000 + 3600))
        val encoded = Base64.getUrlEncoder().encodeToString(policy.toByteArray())
        return "$accessKey:${sign(encoded)}:$encoded"
    }

    private fun sign(data: String): String =
        Base64.getUrlEncoder().encodeToString(Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secretKey, "HmacSHA1")) }.doFinal(data.toByteArray()))

    /** Qiniu's form upload: the token, the key, the file and its CRC32, as multipart fields. */
    private fun formUpload(call: CloudStandIn.Call): MockResponse {
        val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (call.request.method != "POST" || boundary.isNullOrEmpty()) return qiniu(400, mapOf("error" to "form upload expected"))
        val fields = HashMap<String, ByteArray>()
        MultipartReader(call.request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore('"') ?: continue
                fields[name] = part.body.readByteArray()
            }
        }
        val token = fields["token"]?.decodeToString()?.split(':')
        val file = fields["file"] ?: return qiniu(400, mapOf("error" to "file missing"))
        if (token == null || token.size != 3 || token[0] != accessKey || token[1] != sign(token[2])) return qiniu(401, mapOf("error" to "bad token"))
        val policy = cloud.gson.fromJson(Base64.getUrlDecoder().decode(token[2]).decodeToString(), Map::class.java)
        if ((policy["deadline"] as Number).toLong() < System.currentTimeMillis() / 1000) return qiniu(401, mapOf("error" to "expired token"))
        val scope = policy["scope"].toString()
        val key = fields["key"]?.decodeToString() ?: if (':' in scope) scope.substringAfter(':') else sha1(file)
        if (':' in scope && scope.substringAfter(':') != key) return qiniu(403, mapOf("error" to "key doesn't match scope"))
        fields["crc32"]?.decodeToString()?.let { crc -> if (crc != CRC32().apply { update(file) }.value.toString()) return qiniu(406, mapOf("error" to "crc32 mismatch")) }
        uploads[key] = file
        return qiniu(200, mapOf("key" to key, "hash" to sha1(file)))
    }

    private fun qiniu(code: Int, body: Any) = MockResponse().setResponseCode(code).setHeader("X-Reqid", UUID.randomUUID().toString())
        .setHeader("Content-Type", "application/json").setBody(cloud.gson.toJson(body))

    private fun sha1(bytes: ByteArray) = Base64.getUrlEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1").digest(bytes))

    private fun file(bytes: ByteArray, type: String) = MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))

    /** A plain placeholder for an emotion's icon: a disc in the emotion's colour. */
    private fun emotionIcon(type: Int): MockResponse? =
        EMOTION_COLOURS.getOrNull(type - 1)?.let { file(cloud.link.png(Color(it), true), "image/png") }

    private fun iconUrl(type: Int) = cloud.baseUrl() + "growth/emotion/$type.png"

    private fun time(at: Long, pattern: String) = SimpleDateFormat(pattern, Locale.US).format(Date(at))

    /** Minutes of use, a started minute counting whole. */
    private fun minutes(turns: List<ChatTurn>) = ((turns.sumOf { it.durationMs } + 59_999) / 60_000).toInt()

    /** What the child asked, the same question counted once, most asked first. */
    private fun subjects(turns: List<ChatTurn>) =
        turns.groupBy { it.asked.trim() }.entries.sortedByDescending { it.value.size }.map { it.key to it.value }

    private fun words(text: String) = Regex("[A-Za-z']+").findAll(text.lowercase()).map { it.value }.toList()

    companion object {
        const val TOTAL_DAYS = 21
        const val MAX_HABITS = 5
        private const val DAY_MS = 86_400_000L
        private const val CHAT = 0
        private const val ENGLISH = 1
        private const val STORY = 2
        private const val GAME = 3
        private val KINDS = listOf("Chat", "English", "Stories", "Games")
        private val KIND_TITLES = listOf("What was talked about", "English practised", "Stories heard", "Games played")

        /** The emotion types 1 to 5, as the report's legend orders them. */
        val EMOTIONS = listOf("Happy", "Calm", "Lost", "Anger", "Curious")
        private val EMOTION_COLOURS = listOf(0xFFC83D, 0x6FB7FF, 0x8C8C9A, 0xFF5A4E, 0x57ECB1)
        private val ENVELOPE = setOf("sessionId", "appname", "platform", "system", "version", "requestId", "deviceId")
        private val SETTING_TEXTS = listOf(
            "startUseTime", "endUseTime", "durationUseDayList", "totalMinutesLimit", "totalMinutesDayList",
            "sleepAidStartTime", "sleepAidEndTime", "sleepAidDayList", "userNick", "weeklyUseDay", "dailyTimeLimit",
        )
        private val SETTING_NUMBERS = listOf("enableTimeScopeUse", "enableDurationUse", "enableSleepAid", "ageAccept")

        /** What a turn was about, from what the child asked. */
        private fun kind(turn: ChatTurn): Int {
            val q = turn.asked.lowercase()
            return when {
                listOf("story", "故事").any { it in q } -> STORY
                listOf("game", "play", "游戏").any { it in q } -> GAME
                listOf("english", "word", "英语", "单词").any { it in q } -> ENGLISH
                else -> CHAT
            }
        }

        /** How the child felt in a turn, as an emotion type, from the words that the child used. */
        private fun feeling(turn: ChatTurn): Int {
            val q = turn.asked.lowercase()
            return when {
                listOf("happy", "fun", "love", "great", "yay", "开心", "喜欢").any { it in q } -> 1
                listOf("sad", "cry", "miss", "lonely", "scared", "难过", "害怕").any { it in q } -> 3
                listOf("angry", "hate", "mad", "生气", "讨厌").any { it in q } -> 4
                listOf("?", "？", "why", "how", "what", "为什么").any { it in q } -> 5
                else -> 2
            }
        }

        private fun mostFelt(turns: List<ChatTurn>) = turns.groupingBy(::feeling).eachCount().maxByOrNull { it.value }?.key ?: 2
    }
}
