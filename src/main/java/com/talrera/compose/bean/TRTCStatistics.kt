/*
 * Holds a mutable round-trip time, defaulting to zero, and an optional network type.
 */
package com.talrera.compose.bean

data class TRTCStatistics(var rtt: Int = 0, var netType: String?=null)//rtt:延迟
