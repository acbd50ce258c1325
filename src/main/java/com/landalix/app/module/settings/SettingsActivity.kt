/*
 * Builds the settings screen: initData runs once, sets the version texts and attaches every click
 * listener, and the two private request methods handle the server side of logging out and deleting
 * the account. Agreement and data-collection pages open in WebViewActivity, with the current
 * in-app language code put into each URL. Logging out clears the local account at once without
 * waiting for the server. Deleting the account clears local state only after the server reports
 * success.
 */
package com.landalix.app.module.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.databinding.AcSettingsBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.UpdateDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.share.GoogleLoginActivity
import org.json.JSONObject

class SettingsActivity : BaseKtActivity<AcSettingsBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    /**
     * Each listener captures this activity as its context. Any state a listener reads, such as
     * needUpdate, is fixed at this point.
     */
    override fun initData() {
        super.initData()
        val binding = viewBinding
        binding.tvLanguage.setOnClickListener {
            LanguageActivity.start(this)
        }
        binding.tvVersion.text = App.curVersion
        binding.tvBeian.text = Html.fromHtml(getString(R.string.bei_an_hao))
        binding.tvPrivacy.setOnClickListener {
            // The AppConfig URLs are format strings filled with MultiLanguageUtil's language type.
            // The opened page therefore follows the language picked in the app, not the system
            // locale.
            val url = String.format(
                AppConfig.PRIVACY_USERAGREEMENT_URL,
                MultiLanguageUtil.getInstance().languageType
            )
            WebViewActivity.toWebView(this, url)
        }
        binding.tvUser.setOnClickListener {
            val url = String.format(
                AppConfig.USERAGREEMENT_URL,
                MultiLanguageUtil.getInstance().languageType
            )
            WebViewActivity.toWebView(this, url)
        }
        binding.tvPersonInfo.setOnClickListener {
            // The app name string goes in twice, as appName and as project. Build.MODEL and
            // Build.VERSION.RELEASE describe the running device.
            val url =
                "https://app-host.example/protocol/dataCollectionList?appName=%s&project=%s&model=%s&os=%s&lang=%s".format(
                    getString(R.string.my_app_name),
                    getString(R.string.my_app_name),
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    MultiLanguageUtil.getInstance().languageType
                )
            WebViewActivity.toWebView(this, url)
        }
        binding.tvThird.setOnClickListener {
            val url = ("https://app-host.example/protocol/thirdSdk?appName=%s&project=%s&lang=%s".format(
                getString(R.string.my_app_name),
                getString(R.string.my_app_name),
                MultiLanguageUtil.getInstance().languageType
            ))
            WebViewActivity.toWebView(this, url)
        }
        // The bei_an_name string is copied to the clipboard before an ACTION_VIEW intent hands the
        // page to whatever app handles the URI. A toast follows.
        binding.tvBeian.setOnClickListener {
            APPUtils.copyToClipboard(this, getString(R.string.bei_an_name))
            val intent = Intent()
            intent.setAction("android.intent.action.VIEW")
            intent.data = Uri.parse("https://beian.miit.gov.cn/Integrated#/home")
            startActivity(intent)
            showToast(1, getString(R.string.bahyfzdjqb))
        }

        // The update check runs once, when the screen is set up. Its result needUpdate is captured by the
        // version click listener, so the badge and the click behaviour agree until the activity is
        // recreated.
        val needUpdate = APPUtils.needUpdate(App.myAccount.data.appVersionVo.version)
        // The new-version badge and its arrow are shown or hidden together.
        if (needUpdate) {
            showView(binding.stVersionNew, binding.ivJt)
        } else {
            hideView(binding.stVersionNew, binding.ivJt)
        }
        binding.tvVersionName.setOnClickListener {
            if (needUpdate) {
                UpdateDialog.newInstance().showAllowingLoss(supportFragmentManager, null)
            } else {
                showToast(1, getString(R.string.dqyjzx))
            }
        }
        // In the dialog's setOnCancelListener callback, the sid is read and the logout request
        // enqueued. The local account is then cleared and cleanAndKick runs right away. The server
        // reply is never waited for.
        binding.tvExit.setOnClickListener {
            MessageDialog.newInstance()
                .setTitle(getString(R.string.exit_login))
                .setButton(getString(R.string.sure), getString(R.string.cancel))
                .setOnCancelListener {
                    val sid = Account.curSid()
                    reqLogout(sid)
                    APPUtils.exitAccount()
                    App.cleanAndKick(this)
                }
                .showAllowingLoss(supportFragmentManager, null)
        }
        // The confirm dialog counts down from 10. Its callback only starts reqDeregister. Local
        // cleanup happens inside that request's callback, so a failed request leaves the user
        // signed in.
        binding.tvZs.setOnClickListener {
            MessageDialog.newInstance(R.layout.dialog_title_msg)
                .setTitle(getString(R.string.zxzh))
                .setMsg(getString(R.string.zx_account))
                .setCountDown(10)
                .setButton(getString(R.string.sure_zx), getString(R.string.cancel))
                .setOnCancelListener {
                    val sid = Account.curSid()
                    reqDeregister(sid)
                }
                .showAllowingLoss(supportFragmentManager, null)

        }

        // On IsForeign builds, the personal-info and third-party rows are hidden with their arrows
        // and dividers, and so is tvBeian.
        if (AppConfig.IsForeign) {
            hideView(
                binding.tvPersonInfo,
                binding.personInfoArrow,
                binding.line5,
                binding.tvThird,
                binding.thirdArrow,
                binding.line6,
                binding.tvBeian
            )
        }
    }

    /**
     * The callback is set with showToast(false) and acceptNullData(true). Only a positive code
     * clears the account and calls cleanAndKick with this activity. Otherwise nothing changes
     * locally.
     */
    private fun reqDeregister(sid: String) {
        App.retrofit.create(DollService::class.java)
            .deregister(sid)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(
                    result: BaseEntity<JSONObject>,
                    code: Int
                ) {
                    if (code > 0) {
                        APPUtils.exitAccount()
                        App.cleanAndKick(this@SettingsActivity)
                    }
                }
            }.showToast(false)
                .acceptNullData(true))
    }


    /**
     * The callback body is empty, so the response is ignored. GoogleLoginActivity.loginOut runs
     * right after enqueue, before any reply arrives.
     */
    private fun reqLogout(sid: String) {
        App.retrofit.create(DollService::class.java)
            .logOut(sid).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                }
            }.showToast(false).acceptNullData(true))
        GoogleLoginActivity.loginOut(this)
    }


}
