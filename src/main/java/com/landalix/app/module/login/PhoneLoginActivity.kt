/*
 * Collects a phone number with a country picker and keeps the login button disabled until the
 * field holds non-blank text. On a tap, the agreement checkbox must be ticked before any
 * validation runs. Validation joins the picker's selectedAreaCode with the typed text, then parses
 * and checks the result with libphonenumber. A valid number opens SMSCodeActivity with that string
 * and selectedCountryCode; an invalid one shows a toast. An unticked box opens AgreeDialog, whose
 * confirm ticks the box and re-clicks the login button.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcPhoneLoginBinding
import com.landalix.app.module.dialog.AgreeDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.LogUtil

/**
 * 手机登录
 */
class PhoneLoginActivity : BaseKtActivity<AcPhoneLoginBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only checks that the trimmed text is non-empty, so input of only spaces keeps the button
     * disabled; format is checked later in checkPhone.
     */
    private fun checkLoginStatus(binding: AcPhoneLoginBinding) {
        val phone = binding.etPhone.text
        binding.stLogin.isEnabled = phone.toString().trim().isNotEmpty()
    }

    /**
     * libphonenumber reads a string that starts with "+" by its own country code, and treats any
     * other string as a CN number. The default region "CN" therefore matters only when the joined
     * string has no leading plus.
     */
    private fun checkPhone(binding: AcPhoneLoginBinding) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val phone: String = binding.ccp.selectedAreaCode()
        val region: String = binding.ccp.selectedCountryCode()
        //第一个参数是要检测的字符串，第二个参数是地区编码，规则参照ISO 3166-1 alpha-2规则，中国地区参数是CN,中国香港地区的是HK
        val phoneNumber = try {
            phoneUtil.parse(phone + binding.etPhone.text, "CN")
        } catch (e: NumberParseException) {
            showToast(1, getString(R.string.please_input_right))
            return
        }
        // isValidNumber checks length and prefix against the numbering rules of the parsed region,
        // which is stricter than a successful parse.
        val isValid = phoneUtil.isValidNumber(phoneNumber)
        if (isValid) {
            //跳转到验证码界面
            SMSCodeActivity.start(this, phone + binding.etPhone.text, region)
        } else {
            showToast(1, getString(R.string.please_input_right))
        }
    }

    /**
     * Clicking viewCheck ticks the box, so the following stLogin click passes its checkbox test
     * and runs checkPhone.
     */
    private fun showAgreeDialog() {
        AgreeDialog.newInstance()
            .setClickNextListener(object : AgreeDialog.ClickNextListener {
                override fun onNext() {
                    viewBinding?.apply {
                        viewCheck.performClick()
                        stLogin.performClick()
                    }
                }
            })
            .showAllowingLoss(supportFragmentManager, null)
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {

            // Stays disabled until afterTextChanged sees non-blank text in etPhone.
            stLogin.isEnabled = false
            // As on the main login screen, the first 《…》 title links to the user agreement and the
            // last one to the privacy policy.
            val str = tvXieyi.text.toString()
            var ssb = SpannableString(str)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = String.format(
                        AppConfig.USERAGREEMENT_URL,
                        MultiLanguageUtil.getInstance().languageType
                    )
                    WebViewActivity.toWebView(this@PhoneLoginActivity, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = String.format(
                        AppConfig.PRIVACY_USERAGREEMENT_URL,
                        MultiLanguageUtil.getInstance().languageType
                    )
                    WebViewActivity.toWebView(this@PhoneLoginActivity, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            val start = str.indexOf("《")
            val end = str.indexOf("》") + 1
            val start1 = str.lastIndexOf("《")
            val end1 = str.lastIndexOf("》") + 1
            ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvXieyi.movementMethod = LinkMovementMethod.getInstance()
            tvXieyi.highlightColor = resources.getColor(android.R.color.transparent)
            tvXieyi.text = ssb
            // The checkbox test comes first, so no number is parsed until the user has agreed.
            stLogin.setOnClickListener(View.OnClickListener {
                if (!ivCheck.isSelected) {
                    showAgreeDialog()
                    return@OnClickListener
                }
                checkPhone(this)
            })
            viewCheck.setOnClickListener { _: View? -> ivCheck.isSelected = !ivCheck.isSelected }

            // Re-evaluates the login button after every edit; only afterTextChanged does any work.
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkLoginStatus(this@apply)
                }
            })

            // The picker defaults to the lowercased country of the first system locale, for
            // example "US" becomes "us". This value comes from the system configuration, not from
            // the app's chosen language.
            val locale = Resources.getSystem().configuration.locales[0]
            val country = locale.country
            val regionCode = country.lowercase()
            LogUtil.dx(" count-> $regionCode")
            ccp.setDefaultCountry(regionCode)
        }


    }


}
