/*
 * Pays an order through WeChat in three asynchronous steps. createOrder sends the order to the
 * server. pay either settles a zero-amount order at once or gives WeChat a signed PayReq. The
 * WxPayResp event then triggers queryOrder, which confirms the result with the server. orderNo and
 * queryCount carry state between these steps.
 */
package com.talrera.compose.pay

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.talrera.compose.bean.AiInternalResp
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.WxLog
import com.tencent.mm.opensdk.openapi.IWXAPI

import de.greenrobot.event.EventBus

class WxPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) :
    PayChannel<AiInternalResp>(act, service, orderReq) {

    /**
     * Retries allowed after the first failed query. With 3, the server is asked up to four times
     * before failure is reported.
     */
    val QueryCountMax = 3
    var orderNo = ""
    /**
     * Retries done so far. createOrder resets it so each new order starts with the full allowance.
     */
    var queryCount = 0
    var wxPayService: PayService? = null

    public override fun checkChinaPay() {}

    override fun createOrder() {
        // Clearing both here keeps a previous order's number and retry count out of this attempt.
        queryCount = 0
        orderNo = ""

        val params: MutableMap<String, String> = HashMap()
        params["sessionId"] = payReq.sessionId
        params["appname"] = payReq.appname
        params["platform"] = payReq.platform
        params["system"] = payReq.system
        params["version"] = payReq.version
        params["requestId"] = payReq.requestId
        params["orderType"] = payReq.productType
        params["channel"] = "WECHAT"
        params["addressId"] = payReq.addressId
        params["relatedId"] = payReq.extra

        // The server's reply goes to the inherited tCallback. Nothing is sent when api is null.
        val call = api?.createOrder("pay/pay/create", params)
        call?.enqueue(tCallback)
    }

    public override fun pay(data: AiInternalResp) {
        hideCover()

        // A zero "rmb" amount skips WeChat entirely and reports success straight away, passing
        // along the order's submitIds.
        if ("0" == data.rmb) {
            val resp = QueryOrderResp()
            resp.submitIds = data.submitIds

            onPayCorrupt(null)
            destroyObserver()
            destroyMiniActivity()

            payCallback?.onPayDone(true, data.orderNo, resp)
        } else {
            val manager = ComposeManager.getShareManager()

            // Registers only once, because EventBus rejects a second registration of the same
            // subscriber. The subscription lasts until the result event arrives.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            orderNo = data.orderNo

            // Fully qualified because the imported PayReq is the app's own request bean. This
            // local also shadows the payReq property.
            val payReq = com.tencent.mm.opensdk.modelpay.PayReq()
            payReq.appId = data.appid
            payReq.partnerId = data.partnerId
            payReq.prepayId = data.prepayId
            payReq.packageValue = data.packageVal
            payReq.nonceStr = data.nonceStr
            payReq.timeStamp = data.timestamp
            payReq.sign = data.sign

            if (manager.wxApi is IWXAPI) {
                (manager.wxApi as IWXAPI).setLogImpl(WxLog())
                (manager.wxApi as IWXAPI).sendReq(payReq)
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name. A failed result ends the
     * flow here without a query and without calling payCallback.
     */
    @Suppress("unused")
    fun onEventMainThread(event: WxPayResp) {
        LogUtil.dx("WxPay -> success=" + event.success)
        if (event.success) {
            queryOrder()
        }
        // 解绑注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun queryOrder() {
        LogUtil.dx("WxPay -> 查单中... orderNo=$orderNo")
        val call = api?.checkOrderV2("pay/pay/query", orderNo)
        call?.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            // A retcode above zero means the query request itself worked. The payment outcome then
            // depends on data.success being the string "true".
            override fun onCallback(t: BaseEntity<QueryOrderResp>, retcode: Int) {
                // 查单请求成功
                if (retcode > 0) {
                    payCallback?.onPayDone(
                        TextUtils.equals(
                            t.data.success,
                            "true"
                        ), null, null
                    )// 查单返回支付结果正确
                } else {
                    // Example: queryCount goes 0→1→2→3 over three retries, each posted 3000 ms
                    // later on the main thread. The fourth failed request then reports false with
                    // orderNo.
                    if (queryCount == QueryCountMax) {
                        LogUtil.dx("WxPay -> 查单失败 success=false")
                        payCallback?.onPayDone(false, orderNo, null)
                    } else {
                        queryCount++
                        AppExecutors.mainThread().post({ queryOrder() }, 3000L)
                    }
                }
            }
        })
    }
}
