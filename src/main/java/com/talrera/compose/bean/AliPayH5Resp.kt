package com.talrera.compose.bean

/**
 * Posted when an Alipay H5 payment page returns.
 */
class AliPayH5Resp
