/*
 * Draws one day's hourly usage as a row of 24 rounded bars. setData copies and sorts a TimeData
 * list, then asks for a redraw. onDraw gives each hour an equal slot and draws a grey full-height
 * track, then an amber fill scaled from that hour's minutes. onMeasure asks for 340 × 140 dp
 * unless the parent fixes the size, and the baseline with five hour labels sits in a 24 dp strip
 * under the bars.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 每日使用时长柱状图：24 根柱子，一小时一根，柱高为该小时内的使用分钟数（满 60 分钟为满高）。
 */
class TimeBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dataList = mutableListOf<TimeData>()

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFC107")
        style = Paint.Style.FILL
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F2F2F4")
        style = Paint.Style.FILL
    }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBEBED")
        strokeWidth = dpToPx(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#86868B")
        textSize = spToPx(11f)
        textAlign = Paint.Align.CENTER
    }
    private val barRect = RectF()

    /** Hours labelled under the axis. */
    private val labelHours = listOf(0, 6, 12, 18, 23)

    fun setData(data: List<TimeData>) {
        dataList.clear()
        // The items go into a new list, so later adds or removes on the caller's list show only
        // after another setData call. Sorting sets only the drawing order, since each bar's x
        // comes from its hour.
        dataList.addAll(data.sortedBy { it.hour })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(dpToPx(340f).toInt(), widthMeasureSpec)
        val height = resolveSize(dpToPx(140f).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + dpToPx(4f)
        val right = width - paddingRight - dpToPx(4f)
        val top = paddingTop + dpToPx(4f)
        val bottom = height - paddingBottom - dpToPx(24f)
        // A view too small for the paddings and margins draws nothing rather than inverted
        // rectangles.
        if (right <= left || bottom <= top) return

        // For example, 312 px between left and right gives a 13 px slot and a 6.5 px bar, and a
        // radius of half the bar width makes both ends fully round.
        val slot = (right - left) / 24f
        val barWidth = slot * 0.5f
        val radius = barWidth / 2
        for (item in dataList) {
            // Hours outside 0..23 are skipped; two items with the same hour are drawn on top of
            // each other.
            if (item.hour !in 0..23) continue
            val centerX = left + slot * item.hour + slot / 2
            barRect.set(centerX - barWidth / 2, top, centerX + barWidth / 2, bottom)
            canvas.drawRoundRect(barRect, radius, radius, emptyPaint)
            // Minutes above 60 are drawn at full height.
            val ratio = (item.duration / 60f).coerceIn(0f, 1f)
            if (ratio > 0f) {
                // With 45 minutes, ratio is 0.75, so the fill's top rises three quarters of the
                // way from bottom to top.
                barRect.top = bottom - (bottom - top) * ratio
                canvas.drawRoundRect(barRect, radius, radius, barPaint)
            }
        }

        canvas.drawLine(left, bottom, right, bottom, axisPaint)
        val textY = bottom + dpToPx(16f)
        for (hour in labelHours) {
            val x = left + slot * hour + slot / 2
            // Clamping keeps each label's centre at least 14 dp inside the chart, so "00:00" and
            // "23:00" are not cut off at the edges.
            canvas.drawText(String.format("%02d:00", hour), x.coerceIn(left + dpToPx(14f), right - dpToPx(14f)), textY, textPaint)
        }
    }

    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}
