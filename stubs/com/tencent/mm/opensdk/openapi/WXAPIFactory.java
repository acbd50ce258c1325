// Stand-in for the WeChat open SDK (WeChat Pay is a billing service, not rebuilt). WeChat counts as
// installed and answers each pay request the way the real app does: it starts the app's
// <package>.wxapi.WXPayEntryActivity with its answer. The payer backs out (ERR_USER_CANCEL), so the
// order stays unpaid, unless a test set standin.Wallets.paying.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.utils.ILog;

import standin.Wallets;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /** An API for the app registered under appId; made without one, it hands WeChat nothing. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    private static final class StandInApi implements IWXAPI {
        private static final String TAG = "WeChatStandIn";
        private static final String COMMAND = "wx_command";
        private static final String ERR_CODE = "wx_err_code";
        private static final String PREPAY_ID = "wx_prepay_id";
        /** The open-API level that the stand-in WeChat reports. */
        private static final int SUPPORTED_API = 0x28000000;

        private final Context context;
        private final String appId;
        private ILog log;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORTED_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            ActivityInfo entry = entryScreen();
            if (appId == null || entry == null || !(req instanceof PayReq)) {
                log("sendReq refused: appId=" + appId + ", entry screen " + (entry == null ? "missing" : entry.name));
                return false;
            }
            PayReq pay = (PayReq) req;
            boolean paid = Wallets.pay("WECHAT", pay.prepayId);
            log("pay " + pay.prepayId + (paid ? ": paid" : ": the payer backed out"));
            context.startActivity(new Intent()
                    .setClassName(entry.packageName, entry.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(COMMAND, pay.getType())
                    .putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                    .putExtra(PREPAY_ID, pay.prepayId));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.prepayId = intent.getStringExtra(PREPAY_ID);
            handler.onResp(resp);
            return true;
        }

        @Override
        public void setLogImpl(ILog log) {
            this.log = log;
        }

        /** The screen that WeChat answers a pay request to: the app's ".wxapi.WXPayEntryActivity". */
        private ActivityInfo entryScreen() {
            try {
                ActivityInfo[] screens = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (screens != null) {
                    for (ActivityInfo screen : screens) {
                        if (screen.name.endsWith(".wxapi.WXPayEntryActivity")) {
                            return screen;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                log("package not found: " + e.getMessage());
            }
            return null;
        }

        private void log(String msg) {
            if (log != null) {
                log.i(TAG, msg);
            } else {
                Log.i(TAG, msg);
            }
        }
    }
}
