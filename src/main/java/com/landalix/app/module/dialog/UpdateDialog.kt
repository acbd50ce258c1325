/*
 * Shows an app update prompt built from App.myAccount.data.appVersionVo, with its version, its
 * description and a title chosen by forceUpdate. When forceUpdate is 1, the tip and the single
 * stUpdateNow button replace the negative/positive pair, so the user cannot postpone. Every update
 * button goes through jumpToMarket. The negative button writes today's date to the default MMKV
 * store before closing.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.databinding.DialogUpdateBinding
import com.landalix.app.util.APPUtils
import com.landalix.app.util.MarketUtils
import com.tencent.mmkv.MMKV

class UpdateDialog :
    CompatDialogK<DialogUpdateBinding>() {

    companion object {
        fun newInstance(): UpdateDialog {
            val args = Bundle()
            val fragment = UpdateDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun jumpToMarket() {
        // With no attached activity the market step is skipped, but the dismiss check below still
        // runs.
        activity?.let {
            MarketUtils.goToAppMarket(it)
        }
        // The prompt closes only when forceUpdate is exactly 0. For example, 1 keeps it on screen
        // after the market opens, and so would 2, even though 2 gets the non-forced layout above.
        if (App.myAccount.data.appVersionVo.forceUpdate == 0) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text =
                getString(if (App.myAccount.data.appVersionVo.forceUpdate == 1) R.string.zygx else R.string.fxxbb)
            if (App.myAccount.data.appVersionVo.forceUpdate == 1) {
                showView(tvTips, stUpdateNow)
                hideView(negative, positive)
            }

            tvVersion.text = App.myAccount.data.appVersionVo.version
            tvDesc.text = App.myAccount.data.appVersionVo.description

            negative.setOnClickListener {
                // Only this postpone path stores the current date under "update_reminder"; the
                // update buttons never write it.
                MMKV.defaultMMKV().encode("update_reminder", APPUtils.getCurrentDateString())
                dismissAllowingStateLoss()
            }
            positive.setOnClickListener {
                jumpToMarket()
            }

            stUpdateNow.setOnClickListener {
                jumpToMarket()
            }
        }
    }

}
