package com.landalix.app.bean;

/**
 * A failed server answer, posted on EventBus; BaseActivity logs out on 303/304 and toasts 300.
 */
public class ErrorCode {
    public int code;
    public String msg;

    public ErrorCode() {
    }

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
