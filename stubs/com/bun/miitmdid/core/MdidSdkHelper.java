// Stand-in for the MSA device-id SDK: validates no certificate and reports the device as unsupported, so no id is given.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK's answer for a device it has no id for. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /** No certificate is checked here, so none is accepted. */
    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /** Calls no listener: the device is reported unsupported. */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
