/*
 * Shows a titled two-option picker where tapping either option selects it and clears the other.
 * Saving reports the selected option's displayed text with ChooseCode.OK and dismisses the dialog.
 * Saving with nothing selected shows a toast and keeps the dialog open. The title must be given
 * through newInstance, because it is only applied to the view in onViewCreated.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import com.landalix.app.R
import com.landalix.app.databinding.DialogSelectSexBinding
import com.talrera.compose.util.ToastUtil

class SelectSexDialog : CompatDialogK<DialogSelectSexBinding>() {
    private var title: String = ""

    companion object {

        fun newInstance(title: String): SelectSexDialog {
            return SelectSexDialog().apply {
                this.title = title
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text = title

            // The views' selected flags are the only record of the choice, and each click clears
            // the other flag, so at most one option is selected at a time.
            tvMan.setOnClickListener {
                tvMan.isSelected = true
                tvWoman.isSelected = false
            }

            tvWoman.setOnClickListener {
                tvMan.isSelected = false
                tvWoman.isSelected = true
            }

            tvSave.setOnClickListener {
                if (tvMan.isSelected || tvWoman.isSelected) {
                    onclickListener?.onClick(
                        if (tvMan.isSelected) tvMan.text else tvWoman.text,
                        ChooseCode.OK
                    )
                    dismissAllowingStateLoss()
                } else {
                    ToastUtil.show(getString(R.string.please_select_gender))
                }
            }
        }

    }
}
