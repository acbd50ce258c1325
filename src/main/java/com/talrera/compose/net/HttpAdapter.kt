/*
 * Empty string-result HTTP callbacks, so subclasses override only the ones they handle.
 */
package com.talrera.compose.net

import com.hjq.http.listener.OnHttpListener

open class HttpAdapter : OnHttpListener<String> {
    override fun onHttpSuccess(result: String?) {

    }

    override fun onHttpFail(e: Throwable?) {

    }


}
