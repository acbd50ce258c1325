/*
 * Shows a strip of days, where tapping a day moves the selection to it and reports its date to
 * onclick.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.bean.IntimacyDate
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class IntimacyDateAdapter(
    context: Context?,
    layout: Int,
    val onclick: (String) -> Unit
) : RecyclerAdapter<IntimacyDate>(context, layout){
    override fun convert(helper: BaseViewHolder?, item: IntimacyDate?){
        if (helper != null && item != null) {
            helper.setText(R.id.tv_text, item.week)
            helper.setText(R.id.tv_number, item.dayNumber.toString())
            helper.setSelected(R.id.tv_number, item.isToday)
            helper.itemView.setOnClickListener {
                // map is used only for its side effect. Every entry that compares equal to the
                // tapped one gets isToday true, and all others get false.
                data.map {
                    it.isToday = it == item
                }
                // Dashes are stripped, so a yyyy-MM-dd value is passed on as yyyyMMdd. The full
                // redraw that follows lets setSelected pick up the new flags.
                onclick.invoke(item.date.replace("-",""))
                notifyDataSetChanged()
            }
        }
    }
}
