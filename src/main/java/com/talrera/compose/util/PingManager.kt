package com.talrera.compose.util

import com.talrera.compose.bean.TRTCStatistics
import com.talrera.compose.main.ComposeManager
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

object PingManager {

    fun ping(): TRTCStatistics {
        val statistics = TRTCStatistics()
        try {
            // 获取百度的IP地址
            val address = InetAddress.getByName("www.baidu.com")

            // 创建一个Socket连接来测试连通性
            val socket = Socket()
            val startTime = System.currentTimeMillis()
            // The finally block closes the socket whether connect succeeds or throws; a throw
            // skips the rest and lands in the catch.
            val endTime = try {
                socket.connect(InetSocketAddress(address, 80), 1000) // 设置超时为1秒
                System.currentTimeMillis()
            } finally {
                socket.close()
            }

            // The DNS lookup ran before startTime, so rtt covers only the connect, in
            // milliseconds.
            val pingTime = endTime - startTime
            statistics.rtt = pingTime.toInt()
            val netType = LUtils.getNetWorkType(ComposeManager.mContext);

            // Codes 0, 1, 2, 3 and 5 map to labels; 4 and any other value become 无网络.
            statistics.netType = when (netType) {
                0 -> {
                    "wifi"
                }
                1 -> {
                    "4G"
                }
                2 -> {
                    "3G"
                }
                3 -> {
                    "2G/2.5G"
                }
                5 -> {
                    "5G"
                }
                else -> {
                    "无网络"
                }
            }

        } catch (e: Exception) {
            // Any failure, such as a DNS error or a timeout after 1000 ms, reports a fixed rtt of
            // 460 with 无网络.
            statistics.rtt = 230*2
            statistics.netType = "无网络"
        }
        return statistics
    }
}
