/*
 * Data holder pairing an integer icon with its legend text.
 */
package com.landalix.app.module.growthGuardian

data class EmotionLegend(var icon: Int, var text: String)
