/*
 * Implements every PayCallback<String, String> method as a no-op, so a caller can subclass it and
 * override only the payment callbacks it needs. Pass an instance wherever a PayCallback is
 * expected. The only method that returns a value, onPayInterrupt, returns false by default.
 */
package com.landalix.app.util

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.pay.PayCallback
import com.talrera.compose.util.HelperAdapter

/**
 * The class is open and has a no-argument constructor, so `object : PayCallbackAdapter() { ... }`
 * compiles with no other overrides.
 */
open class PayCallbackAdapter() : PayCallback<String, String> {
    override fun onPayDone(result: Boolean, errorMsg: String?, data: String?) {
    }

    override fun onLog(log: LogMsg) {
    }

    override fun onPayBeforeV2Params(payReqV2: PayReqV2?) {
    }

    override fun onCheckOrderMaxDone(activity: FragmentActivity?, orderNo: String?) {
    }

    override fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderNo: String?, productType: String) {
    }

    /**
     * A subclass that overrides this method decides the Boolean result; left as is, it is false.
     */
    override fun onPayInterrupt(activity: FragmentActivity?, payReqDto: PayReq?): Boolean {
        return false
    }

    override fun onPayJumpBeforeV2(activity: FragmentActivity?, payLoginType: Int, helperAdapter: HelperAdapter) {
    }

    override fun onPayMiniWxJumpBefore(activity: FragmentActivity?, helperAdapter: HelperAdapter) {
    }

    override fun onCreateOrder(payReq: PayReq, orderNo: String?, isFree: Boolean) {
    }

    override fun onPayWxConfigDone(couponName: String?) {
    }

    override fun onPayH5(activity: FragmentActivity?, url: String?, mbExpire: Boolean) {
    }
}
