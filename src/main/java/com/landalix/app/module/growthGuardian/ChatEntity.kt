/*
 * Holds one chat message, marked as user or not, with its text, reasoning text, optional course
 * and send status.
 */
package com.landalix.app.module.growthGuardian

import com.landalix.app.bean.MyCourseListEntity

/**
 * Each instance gets its own buffers; since StringBuffer keeps identity equality, two copies are
 * equal only when they share the same buffer objects.
 */
data class ChatEntity(
    var id: String,  // 消息的唯一标识符
    var isUser: Boolean,
    var message: String,
    var thinkMessage: String,
    var courseInfo: MyCourseListEntity.CourseListItem?,
    var strBuffer: StringBuffer = StringBuffer(),
    var thinkBuffer: StringBuffer = StringBuffer(),
    var thinkFinish: Boolean = false,
    var sendSucc: Boolean = true
)
