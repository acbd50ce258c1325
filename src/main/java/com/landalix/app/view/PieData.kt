/*
 * One slice: a label, its percent of the circle, and a color int.
 */
package com.landalix.app.view

data class PieData(
    val name: String,
    val percentage: Float,
    val color: Int
)
