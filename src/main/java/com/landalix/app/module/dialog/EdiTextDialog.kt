/*
 * Prompts for one line of text under a caller-supplied title and hands the trimmed entry back
 * through onclickListener. newInstance must set the title before the view is created, because
 * onViewCreated reads it only once.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.databinding.DialogEditBinding
import com.landalix.app.kt.KAPPUtils
import com.talrera.compose.util.ToastUtil

class EdiTextDialog :CompatDialogK<DialogEditBinding>(){
    companion object{

        fun newInstance(title:String) :EdiTextDialog{

            val dialog = EdiTextDialog()
            dialog.title = title
            return dialog
        }
    }
    private var title=""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            it.tvTitle.text=title
            // Only the rename title gets the child-name hint; any other title keeps the layout's
            // own hint.
            if(TextUtils.equals(getString(R.string.change_name),title)){
                it.edit.hint=getString(R.string.please_enter_the_name_of_child)
            }
            it.positive.setOnClickListener{ _ ->
                val txt=it.edit.text.toString().trim()
                // Rejected text shows a toast and returns early, so the dialog stays open for
                // another try.
                if(KAPPUtils.isValidString(txt).not()){
                    ToastUtil.show(getString(R.string.motify_tip))
                    return@setOnClickListener
                }
                // The listener is optional; with none set, the text is dropped but the dialog
                // still closes.
                onclickListener?.onClick(txt, ChooseCode.OK)
                dismissAllowingStateLoss()
            }
            it.negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
