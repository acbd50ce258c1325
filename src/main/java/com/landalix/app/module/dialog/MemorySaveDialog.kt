/*
 * Shows a title and an icon passed to newInstance, and reports the user's choice to
 * onclickListener as ChooseCode.OK or ChooseCode.CANCEL.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.databinding.DialogMemorySaveBinding
import com.landalix.app.util.ImageUtil

class MemorySaveDialog : CompatDialogK<DialogMemorySaveBinding>() {

    /**
     * 内容
     *
     */
    private var title: String = ""

    /**
     * Nullable and passed straight to ImageUtil.loadInto for ivIcon.
     */
    private var icon: String? = ""

    companion object {
        fun newInstance(title: String, icon: String?): MemorySaveDialog {
            val fragment = MemorySaveDialog()
            fragment.title = title
            fragment.icon = icon
            return fragment
        }
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text = title
            ImageUtil.loadInto(context,icon,ivIcon)

            // The positive path only reports OK and does not dismiss, so the listener owner
            // decides whether the dialog closes. The negative path reports CANCEL and then
            // dismisses itself.
            positive.setOnClickListener {
                onclickListener?.onClick("",ChooseCode.OK)
            }

            negative.setOnClickListener {
                onclickListener?.onClick("",ChooseCode.CANCEL)
                dismissAllowingStateLoss()
            }
        }
    }


}
