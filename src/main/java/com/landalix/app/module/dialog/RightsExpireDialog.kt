/*
 * Builds a notice with two modes chosen by type. Type 1 shows the remaining-days layout with the
 * day count. Any other value shows the expired layout with the count hidden. The positive button
 * opens VipCenterActivity for curDoll. The negative button closes the dialog and also finishes the
 * host when that host is a DollChatActivity.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.DialogRightsExpireBinding
import com.landalix.app.module.home.DollChatActivity
import com.landalix.app.module.home.VipCenterActivity

/**
 *  权益已到期弹窗
 */
class RightsExpireDialog : CompatDialogK<DialogRightsExpireBinding>() {

    companion object {
        fun newInstance(type: Int, curDoll: BlueToothDeviceInfo): RightsExpireDialog {
            val fragment = RightsExpireDialog()
            fragment.type = type
            fragment.curDoll = curDoll
            return fragment
        }
    }

    /**
     * Any value other than 1 takes the expired branch, not only 2.
     */
    var type = 1                          // 1快到期 2已过期

    var curDoll: BlueToothDeviceInfo? = null

    /**
     * newInstance never sets this, so tvDay reads "3" plus the day string unless the field is
     * changed before onViewCreated.
     */
    var day = "3"

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            if (type == 1) {
                ivIcon.setImageResource(R.drawable.bb_hb_xhh_remain)
                tvTips.text = getString(R.string.rights_remain_day)
                showView(tvDay)
                tvDay.text = "${day} ${getString(R.string.day)}"
                positive.text = getString(R.string.go_renew)
                negative.text = getString(R.string.later)
            } else {
                ivIcon.setImageResource(R.drawable.bb_hb_xhh_failure)
                tvTips.text = getString(R.string.rights_failure)
                hideView(tvDay)
                positive.text = getString(R.string.renewal_now)
                negative.text = getString(R.string.later)
            }
            positive.setOnClickListener {
                // The VIP screen opens only when both context and curDoll are non-null; the dialog
                // closes in every case.
                context?.let { it1 -> curDoll?.let { it2 -> VipCenterActivity.start(it1, it2) } }
                dismissAllowingStateLoss()
            }
            negative.setOnClickListener {
                dismissAllowingStateLoss()
                // The host check runs after dismissal, and activity is read again with a safe
                // call, so a detached fragment finishes nothing.
                if (activity is DollChatActivity) {
                    activity?.finish()
                }
            }
        }
    }
}
