// Stand-in for EasyHttp's request listener, as HttpAdapter and UploadListener implement it.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    /** Called when the request starts. */
    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable e);
}
