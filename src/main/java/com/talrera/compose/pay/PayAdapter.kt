package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp

/**
 * Callbacks of one payment; every method does nothing by default, so a caller overrides only what
 * it needs. onPayInterrupt answering true stops the payment before an order is made.
 */
open class PayAdapter {

    open fun onCreateOrder(payReq: PayReq, orderId: String?, success: Boolean = true) {
    }

    open fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
    }

    open fun onPayWxConfigDone(info: PayConfigInfo?) {
    }

    open fun onCheckOrderMaxDone(activity: FragmentActivity?, orderId: String?) {
    }

    open fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderId: String?, productType: String) {
    }

    open fun onPayInterrupt(activity: FragmentActivity, payReq: PayReq): Boolean {
        return false
    }

    open fun isDevelop(): Boolean {
        return false
    }

    open fun isOpenPost(): Boolean {
        return false
    }

    open fun onPayBeforeV2Params(payReq: PayReqV2) {
    }
}
