/*
 * Shows the login entry screen, where every login button first requires the agreement checkbox,
 * and routes the user to phone, email or Google sign-in. The Google path goes through
 * ComposeManager, and its result arrives in onEventMainThread. That method calls login, which
 * posts the token to the server and stores the returned account in App and MMKV. It then goes home
 * directly, or, when AppConfig.IsForeign is set, first asks for the parent verification status.
 * showAgreeDialog and the click handlers share the checkbox state: on confirm, the dialog ticks
 * the box and re-clicks the original button, so that handler now proceeds.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.Data
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.databinding.AcLoginBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.AgreeDialog
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV
import java.util.HashMap

/**
 * 登录
 *
 */
class LoginActivity : BaseKtActivity<AcLoginBinding>() {

    /**
     * Records which button opened the agreement dialog, so that showAgreeDialog can click the same
     * button again after consent.
     */
    enum class LOGIN_TYPE {
        Phone, Email, Google
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun gotoHome() {
        val intent = Intent(this@LoginActivity, HomeActivity::class.java)
        this@LoginActivity.startActivity(intent)
        App.cleanBeforeKick()
    }

    /**
     * Applies the chosen server environment and stores the flag under the "Evironment" key in the
     * default MMKV store.
     */
    private fun onEnvironmentCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        switchEnvironment(isChecked)
        val defaultMMKV = MMKV.defaultMMKV()
        defaultMMKV.putBoolean("Evironment", isChecked)
    }

    /**
     * Builds a Google login request: the unionId from the third-party result is sent as both
     * loginToken and email. regionCode is the lowercased country of the device's first system
     * locale, so a locale with country "US" gives "us".
     */
    private fun login(email: String, accessToken: String) {
        val locale = Resources.getSystem().configuration.locales[0]
        val country = locale.country
        val regionCode = country.lowercase()
        val params = HashMap<String, String>()
        //用户名称登录
        params["loginToken"] = email
        //	用户邮箱
        params["email"] = email
        //		第三方登录返回值（accessToken）
        params["accessToken"] = accessToken
        //		登录方式，传google
        params["loginType"] = "google"
        //		地区编号
        params["regionCode"] = regionCode

        App.retrofit.create(DollService::class.java)
            .login(params)
            .enqueue(object : Tcallback<BaseEntity<Data>>() {
                override fun onCallback(result: BaseEntity<Data>, code: Int) {
                    // Only a positive code counts as success; any other code leaves the user on
                    // this screen with no action here.
                    if (code > 0) {
                        APPUtils.hideKeyBoard(this@LoginActivity)
                        // App.myAccount is replaced by a new Account that holds only the returned
                        // data. fastjson then serializes it under "save_my_account_data".
                        App.myAccount = Account().apply { data = result.data }
                        MMKV.defaultMMKV()
                            .encode("save_my_account_data", JSON.toJSONString(App.myAccount))
                        // Overseas builds check the parent verification status before reaching
                        // home; other builds go straight to HomeActivity.
                        if (AppConfig.IsForeign) {
                            reqParentStatus()
                        } else {
                            gotoHome()
                        }
                    }
                }
            })
    }

