/*
 * Starts payments for a FragmentActivity through a PayChannel chosen by the request's payType.
 * initPay stores the adapter and a class name; later calls use reflection on that class for static
 * values such as curUid and payWxType. createPayService stores two Retrofit instances and needs
 * className, so initPay must run first. pay and payV2 check that both have run and ask the adapter
 * whether to stop. They then fill the request, replace the shared channel field and show a
 * ToastDialogFragment before createOrder.
 */
package com.talrera.compose.pay

import android.os.SystemClock

import androidx.fragment.app.FragmentActivity

import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.google.GoogleHelper
import com.talrera.compose.huawei.HwHelper
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.JsonUtils
import com.talrera.compose.util.LogUtil

import java.lang.reflect.InvocationTargetException

import retrofit2.Retrofit

class PayManager : IPayService {

    // 是否检测过配置
    private var checkPay: Boolean = false

    // 是否检测过service
    private var checkService: Boolean = false

    /**
     * Holds the most recently built channel; getPayChannel returns it, and each accepted payment
     * destroys its observer before replacing it.
     */
    var channel: PayChannel<out Any>? = null

    /**
     * Asked onPayInterrupt before every payment and attached to each channel as payConfigCallback.
     */
    private var payInterruptCallback: PayAdapter? = null

    private var isDevelop = false
    private var isOpenPost = false

    /**
     * Its methods are invoked with a null receiver, so they must be static and take no arguments.
     */
    private var className: String? = null
    private var payRetrofit: Retrofit? = null
    private var payWxRetrofit: Retrofit? = null


    /**
     * 设置支付拦截器
     */
    private fun setPayInterrupt(callback: PayAdapter?) {
        payInterruptCallback = callback
    }

    /**
     * 注册支付模块中用到的service
     */
    override fun createPayService(payRetrofit: Retrofit?, payWxRetrofit: Retrofit?) {
        checkService = true
        this.payRetrofit = payRetrofit
        this.payWxRetrofit = payWxRetrofit
        // Class.forName fails here if initPay has not set className yet.
        val curUid = Class.forName(className).getDeclaredMethod("curUid").invoke(null) as String?
        HwHelper.bindVerify(curUid, payRetrofit)
        HwHelper.checkOrder(ComposeManager.mContext, true)
        GoogleHelper.bindVerify(curUid, payRetrofit)
    }

    override fun getPayChannel(): PayChannel<out Any>? {
        return channel
    }

    /**
     * 初始化配置
     */
    override fun initPay(callback: PayAdapter?, className: String?) {
        checkPay = true
        this.className = className
        setPayInterrupt(callback)
        // A null callback leaves isDevelop and isOpenPost at their earlier values, false at first.
        callback?.let {
            isDevelop = it.isDevelop()
            isOpenPost = it.isOpenPost()
        }
    }

    @Deprecated("请使用V2支付")
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun pay(activity: FragmentActivity, payReq: PayReq, callback: PayAdapter?) {
        if (!checkPay) {
            throw UnsupportedOperationException("你必须先初始化支付配置")
        }

        // 1.向外层询问一下，是否需要拦截支付流程
        if (payInterruptCallback?.onPayInterrupt(activity, payReq) == true) {
            // 已拦截支付流程
            return
        }

        // The interrupt check comes first, so an intercepted payment returns even if
        // createPayService never ran.
        if (!checkService) {
            throw UnsupportedOperationException("你必须配置调用的PayService")
        }
        this.channel?.destroyObserver()
        // 2.使用公共信息填充payReq
        payReq.isDevelop = isDevelop
        payReq.isOpenPost = isOpenPost

        // A username already on the request is kept; only a null one is filled from curUid.
        payReq.username =
            payReq.username ?: (Class.forName(className)
                .getDeclaredMethod("curUid").invoke(null) as String?)

        // The dialog is shown before any channel is built, for every type except 4.
        if (payReq.payType != 4) {
            val newInstance = ToastDialogFragment.newInstance()
            newInstance.showAllowingLoss(
                activity.supportFragmentManager,
                ToastDialogFragment::class.java.simpleName
            )
        }

        // 3.获取不同的支付通道
        val retrofitService: PayService? = payRetrofit?.create(
            PayService::class.java
        )
        var normalService: PayService? = null
        // 两个Retrofit不同时，微信支付另外使用payWxRetrofit的服务
        if (payReq.payType == 1) {
            // Type 1 is replaced by the configured value before the checks below, so if payWxType
            // returns 2 the request is handled as type 2 and isWxH5Pay becomes true.
            payReq.payType = Class.forName(className)
                .getDeclaredMethod("payWxType").invoke(null) as Int
        }
        val isWxH5Pay = payReq.payType == 2 ||
                payReq.payType == 3
        // A separate service is created only when the two Retrofits differ and the second is
        // non-null; otherwise normalService stays null.
        if (isWxH5Pay && payRetrofit != payWxRetrofit && payWxRetrofit != null) {
            normalService =
                payWxRetrofit?.create(PayService::class.java)
        }

        // 使用配置类提供的 payWxH5Type 作为 chargeType
        if (isWxH5Pay &&
            payRetrofit != payWxRetrofit
        ) {
            // This runs whenever the Retrofits differ, even if payWxRetrofit is null and no
            // separate service was made.
            payReq.chargeType = Class.forName(className)
                .getDeclaredMethod("payWxH5Type").invoke(null) as String?
        }

        channel = when (payReq.payType) {
            22 -> ChinaPay(
                activity,
                retrofitService,
                payReq
            )
            0 -> {
                AliPay(
                    activity,
                    retrofitService,
                    payReq
                )
            }
            1,
            2,
            3 -> {
                val wxPay = WxPay(
                    activity,
                    retrofitService,
                    payReq
                )
                wxPay.wxPayService = normalService
                wxPay
            }
            4 -> {
                // HuaweiPay is constructed with the request already reset to 0.
                payReq.payType = 0//沿用原有逻辑重置
                HuaweiPay(
                    activity,
                    retrofitService,
                    payReq
                )
            }
            else -> {
                // 未知支付类型时保留原有通道
                channel
            }
        }
        // 4.开启下单流程
        channel?.payCallback = callback
        channel?.payConfigCallback = payInterruptCallback
        channel?.createOrder()
    }

