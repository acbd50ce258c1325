/*
 * Pairs a tag string with a separate showName string, both mutable.
 */
package com.landalix.app.bean

import androidx.annotation.Keep

@Keep
data class TopicTagInfo(
    var tag: String,
    var showName: String
)
