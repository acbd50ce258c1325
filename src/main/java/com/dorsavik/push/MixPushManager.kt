package com.dorsavik.push

/**
 * Push channel of the phone (vendor push service and its token), sent to the server at login.
 * No vendor push service is part of this build, so no channel registers and both stay empty.
 */
class MixPushManager private constructor() {
    var pushType: String = ""
    var pushToken: String = ""

    companion object {
        private val shared: MixPushManager by lazy { MixPushManager() }

        @JvmStatic
        fun getInstance(): MixPushManager = shared
    }
}
