package com.landalix.app.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * MMKV keys of the app, and the activity most recently resumed.
 */
object MyContext {
    /** true until the first launch of version 2.0.0 has passed the open button. */
    const val KEY_FIRST_V200 = "key_first_v200"

    /** JSON map of Wi-Fi SSID to password, saved when the user configures a doll's network. */
    const val KEY_NET_PWD = "key_net_pwd"

    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun onResume(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun isCurrentAct(activity: Activity): Boolean {
        return current?.get() === activity
    }
}
