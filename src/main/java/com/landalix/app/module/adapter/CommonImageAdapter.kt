/*
 * Binds a list of image URL strings, loading each into iv_image. It also styles the empty-state
 * row with the s20 top margin, a no-data picture and text.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class CommonImageAdapter(val context: Context, layout: Int) : RecyclerAdapter<String>(context, layout) {
    /**
     * Runs the base setup first, then overrides the margin, picture and text. The cast assumes
     * empty_photo sits inside a ConstraintLayout.
     */
    override fun convertEmpty(helper: BaseViewHolder) {
        super.convertEmpty(helper)
        (helper.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.s20)
        }
        helper.setImageResource(R.id.empty_photo, R.drawable.bb_not_data)
        helper.setText(R.id.empty_all,context.getString(R.string.no_data))
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setImageUrl(R.id.iv_image, item)
    }

}
