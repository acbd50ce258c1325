package com.talrera.compose.util

import android.os.Build

object RomUtil {
    /**
     * True on Huawei's EMUI (and HarmonyOS, which reports the same property).
     */
    @JvmStatic
    fun isEmui(): Boolean {
        val emui = try {
            val clz = Class.forName("android.os.SystemProperties")
            clz.getDeclaredMethod("get", String::class.java).invoke(clz, "ro.build.version.emui") as String?
        } catch (e: Throwable) {
            null
        }
        return !emui.isNullOrEmpty() || Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
    }
}
