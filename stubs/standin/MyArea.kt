// Part of the cloud stand-in (CloudStandIn.kt): the My page, Discover, NFC story cards, help and support.
package standin

class MyArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    /** A story card as the factory made it: its SN code and the story it unlocks; a hidden one carries a gift. */
    class Card(val snCode: String, val taleId: String, val name: String, val hidden: Boolean) {
        /** The user who redeemed the hidden gift, once redeemed. */
        var redeemedBy: String? = null
    }

    /** Who answers support questions, as KefuDialog reads it. */
    class Support(val onlinePhone: String, val wxPublicId: String, val email: String)

    /** A series of dolls, with the number of pages of its set-up guide. */
    class Series(val id: Int, val seriesName: String, val guidePages: Int)

    /** The genuine story cards, by SN code: any other code is a fake. */
    val cards = LinkedHashMap<String, Card>()

    /** The SN codes of the cards that each user has checked, in order: their story list. */
    val stories = HashMap<String, MutableList<String>>()

    /** Support contacts by the dolls' group label; "" for every other doll. */
    val support = linkedMapOf("" to Support("4001234567", "", "support@example.com"))

    /** Seed: the series of the device types (numbered as the device types give their seriesId), each with a three-page guide. */
    val series: MutableList<Series> = CloudStandIn.DEVICE_TYPES.map { it.third }.distinct()
        .mapIndexed { i, name -> Series(i + 1, name, 3) }.toMutableList()

    /** The goods on sale, in GoodsEntity's fields (their picture drawn on request); seeded with the device types. */
    val goods: MutableList<Map<String, Any?>> = CloudStandIn.DEVICE_TYPES.map {
        mapOf("seriesName" to it.third, "typeId" to it.first, "typeName" to it.second)
    }.toMutableList()

    override fun route(call: CloudStandIn.Call): Any? = when (call.path) {
        "/api/user/settingUser" -> call.signedIn { a ->
            val nick = call.q("userNick")?.trim()
            if (nick.isNullOrEmpty()) cloud.fail(CloudStandIn.ERROR, "nickname missing") else { a.nick = nick; cloud.ok(null) }
        }
        "/robotcloud/device/taleList" -> call.signedIn { a ->
            val mine = stories[a.userId].orEmpty().map { cards.getValue(it) }
            val (list, more) = page(mine, call)
            cloud.ok(mapOf("list" to list.map(::story), "more" to more))
        }
        "/robotcloud/device/checkNfcCard" -> call.signedIn { a -> checkCard(a, call.q("snCode")) }
        "/robotcloud/device/taleInfo" -> call.signedIn { a ->
            val card = cards[call.q("snCode")]
            when {
                card == null || !card.hidden || card.taleId != call.q("taleId") -> cloud.fail(CloudStandIn.ERROR, "no gift for this card")
                card.redeemedBy != null && card.redeemedBy != a.userId -> cloud.fail(CloudStandIn.ERROR, "gift already redeemed")
                else -> { card.redeemedBy = a.userId; cloud.ok(null) }
            }
        }
        "/robotcloud/operaiton/custServiceInfo" -> call.signedIn { a ->
            val label = a.dolls.firstOrNull { it.deviceId == call.q("deviceId") }?.groupLabel ?: call.q("groupLabel")
            cloud.ok(support[label] ?: support[""])
        }
        "/api/deviceSeries/list" -> call.signedIn {
            cloud.ok(mapOf("list" to series.map { mapOf("id" to it.id, "seriesName" to it.seriesName, "seriesIcon" to picture("series", it.id)) }))
        }
        "/api/deviceSeries/guidance" -> call.signedIn {
            val s = series.firstOrNull { it.id.toString() == call.q("seriesId") }
            if (s == null) cloud.fail(CloudStandIn.ERROR, "unknown series")
            else cloud.ok(mapOf("list" to (1..s.guidePages).map { picture("guide", "${s.id}p$it") }))
        }
        "/api/deviceSeries/goods" -> call.signedIn {
            cloud.ok(mapOf("list" to page(goods, call).first.map { it + ("typeImage" to picture("goods", it.getValue("typeId")!!)) }))
        }
        else -> null
    }

    /** A genuine card unlocks its story for the user; a fake one is reported as not legal. */
    private fun checkCard(a: CloudStandIn.Account, snCode: String?): CloudStandIn.Entity {
        val card = cards[snCode] ?: return cloud.ok(mapOf("legalCopy" to false, "snCode" to snCode))
        val mine = stories.getOrPut(a.userId) { ArrayList() }
        if (card.snCode !in mine) mine.add(card.snCode)
        val vo = story(card) + mapOf("title" to card.name, "showImage" to picture("cover", card.taleId))
        return cloud.ok(mapOf("legalCopy" to true, "snCode" to card.snCode, "hideFlag" to vo["hideFlag"], "legalCopyVo" to vo))
    }

    /** A card as StoryListItem and LegalCopyVo read it; a redeemed gift has exchangeFlag 1. */
    private fun story(card: Card): Map<String, Any?> = mapOf(
        "snCode" to card.snCode,
        "taleId" to card.taleId,
        "name" to card.name,
        "coverImage" to picture("cover", card.taleId),
        "hideFlag" to if (card.hidden) 1 else 0,
        "exchangeFlag" to if (card.redeemedBy != null) 1 else 0,
        "hiddenAvatarImage" to if (card.hidden) picture("avatar", card.taleId) else "",
        "hiddenBaseImage" to if (card.hidden) picture("gift", card.taleId) else "",
    )

    /** The page that pageNo and pageSize ask for, and whether more follow. */
    private fun <T> page(all: List<T>, call: CloudStandIn.Call): Pair<List<T>, Boolean> {
        val size = (call.q("pageSize")?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val from = (((call.q("pageNo")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size).coerceAtMost(all.size)
        val to = (from + size).coerceAtMost(all.size)
        return all.subList(from, to) to (to < all.size)
    }

    /** A picture that the stand-in draws (its link area serves them). */
    private fun picture(kind: String, n: Any) = cloud.link.picture(kind, n)
}
