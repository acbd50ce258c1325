package com.talrera.compose.bean

/**
 * Upload token handed out by the server for one Qiniu upload.
 */
class QiniuInfo {
    var token: String? = null
}
