/*
 * Fills each page of a looping banner with a VIP plan's icon, name, description and formatted
 * price.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landalix.app.R
import com.landalix.app.bean.VipDataEntity
import com.landalix.app.util.ImageUtil

class CustomBannerAdapter(val ctx: Context?, layout: Int) : LoopAdapter<VipDataEntity.VipListInfoVo>(ctx, layout) {
    override fun convert(root: View, position: Int) {
        // A null item leaves the name and description empty, while the price slot still receives
        // the string "null", because toString is called on the null price.
        val item: VipDataEntity.VipListInfoVo? = getItem(position)
        ImageUtil.loadInto(ctx, item?.icon, root.findViewById<ImageView>(R.id.bg))
        root.findViewById<TextView>(R.id.tv_subscription).text = item?.vipName
        root.findViewById<TextView>(R.id.tv_description).text = item?.description
        root.findViewById<TextView>(R.id.tv_price).text = ctx?.getString(R.string.price_text, item?.price.toString())
    }
}
