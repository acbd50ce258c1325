/*
 * Detects HarmonyOS by reaching platform classes through reflection. The OS brand comes from
 * com.huawei.system.BuildEx and the platform version from SystemProperties. Any reflection failure
 * falls back to false or to the given default.
 */
package com.talrera.compose.util

import android.os.Build
import android.text.TextUtils
import java.lang.reflect.Method

object HarmonyUtils {
    /**
     * Returns defaultValue when the property is missing or empty, or when reflection throws;
     * invoke gets the class as its receiver, which a static method ignores.
     */
    private fun getProp(property: String, defaultValue: String): String? {
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method: Method = spClz.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(spClz, property) as String?
            return if (TextUtils.isEmpty(value)) defaultValue else value
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultValue
    }
    private fun isOhosHarmonyOS(): Boolean {
        try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            val method = clz.getMethod("getOsBrand")
            return "Harmony".equals(method.invoke(clz).toString(), ignoreCase = true)
        }catch (t: Throwable) {
            return false
        }
    }

    fun getHarmonyDisplayVersion():String?{
        val display = Build.DISPLAY
        LogUtil.dx("HarmonyUtils： display=$display")
        return display
    }
    fun isHarmonyOS(): Boolean {
        return isOhosHarmonyOS()
    }

    fun isHarmonyOS4(): Boolean {
        val version = getProp("hw_sc.build.platform.version", "")
        LogUtil.dx("HarmonyUtils： version=$version")
        // This is a substring match, so a version such as "4.0.0" gives true, and an empty or
        // default result gives false.
        return version?.contains("4.")?:false
    }
}
