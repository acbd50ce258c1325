package com.talrera.compose.bean

/**
 * Payment request of the V2 flow, with the texts of the waiting cover.
 */
class PayReqV2 : PayReq() {
    var chargeTips1: String? = null
    var chargeTips2: String? = null
    var isJumpAdultCheck: Boolean = false
    var isOldCreateOrder: Boolean = false
    var productId: String? = null
}
