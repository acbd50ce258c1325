/*
 * Shows a prompt with a summary panel that switches to a details panel when the details icon is
 * tapped. Both confirm buttons go through close.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.databinding.DialogSingleOnlinePromptBinding
import com.landalix.app.module.home.DollChatActivity

class SingleOnlinePromptDialog : CompatDialogK<DialogSingleOnlinePromptBinding>() {

    var deviceId: String = ""

    companion object {
        fun newInstance(deviceId: String): SingleOnlinePromptDialog {
            val fragment = SingleOnlinePromptDialog()
            fragment.deviceId = deviceId
            return fragment
        }
    }

    fun close() {
        // When the host is a DollChatActivity, closing also finishes that screen; any other host
        // only loses the dialog.
        if (activity is DollChatActivity) {
            activity?.finish()
        }
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The summary view is shown first. The details panel appears once ivShiftDetails is
            // tapped, and nothing here switches back.
            showView(consSingleOnline, ivIcon, space)
            hideView(consDetailes)

            ivShiftDetails.setOnClickListener {
                hideView(consSingleOnline, ivIcon, space)
                showView(consDetailes)
            }

            positive.setOnClickListener { close() }
            positive2.setOnClickListener { close() }
        }
    }
}
