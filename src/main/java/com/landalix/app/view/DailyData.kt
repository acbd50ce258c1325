/*
 * One day's count; only count can change after creation.
 */
package com.landalix.app.view

data class DailyData(
    val day: Int,      // 日期
    var count: Int,
    val isKeyPoint: Boolean = false     // 是否关键节点
)
