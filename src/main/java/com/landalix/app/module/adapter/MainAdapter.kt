/*
 * Shows goods types as cards with a name, an image and an optional series tag. Tapping a card
 * opens the product details page in a web view. The empty state gets a larger s80 top margin and
 * its own picture and text.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.GoodsEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.net.WebViewActivity

class MainAdapter(val context: Context?, layout: Int) : RecyclerAdapter<GoodsEntity.ListBean>(context, layout) {
    override fun convertEmpty(holder: BaseViewHolder?) {
        holder?.let {
            (it.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = context?.resources?.getDimensionPixelSize(R.dimen.s80) ?: 0
            }

            with(it) {
                setText(R.id.empty_all, context?.getString(R.string.nothing_here_yet))
                setImageResource(R.id.empty_photo, R.drawable.bb_dd_kong)
            }
        }

    }
    override fun convert(helper: BaseViewHolder?, item: GoodsEntity.ListBean?) {
        helper?.run {
            setText(R.id.tv_name, item?.typeName)
            setImageUrl(R.id.iv_image, item?.typeImage)
            // The series tag is visible only when seriesName is non-empty, but its text is set
            // either way.
            setVisibleNotGone(R.id.st_series, !TextUtils.isEmpty(item?.seriesName))
            setText(R.id.st_series, item?.seriesName)
            itemView.setOnClickListener {
                // Without a context the tap does nothing.
                context?.apply {
                    // typeId fills the URL template, and a null item or typeId is inserted as the
                    // text null.
                    WebViewActivity.toWebView(this, String.format(AppConfig.PRODUCTDETAILS_URL, item?.typeId))
                }
            }
        }
    }
}
