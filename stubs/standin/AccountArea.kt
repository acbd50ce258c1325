// Part of the cloud stand-in (CloudStandIn.kt): the account and app settings: register, reset, log out, delete, update, language, topics, logs.
package standin

class AccountArea(cloud: CloudStandIn) : CloudStandIn.Area(cloud) {

    override fun route(call: CloudStandIn.Call): Any? = null
}
