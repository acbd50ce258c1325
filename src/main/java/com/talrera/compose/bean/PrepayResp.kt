/*
 * Data returned when an order is created; orderId may be null.
 */
package com.talrera.compose.bean

class PrepayResp {
    var orderId: String? = null
}
