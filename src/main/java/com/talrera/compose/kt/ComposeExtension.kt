/*
 * Bridges Retrofit calls into coroutines and renders HTML into TextViews, with toast and log
 * helpers. Each suspend wrapper enqueues a Tcallback and resumes the coroutine from onCallback,
 * and they differ in how the result code and the callback options are handled. setRichTextContent
 * cleans the HTML, rewrites colors through preprocessHtml, and shows images as placeholders that
 * SetRichTextImageCallback fills in later.
 */
package com.talrera.compose.kt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import com.hjq.toast.ToastUtils
import com.talrera.compose.bean.LogInfo
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.InternalMovementMethod
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.UrlDrawable

import de.greenrobot.event.EventBus

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call

/**
 * Turns each span color style into a font color opening. For example, <span style="color: rgb(255,
 * 0, 0); becomes <font color ="#FF0000, and the "> and closing span text that follow stay as they
 * were.
 */
fun preprocessHtml(html: String): String {
    return html
        .replace(Regex("<span style=\"color:\\s*(#\\w+|rgb\\([^)]+\\));?")) { match ->
            val color = match.groupValues[1].let {
                // Hex values pass through unchanged; rgb parts are trimmed and printed as
                // two-digit uppercase hex, and a part that isn't an integer makes toInt throw.
                if (it.startsWith("#")) it else {
                    it.removePrefix("rgb(")
                        .removeSuffix(")")
                        .split(",")
                        .map { s -> s.trim().toInt() }
                        .let { parts ->
                        "#%02X%02X%02X".format(parts[0], parts[1], parts[2])
                    }
                }
            }
            " <font color =\"$color"
        }
}

@Deprecated("请使用responseV2,V2写法无需try catch，且功能支持接收空返回值")
suspend fun <T : Any?> Call<T>.response(): T? {
    return suspendCoroutine<T?> { cont ->
        enqueue(object : Tcallback<T?>() {
            override fun onCallback(t: T?, code: Int) {
                // Only a positive code resumes normally; code 0 resumes with
                // RuntimeException("code is0"), so callers must catch it.
                if (code > 0) cont.resume(t)
                else cont.resumeWithException(RuntimeException("code is$code"))
            }

        })
    }
}

/**
 * @param acceptNull 接收空回调,V2写法无需try catch，且功能支持接收空返回值
 */
suspend fun <T : Any?> Call<T>.responseV2(acceptNull: Boolean = false): T? {
    return suspendCoroutine<T?> { cont ->
        enqueue(object : Tcallback<T?>() {
            override fun onCallback(result: T?, code: Int) {
                // Resumes with the result whatever the code, so a failing code raises no exception
                // here.
                cont.resume(result)
            }
        }.acceptNullData(acceptNull))
    }
}

suspend fun <T : Any?> Call<T>.responseWeb(): T? {

    return suspendCoroutine<T?> { cont ->
        enqueue(object : Tcallback<T?>() {
            override fun onCallback(t: T?, code: Int) {
                cont.resume(t)//完成协程，并在挂起点返回指定的值
            }
        }.showToast(false))//请求异常不提示msg文本
    }
}

fun TextView.setRichTextContent(content: String, listener: LUtils.DoNextListener) {

    // Empty content returns without touching the text or the movement method.
    if (!TextUtils.isEmpty(content)) {
        val processedContent = preprocessHtml(content.replace(" xss=\"removed\"", ""))
        LogUtil.dx("合规信息：处理后的 -> $processedContent")

        // Each img source gets a UrlDrawable showing a 100x100 light-grey placeholder until the
        // loader's callback replaces it.
        text = Html.fromHtml(processedContent,
			Html.FROM_HTML_MODE_COMPACT,
			{ source ->
            val drawable = UrlDrawable()
            // 添加默认占位图
            val placeholder = ColorDrawable(Color.LTGRAY)
            placeholder.setBounds(0, 0, 100, 100)
            drawable.addLevel(0, 0, placeholder)
            drawable.setBounds(0, 0, 100, 100)
            LUtils.loadOnlyForHtmlSupport(context,
				source,
				SetRichTextImageCallback(drawable, this)
			)
            drawable
        },
			null
		)

        movementMethod = ScrollingMovementMethod.getInstance()
        // Overwrites the scrolling method just set, so the InternalMovementMethod with the
        // listener is the one in effect.
        movementMethod = InternalMovementMethod(listener)
    }
}

/**
 * Null or empty text does nothing; otherwise it is shown as a toast and posted as LogInfo on the
 * EventBus.
 */
fun <T : Any?> T.showToast(toast: String?) {

    (if (toast.isNullOrEmpty()) null else toast)?.also {
        ToastUtils.show(it)
    }?.also {
        EventBus.getDefault().post(LogInfo(it))
    }
}

/**
 * The same toast as type.showToast(toast), written as a plain call.
 */
fun showToast(type: Int, toast: String?) = type.showToast(toast)

/**
 * Logs the receiver's string form and returns the receiver unchanged, so it can sit inside a call
 * chain.
 */
fun <T> T.writeLog(): T {
    LogUtil.dx("$this")
    return this
}
