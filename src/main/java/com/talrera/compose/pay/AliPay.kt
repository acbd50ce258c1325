/*
 * Runs an Alipay payment for one request. createOrder posts the order fields to the server. pay
 * either finishes a zero-amount order at once or hands the returned sign to the Alipay SDK on a
 * background thread. AliHandler then receives the SDK result on the main thread. An SDK success
 * status leads to queryOrder, which asks the server by orderNo with a capped number of retries
 * before reporting through payCallback. queryCount and orderNo are shared by these steps and are
 * reset at the start of each createOrder.
 */
package com.talrera.compose.pay

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.talrera.compose.R
import com.talrera.compose.bean.AiInternalResp
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayResult
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LogUtil

class AliPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) : PayChannel<AiInternalResp>(act, service, orderReq) {
    companion object {
        /**
         * Message.what tag that AliHandler matches to recognise the payV2 result posted from the
         * background thread.
         */
        const val  SDK_PAY_FLAG = 1
    }

    private var handler: AliHandler? = null
    var queryCount = 0                     // 查单轮训次数
    /**
     * queryOrder gives up once queryCount equals this value, so with 3 the server is asked up to
     * four times: the first call plus three retries spaced 3000 ms apart.
     */
    val QueryCountMax = 3

    var orderNo: String = ""

    override fun createOrder() {
        queryCount = 0
        orderNo = ""
        val param = HashMap<String, String>()
        param["sessionId"] = payReq.sessionId
        param["appname"] = payReq.appname
        param["platform"] = payReq.platform
        param["system"] = payReq.system
        param["version"] = payReq.version
        param["requestId"] = payReq.requestId
        param["orderType"] = payReq.productType
        param["channel"] = "ALIPAY"
        param["addressId"] = payReq.addressId
        param["relatedId"] = payReq.extra
        // If api is null, no request is sent and no callback ever fires for this order.
        api?.createOrder("pay/pay/create", param)?.enqueue(tCallback)
    }

    fun queryOrder() {
        // Clears any pending handler messages and drops the handler, so the next non-zero pay
        // builds a fresh one.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        LogUtil.dx("AliPay -> 查单中... orderId=${orderId}")
        api?.checkOrderV2("pay/pay/query", orderNo)?.enqueue(object :
            Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(result: BaseEntity<QueryOrderResp>, code: Int) {
                // A positive code means the server answered, and the paid state is read from
                // data.success as the string true. Any other code counts as a failed attempt. For
                // example, failures at queryCount 0, 1 and 2 each schedule a retry, and the
                // failure at 3 reports onPayDone(false).
                if (code > 0) {
                    payCallback?.onPayDone(TextUtils.equals(result.data.success, "true"), null, null)
                } else if (queryCount == QueryCountMax){
                    LogUtil.dx("AliPay -> 查单失败 success=false")
                    payCallback?.onPayDone(false, orderId, null)
                } else {
                    queryCount++
                    AppExecutors.mainThread().post({ queryOrder() }, 3000)
                }
            }
        })
    }

    override fun pay(data: AiInternalResp) {
        hideCover()
        // 0元支付
        if ("0" == data.rmb) {
            // A zero-amount order needs no SDK call. It is reported as paid at once with its
            // submitIds, after the payment screens are closed.
            val queryOrderResp = QueryOrderResp()
            queryOrderResp.submitIds = data.submitIds
            // 关闭拉起支付小程序
            onPayCorrupt(null)
            destroyMiniActivity()
            payCallback?.onPayDone(true, data.orderNo, queryOrderResp)
            handler?.removeCallbacksAndMessages(null)
            handler = null
            return
        }
        // Stored so that a later queryOrder checks this same order.
        orderNo = data.orderNo
        if (null == handler) {
            handler = AliHandler(Looper.getMainLooper())
        }
        // payV2 blocks until the Alipay flow ends, so it runs on the disk IO executor. Its result
        // map is passed back to the main looper through the handler.
        AppExecutors.diskIO().execute {
            val aliPay = PayTask(activity)
            val result = aliPay.payV2(data.sign, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler!!.sendMessage(msg)
        }
    }

    override fun checkChinaPay() {
    }

    inner class AliHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    if (null != msg.obj) {
                        // The SDK result is a map of strings that PayResult wraps. Only status
                        // 9000 goes on to the server check.
                        val resultObj = msg.obj as Map<String, String>
                        val payResult = PayResult(resultObj)
                        if ("9000" == payResult.resultStatus) { // 支付成功
                            queryOrder()
                        } else {
                            // Any other status reports failure with the SDK memo, passes
                            // extraOrderId and eggIcon to the callback, then clears orderId.
                            onPayCorrupt(payResult.memo)
                            val queryOrderResp = QueryOrderResp()
                            queryOrderResp.extra = extraOrderId
                            queryOrderResp.eggIcon = eggIcon
                            payCallback?.onPayDone(false, orderId, queryOrderResp)
                            orderId = null
                        }
                    } else {
                        // A null result only shows the payment_exception text; payCallback is not
                        // called on this path.
                        onPayCorrupt(activity?.getString(R.string.payment_exception))
                    }
                }
            }
        }
    }
}
