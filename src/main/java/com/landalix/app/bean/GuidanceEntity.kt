package com.landalix.app.bean

import androidx.annotation.Keep

/**
 * 引导内容列表
 */
@Keep
data class GuidanceEntity(val list: MutableList<String>)
