package com.talrera.compose.bean

/**
 * The map that Alipay's PayTask.payV2 returns; resultStatus "9000" means the SDK reports success.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var memo: String? = rawResult?.get("memo")
}
