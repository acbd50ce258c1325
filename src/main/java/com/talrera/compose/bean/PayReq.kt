package com.talrera.compose.bean

import com.talrera.compose.pay.PayChannel
import com.talrera.compose.util.LUtils

/**
 * One payment request. The common fields (session, app, platform, version, request id) are sent
 * with every order; PayManager fills the rest from its configuration.
 */
open class PayReq {
    var sessionId: String = ""
    var appname: String = ""
    var platform: String = "android"
    var system: String = "phone"
    var version: String = ""
    var requestId: String = LUtils.getRandomCharAndNum(8)

    /** 商品类型, one of the PayChannel product constants */
    var productType: String = ""
    var addressId: String = ""
    var extra: String = ""

    /** 支付方式, one of the PayChannel channel constants */
    var payType: Int = 0
    var site: String = ""
    var isOpenPost: Boolean = false
    var isDevelop: Boolean = false
    var username: String? = null
    var chargeType: String? = null

    /** Class whose static methods give the current user and the configured pay types */
    var className: String? = null
    var vipId: String? = null
    var rmb: String? = null
    var isRefreshWechatConfig: Boolean = true
    var isShowMiniWxJump: Boolean = false

    /**
     * A mini-program payment returns to the page without a result, so the order is queried when
     * the page resumes.
     */
    fun isCheckOrderAfterPay(): Boolean {
        return payType == PayChannel.WxMini || payType == PayChannel.WxHFMini
    }
}