    /**
     * Time of the last accepted payV2 call, in elapsedRealtime milliseconds; rejected calls do not
     * update it.
     */
    private var localClickTime: Long = 0
    override fun payV2(activity: FragmentActivity, payReq: PayReqV2, callback: PayAdapter?) {
        if (!checkPay) {
            throw UnsupportedOperationException("你必须先初始化支付配置")
        }

        // 1.向外层询问一下，是否需要拦截支付流程
        if (payInterruptCallback?.onPayInterrupt(activity, payReq) == true
            && !payReq.isJumpAdultCheck
        ) {
            // 已拦截支付流程
            return
        }

        if (!checkService) {
            throw UnsupportedOperationException("你必须配置调用的PayService")
        }

        if (payReq.payType == 1) {//由配置类决定实际的微信支付类型
            payReq.payType = Class.forName(className)
                .getDeclaredMethod("payWxType").invoke(null) as Int
        }

        // If payAliType cannot be called, any exception is swallowed and payType stays 0.
        if (payReq.payType == 0) {//由配置类决定实际的支付宝支付类型
            try {
                payReq.payType = Class.forName(className)
                    .getDeclaredMethod("payAliType").invoke(null) as Int
            }catch (e: Exception){

            }
        }
        // 防止重复点击
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Calls within 1000 ms of the last accepted one are dropped without a callback: last at
        // 5000, a call at 5800 gives 800 and is ignored, while 6001 gives 1001 and proceeds.
        if (elapsedRealtime - localClickTime > 1000) {
            localClickTime = elapsedRealtime
            this.channel?.destroyObserver()
            // 2.使用公共信息填充payReq
            payReq.isDevelop = isDevelop

            payReq.className = className

            payReq.username =
                payReq.username ?: (Class.forName(className)
                    .getDeclaredMethod("curUid").invoke(null) as String?)

            // For productType "5" the roles of the two Retrofits swap: the main service comes from
            // payWxRetrofit and normalService from payRetrofit.
            if(payReq.productType == "5" ){
                payReq.isOldCreateOrder = true
            }


            // 3.获取不同的支付通道
            val retrofitService: PayService? = if (payReq.productType == "5" ) {
                payWxRetrofit?.create(
                    PayService::class.java
                )
            }else{
                payRetrofit?.create(
                    PayService::class.java
                )
            }
            var normalService: PayService? = null
            if (payReq.productType == "5" ) {
                normalService =
                    payRetrofit?.create(PayService::class.java)
            }
            channel = when (payReq.payType) {
                22 -> ChinaPay(
                    activity,
                    retrofitService,
                    payReq
                )           //银联
                0,
                28 -> {          //支付宝
                    // The branch is chosen first, so a "5" request of type 0 or 28 reaches AliPay
                    // as type 7.
                    if (payReq.productType == "5") {
                        payReq.payType = 7
                    }
                    AliPay(
                        activity,
                        retrofitService,
                        payReq
                    )
                }
                3,
                2,
                41,
                1 -> {          //微信

                    val wxPay = WxPay(
                        activity,
                        retrofitService,
                        payReq
                    )
                    wxPay.wxPayService = normalService
                    wxPay
                }
                4 -> {     //华为
                    // Verification is rebound with this request's username, which is filled from
                    // curUid if it was null.
                    HwHelper.bindVerify(payReq.username, payRetrofit)
                    HuaweiPay(
                        activity,
                        retrofitService,
                        payReq
                    )
                }
                45 -> {       //荣耀
                    HonorPay(
                        activity,
                        retrofitService,
                        payReq
                    )
                }
                else -> {

                    // Any unlisted type goes to GooglePay only when the app's package is in
                    // googlePayUnit; otherwise it logs and keeps the previous channel.
                    if (activity.packageName in PayChannel.googlePayUnit) {
                        GooglePay(
                            activity,
                            retrofitService,
                            payReq
                        )
                    } else {
                        LogUtil.dx("包名(${activity.packageName})不存在 ${JsonUtils.toJson(PayChannel.googlePayUnit)}")
                        channel
                    }
                }
            }
            // 4.开启下单流程
            channel?.payCallback = callback
            channel?.payConfigCallback = payInterruptCallback
            //在createOrder之前执行onPayBeforeV2Params
            if (payReq.productType != "5") {
                // The adapter can still adjust the request here, before the dialog and
                // createOrder; this step is skipped for productType "5".
                channel?.payConfigCallback?.onPayBeforeV2Params(payReq)
            }
            if (payReq.payType != 4) {
                // Empty or null chargeTips1 falls back to the default texts; chargeTips2 is passed
                // as is, and the dialog replaces an empty value with a string resource.
                val newInstance = if (payReq.chargeTips1.isNullOrEmpty()) {
                    ToastDialogFragment.newInstance()
                } else {
                    val chargeTips2 = payReq.chargeTips2

                    ToastDialogFragment.newInstance(chargeTips1 = payReq.chargeTips1, chargeTips2 = chargeTips2)
                }
                newInstance.showAllowingLoss(
                    activity.supportFragmentManager,
                    ToastDialogFragment::class.java.simpleName
                )
            }
            channel?.createOrder()
        }


    }

}
