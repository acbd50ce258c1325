/*
 * Draws a daily line chart from a list of `DailyData`, scaling each entry's day to x and its count
 * to y inside a padded chart area. `setChartData` stores the data, labels and label days, sets
 * `maxCount`, rebuilds the cached points and requests a redraw. `onSizeChanged` recomputes the
 * chart bounds, the cached points and the gradient shader for the new size. `onDraw` then layers
 * grid lines, the x axis with labels, a gradient fill, a smoothed curve and the marked key points.
 * The constructor loads sample data, so the chart is never empty until a caller replaces it.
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
import android.util.TypedValue
import android.view.View
import com.landalix.app.R

/**
 * 自定义说话统计图表
 * 特点：半透明渐变区域、贝塞尔曲线
 */
class SpeakingChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Entries are drawn in list order, so the list must be sorted by ascending day to get a
     * left-to-right curve.
     */
    private val dataList = mutableListOf<DailyData>()
    private var xLabels = listOf("01/01", "01/15", "01/31")
    /**
     * Must stay declared above the `init` block, because `createSampleData` reads it there and
     * properties initialize in declaration order.
     */
    private var keyDays = listOf(1, 15, 31)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        pathEffect = CornerPathEffect(resources.getDimensionPixelSize(R.dimen.s16).toFloat())
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridSolidPaint =
        Paint(Paint.ANTI_ALIAS_FLAG) // Solid grid paint for left, right
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bezierPath = Path()

    /**
     * Rebuilt in `onSizeChanged` because its vertical span depends on `chartTop` and
     * `chartBottom`.
     */
    private var gradientShader: LinearGradient? = null

    private val leftPadding = dpToPx(18f)
    private val rightPadding = dpToPx(18f)
    private val topPadding = dpToPx(16f)
    private val bottomPadding = dpToPx(40f) // X轴标签区域

    private var chartLeft = 0f
    private var chartRight = 0f
    private var chartTop = 0f
    private var chartBottom = 0f
    private var chartWidth = 0f
    private var chartHeight = 0f

    /**
     * Top of the y scale, set to the largest count plus 10 so the highest point sits below
     * `chartTop`.
     */
    private var maxCount = 0

    /**
     * Pixel positions matching `dataList` index by index; they are only correct once
     * `onSizeChanged` has set the chart bounds.
     */
    private val points = mutableListOf<PointF>()
    /**
     * Holds the same x values as `points`, for the grid lines.
     */
    private val allXPositions = mutableListOf<Float>() // 存储所有X位置

    /**
     * During `init` the chart bounds are still zero, so points computed here all collapse to x = 0
     * until `onSizeChanged` recomputes them.
     */
    init {
        setupPaints()
        // 默认显示示例数据
        setData(createSampleData())
    }

    private fun setupPaints() {
        // 主曲线 - 黄色, 圆角线条
        linePaint.apply {
            color = Color.parseColor("#FFE667")
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2.5f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        // 数据点 - 黄色填充
        pointPaint.apply {
            color = Color.parseColor("#FFC107")
            style = Paint.Style.FILL
        }

        // 渐变填充
        gradientPaint.apply {
            style = Paint.Style.FILL
        }

        // 文字 - 规范字色（sp 缩放）
        textPaint.apply {
            color = Color.parseColor("#86868B")
            textSize = spToPx(12f)
            textAlign = Paint.Align.CENTER
        }

        // 网格线 - 虚线格式
        gridPaint.apply {
            color = Color.parseColor("#E0E0E0")
            strokeWidth = dpToPx(0.6f)
            style = Paint.Style.STROKE
            // 虚线格式：每2dp实线，4dp间隔
            pathEffect = DashPathEffect(floatArrayOf(dpToPx(2f), dpToPx(4f)), 0f)
        }

        // 实线网格线 - 用于左、右两侧
        gridSolidPaint.apply {
            color = Color.parseColor("#E0E0E0")
            strokeWidth = dpToPx(0.8f)
            style = Paint.Style.STROKE
        }

        // X轴 - 使用浅灰色
        axisPaint.apply {
            color = Color.parseColor("#EBEBED") // 浅灰色
            strokeWidth = dpToPx(1.2f)
            style = Paint.Style.STROKE
        }
    }

    /**
     * With `EXACTLY` the parent's size is used, with `AT_MOST` the 340×280 dp default is capped at
     * the limit, and otherwise (`UNSPECIFIED`) the default is used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = dpToPx(340f).toInt()
        val defaultHeight = dpToPx(280f).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(defaultWidth, widthSize)
            else -> defaultWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(defaultHeight, heightSize)
            else -> defaultHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartLeft = leftPadding
        chartTop = topPadding
        // The chart area is the view inset by the paddings; the 40 dp at the bottom leaves room
        // for the x labels.
        chartRight = w - rightPadding
        chartBottom = h - bottomPadding
        chartWidth = chartRight - chartLeft
        chartHeight = chartBottom - chartTop

        // 计算所有位置点（始终计算，不管数据是否为空）
        calculatePoints()

        // 渐变着色器
        gradientShader = LinearGradient(
            0f,
            chartTop,
            0f,
            chartBottom,
            Color.parseColor("#FFE667"),
            Color.parseColor("#CCFFFFFF"),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradientShader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no data nothing is drawn at all, not even the axis or grid.
        if (dataList.isEmpty()) {
            return
        }

        // 绘制顺序：网格线 -> 坐标轴 -> 渐变 -> 曲线 -> 点
        drawGridLines(canvas)
        drawXAxis(canvas)
        drawGradientArea(canvas)
        drawBezierCurve(canvas)
        drawKeyPoints(canvas)
    }

    /**
     * 计算所有位置点
     */
    private fun calculatePoints() {
        points.clear()
        allXPositions.clear()

        if (dataList.isEmpty()) {
            return
        }

        dataList.forEach { data ->
            val x = getXPosition(data.day)
            val y = getYPosition(data.count)
            points.add(PointF(x, y))
            allXPositions.add(x)
        }
    }

    /**
     * 绘制水平和垂直网格线
     */
    private fun drawGridLines(canvas: Canvas) {
        // 绘制底部水平虚线
        canvas.drawLine(
            chartLeft, chartBottom,
            chartRight, chartBottom, gridPaint
        )

        // 绘制左侧垂直实线
        canvas.drawLine(
            chartLeft, chartTop,
            chartLeft, chartBottom, gridSolidPaint
        )

        // 绘制右侧垂直实线
        canvas.drawLine(
            chartRight, chartTop,
            chartRight, chartBottom, gridSolidPaint
        )

        // 绘制中间的垂直辅助虚线
        if (allXPositions.size >= 2) {
            // 每隔2个位置绘制一条虚线（不含最后一个位置）
            for (i in 0 until allXPositions.size - 1 step 2) {
                val x = allXPositions[i]
                canvas.drawLine(x, chartTop, x, chartBottom, gridPaint)
            }

            // 如果数据点数量是奇数，在最后也绘制一条虚线
            if (allXPositions.size % 2 == 1) {
                val lastX = allXPositions.last()
                canvas.drawLine(lastX, chartTop, lastX, chartBottom, gridPaint)
            }
        } else if (allXPositions.size == 1) {
            // 如果只有一个数据点，在其位置绘制垂直虚线
            val x = allXPositions.first()
            canvas.drawLine(x, chartTop, x, chartBottom, gridPaint)
        }

    }

    /**
     * 创建平滑的三次贝塞尔曲线
     */
    private fun createBezierCurve(path: Path) {
        if (points.size < 2) return
        for (i in 0 until points.size - 1) {
            val current = points[i]
            val next = points[i + 1]

            // 贝塞尔曲线控制点计算
            val controlX1 = current.x + (next.x - current.x) * 0.3f
            val controlY1 = current.y
            val controlX2 = next.x - (next.x - current.x) * 0.3f
            val controlY2 = next.y

            path.cubicTo(
                controlX1, controlY1,
                controlX2, controlY2,
                next.x, next.y
            )
        }
    }

    /**
     * 绘制贝塞尔曲线
     */
    private fun drawBezierCurve(canvas: Canvas) {
        // At least two points are needed to form a segment; a single entry draws no curve.
        if (points.size < 2) return

        bezierPath.reset()
        bezierPath.moveTo(points.first().x, points.first().y)

        createBezierCurve(bezierPath)

        // 绘制曲线
        canvas.drawPath(bezierPath, linePaint)
    }

    /**
     * 绘制渐变填充区域
     */
    private fun drawGradientArea(canvas: Canvas) {
        if (points.size < 2) return

        // The fill outline goes up from the baseline to the first point, follows the same smoothed
        // curve, drops to the baseline under the last point and closes.
        val areaPath = Path()
        areaPath.moveTo(points.first().x, chartBottom)
        areaPath.lineTo(points.first().x, points.first().y)

        // 与主曲线使用相同的贝塞尔平滑
        createBezierCurve(areaPath)

        areaPath.lineTo(points.last().x, chartBottom)
        areaPath.close()

        canvas.drawPath(areaPath, gradientPaint)
    }

    /**
     * 绘制关键点（带白色圆环）
     */
    private fun drawKeyPoints(canvas: Canvas) {
        // Only entries whose `isKeyPoint` is set get a marker; the index check keeps `points`
        // lookups in range.
        dataList.forEachIndexed { index, data ->
            if (data.isKeyPoint && index < points.size) {
                val point = points[index]
                // 确保点在绘图区域内
                if (point.x >= chartLeft && point.x <= chartRight &&
                    point.y >= chartTop && point.y <= chartBottom
                ) {

                    // 白色外圈
                    pointPaint.color = Color.WHITE
                    // The paint color is overwritten for each circle: a 5 dp white disc first,
                    // then a 3 dp disc on top that leaves a 2 dp ring.
                    pointPaint.style = Paint.Style.FILL
                    canvas.drawCircle(point.x, point.y, dpToPx(5f), pointPaint)

                    // 黄色内圈
                    pointPaint.color = Color.parseColor("#FFC107")
                    canvas.drawCircle(point.x, point.y, dpToPx(3f), pointPaint)
                }
            }
        }
    }

    /**
     * 绘制X轴和标签
     */
    private fun drawXAxis(canvas: Canvas) {
        // X轴线 - 使用 axisPaint（浅灰色）
        canvas.drawLine(chartLeft, chartBottom, chartRight, chartBottom, axisPaint)

        // X轴标签 - 使用keyDays确定要显示标签的位置
        keyDays.forEachIndexed { index, day ->
            if (index < xLabels.size) {
                // Positioned with the data's day range, so a key day outside that range is clamped
                // to the chart edge.
                val x = getXPosition(day)
                val label = xLabels[index]
                val textWidth = textPaint.measureText(label)

                // 确保文字不会超出图表边界
                val textX = x.coerceIn(
                    chartLeft + textWidth / 2,
                    chartRight - textWidth / 2
                )
                val textY = chartBottom + dpToPx(20f)

                // The 40 dp bottom padding puts the label baseline 20 dp above the view's bottom
                // edge, which passes this 4 dp check.
                if (textY < height - dpToPx(4f)) {
                    textPaint.color = Color.parseColor("#86868B")
                    canvas.drawText(label, textX, textY, textPaint)
                }

                // 绘制刻度线 - 使用 axisPaint（浅灰色）
                canvas.drawLine(x, chartBottom, x, chartBottom + dpToPx(4f), axisPaint)
            }
        }
    }

    /**
     * 获取X坐标
     */
    private fun getXPosition(day: Int): Float {
        // Scans `dataList` on each call to find the day range, then maps days linearly: with days
        // 1 to 31, day 15 gives ratio 14/30 ≈ 0.47 of the chart width.
        if (dataList.isEmpty()) return chartLeft + chartWidth / 2
        val minDay = dataList.minOfOrNull { it.day } ?: 1
        val maxDay = dataList.maxOfOrNull { it.day } ?: 31
        val dayRange = (maxDay - minDay).toFloat()
        // When every entry has the same day, the range is zero, so the point is centered instead
        // of dividing by zero.
        if (dayRange == 0f) return chartLeft + chartWidth / 2
        val ratio = (day - minDay).toFloat() / dayRange
        val x = chartLeft + ratio * chartWidth
        return x.coerceIn(chartLeft, chartRight)
    }

    /**
     * 获取Y坐标
     */
    private fun getYPosition(count: Int): Float {
        // Returns the baseline when there is no positive scale to divide by.
        if (maxCount <= 0) return chartBottom
        val ratio = count.toFloat() / maxCount.toFloat()
        // Clamping keeps y inside the chart: a count above `maxCount` lands on `chartTop` and a
        // negative count on `chartBottom`. With `maxCount` 50, a count of 40 gives y = chartBottom
        // − 0.8 × chartHeight.
        return chartBottom - (ratio * chartHeight).coerceIn(0f, chartHeight)
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, resources.displayMetrics
        )
    }

    /**
     * 将 sp 转成 px，保证文字大小随系统字体缩放
     */
    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp, resources.displayMetrics
        )
    }

    private fun createSampleData(): List<DailyData> {
        val data = mutableListOf<DailyData>()

        // Generate 31 days of sample data with a pattern
        for (day in 1..31) {
            // The counts rise to 40 by day 15, ease off by integer division (day 20 gives 40 − 5/2
            // = 38) and fall to 25 on day 31, so `maxCount` becomes 50.
            val count = when {
                day in 1..5 -> 20 + (day * 2) // Low start
                day in 6..15 -> day + 25 // Rising phase
                day in 16..25 -> 40 - (day - 15) / 2 // Slight decline
                else -> 56 - day // Declining
            }

            // Marks only the days listed in `keyDays`, so with the defaults days 1, 15 and 31 get
            // markers.
            val isKeyPoint = day in keyDays
            data.add(DailyData(day, count, isKeyPoint))
        }

        return data
    }

    /**
     * 设置图表数据
     */
    fun setChartData(
        data: List<DailyData>,
        labels: List<String> = listOf("01/01", "01/15", "01/31"),
        days: List<Int> = listOf(1, 15, 31)
    ) {
        dataList.clear()
        dataList.addAll(data)
        xLabels = labels
        keyDays = days
        // An empty list falls back to 100, giving a scale of 110.
        maxCount = (data.maxOfOrNull { it.count } ?: 100) + 10
        calculatePoints()
        invalidate()
    }

    /**
     * 使用默认标签设置数据
     */
    fun setData(data: List<DailyData>) {
        // Resets labels and key days to the defaults, dropping any custom ones set before.
        setChartData(data)
    }

}
