package com.talrera.compose.bean

/**
 * WeChat pay configuration refreshed after a paid order.
 */
class PayConfigInfo
