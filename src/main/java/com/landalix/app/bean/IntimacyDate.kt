/*
 * One day's entry: day number defaulting to zero, weekday, date, today flag.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class IntimacyDate(
    var dayNumber:Int=0,
    var week:String,
    var date:String,
    var isToday:Boolean,// 是否是当天
)
