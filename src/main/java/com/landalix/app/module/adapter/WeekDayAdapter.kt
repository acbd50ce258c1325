/*
 * Lists week days as toggleable labels whose highlight mirrors each entry's select flag.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.bean.WeekEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class WeekDayAdapter(val context: Context,layout: Int):RecyclerAdapter<WeekEntity>(context,layout) {
    override fun convert(helper: BaseViewHolder?, item: WeekEntity?) {
        helper ?: return
        item ?: return
        helper.setSelected(R.id.tv_day,item.select)
        helper.setText(R.id.tv_day,item.label)
        helper.itemView.setOnClickListener {
            // The flag is flipped on the entry itself, so days toggle independently, and the whole
            // list is rebound to show the change.
            item.select = !item.select
            notifyDataSetChanged()
        }
    }
}
