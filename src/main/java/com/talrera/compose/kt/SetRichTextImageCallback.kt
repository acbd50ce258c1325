/*
 * Takes the result of an HTML image load and puts it into the UrlDrawable the TextView already
 * holds. A failure stores the given drawable as it is. A success wraps the bitmap and, on the
 * view's message queue, scales it to fit the content width before reassigning the text to redraw.
 */
package com.talrera.compose.kt

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.talrera.compose.util.LUtils
import com.talrera.compose.util.UrlDrawable

/**
 * 富文本图片加载回调
 */
class SetRichTextImageCallback(
        private val holder: UrlDrawable,
        private val view: TextView,
    ): LUtils.DownOnlyListener {

    override fun failed(drawable: Drawable?) {
        holder.setDrawable(drawable)
    }

    override fun success(resource: Bitmap) {
        // 每次都创建新的 Drawable
        val newDrawable = BitmapDrawable(view.context.resources, resource)

        view.post {
            // 获取 TextView 的可用宽度
            val horizontalPadding = view.paddingLeft + view.paddingRight
            val width = view.width - horizontalPadding

            // With no measured width yet, the image is not set and the placeholder stays.
            if (width > 0) {
                // 计算缩放比例
                val ratio = if (newDrawable.intrinsicWidth > width) {
                    // Only shrinks: a 1000px-wide bitmap in a 500px width gets ratio 0.5 and keeps
                    // its aspect ratio.
                    width.toFloat() / newDrawable.intrinsicWidth
                } else {
                    1f
                }

                newDrawable.setBounds(0,
                    0,
                    (newDrawable.intrinsicWidth * ratio).toInt(),
                    (newDrawable.intrinsicHeight * ratio).toInt()
                )

                // 设置新的 Drawable
                holder.setDrawable(newDrawable)
                // 刷新 TextView text
                view.text = view.text
            }
        }
    }
}
