/*
 * Draws a camera-scanner overlay: a square frame centered in the view and 80 percent of its width,
 * with the area outside darkened, a thin white border, thick rounded corner marks, a line sweeping
 * up and down inside the frame, and an instruction string below it. A self-reposting runnable
 * started in init advances the line about every 16 ms and invalidates the view, so onDraw reads
 * the scanLineY value written by updateScanLine. Both take their geometry from getScanFrameRect,
 * which recomputes it from the measured size on every call.
 */
package com.landalix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.landalix.app.R
import com.landalix.app.base.App

class ScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val scanFramePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private val scanFrameCornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFE667")
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
    }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#A6000000")
        style = Paint.Style.FILL
    }

    /**
     * Fraction of the view width used by the frame; its height is that width times
     * scanFrameHeightRatio, so 1f gives a square.
     */
    private val scanFrameWidth = 0.8f
    private val scanFrameHeightRatio = 1f
    init {
        // post defers the first tick to the message queue; each run then reposts itself 16 ms
        // later, about 60 ticks per second.
        post(object : Runnable {
            override fun run() {
                updateScanLine()
                postDelayed(this, 16)
            }
        })
    }

    /**
     * +1 moves the line down and -1 moves it up; it flips at the frame edges.
     */
    private var scanLineDirection = 1

    /* 扫描线动画 */
    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFE667")
        style = Paint.Style.FILL
        strokeWidth = 4f
    }
    /**
     * Offset of the line from the frame top in pixels, kept between 0 and the frame height.
     */
    private var scanLineY = 0f
    /**
     * The gradient runs in absolute canvas y from 0 to 50. CLAMP keeps the end color past y 50, so
     * a line drawn lower than that gets the solid end color.
     */
    private val scanLineGradient = LinearGradient(
        0f, 0f, 0f, 50f,
        Color.TRANSPARENT,
        Color.parseColor("#FFE667"),
        Shader.TileMode.CLAMP
    )

    private fun updateScanLine() {
        val frameRect = getScanFrameRect()
        // 4 px per tick: with an 800 px frame, one sweep takes 200 ticks, roughly 3.2 s.
        scanLineY += scanLineDirection * 4f
        // Any overshoot is clamped to the edge and the direction reversed, so the line bounces
        // between top and bottom.
        if (scanLineY >= frameRect.height()) {
            scanLineDirection = -1
            scanLineY = frameRect.height()
        } else if (scanLineY <= 0f) {
            scanLineDirection = 1
            scanLineY = 0f
        }
        invalidate()
    }

    /**
     * Before measurement the sizes are 0, the rect is empty, and updateScanLine keeps resetting
     * the line to 0.
     */
    fun getScanFrameRect(): RectF {
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        val frameWidth = w * scanFrameWidth
        val frameHeight = frameWidth * scanFrameHeightRatio
        val left = (w - frameWidth) / 2
        // For 1080x1920, the frame is 864 square with left at 108 and top at 528.
        val top = (h - frameHeight) / 2
        val right = left + frameWidth
        val bottom = top + frameHeight
        return RectF(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val frameRect = getScanFrameRect()
        val cornerLength = 40f

        // 绘制扫描框外的半透明遮罩
        canvas.drawRect(0f, 0f, width, frameRect.top, maskPaint)
        // The four rectangles tile everything outside the frame without overlap: full-width bands
        // above and below, and side pieces only between the frame's top and bottom.
        canvas.drawRect(0f, frameRect.top, frameRect.left, frameRect.bottom, maskPaint)
        canvas.drawRect(frameRect.right, frameRect.top, width, frameRect.bottom, maskPaint)
        canvas.drawRect(0f, frameRect.bottom, width, height, maskPaint)

        // 绘制扫描框边框
        canvas.drawRect(frameRect, scanFramePaint)

        // 绘制扫描框四角边框
        canvas.drawLine(
            frameRect.left, frameRect.top + cornerLength,
            frameRect.left, frameRect.top,
            scanFrameCornerPaint
        )
        // Each corner is two 40 px strokes meeting at the frame corner point; this pair covers the
        // top-left corner.
        canvas.drawLine(
            frameRect.left, frameRect.top,
            frameRect.left + cornerLength, frameRect.top,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.right - cornerLength, frameRect.top,
            frameRect.right, frameRect.top,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.right, frameRect.top,
            frameRect.right, frameRect.top + cornerLength,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.left, frameRect.bottom - cornerLength,
            frameRect.left, frameRect.bottom,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.left, frameRect.bottom,
            frameRect.left + cornerLength, frameRect.bottom,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.right - cornerLength, frameRect.bottom,
            frameRect.right, frameRect.bottom,
            scanFrameCornerPaint
        )
        canvas.drawLine(
            frameRect.right, frameRect.bottom,
            frameRect.right, frameRect.bottom - cornerLength,
            scanFrameCornerPaint
        )

        // 绘制带有动画效果的扫描线
        scanLinePaint.shader = scanLineGradient
        // Spans the frame width at the frame top plus the animated offset.
        canvas.drawLine(
            frameRect.left,
            frameRect.top + scanLineY,
            frameRect.right,
            frameRect.top + scanLineY,
            scanLinePaint
        )

        // 绘制提示文本
        drawInstructionText(canvas, frameRect)
    }

    private fun drawInstructionText(canvas: Canvas, frameRect: RectF) {
        // Resolved through App.mContext on every draw.
        val text = App.mContext.getString(R.string.place_the_qr_code_barcode_in_the_box)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 36f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // Baseline 80 px below the frame; with Align.CENTER, x marks the middle of the text, so it
        // is centered horizontally.
        val textY = frameRect.bottom + 80f

        // 添加文本阴影效果
        textPaint.setShadowLayer(4f, 2f, 2f, Color.BLACK)

        // width here is the View's laid-out width, not measuredWidth as used in onDraw.
        canvas.drawText(text, width / 2f, textY, textPaint)
    }

}
