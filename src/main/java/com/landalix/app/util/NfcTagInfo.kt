/*
 * Holds what was read from one NFC tag: its ID, its technology list, its parsed NDEF records and a
 * source label.
 */
package com.landalix.app.util

data class NfcTagInfo(
    val id: String,                // 标签ID
    val techList: List<String>,     // 支持的技术列表
    val records: List<NdefRecordInfo>, // NDEF记录列表
    val source: String            // 标签类型
)
