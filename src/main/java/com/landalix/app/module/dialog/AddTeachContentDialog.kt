/*
 * A dialog that collects a line of training content and hands it back through onclickListener.
 * Confirming trims the text, rejects an empty entry with a toast, and otherwise passes the text
 * with ChooseCode.OK and closes. Cancelling just closes, and a text watcher keeps the
 * remaining-character count up to date.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.landalix.app.R
import com.landalix.app.databinding.DialogAddTeachContentBinding
import com.talrera.compose.util.ToastUtil

class AddTeachContentDialog : CompatDialogK<DialogAddTeachContentBinding>() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            positive.setOnClickListener {
                // Trimming means input of only spaces counts as empty and is rejected.
                val trim = edit.text.toString().trim()
                if (trim.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_input_the_content_of_the_training))
                    return@setOnClickListener
                }
                // If no listener has been set, the text is dropped, but the dialog still closes.
                onclickListener?.let {
                    it.onClick(trim, ChooseCode.OK)
                }
                dismissAllowingStateLoss()

            }
            negative.setOnClickListener { dismissAllowingStateLoss() }
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Shows how many of the 50 allowed characters remain
                override fun afterTextChanged(s: Editable?) {
                    // Typing 12 characters shows 50 - 12 = 38. A null Editable is counted as 50,
                    // so the tip reads 0. The count goes negative only if the field itself allows
                    // more than 50 characters.
                    tvLengTips.text = (50 - (s?.length ?: 50)).toString()
                }

            })
        }
    }

    companion object {
        fun newInstance(): AddTeachContentDialog {
            return AddTeachContentDialog()
        }
    }
}
