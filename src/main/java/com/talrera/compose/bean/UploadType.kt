package com.talrera.compose.bean

/**
 * One file to upload: key is its name in the store, uploadUrl gives the upload token.
 */
class UploadType(
    val key: String,
    val uploadUrl: String?,
    val cmd: String?,
    val fileSuffix: String?,
    val factoryName: String?,
    val filePath: String
)
