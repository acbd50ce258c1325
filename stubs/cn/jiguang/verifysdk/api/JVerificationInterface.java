// Stand-in for the JiGuang one-tap sign-in SDK: reports itself ready and signs in at once with a token for the app's server.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * loginAuth answers code 6000 with the token in the system property "jverify.token", or
 * "jv-" + the device name when that is not set; the app sends it to its server as an "aurora"
 * login. No carrier page is shown, so dismissLoginAuthActivity has nothing to close.
 */
public final class JVerificationInterface {

    private static final int CODE_LOGIN_SUCCESS = 6000;

    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return true;
    }

    public static boolean checkSmsEnable(Context context) {
        return true;
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        String token = System.getProperty("jverify.token", "jv-" + Build.DEVICE);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onResult(CODE_LOGIN_SUCCESS, token, "", null));
    }

    public static void dismissLoginAuthActivity() {
    }
}
