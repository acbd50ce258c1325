/*
 * Prompts the user about the VIP center for the given device. Confirm opens VipCenterActivity with
 * curDoll and then closes the dialog, while cancel only closes it.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.DialogSvipServerPromptBinding
import com.landalix.app.module.home.VipCenterActivity

class SvipServerPromptDialog : CompatDialogK<DialogSvipServerPromptBinding>() {

    companion object {
        fun newInstance(curDoll: BlueToothDeviceInfo): SvipServerPromptDialog {
            val fragment = SvipServerPromptDialog()
            fragment.curDoll = curDoll
            return fragment
        }
    }

    var curDoll: BlueToothDeviceInfo? = null

    fun close() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            positive.setOnClickListener {
                // If curDoll is null, confirm does nothing, not even dismiss. If the context is
                // missing, the activity is skipped but the dialog still closes.
                curDoll?.let { doll ->
                    context?.let { VipCenterActivity.start(it, doll) }
                    close()
                }
            }
            negative.setOnClickListener { close() }
        }
    }
}
