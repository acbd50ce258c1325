package com.landalix.app.view

/**
 * One bar of TimeBarChartView: hour is 0..23, duration the minutes of use within that hour.
 */
class TimeData(val hour: Int, duration: Float) {
    var duration: Float = duration
        private set

    fun setDuration(minutes: Int) {
        duration = minutes.toFloat()
    }
}
