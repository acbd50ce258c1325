// Stand-in for JiGuang JVerification's result callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    /** code 6000 carries a login token for the app's server. */
    void onResult(int code, String token, String operator, JSONObject extra);
}
