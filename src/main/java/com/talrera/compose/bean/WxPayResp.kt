package com.talrera.compose.bean

/**
 * WeChat pay result posted on EventBus; code 100 asks the waiting cover to switch to its second
 * text.
 */
class WxPayResp {
    var code: Int = 0
    var isCloseCover: Boolean = false
    var success: Boolean = false
}
