package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.databinding.DialogSmartModeBinding

/**
 * Explains smart (continuous) chat mode before ChatModeDialog switches to it. Confirming sends
 * the change through the parent ChatModeDialog; cancelling leaves the mode as it is.
 */
class SmartModeDialog : CompatDialogK<DialogSmartModeBinding>() {

    companion object {
        fun newInstance(): SmartModeDialog {
            val args = Bundle()
            val fragment = SmartModeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text = getString(R.string.znms)
            tvDesc.text = getString(R.string.ms_tips_2)
            negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
            positive.setOnClickListener {
                (parentFragment as? ChatModeDialog)?.reqData()
                dismissAllowingStateLoss()
            }
        }
    }
}
