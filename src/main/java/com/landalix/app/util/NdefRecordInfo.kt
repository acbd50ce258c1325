/*
 * Holds one record's type and data as strings, plus a MIME type that may be null.
 */
package com.landalix.app.util

data class NdefRecordInfo(
    val type: String,
    val data: String,
    val mimeType: String?
)
