/*
 * Listener of the payment flow with one callback per step: order creation and a veto before it,
 * jumps out of the app, H5 pages, order checks, WeChat configuration and the final result.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.LogMsg
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.util.HelperAdapter

/**
 * Listener of the payment flow: T is the data of a finished payment, R that of a refreshed WeChat
 * configuration.
 */
interface PayCallback<T, R> {
    /**
     * errorMsg and data may be null whatever result says.
     */
    fun onPayDone(result: Boolean, errorMsg: String?, data: T?)

    fun onLog(log: LogMsg)

    fun onPayBeforeV2Params(payReqV2: PayReqV2?)

    fun onCheckOrderMaxDone(activity: FragmentActivity?, orderNo: String?)

    fun onCheckOrderMaxDoneV2(activity: FragmentActivity?, orderNo: String?, productType: String)

    fun onPayInterrupt(activity: FragmentActivity?, payReqDto: PayReq?): Boolean

    fun onPayJumpBeforeV2(activity: FragmentActivity?, payLoginType: Int, helperAdapter: HelperAdapter)

    fun onPayMiniWxJumpBefore(activity: FragmentActivity?, helperAdapter: HelperAdapter)

    fun onCreateOrder(payReq: PayReq, orderNo: String?, isFree: Boolean)

    fun onPayWxConfigDone(couponName: R?)

    fun onPayH5(activity: FragmentActivity?, url: String?, mbExpire: Boolean)
}
