/*
 * Draws text with a colored outline behind it, where the outline color follows a battery level.
 * `setBatteryLevel` shows the level as text and chooses the outline color. `onDraw` paints the
 * text twice, first as a stroke and then as a normal fill on top.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.landalix.app.R

class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read from the `strokeWidth` attribute; at 0 no outline pass is drawn.
     */
    private var strokeWidth: Float = 0f
    /**
     * Stays 0 until `setBatteryLevel` first picks a color.
     */
    private var strokeColor: Int = 0
    private var batteryLevel = 0

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.StrokeTextView, 0, 0
        )
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, 0f)
        a.recycle()

        // 设置字体为粗体
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke pass switches the shared paint to a stroke in `strokeColor`, draws, then
        // restores fill style, zero width and the earlier text color so the second draw paints
        // normal text over the outline.
        if (strokeWidth > 0) {
            val currentTextColor = textColors.defaultColor

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            setTextColor(currentTextColor)
        }
        super.onDraw(canvas)
    }

    /**
     * 设置电池电量
     * @param level 电池电量
     */
    fun setBatteryLevel(level: Int) {
        this.batteryLevel = level
        text = level.toString()
        updateStrokeColor()
    }

    /**
     * 根据电池电量更新描边颜色
     * 0~20%: #FF2323
     * 21~50%: #FFB200
     * 51~100%: #01C335
     */
    private fun updateStrokeColor() {
        // Thresholds are checked from low to high, so 20 and below (including negatives) gets the
        // first color, 21 to 50 the second, and anything above 50 the third.
        strokeColor = when {
            batteryLevel <= 20 -> Color.parseColor("#FF2323")
            batteryLevel <= 50 -> Color.parseColor("#FFB200")
            else -> Color.parseColor("#01C335")
        }
        invalidate()
    }
}
