/*
 * Tells the user they are running the wrong regional build and offers one acknowledge button.
 * AppConfig.IsForeign picks the wording: true asks for the Chinese mainland version, and false
 * asks for the international version. The dialog takes no arguments and uses the PayBottomDialog
 * style.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.databinding.DialogUseVersionNotMatchBinding

class UseVersionNotMatchDialog :
    CompatDialogK<DialogUseVersionNotMatchBinding>() {

    companion object {
        fun newInstance(): UseVersionNotMatchDialog {
            return UseVersionNotMatchDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            var title: String
            var msg: String
            if (AppConfig.IsForeign) {
                title = getString(R.string.please_use_the_chinese_mainland_version_of_the_app)
                msg = getString(R.string.you_are_using_a_device_from_the_chinese_mainland_version_tips)
            } else {
                title = getString(R.string.please_use_the_international_version_of_the_app)
                msg = getString(R.string.you_are_using_a_device_from_the_international_version_tips)
            }
            tvTitle.text = title
            tvMsg.text = msg

            // This is the only exit wired in code. dismissAllowingStateLoss avoids an exception if
            // the host state has already been saved.
            stKnown.setOnClickListener {
                dismissAllowingStateLoss()
            }

        }
    }
}
