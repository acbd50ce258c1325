/*
 * Collects stateless helpers used across the app: time-window and date checks built on the
 * device's default Calendar, string formatting and validation by regex, reflective launching of
 * dialogs and activities, and view setup for a ViewPager2 preview carousel. The network helpers
 * hand their results back only through callbacks. downloadResource goes through ComposeManager and
 * then unzipFile, and reports status with the DOWNLOAD_* codes. uploadFile builds an UploadType
 * and reports the uploaded result through DownloadAdapter. Most other methods depend only on their
 * arguments, the current clock or the current language.
 */
package com.landalix.app.kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.landalix.app.base.App
import com.landalix.app.bean.DeviceDialogFigureVo
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.net.DollService
import com.landalix.app.util.ZipUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.UploadType
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.HashGenerator
import com.talrera.compose.util.LogUtil
import org.json.JSONObject
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A singleton object with no mutable fields, so every function can be called from anywhere without
 * setup.
 */
object KAPPUtils {

    fun isTimeValid(
        startHourStr: String, 
        startMinStr: String, 
        endHourStr: String, 
        endMinStr: String
    ): Boolean {
        // 1. 统一转换为整数，处理可能的非数字输入
        val startHour = startHourStr.toIntOrNull() ?: return false
        // Any non-numeric part rejects the whole range before any comparison is made.
        val startMin = startMinStr.toIntOrNull() ?: return false
        val endHour = endHourStr.toIntOrNull() ?: return false
        val endMin = endMinStr.toIntOrNull() ?: return false

        // 2. 校验单个数值的合法性
        if (!isTimeRangeValid(startHour, startMin) || !isTimeRangeValid(endHour, endMin)) {
            // Range checks come first, so "24:00" or "10:60" are refused even when the ordering
            // would pass.
            return false
        }

        // 3. 校验开始时间必须小于结束时间
        // 情况A：小时不同，开始小时必须小于结束小时
        if (startHour < endHour) {
            // Different hours decide the result alone, e.g. 09:50–10:05 passes because 9 < 10.
            return true
        }
        // 情况B：小时相同，分钟必须小于 结束分钟
        if (startHour == endHour && startMin < endMin) {
            // Equal start and end, such as 09:30–09:30, falls through to false, so the range must
            // be non-empty.
            return true
        }

        // 其他情况（小时相同但分钟不小于结束分钟，或小时开始 > 结束）均不合法
        return false
    }

    private fun isTimeRangeValid(hour: Int, minute: Int): Boolean {
        return hour in 0..23 && minute in 0..59
    }

    fun convertSecondsToDays(seconds: Long): Double {
        // Divides by seconds per day as a Double, so 172800 becomes 2.0.
        val days = seconds / 86400.0 // 将秒转换为天
        // Anything below one day, including 0 or negative input, is reported as half a day, e.g.
        // 3600 s gives 0.5.
        return if (days < 1) 0.5 else days // 如果天数小于1，则返回0.5，否则返回计算出的天数
    }


    private fun Int.dpToPx(context: Context): Int {
        // Truncates toward zero, e.g. 80 dp at density 2.75 gives 220 px.
        return (this * context.resources.displayMetrics.density).toInt()
    }

