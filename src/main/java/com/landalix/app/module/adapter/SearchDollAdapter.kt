/*
 * Shows devices found by a search as rows with type name, ID and image, highlighting the row whose
 * layout position equals currentIndex.
 */
package com.landalix.app.module.adapter

import android.content.Context
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.DollIdTipsDialog

class SearchDollAdapter(val context: Context, layout: Int) :
    RecyclerAdapter<BlueToothDeviceInfo>(context, layout) {
    /**
     * Changing this alone does not repaint; rows change highlight only when they are rebound.
     */
    var currentIndex = 0

    override fun convert(helper: BaseViewHolder?, item: BlueToothDeviceInfo?) {
        helper ?: return
        item ?: return
        helper.setSelected(R.id.base, currentIndex == helper.layoutPosition)
        helper.setText(R.id.tv_doll_name, item.typeName)
        helper.setText(R.id.tv_doll_id, "ID:" + item.snCode)
        helper.setImageUrl(R.id.iv_doll_image, item.icon)
        helper.setOnClickListener(R.id.tv_doll_id_tip) {
            // The context must be a BaseKtActivity, since its fragment manager hosts the dialog
            // explaining the device ID for this uuid.
            DollIdTipsDialog.newInstance(item.uuid.toString()).showAllowingLoss(
                (context as BaseKtActivity<*>).supportFragmentManager, "")
        }
    }
}
