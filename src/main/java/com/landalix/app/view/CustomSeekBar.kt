/*
 * A SeekBar that, after its normal drawing, paints a bitmap bubble at the position matching the
 * current progress and writes the progress number centred in it. The bubble's x scales with
 * progress across the padded track. It is then clamped so that it overhangs each end of the track
 * by at most the s5 dimen.
 */
package com.landalix.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import com.landalix.app.R

@SuppressLint("AppCompatCustomView")
class CustomSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    //绘制气泡数字
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0F0F14")
        textSize = resources.getDimension(R.dimen.s15)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Decoded once per instance and reused on every draw.
     */
    private val thumbBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.bb_sb_tc_button_yinliang)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val progress = progress
        //计算气泡在轨道的位置
        var x = paddingLeft + (width - paddingLeft - paddingRight) * progress / max - thumbBitmap.width / 2f
        // Centres the bubble vertically in the view.
        val y = (height - thumbBitmap.height) / 2f

        //限定气泡位置范围, 确保不左右超出滑动条滑动范围
        val minX = paddingLeft.toFloat() - resources.getDimension(R.dimen.s5)
        val maxX = (width - paddingRight).toFloat() - thumbBitmap.width + resources.getDimension(R.dimen.s5)
        // Keeps the bubble from sliding past the padded track by more than the s5 dimen at either
        // end.
        x = x.coerceIn(minX, maxX)

        canvas.drawBitmap(thumbBitmap, x, y, null)

        // 绘制文字
        val text = progress.toString()
        val textX = x + (thumbBitmap.width / 2f)
        // Moves the baseline so the text's ascent-to-descent box is centred on the bubble's
        // middle.
        val textY = y + (thumbBitmap.height / 2f) + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent()
        canvas.drawText(text, textX, textY, textPaint)
    }
}
