// Part of the cloud stand-in (CloudStandIn.kt): paying (VIP plans, orders) and the English tutor's courses.
package standin

class PayArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
