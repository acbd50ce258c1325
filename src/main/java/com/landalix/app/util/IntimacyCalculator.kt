/*
 * Turns intimacy change records into per-two-hour float arrays for charting, where createTime is
 * in seconds. getTimeSegment is the shared bucketing step: it maps a millisecond timestamp to the
 * local hour and returns a segment from 1 to 12. calculateIntimacyByTwoHours fills a 13-slot array
 * from a whole list, with slot 0 holding a starting value. calculateIntimacyForRecentDays first
 * filters records per local day through getDataForDate, then fills a 12-slot array for each day.
 */
package com.landalix.app.util

import com.landalix.app.bean.IntimacyEntity
import com.talrera.compose.util.LogUtil
import java.util.Calendar
import java.util.Date

object IntimacyCalculator {


    /**
     * 获取某一天的数据
     */
    private fun getDataForDate(
        intimacyList: List<IntimacyEntity.IntimacyItemEntity>,
        date: Date
    ): List<IntimacyEntity.IntimacyItemEntity> {
        // 获取当天的开始和结束时间戳
        val calendar = Calendar.getInstance()
        // Truncates the given date to local midnight in the device's default time zone, so the
        // window covers that calendar day whatever time of day the date carried.
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // The bounds are in milliseconds from local midnight, and createTime (in seconds) is turned
        // into milliseconds before it is compared with them.
        val startOfDay = calendar.timeInMillis
        val endOfDay = startOfDay + 24 * 60 * 60 * 1000 // 24小时后

        // 筛选出当天的数据
        return intimacyList.filter { item ->
            item.createTime * 1000 >= startOfDay && item.createTime * 1000 < endOfDay
        }
    }


    /**
     * 根据时间计算对应的时间段索引
     */
    private fun getTimeSegment(timestamp: Long): Int {
        // Segment boundaries are read in the device's default time zone, and seconds are ignored.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        LogUtil.dx("IntimacyCalculator -> 时间 $hour:$minute")

        // 将24小时分为12个时间段，每段2小时
        // 0时用于表示首次数据，实际数据从1开始分段

        // 0:00-2:00归为1时段
        if (hour == 0 || hour == 1) {
            return 1
        } else if (hour == 2 && minute == 0) {
            return 1
        } else if (hour == 2 && minute >= 1 || hour == 3 || hour == 4 && minute == 0) {
            // An exact even hour stays in the earlier segment: 02:00 returns 1, 02:01 returns 2,
            // and 04:00 still returns 2.
            return 2
        } else if (hour == 4 && minute >= 1 || hour == 5 || hour == 6 && minute == 0) {
            return 3
        } else if (hour == 6 && minute >= 1 || hour == 7 || hour == 8 && minute == 0) {
            return 4
        } else if (hour == 8 && minute >= 1 || hour == 9 || hour == 10 && minute == 0) {
            return 5
        } else if (hour == 10 && minute >= 1 || hour == 11 || hour == 12 && minute == 0) {
            return 6
        } else if (hour == 12 && minute >= 1 || hour == 13 || hour == 14 && minute == 0) {
            return 7
        } else if (hour == 14 && minute >= 1 || hour == 15 || hour == 16 && minute == 0) {
            return 8
        } else if (hour == 16 && minute >= 1 || hour == 17 || hour == 18 && minute == 0) {
            return 9
        } else if (hour == 18 && minute >= 1 || hour == 19 || hour == 20 && minute == 0) {
            return 10
        } else if (hour == 20 && minute >= 1 || hour == 21 || hour == 22 && minute == 0) {
            return 11
        } else {
            // Reached for 22:01 through 23:59, so the results always range from 1 to 12.
            return 12
        }
    }

    /**
     * 获取时间段名称
     */
    private fun getTimeSegmentName(segmentIndex: Int): String {
        // Index i gives the span from hour 2i to hour 2i+2, for example 11 gives "22:00-24:00";
        // label i covers the same hours as segment i+1 from getTimeSegment.
        val startHour = String.format("%02d:00", segmentIndex * 2)
        val endHour = String.format("%02d:00", (segmentIndex * 2 + 2))
        return "$startHour-$endHour"
    }

    /**
     * 计算当日亲密度数据
     */
    fun calculateIntimacyByTwoHours(intimacyList: List<IntimacyEntity.IntimacyItemEntity>): FloatArray {
        // Items are bucketed by time of day only, with no date filter, so records from different
        // days sharing a two-hour window are summed together.
        val intimacyArray = FloatArray(13) { 0f } // 13个时间段，索引0用于首次数据

        // Only the first item sets slot 0, to its intimate minus changeValue: an item with
        // intimate 50 and changeValue 5 gives 45. That first item's own change is not added to any
        // segment.
        intimacyList.forEachIndexed { index, item ->

            if (index == 0) {
                // 第一次聊天数据默认放在0点（索引0）
                intimacyArray[0] = (item.intimate - item.changeValue).toFloat()
            } else {
                val segmentIndex = getTimeSegment(item.createTime * 1000)
                if (segmentIndex in 1..12) {
                    // Each slot holds the sum of the changes in its window, not a running total.
                    intimacyArray[segmentIndex] += item.changeValue
                }
            }
        }

        LogUtil.dx("IntimacyCalculator -> 绘制数值：${intimacyArray.contentToString()}")
        return intimacyArray
    }

    /**
     * 计算最近几天（默认7天）的数据
     */
    fun calculateIntimacyForRecentDays(
        intimacyList: List<IntimacyEntity.IntimacyItemEntity>,
        days: Int = 7
    ): List<FloatArray> {
        // Element 0 is today and element i is i days before today; a days value of 0 or less gives
        // an empty list.
        val result = mutableListOf<FloatArray>()

        // 获取当前日期
        val calendar = Calendar.getInstance()

        // The calendar is moved back by i days and then forward by i days again, so each pass
        // starts from the current moment, not from the previous day.
        for (i in 0 until days) {
            // 设置日期为当前日期减去i天
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val currentDate = calendar.time

            // 筛选出当天的数据
            val dayData = getDataForDate(intimacyList, currentDate)

            // 计算当天每2小时的亲密度
            val dayIntimacyArray = FloatArray(12) { 0f } // 初始化为0，12个2小时时间段
            // Each day scans the whole list through getDataForDate, so the work grows with days
            // times list size.
            dayData.forEachIndexed { _, item ->
                val segmentIndex = getTimeSegment(item.createTime * 1000) - 1
                if (segmentIndex in 0..11) {  // 调整索引范围为0-11
                    dayIntimacyArray[segmentIndex] += item.changeValue
                }
            }

            result.add(dayIntimacyArray)
            // 重置日历到当前日期
            calendar.add(Calendar.DAY_OF_YEAR, i)
        }

        return result
    }

    /**
     * 获取当前时间所在的时间段索引
     */
    fun getCurrentTimeSegment(): Int {
        // Returns a value from 1 to 12, matching the slots of calculateIntimacyByTwoHours, where
        // slot 0 holds the starting value.
        return getTimeSegment(System.currentTimeMillis())
    }


    /**
     * 获取亲密度数组中的最大值
     */
    fun getMaxValue(intimacyArray: FloatArray): Float {
        // Returns 100 only for an empty array; an all-zero array gives 0.
        return intimacyArray.maxOrNull() ?: 100f
    }

    /**
     * 获取all时间段名称列表
     */
    fun getTimeSegmentNames(): List<String> {
        // Yields the twelve labels from "00:00-02:00" through "22:00-24:00".
        return MutableList(12) { i -> getTimeSegmentName(i) }
    }

}
