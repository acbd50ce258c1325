// Part of the cloud stand-in (CloudStandIn.kt): paying (VIP plans, orders) and the English tutor's courses.
package standin

import java.math.RoundingMode
import java.security.MessageDigest
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * SVIP plans and the tutor's cards are sold through orders that the wallets (stand-ins, see
 * [Wallets]) pay or not; an order counts as paid only when its wallet says so, and then the doll
 * gets SVIP or the account the tutor card. The tutor makes each course from what the parent asked
 * for: the words in the wish, in chapters of two, each with two lessons, generated when first
 * opened; a lesson's result counts how often the child said its words to the doll since then.
 */
class PayArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** A plan or card on sale; duration in seconds. */
    class Product(val id: String, val level: Int, val name: String, val description: String, val duration: Long, val price: String)

    /** An order of [type] ("3" SVIP, "4" tutor card) through [channel], for [relatedId]; [walletRef] is what its wallet pays. */
    class Order(val orderNo: String, val account: CloudStandIn.Account, val type: String, val channel: String, val relatedId: String, val product: Product) {
        val walletRef = if (channel == WECHAT) "wx$orderNo" else orderNo
        var paid = false
    }

    class Lesson(val id: String, val title: String, val words: List<String>, val kind: Int) {
        var content = ""
        /** When the content was (re)generated, ms; 0 before. */
        var generatedAt = 0L
    }

    class Chapter(val id: String, val title: String, val target: String, val lessons: List<Lesson>)

    class Course(val id: String, val courseNo: String, val title: String, val description: String, val ageScope: String, val courseType: Int, val chapters: List<Chapter>) {
        var createTime = System.currentTimeMillis()
        /** Made on the account's trial: only its first lesson can be generated without a card. */
        var trial = false
        val lessons get() = chapters.flatMap { it.lessons }
    }

    /** An account's tutor: its card (cardType of the card product, end in ms), trial and courses. */
    class Tutor {
        var card: Product? = null
        var cardEnd = 0L
        var trialUsed = false
        val courses: MutableList<Course> = ArrayList()
    }

    val orders = LinkedHashMap<String, Order>()
    val tutors = HashMap<String, Tutor>()
    /** The courses that every account sees (type 1), set up as the server's records. */
    val publicCourses: MutableList<Course> = ArrayList()
    private var nextId = 1000

    fun tutor(a: CloudStandIn.Account): Tutor = tutors.getOrPut(a.userId) { Tutor() }

    override fun route(call: CloudStandIn.Call): Any? = when (call.path) {
        "/api/vip/list" -> call.signedIn { a -> vipList(a, call.q("deviceId")) }
        "/robotcloud/device/getGift" -> call.signedIn { a -> gift(a, call.q("deviceId"), call.q("giftPack")) }
        "/api/deviceSeries/goodsInfo" -> call.signedIn {
            PRICES[call.q("typeId")?.toIntOrNull()]?.let { cloud.ok(mapOf("price" to it)) } ?: cloud.fail(TAKEN_DOWN, "this doll is no longer sold")
        }
        "/pay/pay/create" -> call.signedIn { a -> createOrder(a, call.json().entrySet().associate { it.key to if (it.value.isJsonNull) "" else it.value.asString }) }
        "/pay/pay/query" -> call.signedIn { a -> queryOrder(a, call.q("orderNo")) }
        "/api/course/userCard" -> call.signedIn { a -> cloud.ok(card(a)) }
        "/api/course/itemList" -> call.signedIn { a ->
            cloud.ok(card(a) + ("cardList" to CARDS.map {
                mapOf("cardName" to it.name, "description" to it.description, "detailImg" to "", "cardType" to it.level,
                    "price" to it.price, "productId" to it.id,
                    // A year's card against twelve months' cards, in yuan with two decimals, as the cloud gives prices.
                    "originalPrice" to if (it.level == 2) (CARDS[0].price.toBigDecimal() * 12.toBigDecimal()).setScale(2, RoundingMode.HALF_UP) else 0.0)
            }))
        }
        "/api/course/config" -> call.signedIn {
            cloud.ok(mapOf("teachPopupList" to TEACH_PAGES.map { mapOf("title" to it.first, "img" to "", "text" to it.second) }))
        }
        "/api/course/myCourseList" -> call.signedIn { a ->
            courseList(if (call.q("type") == "1") publicCourses else tutor(a).courses, a, call.q("sort"),
                call.q("pageNo")?.toIntOrNull() ?: 1, call.q("pageSize")?.toIntOrNull() ?: 20)
        }
        "/api/course/checkTrial" -> call.signedIn { a ->
            when {
                call.q("content").isNullOrBlank() -> cloud.fail(CloudStandIn.ERROR, "tell the tutor what to learn")
                !mayMakeCourse(a) -> cloud.fail(CloudStandIn.ERROR, "the trial is used: activate the tutor card")
                else -> cloud.ok(null)
            }
        }
        "/api/course/chapter" -> call.signedIn { a ->
            val course = (tutor(a).courses + publicCourses).firstOrNull {
                if (call.q("courseId").isNullOrEmpty()) it.courseNo == call.q("courseNo") else it.id == call.q("courseId")
            }
            if (course == null) cloud.fail(CloudStandIn.ERROR, "course not found")
            else cloud.ok(item(course, a) + ("chapterList" to course.chapters.map { chapter ->
                mapOf("id" to chapter.id, "title" to chapter.title, "target" to chapter.target, "chaptersNum" to chapter.lessons.size,
                    "timeLength" to "${chapter.lessons.size * LESSON_MINUTES} min",
                    "classList" to chapter.lessons.map { mapOf("id" to it.id, "title" to it.title, "state" to state(it, a)) })
            }))
        }
        "/api/course/del" -> call.signedIn { a ->
            if (tutor(a).courses.removeIf { it.id == call.q("courseId") }) cloud.ok(null) else cloud.fail(CloudStandIn.ERROR, "course not found")
        }
        "/api/course/getClass" -> call.signedIn { a ->
            val (course, lesson) = lesson(a, call.q("classId")) ?: return@signedIn cloud.fail(CloudStandIn.ERROR, "class not found")
            cloud.ok(mapOf("id" to lesson.id, "title" to lesson.title, "content" to lesson.content, "courseType" to course.courseType,
                "state" to state(lesson, a), "canCreate" to if (mayGenerate(a, course, lesson)) 1 else 0,
                "rule" to "Read the lesson with your child, then let them say ${lesson.words.joinToString(", ")} to the doll.",
                "interaction" to "Say the words to the doll", "time" to "$LESSON_MINUTES min"))
        }
        "/api/course/classStudyResult" -> call.signedIn { a -> studyResult(a, call.q("classId")) }
        "/api/course/streamChat" -> streamChat(call)
        "/api/course/stream/generateClass" -> generateClass(call)
        else -> null
    }

    private fun vipList(a: CloudStandIn.Account, deviceId: String?): CloudStandIn.Entity {
        if (a.dolls.none { it.deviceId == deviceId }) return cloud.fail(CloudStandIn.ERROR, "device not bound to this account")
        return cloud.ok(mapOf(
            "vipList" to PLANS.map {
                mapOf("vipLevel" to it.level, "vipName" to it.name, "description" to it.description, "duration" to it.duration,
                    "icon" to "", "priceType" to 0, "thirdProductId" to it.id, "price" to it.price)
            },
            "powerList" to RIGHTS.map { mapOf("name" to it.first, "icon" to "", "desc" to it.second) },
            "vipConfigPic" to null,
        ))
    }

    /** A doll that never had SVIP gets the welcome gift once. */
    private fun gift(a: CloudStandIn.Account, deviceId: String?, pack: String?): CloudStandIn.Entity {
        val doll = a.dolls.firstOrNull { it.deviceId == deviceId } ?: return cloud.fail(CloudStandIn.ERROR, "device not bound to this account")
        if (pack != "svip" || doll.feeType != 2 || doll.svipState != 0) return cloud.fail(CloudStandIn.ERROR, "no gift for this device")
        doll.svipState = 1
        doll.vipLeftTime = GIFT.duration
        return cloud.ok(mapOf("vipLevel" to GIFT.level, "vipName" to GIFT.name, "description" to GIFT.description, "duration" to doll.vipLeftTime, "icon" to ""))
    }

    private fun createOrder(a: CloudStandIn.Account, body: Map<String, String>): CloudStandIn.Entity {
        val channel = body["channel"]
        if (channel != WECHAT && channel != ALIPAY) return cloud.fail(CloudStandIn.ERROR, "pay channel $channel not supported")
        val relatedId = body["relatedId"].orEmpty()
        val product = when (body["orderType"]) {
            SVIP -> {
                val extra = try { cloud.gson.fromJson(relatedId, Map::class.java) } catch (e: Exception) { null }
                if (a.dolls.none { it.deviceId == extra?.get("deviceId") }) return cloud.fail(CloudStandIn.ERROR, "device not bound to this account")
                PLANS.firstOrNull { it.level.toString() == extra?.get("vipLevel") }
            }
            TUTOR_CARD -> CARDS.firstOrNull { it.id == relatedId }
            else -> null
        } ?: return cloud.fail(CloudStandIn.ERROR, "no such product")
        val order = Order("PO" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase(), a, body["orderType"]!!, channel, relatedId, product)
        orders[order.orderNo] = order
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val signed = if (channel == ALIPAY) {
            "app_id=$APP_ID&out_trade_no=${order.orderNo}&total_amount=${product.price}&subject=${product.name}&timestamp=$timestamp"
        } else {
            "appid=$APP_ID&noncestr=$nonce&package=Sign=WXPay&partnerid=$PARTNER_ID&prepayid=${order.walletRef}&timestamp=$timestamp"
        }
        val sign = md5(signed)
        return cloud.ok(mapOf(
            "orderNo" to order.orderNo, "rmb" to product.price, "submitIds" to "",
            "sign" to if (channel == ALIPAY) "$signed&sign=$sign" else sign,
            "appid" to APP_ID, "partnerId" to PARTNER_ID, "prepayId" to order.walletRef, "packageVal" to "Sign=WXPay",
            "nonceStr" to nonce, "timestamp" to timestamp,
        ))
    }

    /** Paid once the order's wallet says so; the first time, the doll gets SVIP or the account the card. */
    private fun queryOrder(a: CloudStandIn.Account, orderNo: String?): CloudStandIn.Entity {
        val order = orders[orderNo]?.takeIf { it.account === a } ?: return cloud.fail(CloudStandIn.ERROR, "order not found")
        if (!order.paid && Wallets.isPaid(order.channel, order.walletRef)) {
            order.paid = true
            if (order.type == SVIP) {
                val deviceId = cloud.gson.fromJson(order.relatedId, Map::class.java)["deviceId"]
                a.dolls.firstOrNull { it.deviceId == deviceId }?.apply {
                    svipState = 1
                    vipLeftTime = vipLeftTime.coerceAtLeast(0) + order.product.duration
                }
            } else {
                val tutor = tutor(a)
                tutor.cardEnd = tutor.cardEnd.coerceAtLeast(System.currentTimeMillis()) + order.product.duration * 1000
                tutor.card = order.product
            }
        }
        return cloud.ok(mapOf("success" to order.paid.toString(), "submitIds" to "", "extra" to order.relatedId))
    }

    private fun cardActive(a: CloudStandIn.Account) = tutor(a).let { it.card != null && it.cardEnd > System.currentTimeMillis() }

    private fun mayMakeCourse(a: CloudStandIn.Account) = cardActive(a) || !tutor(a).trialUsed

    private fun mayGenerate(a: CloudStandIn.Account, course: Course, lesson: Lesson) =
        cardActive(a) || (course.trial && course.lessons.first() === lesson)

    /** status 0 no card, 1 expired, 2 active; endTime in seconds. */
    private fun card(a: CloudStandIn.Account): Map<String, Any?> {
        val tutor = tutor(a)
        return mapOf(
            "status" to when { tutor.card == null -> 0; cardActive(a) -> 2; else -> 1 },
            "cardType" to (tutor.card?.level ?: 0), "endTime" to tutor.cardEnd / 1000, "cardName" to tutor.card?.name,
            "courseCardFree" to 0, "canTrial" to if (tutor.trialUsed) 0 else 1,
        )
    }

    /** sort 1: newest first; 2: last studied first; 3: by title. */
    private fun courseList(courses: List<Course>, a: CloudStandIn.Account, sort: String?, pageNo: Int, pageSize: Int): CloudStandIn.Entity {
        val sorted = when (sort) {
            "1" -> courses.sortedByDescending { it.createTime }
            "3" -> courses.sortedBy { it.title.lowercase() }
            else -> courses.sortedByDescending { c -> c.lessons.maxOf { it.generatedAt }.coerceAtLeast(c.createTime) }
        }
        val from = ((pageNo - 1) * pageSize).coerceIn(0, sorted.size)
        val page = sorted.subList(from, (from + pageSize).coerceAtMost(sorted.size))
        return cloud.ok(mapOf("courseList" to page.map { item(it, a) }, "more" to (from + page.size < sorted.size)))
    }

    private fun item(c: Course, a: CloudStandIn.Account): Map<String, Any?> {
        val studied = c.lessons.count { state(it, a) == STUDIED }
        return mapOf(
            "id" to c.id, "courseNo" to c.courseNo, "title" to c.title, "description" to c.description, "ageScope" to c.ageScope,
            "courseType" to c.courseType, "classesNum" to c.lessons.size, "timeLength" to "${c.lessons.size * LESSON_MINUTES} min",
            "chaptersNum" to c.chapters.size, "studyNum" to studied, "studyPercent" to "${studied * 100 / c.lessons.size}%",
        )
    }

    private fun lesson(a: CloudStandIn.Account, classId: String?): Pair<Course, Lesson>? =
        (tutor(a).courses + publicCourses).firstNotNullOfOrNull { c -> c.lessons.firstOrNull { it.id == classId }?.let { c to it } }

    /** -1 not generated, 2 studied (the child said a word of it to the doll since), 1 generated. */
    private fun state(lesson: Lesson, a: CloudStandIn.Account): Int = when {
        lesson.generatedAt == 0L -> -1
        practice(lesson, a).isNotEmpty() -> STUDIED
        else -> 1
    }

    /** The child's turns with the account's dolls, since the lesson was generated, that say one of its words. */
    private fun practice(lesson: Lesson, a: CloudStandIn.Account): List<CloudStandIn.ChatTurn> =
        a.dolls.flatMap { it.chats }.filter { turn ->
            turn.time >= lesson.generatedAt && lesson.words.any { turn.asked.contains(it, ignoreCase = true) }
        }

    private fun studyResult(a: CloudStandIn.Account, classId: String?): CloudStandIn.Entity {
        val lesson = lesson(a, classId)?.second ?: return cloud.fail(CloudStandIn.ERROR, "class not found")
        val turns = practice(lesson, a)
        if (lesson.generatedAt == 0L || turns.isEmpty()) return cloud.fail(CloudStandIn.ERROR, "no study of this class yet")
        val said = lesson.words.associateWith { w -> turns.count { it.asked.contains(w, ignoreCase = true) } }
        val seconds = turns.sumOf { it.durationMs } / 1000
        return cloud.ok(mapOf(
            "studyTime" to "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
            "score" to (said.count { it.value > 0 } * 100 / lesson.words.size).toString(),
            "mastery" to said.entries.joinToString("") { "- **${it.key}**: " + if (it.value > 0) "said ${it.value}x\n" else "not said yet\n" },
            "endTime" to turns.maxOf { it.time } / 1000,
        ))
    }

    /** A course made from [wish]: its words (or the wish itself) in chapters of two, each with a lesson to meet them and one to use them. */
    fun plan(wish: String, courseType: Int = OWN): Course {
        val words = Regex("[A-Za-z]{3,}").findAll(wish).map { it.value.lowercase() }.filter { it !in COMMON }
            .distinct().take(6).toList().ifEmpty { listOf(wish.trim()) }
        val chapters = words.chunked(2).mapIndexed { i, group ->
            val topic = group.joinToString(" and ")
            Chapter((nextId++).toString(), "Chapter ${i + 1}: $topic", "Knows and uses $topic", listOf(
                Lesson((nextId++).toString(), "Meet $topic", group, 0),
                Lesson((nextId++).toString(), "Use $topic", group, 1),
            ))
        }
        val age = Regex("\\b([2-9]|1[0-4])\\b").find(wish)?.value?.toInt()
        return Course((nextId++).toString(), UUID.randomUUID().toString().replace("-", "").take(10).uppercase(),
            "English: " + words.joinToString(", "), "Made from the wish \"${wish.trim()}\"",
            age?.let { "$it-${it + 1}" } ?: "", courseType, chapters)
    }

    /** The tutor's answer to the wish in the body: a plan streamed as text, then the course it made as the outline. */
    private fun streamChat(call: CloudStandIn.Call): Any {
        val body = call.json()
        val a = cloud.accounts.values.firstOrNull { it.sessionId == body.get("sessionId")?.asString }
            ?: return cloud.fail(CloudStandIn.SESSION_INVALID, "session invalid, sign in again")
        val wish = body.get("messages")?.asString.orEmpty()
        if (wish.isBlank() || !mayMakeCourse(a)) return cloud.fail(CloudStandIn.ERROR, "the trial is used: activate the tutor card")
        val tutor = tutor(a)
        val course = plan(wish).apply { trial = !cardActive(a) }
        tutor.trialUsed = tutor.trialUsed || course.trial
        tutor.courses.add(course)
        val events = mutableListOf(
            "thinking" to "Words to teach: ${course.chapters.flatMap { c -> c.lessons[0].words }.joinToString(", ")}.",
            "thinking_end" to "",
            "sending" to "Here is a course for \"${wish.trim()}\":\n\n",
        )
        course.chapters.forEach { c -> events += "sending" to "**${c.title}**\n" + c.lessons.joinToString("") { "- ${it.title}\n" } + "\n" }
        events += "outline" to cloud.gson.toJson(item(course, a))
        return eventStream(events)
    }

    /** The lesson of the classId in the body, generated anew (reset "1" or never before) and streamed. */
    private fun generateClass(call: CloudStandIn.Call): Any {
        val body = call.json()
        val a = cloud.accounts.values.firstOrNull { it.sessionId == body.get("sessionId")?.asString }
            ?: return cloud.fail(CloudStandIn.SESSION_INVALID, "session invalid, sign in again")
        val (course, lesson) = lesson(a, body.get("classId")?.asString) ?: return cloud.fail(CloudStandIn.ERROR, "class not found")
        if (!mayGenerate(a, course, lesson)) return cloud.fail(CloudStandIn.ERROR, "activate the tutor card to open this class")
        val lines = lesson.words.map { w ->
            if (lesson.kind == 0) "**$w**: say it slowly, ${w.toCharArray().joinToString("-")}, then ask the doll about it.\n\n"
            else "- \"I like the $w.\"\n- \"Where is the $w?\"\n\n"
        }
        lesson.content = "## ${lesson.title}\n\n" + lines.joinToString("")
        lesson.generatedAt = System.currentTimeMillis()
        return eventStream(listOf("sending" to "## ${lesson.title}\n\n") + lines.map { "sending" to it })
    }

    private fun eventStream(events: List<Pair<String, String>>): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/event-stream")
        .setBody(events.joinToString("") { "data: " + cloud.gson.toJson(mapOf("status" to it.first, "message" to it.second)) + "\n\n" })

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val WECHAT = "WECHAT"
        const val ALIPAY = "ALIPAY"
        const val SVIP = "3"
        const val TUTOR_CARD = "4"
        const val OWN = 2
        const val PUBLIC = 1
        const val STUDIED = 2
        const val TAKEN_DOWN = 601
        const val LESSON_MINUTES = 15
        /** The merchant the stand-in's orders are made for. */
        private const val APP_ID = "standin-pay-app"
        private const val PARTNER_ID = "standin-merchant"

        /** Seed: SVIP plans for a doll; duration in seconds. */
        val PLANS = listOf(
            Product("svip-month", 1, "SVIP month", "30 days of SVIP for this doll", 30 * 86400L, "19.9"),
            Product("svip-year", 2, "SVIP year", "365 days of SVIP for this doll", 365 * 86400L, "168"),
        )

        /** Seed: what a new SVIP doll gets once. */
        val GIFT = Product("svip-gift", 1, "SVIP welcome gift", "7 days of SVIP to start with", 7 * 86400L, "0")

        /** Seed: the rights that SVIP gives (name, text). */
        private val RIGHTS = listOf(
            "Unlimited chats" to "Talk with the doll as long as the child likes",
            "More voices" to "Every voice of the doll",
            "Growth reports" to "Daily and monthly reports of the child's chats",
        )

        /** Seed: the tutor's cards (cardType 1 month, 2 year). */
        val CARDS = listOf(
            Product("tutor-month", 1, "Tutor card, month", "A month of courses made for your child", 30 * 86400L, "29.9"),
            Product("tutor-year", 2, "Tutor card, year", "A year of courses made for your child", 365 * 86400L, "199"),
        )

        /** Seed: prices of the dolls on sale, by typeId; other types are taken down. */
        private val PRICES = mapOf(1 to 299.0, 2 to 299.0)

        /** Seed: how a class works (title, text). */
        private val TEACH_PAGES = listOf(
            "Tell the tutor" to "Write what your child should learn; the tutor makes a course of it",
            "Open a class" to "Each class is written when you first open it",
            "Practise with the doll" to "The child says the class's words to the doll; the result shows what was said",
        )

        /** Words of a wish that name no thing to learn. */
        private val COMMON = setOf(
            "the", "and", "for", "with", "should", "want", "wants", "learn", "learning", "english", "word", "words", "like", "about",
            "some", "that", "this", "would", "child", "son", "daughter", "kid", "kids", "please", "teach", "her", "his",
            "our", "can", "how", "what", "names", "name", "year", "years", "old", "she", "him", "they", "them", "course",
        )
    }
}
