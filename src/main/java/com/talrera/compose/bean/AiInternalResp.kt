package com.talrera.compose.bean

/**
 * Order created by pay/pay/create: the signed request for the WeChat or Alipay SDK.
 */
class AiInternalResp {
    var rmb: String? = null
    var submitIds: String? = null
    var orderNo: String = ""
    var sign: String? = null
    var appid: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageVal: String? = null
    var nonceStr: String? = null
    var timestamp: String? = null
}
