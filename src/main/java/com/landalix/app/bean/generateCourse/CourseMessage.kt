/*
 * Pairs a status string with a nullable message, and @Keep stops shrinking from removing it.
 */
package com.landalix.app.bean.generateCourse

import androidx.annotation.Keep

@Keep
data class CourseMessage(
    var status: String,
    var message: String?
)
