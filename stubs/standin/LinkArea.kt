// Part of the cloud stand-in (CloudStandIn.kt): adding a doll and setting it up: device types, SN codes, volume, name, chat mode, language, voice, wake word, firmware.
package standin

class LinkArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
