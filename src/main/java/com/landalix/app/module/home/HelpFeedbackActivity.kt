/*
 * Help and feedback screen that greets the current user by nickname and lists three fixed entries,
 * routing each tap by its HelpAction. The contact entry opens a support dialog for the current
 * device id. The guide and FAQ entries open a web view on an AppConfig URL template filled with
 * the current language type.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.databinding.AcHelpFeedbackBinding
import com.landalix.app.module.adapter.HelpFeedbackAdapter
import com.landalix.app.module.dialog.KefuDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import unnamed.HelpAction
import unnamed.HelpItem

class HelpFeedbackActivity : BaseKtActivity<AcHelpFeedbackBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HelpFeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The click callback is passed in the constructor and forwards each tapped item to
     * handleItemClick.
     */
    private val adapter by lazy {
        HelpFeedbackAdapter(this, R.layout.item_help_feedback) { item ->
            handleItemClick(item)
        }
    }


    override fun initData() {
        initViews()
        setupRecyclerView()
        setupData()
    }

    private fun initViews() {
        viewBinding.tvGreeting.text = getString(R.string.hello_x, Account.curNick())
    }

    private fun setupRecyclerView() {
        viewBinding.run {
            rvHelpList.layoutManager = LinearLayoutManager(this@HelpFeedbackActivity)

            // Entries appear in this order: contact, guide, FAQ. Each carries a label, an icon and
            // the action that handleItemClick switches on.
            val helpItems = listOf(
                HelpItem(getString(R.string.contact_support), R.drawable.bb_wd_icon_kefu, HelpAction.CONTACT_SERVICE),
                HelpItem(getString(R.string.device_guide), R.drawable.bb_wd_icon_shuoming, HelpAction.DEVICE_INSTRUCTION),
                HelpItem(getString(R.string.faq), R.drawable.bb_wd_icon_wenti, HelpAction.FAQ)
            )

            rvHelpList.adapter = adapter
            adapter.setNewData(helpItems)
        }
    }

    private fun setupData() {
    }

    private fun handleItemClick(item: HelpItem) {
        when (item.action) {
            HelpAction.CONTACT_SERVICE -> {
                val id = Account.curdeviceId()
                // The dialog receives the current device id and is shown with an empty tag.
                KefuDialog.newInstance(id).showAllowingLoss(supportFragmentManager,"")
            }
            HelpAction.DEVICE_INSTRUCTION -> {

                // String.format puts the language type into the template, so the page shown
                // follows the app language.
                WebViewActivity.toWebView(this, String.format(
                    AppConfig.USING_URL,
                    MultiLanguageUtil.getInstance().getLanguageType()))
            }
            HelpAction.FAQ -> {
                WebViewActivity.toWebView(this, String.format(
                    AppConfig.QUESTION_URL,
                    MultiLanguageUtil.getInstance().getLanguageType())
                )
            }
        }
    }
}
