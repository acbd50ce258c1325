// Part of the cloud stand-in (CloudStandIn.kt): chat with the doll: the text event stream, the voice chat on the socket.
package standin

class ChatArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
