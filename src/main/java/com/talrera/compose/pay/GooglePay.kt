/*
 * Ties a PayChannel to PrepayResp; createOrder, pay and checkChinaPay all have empty bodies, so
 * each call returns without effect.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp

class GooglePay(act: FragmentActivity, service: PayService?, orderReq: PayReq)  : PayChannel<PrepayResp>(act, service, orderReq) {
    override fun createOrder() {
    }

    override fun pay(data: PrepayResp) {
    }

    override fun checkChinaPay() {
    }

}
