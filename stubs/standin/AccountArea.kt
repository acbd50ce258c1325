// Part of the cloud stand-in (CloudStandIn.kt): the account and app settings: register, reset, log out, delete, update, language, topics, logs.
package standin

import java.util.UUID

class AccountArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** A topic of a doll: the app's own ("custom") or one of a server tag, in the order the app set. */
    class Topic(val id: String, var topic: String, val tag: String, var sortOrder: Int)

    /** One log file reported after its upload. */
    class LogReport(val userId: String, val app: String, val os: String, val fileId: String)

    /** The password each account set, by phone, as the app hashed it. */
    val passwords = HashMap<String, String>()

    /** The app's language each account chose, by phone. */
    val languages = HashMap<String, String>()

    /** The topics of each doll, by deviceId. */
    val topics = HashMap<String, MutableList<Topic>>()

    val logReports = ArrayList<LogReport>()

    private var release: Map<String, Any?>? = null
    private var nextTopicId = 1

    /** Tells the stand-in of a newer app version, as the server's records hold the latest release. */
    fun release(version: String, description: String, forceUpdate: Int = 0) = cloud.records {
        release = mapOf("version" to version, "forceUpdate" to forceUpdate, "description" to description)
    }

    /** The version the sign-in answer reports: the latest release, else the one the app runs. */
    fun appVersionVo(running: String?): Map<String, Any?> =
        release ?: mapOf("version" to (running ?: "0"), "forceUpdate" to 0, "description" to "")

    /** Adds a topic to the doll [deviceId] under [tag], last in its order. */
    fun addTopic(deviceId: String, topic: String, tag: String = CUSTOM): Topic {
        val list = topics.getOrPut(deviceId) { ArrayList() }
        return Topic((nextTopicId++).toString(), topic, tag, (list.filter { it.tag == tag }.maxOfOrNull { it.sortOrder } ?: 0) + 1)
            .also { list.add(it) }
    }

    override fun route(call: CloudStandIn.Call): Any? = when (call.path) {
        "/robotcloud/user/logout" -> call.signedIn { a ->
            // The session ends, and the token that signed it in no longer does.
            a.sessionId = ""
            a.token = UUID.randomUUID().toString().replace("-", "")
            cloud.ok(null)
        }
        "/robotcloud/user/deregister" -> call.signedIn { a ->
            cloud.accounts.remove(a.phone)
            a.dolls.forEach { topics.remove(it.deviceId) }
            passwords.remove(a.phone)
            languages.remove(a.phone)
            cloud.ok(null)
        }
        "/robotcloud/user/resetPassword" -> call.signedIn { a ->
            val password = call.q("newPassword")
            if (password.isNullOrEmpty()) cloud.fail(CloudStandIn.ERROR, "new password missing")
            else cloud.ok(null).also { passwords[a.phone] = password }
        }
        "/robotcloud/user/languageList" -> call.signedIn { a ->
            val using = languages[a.phone] ?: DEFAULT_LANGUAGE
            cloud.ok(LANGUAGES.map { mapOf("name" to it.second, "lang" to it.first, "using" to (it.first == using)) })
        }
        "/robotcloud/user/setLanguage" -> call.signedIn { a ->
            val lang = call.q("lang")
            if (LANGUAGES.none { it.first == lang }) cloud.fail(CloudStandIn.ERROR, "language $lang not offered")
            else cloud.ok(null).also { languages[a.phone] = lang!! }
        }
        "/robotcloud/chat/topicTags" -> call.signedIn {
            cloud.ok(TOPIC_TAGS.map { mapOf("tag" to it.first, "showName" to it.second) })
        }
        "/robotcloud/chat/getTopicList" -> onDoll(call) { deviceId, list ->
            cloud.ok(list.filter { it.tag == call.q("tag") }.sortedBy { it.sortOrder }.map { json(deviceId, it) })
        }
        "/robotcloud/chat/addTopic" -> onDoll(call) { deviceId, _ ->
            val text = call.q("topic")?.trim()
            if (text.isNullOrEmpty() || text.length > TOPIC_MAX) cloud.fail(CloudStandIn.ERROR, "a topic has 1 to $TOPIC_MAX characters")
            else cloud.ok(json(deviceId, addTopic(deviceId, text)))
        }
        "/robotcloud/chat/updateTopic" -> onTopic(call) { _, topic ->
            val text = call.q("topic")?.trim()
            if (text.isNullOrEmpty() || text.length > TOPIC_MAX) cloud.fail(CloudStandIn.ERROR, "a topic has 1 to $TOPIC_MAX characters")
            else cloud.ok(null).also { topic.topic = text }
        }
        "/robotcloud/chat/deleteTopic" -> onTopic(call) { list, topic ->
            list.remove(topic)
            cloud.ok(null)
        }
        "/robotcloud/chat/adjustTopicOrder" -> call.signedIn { a ->
            val items = call.json().getAsJsonArray("list")?.map { it.asJsonObject }.orEmpty()
            val moves = items.map { item ->
                val deviceId = item.get("deviceId")?.asString
                val topic = topics[deviceId]?.firstOrNull { it.id == item.get("id")?.asString }
                if (topic == null || a.dolls.none { it.deviceId == deviceId }) {
                    return@signedIn cloud.fail(CloudStandIn.ERROR, "topic not found")
                }
                topic to (item.get("sortOrder")?.asInt ?: topic.sortOrder)
            }
            moves.forEach { (topic, order) -> topic.sortOrder = order }
            cloud.ok(null)
        }
        "/log/index" -> {
            val fileId = call.q("fileid")
            if (fileId.isNullOrEmpty()) cloud.fail(CloudStandIn.ERROR, "fileid missing")
            else cloud.ok(null).also { logReports.add(LogReport(call.q("user_id").orEmpty(), call.q("app").orEmpty(), call.q("os").orEmpty(), fileId)) }
        }
        else -> null
    }

    /** Answers for a doll of the signed-in account, with its topics. */
    private fun onDoll(call: CloudStandIn.Call, answer: (String, MutableList<Topic>) -> Any?): Any? = call.signedIn { a ->
        val deviceId = call.q("deviceId")
        if (deviceId == null || a.dolls.none { it.deviceId == deviceId }) cloud.fail(CloudStandIn.ERROR, "device not bound to this account")
        else answer(deviceId, topics.getOrPut(deviceId) { ArrayList() })
    }

    /** Answers for one topic (query id) of a doll of the signed-in account. */
    private fun onTopic(call: CloudStandIn.Call, answer: (MutableList<Topic>, Topic) -> Any?): Any? = onDoll(call) { _, list ->
        val topic = list.firstOrNull { it.id == call.q("id") }
        if (topic == null) cloud.fail(CloudStandIn.ERROR, "topic not found") else answer(list, topic)
    }

    /** A topic in the fields of the app's TopicInfo. */
    private fun json(deviceId: String, t: Topic) = mapOf("id" to t.id, "topic" to t.topic, "sortOrder" to t.sortOrder, "deviceId" to deviceId)

    companion object {
        const val CUSTOM = "custom"
        const val TOPIC_MAX = 200
        private const val DEFAULT_LANGUAGE = "en"

        /** Seed: the app languages served (lang, name), as the app's own list names them. */
        private val LANGUAGES = listOf("chs" to "中文", "en" to "English")

        /** Seed: the server's topic tags (tag, showName); the app adds its own "custom" tab. */
        private val TOPIC_TAGS = listOf("story" to "Stories", "science" to "Science", "daily" to "Daily life")
    }
}