    private fun reqParentStatus() {
        // The loading indicator is dismissed first thing in the callback, before the code is
        // checked.
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus()
            .enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
                override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                    dismissLoading()
                    if (code > 0) {
                        // result.data may be null here, and TextUtils.isEmpty treats null as
                        // empty. So a missing data object or birthday opens
                        // AgeVerificationActivity, started by its class name, and any birthday
                        // text leads home.
                        if (TextUtils.isEmpty(result.data?.birthday)) {
                            // 跳转到年龄页面
                            KAPPUtils.startIntent(
                                this@LoginActivity,
                                "com.landalix.app.module.childrenProtection.AgeVerificationActivity"
                            )
                        } else {
                            gotoHome()
                        }
                    }
                }
            }.acceptNullData(true))
    }

    // 同意协议后，按对应的登录方式继续登录
    private fun showAgreeDialog(loginType: LOGIN_TYPE) {
        // The dialog only opens while the box is unticked. Clicking viewCheck therefore ticks it,
        // and the following click on the original button passes that button's checkbox test and
        // continues the chosen login.
        AgreeDialog.newInstance().setClickNextListener(object : AgreeDialog.ClickNextListener {
            override fun onNext() {
                viewBinding?.apply {
                    viewCheck.performClick()
                    when (loginType) {
                        LOGIN_TYPE.Phone -> {
                            tvLogin.performClick()
                        }
                        LOGIN_TYPE.Email -> {
                            base.performClick()
                        }

                        LOGIN_TYPE.Google -> {
                            ivLoginGoogle.performClick()
                        }
                    }
                }
            }
        }).showAllowingLoss(supportFragmentManager, null)
    }

    /**
     * Does nothing unless the switchEnv view exists. AppConfig.environment is set before
     * switchEnvironment and initRetrofit run, so both calls see the new value; the switch label is
     * updated last.
     */
    private fun switchEnvironment(isOperation: Boolean) {
        viewBinding?.switchEnv?.let {
            AppConfig.environment = if (isOperation) AppConfig.Environment.OPERATION else AppConfig.Environment.TEST
            AppConfig.switchEnvironment()
            AppConfig.initRetrofit()
            it.text = if (isOperation) "Operation" else "Test"
        }
    }


    override fun initData() {
        super.initData()

        viewBinding?.let {
            hideView(it.switchEnv)

            // The agreement text is expected to hold two 《…》 titles: the first becomes the
            // user-agreement link and the last the privacy link. For "阅读并同意《用户协议》和《隐私政策》", start
            // is 5 and end is 11, which covers both brackets because of the +1; start1 is 12 and
            // end1 is 18.
            val str = it.tvXieyi.text.toString()
            var ssb = SpannableString(str)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Fills the agreement URL template with the app's current language type, so
                    // the page opens in the selected language.
                    val url = String.format(
                        AppConfig.USERAGREEMENT_URL,
                        MultiLanguageUtil.getInstance().languageType
                    )
                    WebViewActivity.toWebView(this@LoginActivity, url)
                }

                // Draws the link in c_3268EB without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = String.format(
                        AppConfig.PRIVACY_USERAGREEMENT_URL,
                        MultiLanguageUtil.getInstance().languageType
                    )
                    WebViewActivity.toWebView(this@LoginActivity, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            val start = str.indexOf("《")
            val end = str.indexOf("》") + 1
            val start1 = str.lastIndexOf("《")
            val end1 = str.lastIndexOf("》") + 1
            ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // LinkMovementMethod makes the spans respond to taps, and the transparent highlight
            // removes the coloured box shown on touch.
            it.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
            it.tvXieyi.highlightColor = resources.getColor(R.color.transparent)
            it.tvXieyi.text = ssb
            // The box starts unticked on every launch, so the first tap on any login button opens
            // the agreement dialog.
            it.ivCheck.isSelected = false
            it.viewCheck.setOnClickListener { _: View? -> it.ivCheck.isSelected = !it.ivCheck.isSelected }
            it.tvLogin.setOnClickListener { _ ->
                if (!it.ivCheck.isSelected) {
                    showAgreeDialog(LOGIN_TYPE.Phone)
                } else {
                    PhoneLoginActivity.start(this@LoginActivity)
                }
            }

            // Overseas builds replace the single phone button with the third-party row, which
            // holds the phone, Google and email entries.
            val isForeign = AppConfig.IsForeign //海外版显示第三方登录方式
            if (isForeign) {
                hideView(it.tvLogin)
                showView(it.consThirdLogin)
                it.ivLoginPhone.setOnClickListener(View.OnClickListener { _ ->
                    if (!it.ivCheck.isSelected) {
                        showAgreeDialog(LOGIN_TYPE.Phone)
                    } else {
                        PhoneLoginActivity.start(this@LoginActivity)
                    }
                })
                it.ivLoginGoogle.setOnClickListener(View.OnClickListener { _ ->
                    if (!it.ivCheck.isSelected) {
                        showAgreeDialog(LOGIN_TYPE.Google)
                    } else {
                        // The result of the Google login comes back through onEventMainThread, not
                        // through this call.
                        ComposeManager.login(
                            this,
                            "google"
                        )
                    }
                })
                it.base.setOnClickListener(View.OnClickListener { _ ->
                    if (!it.ivCheck.isSelected) {
                        showAgreeDialog(LOGIN_TYPE.Email)
                    } else {
                        EmailLoginActivity.start(this)
                    }
                })

            } else {
                hideView(it.consThirdLogin)
                showView(it.tvLogin)
            }
        }


    }

    /**
     * Handles the third-party login result: code 1 passes unionId and accessToken to login, and
     * any other code is only logged.
     */
    fun onEventMainThread(event: ThirdPartyRespond) {
        LogUtil.dx("Login -> code=${event.code}")
        if (event.code == 1) {
            login(event.user.unionId, event.user.accessToken)
        }
    }

}