    fun setupViewPagerPreview(viewPager: ViewPager2, context: Context) {
        val offset = 80.dpToPx(context)
        val peek = 20.dpToPx(context)
        val transformer = CompositePageTransformer()

        // 缩放效果
        transformer.addTransformer { page, position ->
            val scale = 1f - 0.15f * kotlin.math.abs(position)
            // Position is 0 for the centred page and ±1 for its neighbours, so neighbours shrink
            // to 0.85 scale.
            page.scaleX = scale
            page.scaleY = scale
        }

        // 透明度效果
        transformer.addTransformer { page, position ->
            page.alpha = 1f - 0.3f * kotlin.math.abs(position)
        }

        // 位移效果 (控制侧边露出的位置)
        transformer.addTransformer { page, position ->
            page.translationX = -offset * position
        }


        // The three transformers in the composite run for every page on each scroll; neighbours
        // end up at 0.7 alpha and are pulled toward the centre by offset × position pixels.
        viewPager.setPageTransformer(transformer)
        // Keeps two pages on each side attached so the side pages are drawn while the current page
        // is centred.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * 上报埋点事件
     * @param id
     */
    fun pointEvent(id: Int) {
        // Creates the Retrofit service on every call; the callback body is empty, so the request's
        // outcome is not used.
        val service = App.retrofit.create(DollService::class.java)
        service.reqPointLog(id).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {

            }
        })
    }

    fun second2Hour(timeLength: Int): String {
        val hour = timeLength / 3600
        // Leftover seconds are dropped, e.g. 3725 gives 1 h and 2 min, and the result is "1h2m".
        val min = timeLength % 3600 / 60
        val sb = StringBuilder()
        // Zero parts are omitted, so 7200 gives "2h" and any value under 60 gives "".
        if (hour > 0) {
            sb.append("${hour}h")
        }
        if (min > 0) {
            sb.append("${min}m")
        }
        return sb.toString()
    }

    /**
     * 数字转星期
     *
     * @param numbers String
     * @return String
     */
    fun numberTransformWeek(numbers: String) : String {
        if (numbers.isBlank()) {
            return ""
        }
        // Only the "chs" language type gets Chinese day names; every other language gets English
        // abbreviations.
        val map = if (MultiLanguageUtil.getInstance().languageType == "chs") {
            mapOf("1" to "周一","2" to "周二","3" to "周三","4" to "周四","5" to "周五","6" to "周六","7" to "周日")
        } else
            mapOf("1" to "Mon","2" to "Tue","3" to "Wed","4" to "Thu","5" to "Fri","6" to "Sat","7" to "Sun")

        if (numbers.length ==1) {
            // A one-character input outside 1–7, such as "8", yields "".
            return map[numbers] ?: ""

        }

        // Entries are trimmed, so "1, 3" works as well as "1,3".
        val parts = numbers.split(",").map { it.trim()}

        // Unknown entries are silently dropped, e.g. "1,3,9" gives "Mon,Wed".
        val weekNames = parts.map { map[it] }.filterNotNull()

        return weekNames.joinToString(",")

    }

    /**
     * 获取当前时间（时:分格式）
     */
    private fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Zero-pads both fields to the "HH:mm" shape that parseTimeToMinutes expects.
        return String.format("%02d:%02d", hour, minute)
    }

    // 检测当前时间是否在范围内（每24小时循环）
    private fun isTimeInRange(currentTime: String, startTime: String, endTime: String): Boolean {
        val current = parseTimeToMinutes(currentTime)
        val start = parseTimeToMinutes(startTime)
        val end = parseTimeToMinutes(endTime)

        // Both ends are inclusive. For 20:00–08:00 the start (1200) is above the end (480), so
        // 23:30 (1410) matches through the wrap-around branch.
        return if (start <= end) {
            // 同一天内的时间范围
            current in start..end
        } else {
            // 跨天的时间范围（比如20:00-08:00）
            current >= start || current <= end
        }
    }

    // 将时间字符串转换为分钟数
    private fun parseTimeToMinutes(time: String): Int {
        val parts = time.split(":")
        // Malformed text counts as minute 0, so a bad start or end behaves like midnight.
        if (parts.size != 2) return 0
        return try {
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            hours * 60 + minutes
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun getCurrentDeviceBgImg(deviceBgImgList: List<DeviceDialogFigureVo.DeviceBgImgVo>): DeviceDialogFigureVo.DeviceBgImgVo? {
        val currentTime = getCurrentTime()

        // List order decides ties; the first item whose window contains the current local time
        // wins, and null means no window matched.
        for (item in deviceBgImgList) {
            if (isTimeInRange(currentTime, item.startTime, item.endTime)) {
                return item
            }
        }
        return null
    }

    fun showDialog(act: FragmentActivity, dialogName: String) {
        // 通过类名反射创建并显示 Dialog
        try {
            val kclass = Class.forName(dialogName)

            // The class named by dialogName needs a no-argument constructor and must extend
            // CompatDialogK; a missing class, a failed constructor and a failed cast are all
            // caught below and only logged.
            val dialog = kclass.getDeclaredConstructor().newInstance()
            (dialog as CompatDialogK<*>).showAllowingLoss(act.supportFragmentManager, "")
        } catch (e: Exception) {
            LogUtil.dx("没有找到Dialog:$dialogName")
            e.printStackTrace()
        }
    }


    fun startIntent(context: Context, className: String) {
        // 启动 className 对应的 Activity
        try {
            // className must be a fully qualified class name; any failure is only logged.
            val clazz = Class.forName(className)
            context.startActivity(Intent(context, clazz))
        } catch (e: Exception) {
            LogUtil.dx("没有找到class:$className")
            e.printStackTrace()
        }
    }

    fun extractIdWithRegex(url: String): String? {
        // 正则表达式：匹配 id= 后面跟随的字母数字组合
        val regex = "id=([A-Za-z0-9]+)".toRegex()
        val result = regex.find(url)

        // Returns only the alphanumeric run after the first "id=", e.g. "p?id=ab12&x=1" gives
        // "ab12"; null when nothing matches.
        return result?.groupValues?.get(1) // 返回捕获组中的内容
    }

    fun calculateAgeWithDay(dateStr: String): Int {
        val parts = dateStr.split("-")
        if (parts.isEmpty()) return 0

        // The year part is parsed with no fallback, so it must be numeric; a missing month or day
        // defaults to 1.
        val year = parts[0].toInt()
        val month = parts.getOrNull(1)?.toInt() ?: 1
        val day = parts.getOrNull(2)?.toInt() ?: 1

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Age is the difference in years, lowered by one until this year's birthday arrives, e.g.
        // "2000-06-15" checked on 2024-06-14 gives 23.
        var age = currentYear - year

        // 如果当前月份小于生日月份，年龄减1
        if (currentMonth < month) {
            age--
        }
        // 如果月份相同但当前日期小于生日日期，年龄减1
        else if (currentMonth == month && currentDay < day) {
            age--
        }

        return age
    }

    fun getYearMinus13(): Int {
        // Subtracts 13 years from today and returns only the year, e.g. 2011 during 2024.
        return Calendar.getInstance().apply {
            add(Calendar.YEAR, -13)
        }.get(Calendar.YEAR)
    }


    fun maskEmail(email: String): String {
        if (!email.contains('@')) return email  // 非法邮箱直接返回

        // A limit of 2 keeps any further '@' inside the domain part.
        val parts = email.split('@', limit = 2)
        val username = parts[0]
        val domain = parts[1]

        val maskedUsername = if (username.isNotEmpty()) {
            username.first().plus("***")  // 只显示首字符，其余用*代替
        } else {
            username
        }

        return "$maskedUsername@$domain"
    }


    fun dateToTimestamp(dateStr: String): Long {
        return try {
            val dashCount = dateStr.count { it == '-' }
            // One dash selects year-month, so "2024-3" parses to local midnight on 1 March; any
            // parse error returns 0.
            val pattern = if (dashCount == 1) {
                "yyyy-M"      // 无日
            } else {
                "yyyy-M-d"    // 完整日期
            }

            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.parse(dateStr)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    fun extractMonthDay(dateStr: String): String {
        return if (dateStr.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) {
            // Only the strict zero-padded form is accepted: "2025-10-02" gives "10-02", while
            // "2025-1-02" gives "".
            dateStr.substring(5) // "2025-10-02"
        } else {
            ""
        }
    }

    /**
     * 格式化月份字符串
     * @param monthStr 输入的月份字符串，格式如 "2025-1"
     * @return 格式化后的日期字符串，如 "2025-01-01"
     */
    fun formatMonthToDate(monthStr: String): String {
        // Strings of 10 or more characters, and strings without a dash, are returned unchanged; a
        // shorter full date such as "2025-1-5" loses its day and becomes "2025-01-01".
        if (monthStr.length < 10) {
            val parts = monthStr.split("-")
            if (parts.size >= 2) {
                val year = parts[0]
                val month = parts[1]
                return "$year-${month.padStart(2, '0')}-01"
            }
        }
        return monthStr
    }

    fun getLastFourChars(n: Int, str: String): String {
        // Returns the last n characters, or the whole string when it is shorter than n.
        return str.takeLast(n)
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        // 取不到资源时，退回到窗口可见区域的顶部
        if (height == 0 && context is Activity) {
            val rect = Rect()
            context.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }
        return height
    }


    fun downloadResource(
        ac: FragmentActivity,
        url: String,
        fileName: String,
        call: (result: Int, progress: Int, finished: Boolean) -> Unit
    ) {
        // Progress reports (DOWNLOAD_PROGRESS, percent, false). A failure reports (DOWNLOAD_FAIL,
        // 0, false). Success goes on to unzipFile, which sends the final report.
        ComposeManager.download(ac, url, fileName, object : HttpDownloadAdapter(){
            override fun onDownloadSuccess(file: File?, cache: Boolean) {
                super.onDownloadSuccess(file, cache)
                LogUtil.dx("下载资源成功(path)："+file?.path)
                // A success with a null file sends no final report at all.
                file?.let {
                    unzipFile(it, call)
                }
            }

            override fun onDownloadProgressChange(file: File?, progress: Int) {
                super.onDownloadProgressChange(file, progress)
                call.invoke(DOWNLOAD_PROGRESS, progress, false)
            }

            override fun onDownloadFail(file: File?, e: Throwable?) {
                super.onDownloadFail(file, e)
                LogUtil.dx("下载资源错误："+e?.message)
                call.invoke(DOWNLOAD_FAIL, 0, false)

            }
        })
    }

    private fun unzipFile(file: File, call: (result: Int, progress: Int, finished: Boolean) -> Unit) {
        val zipFolderName = file.path
        val unzipFolder = App.ComposeDir
        // The archive is unpacked into App.ComposeDir; if unzipping fails, the download is
        // reported as failed even though the file arrived.
        if (!ZipUtils.unzip(zipFolderName, unzipFolder, false)) {
            call.invoke(DOWNLOAD_FAIL, 0, false)
            return
        }
        LogUtil.dx("下载资源的资源解压成功(path)："+unzipFolder)
        // This is the only path that sets finished to true.
        call.invoke(DOWNLOAD_SUCCESS, 100, true)
    }

    fun uploadFile(uri: Uri, call: (path: String?) -> Unit) {
        val uploadUrlSegment = App.qiNiuUploadUrl
        val uploadPrefix = "/MediaServerMblove/servlet/Proxy"
        val url = "/PhotoServlet/"
        val cmd = "PhotoServlet"
        val factoryName = "imeach"
        val uploadUrl = uploadUrlSegment
        val file = File(uri.path)
        LogUtil.dx("选择图片路径：${uri.path} fileName=${file.name}")
        val fileSuffix: String
        if (file.name.contains(".")) {
            // Takes everything after the first dot, so "a.b.jpg" yields "b.jpg"; names without a
            // dot default to "jpg".
            fileSuffix = file.name.substring(file.name.indexOf(".") + 1, file.name.length)
        } else {
            fileSuffix = "jpg"
        }
        LogUtil.dx("fileSuffix=$fileSuffix")

        // The key is the joined path without its leading slash, a random MD5 and the suffix, so
        // each upload gets a new name.
        val key = (uploadPrefix + url).replaceFirst("/", "") + HashGenerator.generateRandomMD5() + "." + fileSuffix
        val uploads = UploadType(key, uploadUrl, cmd, fileSuffix, factoryName, file.absolutePath)
        ComposeManager.upload(null, uploads, DownloadAdapter(file, file.name, call))
    }

    /**
     * Bridges the upload result to uploadFile's callback; key is used only for logging.
     */
    class DownloadAdapter(
        private val file: File,
        private val key: String?,
        val callBack: (path: String?) -> Unit
    ) : HttpAdapter() {

        override fun onHttpSuccess(result: String?) {
            LogUtil.e("----上传onComplete----" + " key=" + key + " assent=" + result)
            // The callback receives a value only on success with a non-null body. Failure logs
            // and passes null.
            result?.apply {
                callBack.invoke(this)
            }
        }

        override fun onHttpFail(e: Throwable?) {
            LogUtil.dx("UploadService上传失败," + e?.message)
            callBack.invoke(null)
        }
    }

    // 工具方法：判断是否为同一天
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // Both arguments are in seconds. The comparison uses year and day-of-year in the default
        // time zone, so two times on the same local calendar day match.
        val cal1 = Calendar.getInstance().apply { timeInMillis = timestamp1 * 1000 }
        val cal2 = Calendar.getInstance().apply { timeInMillis = timestamp2 * 1000 }

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Result codes sent as the first callback argument of downloadResource; they only need to be
     * distinct.
     */
    const val DOWNLOAD_SUCCESS = 256
    const val DOWNLOAD_PROGRESS = 257
    const val DOWNLOAD_FAIL = 258

    fun handleTimestampSimple(timestamp: Long): Calendar {
        // All inputs and arithmetic here are in seconds.
        val nowTimestamp = System.currentTimeMillis() / 1000

        return when {
            // 1. 相同天，取前一天当前时间
            isSameDay(nowTimestamp, timestamp) -> {
                LogUtil.dx("绑定：${timestamp} 当前：$nowTimestamp 是同一日期，取前一天")
                Calendar.getInstance().apply {
                    timeInMillis = nowTimestamp * 1000
                    add(Calendar.DAY_OF_YEAR, -1)
                }
            }

            // 2. 时间长超过180天
            (nowTimestamp - timestamp) / (24 * 60 * 60) > 180 -> {
                Calendar.getInstance().apply {
                    // Moves back 180 days from the current moment, not from the timestamp.
                    add(Calendar.DAY_OF_YEAR, -180)
                }
            }

            // 3. 默认：使用传入的有效时间
            else -> {
                Calendar.getInstance().apply {
                    timeInMillis = timestamp * 1000
                }
            }
        }
    }

    fun throwableToString(t: Throwable): String {
        val writer = StringWriter()
        // Captures the full printed trace, including causes, as a single string.
        t.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }

    fun isValidPassword(password: String): Boolean {
        // 匹配规则：
        // ^                      从头开始
        // (?=.*[A-Za-z])         至少一个字母
        // (?=.*\d)               至少一个数字
        // [A-Za-z0-9]            只能包含字母和数字
        // {8,}                   至少8位长度
        // $                      到字符串结束
        val regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{8,}$".toRegex()
        // "abc12345" passes. "abcdefgh" fails because it has no digit, and "abc 1234" fails
        // because of the space.
        return regex.matches(password)
    }

    fun isPasswordContainSpecialCharacters(password: String): Boolean {
        // 定义特殊字符集（可根据需求扩展）
         val specialChars = "[\\u4e00-\\u9fa5\\s\\p{Punct}]".toRegex()

        // Matches CJK ideographs, whitespace or ASCII punctuation anywhere, e.g. "pass word"
        // returns true.
        return specialChars.containsMatchIn(password)
    }

    fun isValidString(input: String): Boolean {
        // 使用正则表达式验证输入
        val regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9]{2,12}$".toRegex()
        // Accepts 2–12 characters of CJK ideographs, Latin letters or digits; "a" and any string
        // with a space fail.
        return regex.matches(input)
    }

    fun isValidNick(nick: String): Boolean {
        val regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$".toRegex()
        // Same character set with no length limit; the empty string fails because of the +.
        return regex.matches(nick)
    }

    fun isStartsWithTEREN(input: String): Boolean {
        // 正则表达式：^ 表示字符串开始，TERENA 匹配字面量
        val regex = "^TERENA".toRegex()
        // Case-sensitive prefix test on "TERENA", e.g. "TERENA01" is true and "terena01" is false.
        return regex.containsMatchIn(input)
    }

    fun isContainEmote(nick: String): Boolean {
        // 正则表达式，用于匹配常见Emoji的Unicode范围
        val emojiPattern = Regex("[\uD83C\uDF00-\uD83D\uDFFF\uD83E\uDD00-\uD83E\uDDFF\uD83D\uDE00-\uD83D\uDE4F" +
                "\uD83C\uDDE6-\uD83C\uDDFF\u2600-\u26FF\u2700-\u27BF]")
        // True as soon as one character from the listed ranges appears anywhere in the text.
        return emojiPattern.containsMatchIn(nick)
    }


    fun isLifetime(time: Long): Boolean {
        // The threshold equals 40 × 365 days of 86,400 seconds, so time is read as seconds.
        return time > 1261440000 // 40年
    }

    fun isValidEmail(email: String): Boolean {
        // 正则表达式：^ 开始, $ 结束，[A-Za-z0-9._%+-] 用户名部分允许的字符，+ 至少一位，@ 符号，
        // 域名部分允许字母、数字、点号和横杠，\\. 点号（需转义），[A-Z|a-z]{2,} 顶级域名至少两位字母
        val emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$".toRegex()
        return emailRegex.matches(email)
    }

    // 2.4GHz 的频率范围通常在 2400 MHz 到 2500 MHz 之间
    // 实际应用中，常用的 2.4GHz 频道中心频率范围在 2412 MHz（信道1）到 2472 MHz（信道13）
    fun isNetworkOn24GHz(frequency: Int): Boolean {
        // 定义 2.4GHz 频率的常见范围
        val lowerBound24GHz = 2400 // MHz 下限（接近或略低于信道1）
        val upperBound24GHz = 2500 // MHz 上限（覆盖信道13及以上）

        // Both bounds are inclusive, so 2412 (channel 1) is true and 5180 is false.
        return frequency in lowerBound24GHz..upperBound24GHz
    }
}
