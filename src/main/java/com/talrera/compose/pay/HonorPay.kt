/*
 * Ties a PayChannel to PrepayResp; createOrder defers to the base PayChannel implementation, while
 * pay and checkChinaPay have empty bodies.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp

class HonorPay(act: FragmentActivity, service: PayService?, orderReq: PayReq) : PayChannel<PrepayResp>(act, service, orderReq) {

    override fun createOrder() {
        super.createOrder()
    }

    override fun pay(data: PrepayResp) {
    }

    override fun checkChinaPay() {
    }
}
