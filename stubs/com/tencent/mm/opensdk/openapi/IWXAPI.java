// Stand-in for the WeChat open SDK's API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.utils.ILog;

public interface IWXAPI {
    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    /** Hands the request to WeChat; false when it could not be handed over. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started an entry screen, and gives it to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    void setLogImpl(ILog log);
}
