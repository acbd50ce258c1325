/*
 * Builds a month grid of EmotionEntity cells from a "yyyy-MM-dd" string, with Sunday as the first
 * column. Blank cells pad the grid before day 1 and after the last day, so the list always has 35
 * or 42 entries when parsing succeeds.
 */
package com.landalix.app.util

import com.landalix.app.module.growthGuardian.EmotionEntity
import com.talrera.compose.util.LogUtil
import java.util.Calendar

object CalendarGenerator {

    /**
     * Only the year and month parts are read and the day part is ignored; a part that is not a
     * number makes toInt throw NumberFormatException.
     */
    fun generateMonthCalendar(dateStr:String): List<EmotionEntity> {
        val calendarList = mutableListOf<EmotionEntity>()

        // 解析日期
        val dateParts = dateStr.split("-")
        // Returns an empty list, not a padded grid, when the string does not split into exactly
        // three dash-separated parts.
        if (dateParts.size != 3) {
            LogUtil.dx("日期格式($dateStr)错误，应为 yyyy-MM-dd")
            return arrayListOf()
        }

        val year = dateParts[0].toInt()
        val month = dateParts[1].toInt()

        // 设置日历
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1) // Calendar中月份从0开始
            set(Calendar.DAY_OF_MONTH, 1)
        }

        // 获取月份第一天是星期几，以周日为第一天
        // Calendar中周日是1，周一是2，...，周六是7
        val firstDayOfWeek = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            // The result is the count of blank cells before day 1: a month starting on Wednesday
            // gets 3 leading blanks, and one starting on Sunday gets none.
            Calendar.MONDAY -> 1    // 周一
            Calendar.TUESDAY -> 2   // 周二
            Calendar.WEDNESDAY -> 3 // 周三
            Calendar.THURSDAY -> 4  // 周四
            Calendar.FRIDAY -> 5    // 周五
            Calendar.SATURDAY -> 6  // 周六
            Calendar.SUNDAY -> 0    // 周日
            else -> 0
        }

        // 获取月份有多少天
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 根据需要的行数调整总格子数
        val totalCells = if (daysInMonth + firstDayOfWeek > 35) 42 else 35

        // 填充空白天数（月份第一天之前的空格）
        for (i in 0 until firstDayOfWeek) {
            // Blank cells use 0 and empty strings, while day cells use 3, the day number and the
            // full date.
            calendarList.add(EmotionEntity(0, "", ""))
        }

        // 填充当月的日期
        for (day in 1..daysInMonth) {
            val dayString = day.toString()
            val formattedMonth = String.format("%02d", month)
            val formattedDay = String.format("%02d", day)
            val dateString = "$year-$formattedMonth-$formattedDay"
            calendarList.add(EmotionEntity(3, dayString, dateString))
        }

        // 填充剩余的空白天数至42或35
        val remainingCells = totalCells - calendarList.size
        // Worked example: a 31-day month starting on Friday needs 5 + 31 = 36 cells, so totalCells
        // is 42 and 6 blanks follow; a 28-day month starting on Sunday gets 35 cells with 7
        // trailing blanks.
        for (i in 0 until remainingCells) {
            calendarList.add(EmotionEntity(0, "", ""))
        }

        return calendarList
    }
}
