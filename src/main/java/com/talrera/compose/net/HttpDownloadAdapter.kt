/*
 * No-op download callbacks, so a subclass such as an anonymous object overrides only the events it
 * needs.
 */
package com.talrera.compose.net

import com.hjq.http.listener.OnDownloadListener
import java.io.File

open class HttpDownloadAdapter : OnDownloadListener{
    override fun onDownloadProgressChange(file: File?, progress: Int) {
    }

    override fun onDownloadSuccess(file: File?) {
    }

    override fun onDownloadFail(file: File?, e: Throwable?) {
    }
}
