/*
 * Adapts the SDK's ILog to LogUtil as "tag: msg" lines. LogUtil has no verbose or warning level,
 * so verbose goes to debug and warnings to info. Null parts print as "null".
 */
package com.talrera.compose.util

import com.tencent.mm.opensdk.utils.ILog

/**
 * Sends the WeChat SDK's log to LogUtil.
 */
class WxLog : ILog {
    override fun v(tag: String?, msg: String?) {
        LogUtil.d("$tag: $msg")
    }

    override fun d(tag: String?, msg: String?) {
        LogUtil.d("$tag: $msg")
    }

    override fun i(tag: String?, msg: String?) {
        LogUtil.i("$tag: $msg")
    }

    override fun w(tag: String?, msg: String?) {
        LogUtil.i("$tag: $msg")
    }

    override fun e(tag: String?, msg: String?) {
        LogUtil.e("$tag: $msg")
    }
}
