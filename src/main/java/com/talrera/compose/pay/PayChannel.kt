/*
 * Drives one payment attempt. Subclasses prepare the order body and start it. The shared callback
 * then either passes the created order to the channel-specific pay(data) or reports a failure, and
 * checkOrder later polls the order status. The order id lives in the companion object, so every
 * instance shares it. Polling shows a ToastDialogFragment cover and queries up to six times, then
 * reports through payCallback and payConfigCallback and removes the observer and cover. An
 * observer added in the constructor restarts checks on resume for WeChat-type and ChinaPay
 * channels, and cleans up on destroy.
 */
package com.talrera.compose.pay

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class PayChannel<T>(act: FragmentActivity, service: PayService?, orderReq: PayReq) {
    var payReq: PayReq

    var api: PayService? = null
    var activity: FragmentActivity? = null
    private var observer: UnregisterObserver? = null
    /**
     * Incremented once per status query and reset to 0 on success, on an empty order id and after
     * the final failure; a nonzero value tells onResume that polling is already running.
     */
    private var retryCount = 0//查单次数
    /**
     * Stays null unless createOrder runs with isOpenPost set, in which case it holds payReq as
     * JSON.
     */
    var body: RequestBody? = null
    var tCallback: Tcallback<BaseEntity<T>>
    var payCallback: PayAdapter? = null
    var payConfigCallback: PayAdapter? = null
    var apiMsg: String? = null

    companion object {
        /**
         * Product types are compared as strings against payReq.productType; HoldMachine skips the
         * cover, and Mall changes the query endpoint and skips the config refresh.
         */
        const val Coin = "0"
        const val Vip = "1"
        const val Express = "2"
        const val HoldMachine = "3"
        const val PostageExpress = "4"
        const val Mall = "5"
        const val Kill = "6"
        const val FanShang = "7"
        const val LuckBag = "8"
        @Deprecated("2025.10.17终止合作")
        const val HonorPay = 45
        const val GooglePay = 98
        /**
         * Pay types are matched against UnregisterObserver.payType; values 1 to 3 and WxHFMini get
         * WeChat resume handling, and ChinaPay routes to checkChinaPay.
         */
        const val Ali = 0
        const val Wexin = 1
        const val WxH5 = 2
        const val WxMini = 3
        const val AliH5 = 28
        const val WxHFMini = 41
        const val ChinaPay = 22
        const val Huawei = 4
        /**
         * Shared by every channel instance; it is set from a successful PrepayResp and cleared
         * when polling ends.
         */
        var orderId: String? = null
        val googlePayUnit = arrayOf("com.marketasia.oversea", "com.bubbot.oversea")

    }

    /**
     * 查询次数超限时给予的彩蛋图标
     */
    var eggIcon: String? = null

    var extraOrderId: String? = null

    init {
        this.payReq = orderReq
        this.api = service
        this.activity = act

        // Registered before any payment starts so that resume and destroy events reach this
        // channel; destroyObserver detaches it.
        observer = UnregisterObserver(this, orderReq.payType)
        act.lifecycle.addObserver(observer!!)


        tCallback = object : Tcallback<BaseEntity<T>>() {
            override fun onCallback(result: BaseEntity<T>?, code: Int) {
                // A null body counts as failure: listeners get onCreateOrder with false, and the
                // cover is hidden with no message.
                if (result == null) {
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    onPayCorrupt(null as String?)
                    return
                }

                // Non-positive transport or server codes also store the server code as text in
                // payReq.site.
                if (code <= 0 || result.code <= 0) {
                    payReq.site = result.code.toString()
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    onPayCorrupt(result.msg)
                    return
                }

                // A positive code other than 200 fails through the entity overload, which also
                // posts any returned data as a MsgEvent.
                if (result.code != 200) {
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    onPayCorrupt(result)
                    return
                }

                //下单成功
                pay(result.data!!)

                // orderId is assigned only after pay has run, so pay still sees the previous
                // shared value; only PrepayResp data carries an id.
                if (result.data is PrepayResp) {
                    orderId = (result.data as PrepayResp).orderId
                }

                payCallback?.onCreateOrder(payReq, orderId)
            }
        }
    }

    open fun createOrder() {
        if (payReq.isOpenPost) {
            val json = Gson().toJson(LUtils.toMap(payReq))
            body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun createPayV2Strict() {
        // PayReqV2 requests go to createOrderV2 and all others go to createOrder, both with the
        // same body.
        val call = if (payReq is PayReqV2) {
            api?.createOrderV2(body)
        } else {
            api?.createOrder(body)
        }

        // A call that was already executed is not enqueued again.
        if (call != null && call.isExecuted) {
            return
        }

        // Generic types are erased at runtime, so this cast of tCallback does not itself throw.
        call?.enqueue(tCallback as Tcallback<BaseEntity<PrepayResp>>)
    }

    /**
     * 小程序仍在运行且当前是小程序占位页时关闭当前页
     */
    fun destroyMiniActivity() {
        // Invokes a static no-arg isMiniAppRunning on the class named by payReq.className through
        // reflection; any exception counts as not running.
        val isRunning: Boolean = try {
            val clz = Class.forName(payReq.className)
            val method = clz.getDeclaredMethod("isMiniAppRunning")
            method.invoke(null) as Boolean
        } catch (e: Exception) {
            false
        }

        // The activity is finished only when the mini app reports running and the host is the
        // MiniDialogActivity placeholder.
        val isMiniStub = activity!!.javaClass.simpleName == "MiniDialogActivity"
        if (isRunning && isMiniStub) {
            activity?.finish()
        }
    }

    abstract fun pay(data: T)

    /**
     * Both overloads run checkOrderInternal later on the main thread; this one waits 300 ms and
     * forwards isCloseCover, while the other takes the delay and uses the default true.
     */
    open fun checkOrder(isCloseCover: Boolean = true) {
        AppExecutors.mainThread().post(Runnable { checkOrderInternal(isCloseCover) }, 300L)
    }

    private fun checkOrderInternal(isCloseCover: Boolean = true) {
        AppExecutors.mainThread().clear()
        // Snapshot of the shared orderId; with no id, nothing is queried and retryCount stays
        // unchanged.
        apiMsg = orderId
        if (TextUtils.isEmpty(apiMsg)) {
            return
        }

        retryCount++
        if (payReq.productType != HoldMachine) {
            // Every product type except HoldMachine shows the cover on the first query; if the
            // cover is already present, a WeChat close event is posted instead.
            val manager = activity!!.supportFragmentManager
            val isVisible = manager.findFragmentByTag(ToastDialogFragment::class.java.simpleName) != null
            if (!isVisible) {
                // PayReqV2 passes its two charge tips to the cover; other requests use the default
                // dialog.
                val fragment = if (payReq is PayReqV2) {
                    ToastDialogFragment.newInstance(( payReq as PayReqV2).chargeTips1, (payReq as PayReqV2).chargeTips2)
                } else {
                    ToastDialogFragment.newInstance()
                }
                fragment.isCharging = true
                fragment.showAllowingLoss(manager, ToastDialogFragment::class.java.simpleName)
            } else {
                sendWxCloseToastDialog(isCloseCover)
            }
        }

        reqCheckOrder()
    }

    /**
     * 通过event通知关闭微信支付中的弹框
     */
    private fun sendWxCloseToastDialog(isCloseCover: Boolean) {
        // The event is a WxPayResp with code 100 carrying isCloseCover, posted on the default
        // EventBus.
        val wxEvent = WxPayResp().apply {
            code = 100
            this.isCloseCover = isCloseCover
        }
        de.greenrobot.event.EventBus.getDefault().post(wxEvent)
    }

    open fun checkOrder(nextTime: Long) {
        AppExecutors.mainThread().post(Runnable { checkOrderInternal() }, nextTime)
    }

    private fun reqCheckOrder() {
        if (TextUtils.isEmpty(apiMsg)) {
            retryCount = 0
            return
        }

        // V2 Mall orders and all non-V2 orders use checkOrder; V2 orders whose vipId is "baobao"
        // use checkOrderV2 with an explicit path; other V2 orders use plain checkOrderV2.
        val call = if (payReq is PayReqV2) {
            if (payReq.productType == Mall) {
                api?.checkOrder(apiMsg)
            } else {
                if (TextUtils.equals("baobao", payReq.vipId)) {
                    api?.checkOrderV2("pay/pay/query", apiMsg)
                } else {
                    api?.checkOrderV2(apiMsg)
                }
            }
        } else {
            api?.checkOrder(apiMsg)
        }

        if (call != null && call.isExecuted) {
            return
        }

        // The showToast flag is evaluated when this callback is built, before the request, so it
        // is true only for the sixth query and only without isShowMiniWxJump.
        call?.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(result: BaseEntity<QueryOrderResp>?, code: Int) {
                // A null result ends silently: there is no retry or callback, and retryCount keeps
                // its value.
                result ?: return
                // A positive code counts as paid: the cover is hidden, shared state is cleared and
                // the mini placeholder is closed before listeners hear of success.
                if (code > 0) {
                    onPayCorrupt(null as String?)
                    retryCount = 0
                    orderId = null
                    destroyMiniActivity()

                    // In this branch onPayDone waits for the config request and runs even if that
                    // request fails; only onPayWxConfigDone depends on its code.
                    if (payReq.isRefreshWechatConfig && payReq.productType != Mall) {
                        val configCall = if (payReq is PayReqV2) {
                            api?.reqWechatConfigV2(payReq.rmb)
                        } else {
                            api?.reqWechatConfig()
                        }

                        configCall?.enqueue(object : Tcallback<BaseEntity<PayConfigInfo>>() {
                            override fun onCallback(configResult: BaseEntity<PayConfigInfo>?, code: Int) {
                                if (code > 0) {
                                    payConfigCallback?.onPayWxConfigDone(configResult?.data)
                                }

                                payCallback?.onPayDone(true, apiMsg, result.data)
                            }
                        })
                    } else {
                        payCallback?.onPayDone(true, apiMsg, result.data)
                    }

                    //查询次数结束时取消遮罩
                    destroyObserver()
                    return
                }

                // The first query sets retryCount to 1, and failures at counts 1 to 5 schedule
                // another query 1000 ms later, so the sixth failed query is the last.
                if (retryCount <= 5) {
                    checkOrder(1000)
                    return
                }

                //到此刻订单仍未成功
                onPayCorrupt(null as String?)
                destroyMiniActivity()

                // The max-done callbacks fire only when the cycle ends on exactly the sixth query.
                if (retryCount == 6) {
                    payConfigCallback?.onCheckOrderMaxDone(activity, apiMsg)
                    payConfigCallback?.onCheckOrderMaxDoneV2(activity, apiMsg, payReq.productType)
                }

                // A nonempty eggIcon is sent inside an otherwise empty QueryOrderResp; without
                // one, the failure carries null.
                if (!eggIcon.isNullOrEmpty()) {
                    val queryBody = QueryOrderResp()
                    queryBody.eggIcon = eggIcon
                    payCallback?.onPayDone(false, apiMsg, queryBody)
                } else {
                    payCallback?.onPayDone(false, apiMsg, null)
                }

                //查询次数结束时取消遮罩
                destroyObserver()

                //当次订单全部结束
                eggIcon = null
                // Clearing the shared id and counter lets the next payment start a fresh cycle.
                orderId = null
                retryCount = 0
            }
        }.showToast(retryCount == 6 && !payReq.isShowMiniWxJump))
    }

    /**
     * payChannel is the enclosing channel itself; this inner class also reads its payReq and
     * retryCount directly.
     */
    inner class UnregisterObserver(private var payChannel: PayChannel<*>, var payType: Int) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Detaches the observer, clears work posted to the main thread and unregisters the
            // channel from EventBus if it is registered.
            destroyObserver()
            AppExecutors.mainThread().clear()
            if (de.greenrobot.event.EventBus.getDefault().isRegistered(payChannel)) {
                de.greenrobot.event.EventBus.getDefault().unregister(payChannel)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            when (payType) {
                ChinaPay -> {
                    payChannel.checkChinaPay()
                }

                in Wexin..<4,
                WxHFMini -> {
                    // Acts only with isShowMiniWxJump and when no poll is running; it then queries
                    // at once with isCloseCover false and no 300 ms delay, or just posts the close
                    // event.
                    if (payReq.isShowMiniWxJump) {
                        if (retryCount != 0) {
                            return
                        }

                        if (payReq.isCheckOrderAfterPay()) {
                            checkOrderInternal(false)
                        } else {
                            sendWxCloseToastDialog(isCloseCover = true)
                        }
                    }
                }
            }
        }
    }

    fun onPayCorrupt(result: String?) {
        hideCover()
        ToastUtil.show(result)

        // Only a nonempty message also closes the mini placeholder.
        if (!result.isNullOrEmpty()) {
            destroyMiniActivity()
        }
    }

    fun onPayCorrupt(result: BaseEntity<T>) {
        hideCover()
        ToastUtil.show(result.msg)
        // Non-null data is posted with the server code so that EventBus subscribers can react to
        // the rejected order.
        if (result.data != null) {
            EventBus.getDefault().post(MsgEvent.obtain(result.code, result.data!!))
        }
    }

    /**
     * Dismisses the cover dialog found by its class-name tag; destroyCover instead removes the
     * fragment in a transaction.
     */
    fun hideCover() {
        val manager = activity!!.supportFragmentManager
        val fragment = manager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        if (fragment != null) {
            (fragment as ToastDialogFragment).dismissAllowingStateLoss()
        }
    }

    private fun destroyCover() {
        val manager = activity!!.supportFragmentManager
        val fragment = manager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Unlike the tag check in checkOrderInternal, this also requires the fragment to be visible.
     */
    fun isToastFragmentShowing(): Boolean {
        val manager = activity!!.supportFragmentManager
        val fragment = manager.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        return fragment != null && fragment.isVisible
    }

    /**
     * Once the observer is removed, resume events no longer start status queries for this channel;
     * the cover fragment is also removed.
     */
    fun destroyObserver() {
        if (observer != null) {
            activity!!.lifecycle.removeObserver(observer!!)
        }

        destroyCover()
        observer = null
    }

    /**
     * 银联的校验方式不一样
     */
    abstract fun checkChinaPay()
}
