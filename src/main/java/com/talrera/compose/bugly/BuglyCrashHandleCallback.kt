package com.talrera.compose.bugly

import com.tencent.bugly.crashreport.CrashReport

/**
 * 异常回调处理
 */

class BuglyCrashHandleCallback : CrashReport.CrashHandleCallback() {
    /**
     * @param crashType 异常类型
     * @param errorType 错误类型，作为返回信息的键
     * @param errorMessage 异常信息
     * @param errorStack 异常堆栈
     */
    override fun onCrashHandleStart(
        crashType: Int,
        errorType: String,
        errorMessage: String?,
        errorStack: String?
    ): Map<String?, String> {
        // The only key is errorType. Its value joins the crash type, message and stack, and a null
        // message or stack prints as "null".
        return LinkedHashMap<String?, String>().apply {
            put(
                errorType,
                "错误类型$crashType" + "，错误信息：$errorMessage" + "，堆栈信息：$errorStack"
            )
        }
    }
}
