/*
 * Re-logs in in the background while a given session id is still current. run returns early if
 * another run holds the shared static lock, or if expectedSid no longer equals Account.curSid().
 * Otherwise it takes the lock. With no stored token it opens PhoneLoginActivity in a new cleared
 * task and releases the lock. With a token it posts a login request, and the callback releases the
 * lock. On success the callback replaces App.myAccount, uploads logs and posts EVENT_MAIN_FLUSH.
 */
package com.landalix.app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.landalix.app.base.App;
import com.landalix.app.bean.Account;
import com.landalix.app.bean.Data;
import com.landalix.app.bean.LoginBean;
import com.landalix.app.bean.MyConstants;
import com.landalix.app.module.login.PhoneLoginActivity;
import com.landalix.app.net.DollService;
import com.landalix.app.service.LogService;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class QuietLoginRunner implements Runnable {
    /**
     * One Lock shared by every runner; its locking flag marks a re-login in progress.
     */
    public static volatile Lock lock = new Lock();
    public static boolean isLock() {
        return lock.locking;
    }
    /**
     * Captured at construction and compared at run time, so a runner created for an earlier
     * session does nothing.
     */
    public String expectedSid;

    public QuietLoginRunner(String sid) {
        this.expectedSid = sid;
    }

    @Override
    public void run() {
        // 已经有锁不必进行
        if (QuietLoginRunner.isLock()) {
            return;
        }

        // sid 不相等不必进行
        if (Account.curSid() == null || !TextUtils.equals(expectedSid, Account.curSid())) {
            return;
        }

        // The lock is taken before the token check and the network call. It is released when the
        // token is missing, or else by the login callback.
        lock.locking = true;

        // 如果token 为空,直接重新登录
        if (App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.token)) {
            Intent intent = new Intent(App.mContext, PhoneLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.mContext.startActivity(intent);
            lock.locking = false;
            return;
        }

        LoginBean bean = new LoginBean();
        // The LoginBean is new and has no fields assigned here before toMap builds the request.
        Call<BaseEntity<Data>> call = App.retrofit.create(DollService.class).login(bean.toMap());
        if (call.isExecuted()) {
            return;
        }

        call.enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> data, int ret) {
                // The lock is released first, on both success and failure, so a later runner can
                // try again.
                lock.locking = false;
                if (ret > 0) {
                    Account account = new Account();
                    account.data = data.data;
                    App.myAccount = account;

                    // 上传日志
                    LogService.uploadLog(App.mContext);
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH));
                }
            }
        });
    }
}
