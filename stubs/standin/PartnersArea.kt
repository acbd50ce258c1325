// Part of the cloud stand-in (CloudStandIn.kt): the partners on Home: binding, choosing, activating and deleting dolls, intimacy, the genuine check, memory sync.
package standin

class PartnersArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
