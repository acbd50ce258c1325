/*
 * Shows the DialogVoiceStateBinding layout, and newInstance attaches an empty arguments bundle.
 */
package com.landalix.app.module.dialog

import android.os.Bundle

import com.landalix.app.databinding.DialogVoiceStateBinding

class VoiceStatementDialog :
    CompatDialogK<DialogVoiceStateBinding>() {

    companion object {
        fun newInstance(): VoiceStatementDialog {
            val args = Bundle()
            val fragment = VoiceStatementDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
