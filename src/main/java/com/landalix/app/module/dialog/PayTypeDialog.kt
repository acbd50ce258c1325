/*
 * Bottom-sheet dialog that lets the user pick one payment method from a two-row list and reports
 * the choice through the click listener inherited from CompatDialogK. onViewCreated sets up the
 * list, fills it with a WeChat row (selected at start) and an Alipay row, and wires the confirm
 * button. MyAdapter keeps a single row selected by changing the shared PayType objects in place,
 * and the confirm handler reads those same objects.
 */
package com.landalix.app.module.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.DialogPayTypeBinding

class PayTypeDialog : CompatDialogK<DialogPayTypeBinding>() {

    /**
     * Lazy, so the adapter is first built in onViewCreated, when the fragment already has a
     * context.
     */
    private val adapter by lazy { MyAdapter(context, R.layout.item_pay_type) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the bottom-dialog style
        // is not applied.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
        setMyCancelable(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.also { binding ->
            binding.rvType.layoutManager = LinearLayoutManager(context)
            binding.rvType.adapter = adapter
            val offset = resources.getDimensionPixelOffset(R.dimen.s12)
            binding.rvType.addItemDecoration(LinearDivider(0, offset, 0))

            binding.positive.setOnClickListener {
                // Reads the selection straight from the adapter's list, which the row click
                // handlers change; if no row is selected, the tap does nothing and the dialog
                // stays open.
                val payType = adapter.data.firstOrNull { it.selected }
                payType?.also {
                    // The result is the row's display name, for example the wechat_pay string,
                    // sent with ChooseCode.OK.
                    onclickListener?.onClick(it.name, CompatDialogK.ChooseCode.OK)
                    dismissAllowingStateLoss()
                }
            }

            val data = mutableListOf<PayType>()
            // The first row starts selected, so confirming without tapping a row returns the
            // WeChat label.
            data.add(PayType(true, getString(R.string.wechat_pay), R.drawable.bb_pay_wx))
            data.add(PayType(false, getString(R.string.alipay), R.drawable.bb_pay_alipay))

            adapter.setNewData(data)
        }
    }

    inner class MyAdapter(val context: Context?, layoutResId: Int) :
        RecyclerAdapter<PayType>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: PayType?) {
            helper ?: return
            item ?: return

            helper.itemView.isSelected = item.selected

            helper.setSelected(R.id.iv_check, item.selected)
            helper.setText(R.id.tv_title, item.name)
            helper.setImageResource(R.id.iv_icon, item.resIcon)
            // Clears the flag on every item, marks this one, then rebinds all rows so only its
            // check icon shows as selected.
            helper.itemView.setOnClickListener {
                data.forEach { it.selected = false }
                item.selected = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Fields are vars so the adapter can toggle selection in place, and name is the value handed
     * back on confirm.
     */
    data class PayType(
        var selected: Boolean = false,
        var name: String = "",
        var resIcon: Int = 0
    )

    companion object {
        fun newInstance(): PayTypeDialog {
            return PayTypeDialog()
        }
    }
}
