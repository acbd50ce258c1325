package com.landalix.app.bean

import androidx.annotation.Keep

/**
 * FAQ 步骤项
 */
@Keep
data class FaqStepItem(
    val stepNumber: Int,           // 步骤编号
    val description: String,       // 步骤描述文本
    val isExpandable: Boolean = false  // 是否可展开
)
