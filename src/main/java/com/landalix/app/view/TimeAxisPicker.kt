/*
 * Draws a day-long chart whose width is split into twelve equal sections. It shows a grid, time
 * labels, a gradient-filled polyline through thirteen stored values, and a red marker over one
 * selected section. onSizeChanged sets the chart bounds and rebuilds the fill gradient, and every
 * draw helper reads those bounds, so nothing lines up until a size pass has run. setValues,
 * setSelectedSection and updateSelection change state and call invalidate. onDraw then paints the
 * layers back to front.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.landalix.app.R
import com.talrera.compose.util.LogUtil
import kotlin.ranges.coerceIn

class TimeAxisPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBEBED")
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }
    private val solidLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBEBED")
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    private val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBEBED")
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#86868B")
        textSize = 24f
        textAlign = Paint.Align.CENTER
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFE667")
        // Rounds the corners where the polyline's segments meet, using the s8 dimension as the
        // radius.
        pathEffect = CornerPathEffect(resources.getDimensionPixelSize(R.dimen.s8).toFloat())
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Sets the paint's own alpha to half opacity, on top of the semi-transparent gradient that
        // updateGradientShader assigns as this paint's shader.
        alpha = 127
    }

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }

    // 坐标轴相关参数
    private var maxValue = 100f
    /**
     * -1 means nothing is selected; drawSelectionIndicator skips drawing and getSelectedValue
     * returns 0 in that state.
     */
    private var selectedSection = -1
    private val totalSections = 12 // 2小时一段，共12段
    /**
     * Recomputed on every read, so it follows the latest bounds; a 1200px-wide chart gives 100px
     * per section.
     */
    private val sectionWidth: Float
        get() = (chartRight - chartLeft) / totalSections

    /**
     * Holds one value per grid line, 13 in all, so the last point sits on the right edge.
     */
    private val values: FloatArray = FloatArray(totalSections + 1) { 0f }

    private var gradientShader: LinearGradient? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var axisY = 0f // X轴实际y坐标
    private var chartLeft = 0f
    private var chartRight = 0f
    private var chartTop = 0f    // 图表区域顶部
    private var chartBottom = 0f // 图表区域底部
    private var onSectionSelectedListener: ((Int) -> Unit)? = null

    init {
        // chartTop and chartBottom are still 0 here, so this first gradient is a placeholder until
        // onSizeChanged rebuilds it with real bounds.
        updateGradientShader()
    }

    /**
     * 绘制坐标轴和线条
     */
    private fun drawAxisAndLines(canvas: Canvas) {
        // 绘制X轴（底部坐标轴）
        canvas.drawLine(chartLeft, axisY, chartRight, axisY, axisPaint)

        // 绘制所有垂直线（包括边界线）
        for (i in 0..totalSections) {
            // Places 13 lines at i = 0..12; the last one lands exactly on chartRight.
            val x = chartLeft + i * sectionWidth

            // 第一条（i=0）和最后一条（i=totalSections）画实线
            // 中间线画虚线
            if (i == 0 || i == totalSections) {
                canvas.drawLine(x, chartTop, x, axisY, solidLinePaint)
            } else {
                canvas.drawLine(x, chartTop, x, axisY, dashedLinePaint)
            }
        }
    }

    /**
     * 绘制选中值指示线
     */
    private fun drawSelectionIndicator(canvas: Canvas) {
        // Guards the values index below and skips drawing while the selection is still -1.
        if (selectedSection !in 0 until totalSections) return

        // 指示线位置基于当前节点（整数值）
        val x = chartLeft + (selectedSection + 0.5f) * sectionWidth
        val value = values[selectedSection]
        // Scales the value against maxValue; with chartTop 100, chartBottom 800 and value 50, the
        // height is 350 and y is 450.
        val valueHeight = (value / maxValue) * (chartBottom - chartTop)
        val y = chartBottom - valueHeight

        // 绘制指示线
        canvas.drawLine(x, y, x, axisY, indicatorPaint)

        // 绘制值标记点
        indicatorPaint.style = Paint.Style.FILL
        // The paint was just switched to FILL so the marker is a solid dot, and that style stays
        // set on later draws.
        canvas.drawCircle(x, y, 8f, indicatorPaint)

        // 绘制值文本
        textPaint.color = Color.RED
        // The label is drawn in red, 20px above the dot, and the text colour is restored right
        // after so the time labels stay grey.
        canvas.drawText(
            value.toInt().toString(),
            x,
            y - 20f,
            textPaint
        )
        // Back to the time labels' grey.
        textPaint.color = Color.parseColor("#86868B")
    }

    /**
     * 绘制时间文本
     */
    private fun drawTimeText(canvas: Canvas) {
        val timeStrings = arrayOf("0:00", "12:00", "24:00")
        val timePositions = floatArrayOf(0f, 12f, 24f)

        val textY = axisY + 50f // 坐标轴下方50px

        for (i in timeStrings.indices) {
            // Maps hours onto the chart width, so 12:00 falls exactly at the midpoint and 24:00 at
            // chartRight.
            val x = chartLeft + (timePositions[i] / 24f) * (chartRight - chartLeft)
            canvas.drawText(timeStrings[i], x, textY, textPaint)
        }
    }

    /**
     * 绘制值曲线和填充区域
     */
    private fun drawValueArcAndFill(canvas: Canvas) {
        // 创建基础路径（Y值曲线）
        val arcPath = Path()

        // 创建背景填充路径（Y值曲线下方区域）
        val fillPath = Path()

        val pointCount = totalSections + 1
        val points = Array(pointCount) { i ->
            val x = chartLeft + i * sectionWidth

            // 获取当前点的值
            val value = if (i < totalSections) {
                // For i = 12, the else branch also reads values[12], so both branches give
                // values[i].
                values[i]
            } else {
                // 最后一个点用最后一个值
                values[values.size - 1]
            }

            // 计算点的Y坐标
            val y = if (value >= maxValue) {
                // Values at or above maxValue are pinned to chartTop, so the curve never rises
                // above the chart area.
                chartTop
            } else {
                val valueHeight = (value / maxValue) * (chartBottom - chartTop)
                chartBottom - valueHeight
            }

            PointF(x, y)
        }

        // 设置曲线起点
        arcPath.moveTo(points[0].x, points[0].y)

        // 设置填充路径起点（从底部X轴开始）
        fillPath.moveTo(points[0].x, axisY) // 底部左侧
        // The fill starts on the axis and rises to the first point, giving the filled shape a
        // vertical left edge.
        fillPath.lineTo(points[0].x, points[0].y)

        // 绘制所有点之间的线段
        for (i in 1 until pointCount) {
            val current = points[i]
            arcPath.lineTo(current.x, current.y)
            fillPath.lineTo(current.x, current.y)
        }

        // 闭合填充路径到底部X轴
        fillPath.lineTo(points.last().x, axisY) // 底部最右侧
        // Going down at the last x and back along the axis closes the region under the curve.
        fillPath.lineTo(points[0].x, axisY) // 底部最左侧
        fillPath.close()

        // 绘制填充区域
        canvas.drawPath(fillPath, fillPaint)

        // 绘制Y值曲线
        canvas.drawPath(arcPath, arcPaint)
    }

    /**
     * 更新渐变着色器
     */
    private fun updateGradientShader() {
        // 创建从顶部到底部的渐变
        gradientShader = LinearGradient(
            0f, chartTop,           // 起点（顶部）
            0f, chartBottom,        // 终点（底部）
            intArrayOf(
                Color.argb(128, 255, 230, 103),   // 顶部颜色（半透明）
                Color.argb(128, 255, 255, 255)  // 底部颜色（半透明）
            ),
            floatArrayOf(0.0064f, 0.9982f), // 渐变位置
            Shader.TileMode.CLAMP
        )
        // The fill is painted before the curve, so the yellow line stays on top of its own
        // shading.
        fillPaint.shader = gradientShader
    }

    /**
     * 更新选中状态
     */
    private fun updateSelection(x: Float) {
        // 限制x在图表范围内
        val clampedX = x.coerceIn(chartLeft, chartRight)

        // 计算选中的区间索引（基于totalSections个等分区间）
        val relativeX = clampedX - chartLeft
        // Truncation picks the section under the finger. With a 100px section width, x = chartLeft
        // + 250 gives 2, and x = chartRight gives 12, which is clamped to 11.
        val sectionIndex = (relativeX / sectionWidth).toInt()
            .coerceIn(0, totalSections - 1)

        selectedSection = sectionIndex
        // Only stores the index and redraws; it does not call onSectionSelectedListener.
        invalidate()
    }

    fun getSelectedSection(): Int = selectedSection

    /**
     * 获取选中的值
     */
    fun getSelectedValue(): Float {
        // Reads values by section index, so section k reports the value at the left grid line of
        // that section.
        return if (selectedSection != -1) values[selectedSection] else 0f
    }

    /**
     * Layers are painted back to front: background, grid, labels, filled curve, then the indicator
     * on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        canvas.drawColor(Color.WHITE)

        // 绘制坐标轴和网格线
        drawAxisAndLines(canvas)

        // 绘制时间文本
        drawTimeText(canvas)

        // 绘制值曲线和填充
        drawValueArcAndFill(canvas)

        // 绘制选中值指示线
        drawSelectionIndicator(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat() // 视图总宽度
        viewHeight = h.toFloat() // 视图总高度

        // 左右边距
        val sideMarginPx = resources.getDimensionPixelOffset(R.dimen.s20).toFloat()

        // 计算X轴实际y坐标（在80%高度处）
        axisY = viewHeight * 0.8f

        // 计算图表区域左右边界（扣除边距）
        chartLeft = sideMarginPx
        // Uses the same s20 margin on both sides, so the chart stays horizontally centred.
        chartRight = viewWidth - sideMarginPx

        // 图表区域顶部（扣除顶部空间：用于显示数据）
        chartTop = viewHeight * 0.1f

        // 图表区域底部（扣除底部空间：用于X轴和时间文本）
        chartBottom = axisY

        LogUtil.dx("TimeAxisPicker -> chartLeft=$chartLeft chartRight=$chartRight chartTop=$chartTop chartBottom=$chartBottom ")

        // Rebuilds the gradient so it spans the new chartTop to chartBottom.
        updateGradientShader()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Hands all touches to the base View; updateSelection is not called from here.
        return super.onTouchEvent(event)
    }

    fun setOnSectionSelectedListener(listener: (Int) -> Unit) {
        onSectionSelectedListener = listener
    }

    fun setSelectedSection(section: Int) {
        // Out-of-range input is clamped into 0..11, so passing -1 selects section 0 rather than
        // clearing the selection.
        selectedSection = section.coerceIn(0, totalSections - 1)
        invalidate()
    }

    /**
     * 设置值数组
     */
    fun setValues(newValues: FloatArray) {
        // Arrays whose length is not 13 are ignored without any error. A matching array is copied
        // into the existing storage, so the caller's array can change afterwards without affecting
        // the chart.
        if (newValues.size == values.size) {
            System.arraycopy(newValues, 0, values, 0, values.size)
            invalidate()
        }
    }
}
