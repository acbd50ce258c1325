/*
 * Lists help entries with a title and a local icon resource, and passes the tapped entry to
 * onItemClick.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import unnamed.HelpItem

class HelpFeedbackAdapter(
    val context: Context,
    layout: Int,
    val onItemClick: (HelpItem) -> Unit
) : RecyclerAdapter<HelpItem>(context, layout) {
    
    override fun convert(helper: BaseViewHolder?, item: HelpItem?) {
        // A null holder or item skips all setters, so such a row keeps whatever text, icon and
        // listener it had before.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_title, item.title)
            helper.setImageResource(R.id.iv_icon, item.iconRes)
            helper.itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
