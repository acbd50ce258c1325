// Stand-in for EasyHttp's download listener, as HttpDownloadAdapter and its subclasses implement it.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    /** Progress of the file being written, 0 to 100. */
    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    /**
     * What the downloader calls on success; cache tells that the file was already there. Hands on
     * to {@link #onDownloadSuccess(File)}, so listeners may override either form.
     */
    default void onDownloadSuccess(File file, boolean cache) {
        onDownloadSuccess(file);
    }

    void onDownloadFail(File file, Throwable e);
}
