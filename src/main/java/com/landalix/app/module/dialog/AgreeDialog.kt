/*
 * Builds a consent dialog whose text carries two tappable titles. The range from the first "《" to
 * the first "》" opens the user-agreement page, and the range from the last "《" to the last "》"
 * opens the privacy page. Each URL comes from filling an AppConfig format with the current
 * language type. Confirm calls the ClickNextListener registered through setClickNextListener and
 * then dismisses; cancel dismisses without calling it.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.databinding.DialogAgreeBinding
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.util.languageUtils.MultiLanguageUtil

class AgreeDialog : CompatDialogK<DialogAgreeBinding>() {

    private var listener: ClickNextListener? = null

    companion object {
        fun newInstance(): AgreeDialog {
            val args = Bundle()
            val fragment = AgreeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            // Newlines are stripped before the bracket offsets are computed, so the offsets index
            // the same string that is later set on the view.
            val str = tvXieyi.text.toString().replace("\n", "")
            val spannableString = SpannableString(str)
            // 第一个协议
            val protocol1Index = str.indexOf("《")
            // The +1 makes the exclusive end include the closing bracket. In "read 《A》 and 《B》",
            // indexOf("《") is 5 and indexOf("》")+1 is 8, so the span covers "《A》".
            val protocol1End = str.indexOf("》") + 1
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.toWebView(
                        activity!!,
                        String.format(
                            AppConfig.USERAGREEMENT_URL, MultiLanguageUtil.getInstance()
                                .languageType
                        )
                    )
                }

                // This overrides the default link look with the c_3268EB colour and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(activity!!, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan1,
                protocol1Index,
                protocol1End,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // 第二个协议
            val protocol2Index = str.lastIndexOf("《")
            // For "read 《A》 and 《B》" this gives 13..16, which is "《B》". When the text holds only
            // one bracket pair, the first and last lookups find the same range.
            val protocol2End = str.lastIndexOf("》") + 1
            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.toWebView(
                        activity!!,
                        String.format(
                            AppConfig.PRIVACY_USERAGREEMENT_URL, MultiLanguageUtil
                                .getInstance().languageType
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(activity!!, R.color.c_3268EB)
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan2,
                protocol2Index,
                protocol2End,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // ClickableSpan.onClick only receives taps when the TextView uses LinkMovementMethod.
            // The transparent highlight hides the tap flash.
            tvXieyi.movementMethod = LinkMovementMethod.getInstance()
            tvXieyi.highlightColor = resources.getColor(R.color.transparent)
            tvXieyi.text = spannableString
            negative.setOnClickListener { dismissAllowingStateLoss() }
            positive.setOnClickListener {
                // If no listener was set, confirming only dismisses.
                listener?.onNext()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setClickNextListener(listener: ClickNextListener?): AgreeDialog {
        this.listener = listener
        return this
    }

    interface ClickNextListener {
        fun onNext()
    }
}
