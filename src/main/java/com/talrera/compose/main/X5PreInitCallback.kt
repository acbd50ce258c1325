/*
 * Logs whether the X5 core is in use once the X5 view setup finishes; core-init completion is
 * ignored.
 */
package com.talrera.compose.main

import com.talrera.compose.util.LogUtil
import com.tencent.smtt.sdk.QbSdk

class X5PreInitCallback : QbSdk.PreInitCallback {
    override fun onViewInitFinished(isX5Core: Boolean) {
        LogUtil.d("是否支持使用x5内核:$isX5Core")
    }

    override fun onCoreInitFinished() {}
}
