/*
 * Shows a dialog in the PayBottomDialog style whose cancel button dismisses it, and which is set
 * to close on a touch outside.
 */
package com.landalix.app.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.databinding.DialogNfcTouchBinding

/**
 * 手机接触dialog
 *
 */

class NFCTouchDialog : CompatDialogK<DialogNfcTouchBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the title-less style and theme apply
        // to it.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    companion object {
        fun newInstance(): NFCTouchDialog {
            val bundle = Bundle()
            val fragment = NFCTouchDialog()
            // The arguments bundle is empty; the dialog carries no parameters.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            bnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)
    }
}
