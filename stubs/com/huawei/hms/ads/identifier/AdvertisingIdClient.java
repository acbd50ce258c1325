// Stand-in for Huawei's advertising-id client: reports no advertising id.
package com.huawei.hms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Without Huawei services there is no id; the answer says so and limits nothing. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {

        Info() {
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
