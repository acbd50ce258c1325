/*
 * Lists intimacy perspective entries, each with text, an avatar and an HH:mm time, and gives the
 * empty state its own picture and message. For type 0 the avatar comes from the current account.
 * Every other type uses devicesIcon, which is fixed at construction.
 */
package com.landalix.app.module.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.bean.Account
import com.landalix.app.bean.IntimacyEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.util.ImageUtil
import java.text.SimpleDateFormat
import java.util.Date

class IntimacyInfoAdapter(
    val context: Context?,
    layout: Int,
    val devicesIcon: String
): RecyclerAdapter<IntimacyEntity.PerspectiveList>(context, layout) {
    @SuppressLint("SimpleDateFormat")
    override fun convert(helper: BaseViewHolder?, item: IntimacyEntity.PerspectiveList?) {
        if (helper != null && item != null){
            helper.setText(R.id.tv_text, item.text)
            // Any type other than 0, not just one specific value, falls through to the device
            // icon.
            if (item.type == 0){
                ImageUtil.loadInto(context, Account.curAvatar(), helper.getView<ImageView>(R.id.iv_icon))
            }else {
                ImageUtil.loadInto(context, devicesIcon, helper.getView<ImageView>(R.id.iv_icon))
            }
            // A new formatter is built on each bind and uses the device's default locale and time
            // zone.
            val sdf = SimpleDateFormat("HH:mm")
            // time is treated as seconds and converted to Long before the multiply, so large
            // values do not overflow Int. For example, 90 becomes 90000 ms.
            val datetime = Date(item.time.toLong()*1000)
            helper.setText(R.id.tv_time,sdf.format(datetime))
        }
    }
    override fun convertEmpty(helper: BaseViewHolder) {
        super.convertEmpty(helper)
        (helper.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).apply {
            // With no context the margin falls back to 0.
            topMargin = context?.resources?.getDimensionPixelSize(R.dimen.s20) ?: 0
        }
        helper.setImageResource(R.id.empty_photo, R.drawable.bb_main_baobao_zhaoshou)
        helper.setText(R.id.empty_all,context?.getString(R.string.intimacy_info_no))
    }
}
