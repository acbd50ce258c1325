/*
 * Shows guide images from a list of URL strings, one per row.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class ConfigGuideAdapter(val context: Context, layout: Int): RecyclerAdapter<String>(context, layout) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A row with a null holder or null URL is left unbound.
        if (helper != null && item != null) {
            helper?.setImageUrl(R.id.iv_image, item)
        }
    }
}
