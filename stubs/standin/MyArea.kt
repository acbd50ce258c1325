// Part of the cloud stand-in (CloudStandIn.kt): the My page, Discover, NFC story cards, help and support.
package standin

class MyArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
