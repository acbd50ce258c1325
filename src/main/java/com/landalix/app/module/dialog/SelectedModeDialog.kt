/*
 * Shows a list of roles and lets the user choose one, returning the chosen RoleListEntity to the
 * caller through onclickListener. newInstance stores the title, button labels and role list in
 * fields. onViewCreated preselects roles from their inUsing value, fills the list and wires up the
 * buttons. The inner adapter keeps to a single selection by clearing every select flag before
 * setting the tapped one. The positive button reads those flags back from adapter.data.
 */
package com.landalix.app.module.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.RoleListEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.DialogSelectedModeBinding
import com.talrera.compose.util.ToastUtil

class SelectedModeDialog : CompatDialogK<DialogSelectedModeBinding>() {

    companion object {
        /**
         * The button labels default to the app's cancel and confirm strings, which are read from
         * App.mContext when this is called.
         */
        fun newInstance(
            title: String,
            left: String = App.mContext.getString(R.string.cancel),
            right: String = App.mContext.getString(R.string.sure),
            roleList: MutableList<RoleListEntity> = ArrayList()
        ): SelectedModeDialog {
            val args = Bundle()
            val fragment = SelectedModeDialog()
            fragment.arguments = args
            fragment.title = title
            fragment.negativeStr = left
            fragment.positiveStr = right
            fragment.roleList = roleList
            return fragment
        }
    }

    private var title: String = ""
    private var negativeStr: String = ""
    private var positiveStr: String = ""
    private var roleList: List<RoleListEntity> = ArrayList()

    val adapter by lazy {
        MyAdapter(requireContext(), R.layout.item_selected_mode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            // Entries with inUsing equal to 1 start selected and all others are cleared, so any
            // earlier select state on these objects is overwritten.
            roleList.forEach { it ->
                it.select = it.inUsing == 1
            }

            tvTitle.text = title
            negative.text = negativeStr
            positive.text = positiveStr

            // The tip is shown only when the title exactly equals the define_your_ai_partner
            // string.
            if (TextUtils.equals(title, getString(R.string.define_your_ai_partner))) {
                showView(tvTips)
            } else {
                hideView(tvTips)
            }

            rvData.adapter = adapter
            adapter.setNewData(roleList)

            // Cancel reports an empty payload and dismisses the dialog; the positive path below
            // does not dismiss.
            negative.setOnClickListener {
                onclickListener?.onClick("", ChooseCode.CANCEL)
                dismissAllowingStateLoss()
            }

            positive.setOnClickListener {
                val results = ArrayList<RoleListEntity>()
                adapter.data.forEach {
                    if (it.select) {
                        results.add(it)
                    }
                }
                // With nothing selected, the listener is not called. Taps leave at most one entry
                // selected, but if several entries started with inUsing 1, only the first in list
                // order is returned.
                if (results.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_select_the_mode))
                    return@setOnClickListener
                }
                onclickListener?.onClick(results[0], ChooseCode.OK)
            }
        }
    }

    inner class MyAdapter(val context: Context, layout: Int) :
        RecyclerAdapter<RoleListEntity>(context, layout) {

        override fun convert(helper: BaseViewHolder?, item: RoleListEntity?) {
            if (helper == null || item == null) return
            helper.itemView.isSelected = item.select
            helper.setVisible(R.id.iv_gou, item.select)
            helper.setImageUrl(R.id.iv_icon, item.icon)
            helper.setText(R.id.tv_name, item.roleName)
            helper.setText(R.id.tv_tips, item.description)

            // The listener is rebound on each bind, capturing the current item.
            // notifyDataSetChanged rebinds every row, so each row's check mark and isSelected
            // state refresh together.
            helper.itemView.setOnClickListener {
                data.forEach { it.select = false }
                item.select = true
                notifyDataSetChanged()
            }
        }
    }
}
