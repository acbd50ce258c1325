/*
 * Opens this app's store page, choosing a vendor market URI by matching the device manufacturer.
 * If no app handles that URI, it tries a web page instead, and if that also fails it shows a
 * toast.
 */
package com.landalix.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.landalix.app.R
import com.talrera.compose.kt.showToast
import java.util.Locale

object MarketUtils {

    fun goToAppMarket(context: Context) {
        val packageName = context.packageName
        // Locale.ROOT keeps the lowercasing independent of the device language, so name matching
        // does not change with locale rules.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)

        val intent = Intent(Intent.ACTION_VIEW)
        // The first matching branch wins; "honor" uses the same scheme as "huawei", and any
        // manufacturer not listed gets the Play Store web URL.
        intent.data = when {
            // 华为
            manufacturer.contains("huawei") || manufacturer.contains("honor") ->
                Uri.parse("appmarket://details?id=$packageName")

            // 小米
            manufacturer.contains("xiaomi") ->
                Uri.parse("market://details?id=$packageName")

            // OPPO
            manufacturer.contains("oppo") ->
                Uri.parse("oppomarket://details?packagename=$packageName")

            // vivo
            manufacturer.contains("vivo") ->
                Uri.parse("vivomarket://details?id=$packageName")

            // 三星
            manufacturer.contains("samsung") ->
                Uri.parse("samsungapps://ProductDetail/$packageName")

            // 魅族
            manufacturer.contains("meizu") ->
                Uri.parse("meizumarket://details?id=$packageName")
            // 其他
            else ->
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        }

        // NEW_TASK is needed when the context is not an Activity, such as an application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // startActivity throws when no installed app handles the URI, and the catch moves on
            // to the web fallback.
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                // 如果没有安装对应的应用市场，尝试打开其他市场
                val genericMarketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName")
                )
                genericMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(genericMarketIntent)
            } catch (e: Exception) {
                showToast(1, context.getString(R.string.app_not_found))
            }
        }
    }
}
