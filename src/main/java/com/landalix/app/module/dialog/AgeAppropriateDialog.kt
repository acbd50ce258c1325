/*
 * A two-choice picker dialog. The value passed to newInstance decides which of the two icons
 * starts selected, and tapping either row moves the selection. On confirm, the selection is read
 * back from the icons' selected flags and sent to onclickListener as "1" or "2" with
 * ChooseCode.OK.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import com.landalix.app.databinding.DialogAgeAppropriateBinding

class AgeAppropriateDialog : CompatDialogK<DialogAgeAppropriateBinding>() {

    /**
     * Only 1 preselects the playmate icon; any other value preselects the partner icon. It is set
     * by newInstance before the view exists.
     */
    var ageAccept = 1

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(ageAccept: Int): AgeAppropriateDialog {
            val fragment = AgeAppropriateDialog()
            fragment.ageAccept = ageAccept
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            if (ageAccept == 1) {
                ivPlaymateIcon.isSelected = true
                ivPartnerIcon.isSelected = false
            } else {
                ivPlaymateIcon.isSelected = false
                ivPartnerIcon.isSelected = true
            }
            consPartner.setOnClickListener {
                ivPlaymateIcon.isSelected = false
                ivPartnerIcon.isSelected = true
            }
            consPlaymate.setOnClickListener {
                ivPlaymateIcon.isSelected = true
                ivPartnerIcon.isSelected = false
            }
            positive.setOnClickListener {
                // The icons, not the ageAccept field, decide the result. For example,
                // newInstance(3) preselects the partner icon, so confirming without a tap reports
                // "2".
                val ageAccept = if (ivPlaymateIcon.isSelected) "1" else "2"
                onclickListener?.onClick(ageAccept, ChooseCode.OK)
                dismissAllowingStateLoss()
            }
            // Cancel only dismisses; no listener is called.
            negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

}
