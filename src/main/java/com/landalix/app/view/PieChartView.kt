/*
 * Draws a donut chart in which each PieData becomes a filled wedge whose angle is its share of 360
 * degrees, laid clockwise starting from 12 o'clock. A white circle painted over the middle turns
 * the pie into a ring. onSizeChanged derives the center and both radii from the view size, setData
 * replaces the slice list and requests a redraw, and onDraw walks the list in order. The init
 * block installs four sample slices, so a new view shows data until setData is called.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    /**
     * Slices in draw order; the list is refilled only through setData.
     */
    private val dataList = mutableListOf<PieData>()
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Zero until the first onSizeChanged, so a draw before layout paints nothing visible.
     */
    private var innerRadius = 0f
    private var outerRadius = 0f
    private val piePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Android measures angles clockwise from 3 o'clock, so -90 puts the first wedge at 12 o'clock.
     */
    private var startAngle = -90f
    
    private val defaultColors = listOf(
        Color.parseColor("#FF6B6B"),
        Color.parseColor("#4ECDC4"),
        Color.parseColor("#45B7D1"),
        Color.parseColor("#96CEB4"),
        Color.parseColor("#FFEAA7")
    )
    
    init {
        setupPaints()
        setData(
            listOf(
                PieData("星星", 40f, defaultColors[0]),
                PieData("美食", 30f, defaultColors[1]),
                PieData("礼貌", 20f, defaultColors[2]),
                PieData("其它", 10f, defaultColors[3])
            )
        )
    }
    
    private fun drawPieChart(canvas: Canvas) {
        // A local copy, so the field is untouched and every redraw starts from the same angle.
        var startAngle = this.startAngle
        dataList.forEach { data ->
            val sweepAngle = data.percentage * 360f / 100f
            piePaint.color = data.color
            
            // With useCenter set to true, each arc is closed to the center as a wedge.
            canvas.drawArc(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius,
                startAngle,
                sweepAngle,
                true,
                piePaint
            )
            
            startAngle += sweepAngle
        }
        
        // Drawn after the wedges so it covers them; at 0.6 of the outer radius it leaves a ring 40
        // percent of the radius wide.
        canvas.drawCircle(centerX, centerY, innerRadius, centerPaint)
    }
    
    
    private fun setupPaints() {
        piePaint.apply {
            style = Paint.Style.FILL
        }
        
        centerPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        if (dataList.isEmpty()) return
        
        drawPieChart(canvas)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minWidth = suggestedMinimumWidth
        val minHeight = suggestedMinimumHeight
        
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        
        // EXACTLY and AT_MOST both take the parent's size unless the suggested minimum is larger;
        // UNSPECIFIED falls back to 100 px.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> max(minWidth, widthSize)
            else -> max(minWidth, 100)
        }
        
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> max(minHeight, heightSize)
            else -> max(minHeight, 100)
        }
        
        setMeasuredDimension(width, height)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        centerX = w / 2f
        centerY = h / 2f
        // For a 400x300 view, the center is (200, 150), the outer radius 150 and the inner radius
        // 90.
        outerRadius = min(w, h) / 2f
        innerRadius = outerRadius * 0.6f
    }
    
    fun setData(data: List<PieData>) {
        dataList.clear()
        dataList.addAll(data)
        // Replaces the slices rather than merging; an empty list makes onDraw skip drawing.
        invalidate()
    }
}
