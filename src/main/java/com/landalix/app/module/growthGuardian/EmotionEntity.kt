/*
 * Data holder for one emotion record: status, text, ymd and an optional icon.
 */
package com.landalix.app.module.growthGuardian

data class EmotionEntity(var status: Int, var text: String, var ymd: String, var icon: String = "")
