/*
 * Drives email login. The login button is enabled only while the email field holds non-blank text.
 * A tap sends a valid address to SMSCodeActivity with the type "email", or shows a toast for an
 * invalid one. The agreement line gets two clickable spans that open the user agreement and
 * privacy pages in WebViewActivity, each URL formatted with the current language type. Login is
 * gated on the agreement checkbox. If the box is unchecked, AgreeDialog is shown, and accepting it
 * checks the box and replays the login tap.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcEmailLoginBinding
import com.landalix.app.module.dialog.AgreeDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.kt.showToast

//邮箱登录
class EmailLoginActivity : BaseKtActivity<AcEmailLoginBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EmailLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Trims first, so an entry of only spaces keeps the button disabled; runs after every text
     * change.
     */
    private fun checkLoginStatus(binding: AcEmailLoginBinding) {
        binding.stLogin.isEnabled = binding.etPhone.text.toString().trim().isNotEmpty()
    }

    /**
     * Uses the untrimmed text, so leading or trailing spaces reach the email check exactly as
     * typed.
     */
    private fun checkPhone(binding: AcEmailLoginBinding) {
        val sPhone = binding.etPhone.text.toString()
        if(FormatUtils.isValidEmail(sPhone)){
            SMSCodeActivity.start(this@EmailLoginActivity,sPhone, "email")
        } else {
            showToast(1, getString(R.string.please_input_right_email))
        }
    }

    override fun initData() {
        super.initData()
        val binding = viewBinding
        // Disabled until the first text change lets checkLoginStatus decide.
        binding.stLogin.isEnabled = false
        val text = binding.tvXieyi.text.toString()
        val spannedString = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {  //此方法里为点击内容后的跳转
                val url = AppConfig.USERAGREEMENT_URL
                // Inserts the current language type into the URL template, so each language opens
                // its own page.
                val urlFormat = String.format(url, MultiLanguageUtil.getInstance().languageType)
                WebViewActivity.toWebView(this@EmailLoginActivity, urlFormat)
            }

            override fun updateDrawState(ds: TextPaint) {  // 更改文字效果
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@EmailLoginActivity, R.color.c_3268EB)
                // Colors the link text and removes the default link underline.
                ds.isUnderlineText = false
            }
        }

        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {  //此方法里为点击内容后的跳转
                val url = AppConfig.PRIVACY_USERAGREEMENT_URL
                val urlFormat = String.format(url, MultiLanguageUtil.getInstance().languageType)
                WebViewActivity.toWebView(this@EmailLoginActivity, urlFormat)
            }

            override fun updateDrawState(ds: TextPaint) {  // 更改文字效果
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@EmailLoginActivity, R.color.c_3268EB)
                ds.isUnderlineText = false
            }
        }
        // Spans the first 《 through the first 》, both included. In "A《B》and《C》" that is start 1
        // and end 4 (exclusive), covering 《B》.
        spannedString.setSpan(
            clickableSpan,
            text.indexOf("《"),
            text.indexOf("》") + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Uses the last pair. With two pairs, as in the example above, that is 《C》 from 7 to 10,
        // which opens the privacy page.
        spannedString.setSpan(
            clickableSpan1,
            text.lastIndexOf("《"),
            text.lastIndexOf("》") + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod lets the spans receive taps; the transparent highlight hides the
        // pressed-link background.
        binding.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        binding.tvXieyi.highlightColor = resources.getColor(android.R.color.transparent)
        binding.tvXieyi.text = spannedString

        binding.stLogin.setOnClickListener {
            // ivCheck's selected state is the agreement checkbox state, so login goes ahead only
            // once it is set.
            if (binding.ivCheck.isSelected) {
                checkPhone(binding)
            } else {
                showAgreeDialog()
            }
        }

        // The tap target is viewCheck, but the checked state is stored on ivCheck.
        binding.viewCheck.setOnClickListener {
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkLoginStatus(binding)
            }
        })
    }

    private fun showAgreeDialog() {
        AgreeDialog.newInstance()
            .setClickNextListener(object : AgreeDialog.ClickNextListener {
                override fun onNext() {
                    // The dialog opens only while the box is unchecked, so this toggle checks it.
                    // The replayed login tap then passes the check and goes on to checkPhone.
                    viewBinding.viewCheck.performClick()
                    viewBinding.stLogin.performClick()
                }
            })
            .showAllowingLoss(
                supportFragmentManager,
                null
            )
    }


}
