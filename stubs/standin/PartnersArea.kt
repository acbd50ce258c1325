// Part of the cloud stand-in (CloudStandIn.kt): the partners on Home: binding, choosing, activating and deleting dolls, intimacy, the genuine check, the doll on its base, memory sync.
package standin

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps each doll's activation code (printed on the card in its box) and answers the partner calls
 * from the account's dolls: the card's figures come from what happened (bind time, intimacy
 * changes), a role choice and a memory sync change the dolls' records.
 */
class PartnersArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    private val activationCodes = HashMap<String, String>()

    /** The six-digit code that comes with [doll], which activates it. */
    fun activationCode(doll: CloudStandIn.Doll): String = synchronized(cloud.lock) {
        activationCodes.getOrPut(doll.deviceId) { (cloud.random.nextInt(900000) + 100000).toString() }
    }

    /** The doll comes online or goes offline: the account's chat sockets hear it. */
    fun online(account: CloudStandIn.Account, doll: CloudStandIn.Doll, online: Boolean) {
        synchronized(cloud.lock) { doll.online = online }
        cloud.push(account, "onlineStatus", mapOf("online" to online, "deviceId" to doll.deviceId))
    }

    /** Fills the fields that the card and the lists read from what the account's dolls did. */
    fun refresh(account: CloudStandIn.Account) {
        val today = dayStart(System.currentTimeMillis())
        account.dolls.forEach { doll ->
            doll.isSelect = if (doll.deviceId == account.selectedDeviceId) 1 else 0
            doll.togetherDay = Math.round((today - dayStart(doll.bindTime)).toDouble() / DAY).toInt() + 1
            doll.addIntimate = doll.intimacyChanges.filter { it.time >= today }.sumOf { it.changeValue }
        }
    }

    override fun route(call: CloudStandIn.Call): Any? {
        return when (call.path) {
            "/robotcloud/device/activateDevice" -> call.onDoll { doll ->
                if (call.q("code") != activationCode(doll)) return@onDoll cloud.fail(CloudStandIn.ERROR, "wrong activation code")
                doll.activate = 1
                cloud.ok(null)
            }
            "/robotcloud/device/removeDevice" -> call.onDoll { doll ->
                val a = call.account!!
                a.dolls.remove(doll)
                if (a.selectedDeviceId == doll.deviceId) a.selectedDeviceId = null
                cloud.ok(null)
            }
            "/robotcloud/device/settingRole" -> call.onDoll { doll ->
                val roleId = call.q("roleId")?.toIntOrNull()
                if (doll.roleList.none { it["roleId"] == roleId }) return@onDoll cloud.fail(CloudStandIn.ERROR, "no such role")
                doll.roleList.forEach { it["inUsing"] = if (it["roleId"] == roleId) 1 else 0 }
                cloud.ok(null)
            }
            "/robotcloud/device/checkLegalCopy" -> call.onDoll { doll ->
                val made = made(doll)
                cloud.ok(mapOf(
                    "legalCopy" to (made != null), "putDoll" to true, "hideFlag" to 0, "snCode" to doll.snCode,
                    "bluetooth" to (made?.bleName ?: ""), "homePageFigure" to doll.homePageFigure, "roleList" to doll.roleList,
                    "legalCopyVo" to mapOf("deviceId" to doll.deviceId, "name" to doll.deviceName, "nameRare" to doll.deviceName,
                        "desc" to doll.typeName, "showImage" to doll.deviceIcon, "avatar" to doll.icon),
                ))
            }
            // The doll's own call: it was set on its base (onBase=1) or taken off it (onBase=0).
            "/robotcloud/device/baseReport" -> onBase(call.q("deviceId").orEmpty(), call.q("onBase") == "1")
            // Other dolls of the account whose chats the new one can take over.
            "/robotcloud/device/getSyncMemDevices" -> call.signedIn { a ->
                val others = a.dolls.filter { it.deviceId != call.q("deviceId") && it.chats.isNotEmpty() }
                val recent = others.maxByOrNull { it.chats.maxOf { c -> c.time } }
                cloud.ok(others.map {
                    mapOf("deviceId" to it.deviceId, "deviceName" to it.deviceName, "typeName" to it.typeName, "icon" to it.icon,
                        "trial" to it.type, "recentUse" to (it === recent), "select" to false,
                        "startDate" to DATE.format(Date(it.chats.minOf { c -> c.time })), "endDate" to DATE.format(Date(it.chats.maxOf { c -> c.time })))
                })
            }
            "/robotcloud/device/synchronousMessage" -> call.onDoll { doll ->
                val src = call.account!!.dolls.firstOrNull { it.deviceId == call.q("srcDeviceId") }
                    ?: return@onDoll cloud.fail(CloudStandIn.ERROR, "device not bound to this account")
                doll.chats.addAll(src.chats)
                doll.chats.sortBy { it.time }
                cloud.ok(null)
            }
            "/api/intimate/record" -> call.onDoll { doll ->
                val start = SimpleDateFormat("yyyyMMdd", Locale.US).parse(call.q("ymd") ?: "")?.time
                    ?: return@onDoll cloud.fail(CloudStandIn.ERROR, "bad date")
                fun ofDay(time: Long) = time >= start && time < start + DAY
                val changes = doll.intimacyChanges.filter { ofDay(it.time) }
                // The day opens with the intimacy it started from, then each change in turn (times in seconds).
                val opening = changes.firstOrNull()?.let { listOf(mapOf("intimate" to it.intimate - it.changeValue, "changeValue" to 0, "createTime" to start / 1000)) }
                cloud.ok(mapOf(
                    "changeValueList" to (opening ?: emptyList()) + changes.map { mapOf("intimate" to it.intimate, "changeValue" to it.changeValue, "createTime" to it.time / 1000) },
                    // What was said that day: the child's words (type 0) and the doll's (type 1).
                    "perspectiveList" to doll.chats.filter { ofDay(it.time) }.flatMap {
                        listOf(mapOf("text" to it.asked, "time" to it.time / 1000, "type" to 0), mapOf("text" to it.answered, "time" to it.time / 1000, "type" to 1))
                    },
                ))
            }
            else -> null
        }
    }

    /** Genuine: the factory made a doll with this SN code. */
    private fun made(doll: CloudStandIn.Doll): CloudStandIn.Made? = cloud.factory.values.firstOrNull { it.snCode == doll.snCode }

    /**
     * The doll [deviceId] is set on its base or taken off it: its owner's chat sockets hear nfcInsert (with
     * the genuine check's legalCopy and the doll's seal) or nfcRemove; the answer says how many heard it.
     */
    private fun onBase(deviceId: String, on: Boolean): CloudStandIn.Entity {
        val owner = cloud.link.owner(deviceId) ?: return cloud.fail(CloudStandIn.ERROR, "unknown device")
        val doll = owner.dolls.first { it.deviceId.equals(deviceId, true) }
        val heard = if (on) {
            cloud.push(owner, "nfcInsert", mapOf("deviceId" to doll.deviceId, "legalCopy" to (made(doll) != null),
                "terena" to mapOf("nameRare" to doll.deviceName, "icon" to doll.deviceIcon, "avatar" to doll.icon)))
        } else {
            cloud.push(owner, "nfcRemove", mapOf("deviId" to doll.deviceId, "isPaste" to false))
        }
        return cloud.ok(mapOf("heard" to heard))
    }

    private fun dayStart(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    companion object {
        private const val DAY = 24 * 3600 * 1000L
        private val DATE = SimpleDateFormat("yyyy.MM.dd", Locale.US)
    }
}
