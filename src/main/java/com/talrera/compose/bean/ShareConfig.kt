package com.talrera.compose.bean

/**
 * Settings of one share platform, e.g. the WeChat app id.
 */
class ShareConfig {
    var appId: String? = null
}
