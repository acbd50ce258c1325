/*
 * Lists device series with title and icon, and hands the tapped series to the onItemClick callback
 * supplied by the caller.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.bean.DeviceSeriesItem
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class DeviceSeriesAdapter(
    val context: Context,
    layout: Int,
    val onItemClick: (DeviceSeriesItem) -> Unit
) : RecyclerAdapter<DeviceSeriesItem>(context, layout) {
    
    override fun convert(helper: BaseViewHolder?, item: DeviceSeriesItem?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tv_series_title, item.seriesName)
            helper.setImageUrl(R.id.iv_series_icon, item.seriesIcon)
            // 设置点击事件
            helper.itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
