/*
 * Top-level extension helpers for parsing strings and dates, looking up Wi-Fi entries and styling
 * TextView text. Each function stands alone, with no shared state and no required call order.
 */
package com.landalix.app.kt

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import com.landalix.app.bean.WifiDataEntity
import com.talrera.compose.util.LogUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun String.extractZipFileNameIgnoreCase(): String? {
    // Matches the last path segment ending in .zip, ignoring case. For example, "a/b/Data.ZIP"
    // gives "Data.ZIP". Without a match the result is null.
    val pattern = Pattern.compile("[^/]+\\.zip$", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    return if (matcher.find()) {
        matcher.group()
    } else {
        null
    }
}

fun String.getMonthDates(): List<String> {
    // Only the first two parts are used, as year and month. Every part must be numeric, or toInt
    // throws NumberFormatException.
    val parts = this.split("-").map { it.toInt() }
    val year = parts[0]
    val month = parts[1]

    val calendar = Calendar.getInstance()
    calendar.set(year, month - 1, 1) // 注意：Calendar.MONTH 是 0 开始的
    // The maximum depends on the year set above, so leap years count. For example, "2024-02"
    // returns ["02-01", "02-15", "02-29"].
    val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val dateList = listOf(
        String.format("%02d", month) + "-01",
        String.format("%02d", month) + "-15",
        String.format("%02d-%02d", month, lastDay)
    )

    LogUtil.dx("获取到 月份：$dateList")
    return dateList
}

fun List<WifiDataEntity>.isExist(key: String): Boolean {
    for (item in this) {
        // TextUtils.equals treats two nulls as equal. An empty list returns false.
        if (TextUtils.equals(item.SSID, key)) {
            return true
        }
    }
    return false
}

/**
 * 判断是否是json格式数据
 */
fun String.isJsonData():Boolean {
    // Tries an object first, then an array. Any other text returns false.
    return try {
        JSONObject(this)
        true
    } catch (e: JSONException) {
        // 不是对象，继续判断是不是数组
        try {
            JSONArray(this)
            true
        } catch (e: JSONException) {
            false
        }
    }
}

fun TextView.setHorizontalGradient(startColor: Int, endColor: Int) {
    // Runs later from the view's message queue. The gradient spans from x=0 to the measured text
    // width, and CLAMP keeps the end colors beyond that.
    post {
        val width = paint.measureText(text.toString())
        val shader = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        invalidate()
    }
}
/**
 * 设置文字中数字的颜色，如果同时需要加粗用另一个参数，大小高度传入正常字号即可，比如要支持16px，按照正常传16即可
 */
fun TextView.setTextWithStyledNumbers(
    text: String,
    numberColor: Int = Color.RED,
    numberSizePx: Float = 16f,
    isBold: Boolean = false
) {
    val spannable = SpannableStringBuilder(text)
    val pattern = Regex("\\d+")

    pattern.findAll(text).forEach { matchResult ->
        val start = matchResult.range.first
        // Span ends are exclusive, so "Order 12 of 305" styles "12" and "305".
        val end = matchResult.range.last + 1

        // 1. 设置颜色
        spannable.setSpan(
            ForegroundColorSpan(numberColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 2. 可选：加粗
        if (isBold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 3. 设置绝对字号
        spannable.setSpan(
            AbsoluteSizeSpan(numberSizePx.toInt(), true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannable
}

fun Long.toTimeAM_PM(): String {
    val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    // The receiver is epoch seconds, scaled to milliseconds. The result uses the default time
    // zone.
    return sdf.format(Date(this * 1000))
}
