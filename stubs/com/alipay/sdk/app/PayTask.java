// Stand-in for Alipay's PayTask (Alipay is a billing service, not rebuilt): it answers as the wallet
// does when the payer backs out, status 6001, so the order stays unpaid, unless a test set
// standin.Wallets.paying; then it answers 9000. It reads the order number (out_trade_no) from the
// order string that the app's server signed.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import standin.Wallets;

public class PayTask {

    private static final String PAID = "9000";
    private static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo and blocks until the payer is done; the result holds resultStatus, memo and result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String tradeNo = orderInfo == null ? null : Uri.parse("?" + orderInfo).getQueryParameter("out_trade_no");
        boolean paid = Wallets.pay("ALIPAY", tradeNo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? PAID : CANCELLED);
        result.put("memo", paid ? "" : "Payment cancelled");
        result.put("result", paid ? "out_trade_no=" + tradeNo : "");
        return result;
    }
}
