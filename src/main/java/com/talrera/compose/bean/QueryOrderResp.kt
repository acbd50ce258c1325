package com.talrera.compose.bean

/**
 * Order state; only success == "true" means paid.
 */
class QueryOrderResp {
    var success: String? = null
    var submitIds: String? = null
    var extra: String? = null
    var eggIcon: String? = null
}
