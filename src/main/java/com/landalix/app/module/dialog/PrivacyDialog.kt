/*
 * Consent dialog for the welcome screen. It turns the first and last 《…》 titles in its agreement
 * text into links that open the user agreement and the privacy policy in the current app language.
 * Accepting stores a privacy_policy flag in the default MMKV store and hands control to
 * WelcomeActivity.doNext. Declining finishes that activity. Both buttons dismiss the dialog first.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.databinding.DialogPrivacyBinding
import com.landalix.app.module.login.WelcomeActivity
import com.landalix.app.module.net.AgreementActivity
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.tencent.mmkv.MMKV

class PrivacyDialog : CompatDialogK<DialogPrivacyBinding>() {

    /**
     * If the host is not a WelcomeActivity, the dialog just closes and nothing else happens.
     */
    private fun doNext() {
        dismissAllowingStateLoss()
        (activity as? WelcomeActivity)?.doNext()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.also { binding ->

            val text: SpannableString = SpannableString(binding.tvXieyi.text.toString())
            // Plain-string copy, used only to find where the brackets are for the span ranges.
            val text1 = text.toString()
            val span1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Inserts the language code from MultiLanguageUtil into the user agreement URL
                    // template, so the page matches the app's chosen language.
                    AgreementActivity.toWebView(
                        activity!!,
                        String.format(AppConfig.USERAGREEMENT_URL, MultiLanguageUtil.getInstance().languageType)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Draws the link in c_3268EB instead of the theme's default link color.
                    ds.color = ContextCompat.getColor(activity!!, R.color.c_3268EB)
                    ds.isUnderlineText = false //去除超链接的下划线
                }
            }

            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Same as span1, but with the privacy policy URL template.
                    AgreementActivity.toWebView(
                        activity!!,
                        String.format(AppConfig.PRIVACY_USERAGREEMENT_URL, MultiLanguageUtil.getInstance().languageType)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(activity!!, R.color.c_3268EB)
                    ds.isUnderlineText = false //去除超链接的下划线
                }
            }

            // Each range includes both brackets. In "Read 《A》 and 《B》" the first span covers
            // indexes 5 to 8 and the second 13 to 16. The text must contain at least one 《…》 pair,
            // and if it has only one, both spans cover the same range.
            text.setSpan(span1, text1.indexOf("《"), text1.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text.setSpan(span2, text1.lastIndexOf("《"), text1.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            binding.tvXieyi.movementMethod = ScrollingMovementMethod.getInstance()
            // LinkMovementMethod replaces the scrolling method set on the line above, and it is
            // what lets the ClickableSpans receive taps.
            binding.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
            // Hides the highlight that would otherwise be drawn over a link while it is pressed.
            binding.tvXieyi.highlightColor = resources.getColor(R.color.transparent)
            binding.tvXieyi.text = text


            binding.negative.setOnClickListener {
                dismissAllowingStateLoss()
                (activity as? WelcomeActivity)?.finish()
            }

            binding.positive.setOnClickListener {
                // Consent is stored under the privacy_policy key before control goes back to the
                // activity.
                MMKV.defaultMMKV().encode("privacy_policy", true)
                this@PrivacyDialog.doNext()
            }
        }
    }


    companion object {
        fun newInstance(): PrivacyDialog {
            val args = Bundle()
            val fragment = PrivacyDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
