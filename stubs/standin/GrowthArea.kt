// Part of the cloud stand-in (CloudStandIn.kt): the growth guardian: daily use, reports, time limits, the child's profile, emotion alerts, habits, and uploads.
package standin

class GrowthArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
