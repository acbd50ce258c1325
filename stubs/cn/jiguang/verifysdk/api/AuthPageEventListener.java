// Stand-in for JiGuang JVerification's sign-in page event callback.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
