/*
 * Shows one of four fixed text pages, each a title and a body taken from string resources. The
 * caller picks the page with an int "source" passed to start().
 */
package com.landalix.app.module.settings

import android.content.Context
import android.content.Intent

import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcStatementBinding

class LocalQuestionActivity : BaseKtActivity<AcStatementBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            var intent = Intent(context, LocalQuestionActivity::class.java)
            intent.putExtra("source", type)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // A missing extra reads as 0, the first page.
        val source = intent.getIntExtra("source", 0)
        val viewBinding = viewBinding
        // The title and the body are chosen by two separate when blocks, so their branches must
        // stay in step. Sources 0, 1 and 2 map to their own pages, and any other value, for
        // example 3 or -1, shows the privacy agreement.
        viewBinding.title.text = getString(
                when (source) {
                    0 -> {
                        R.string.sysm
                    }
                    1 -> {
                        R.string.question
                    }
                    2 -> {
                        R.string.user_agreement_
                    }
                    else -> {
                        R.string.privacy_agreement_
                    }
                }
        )
        viewBinding.tvContent.text = getString(
                when (source) {
                    0 -> {
                        R.string.sysm_content
                    }
                    1 -> {
                        R.string.question_content
                    }
                    2 -> {
                        R.string.yh_content
                    }
                    else -> {
                        R.string.ys_content
                    }
                }
        )
    }
}
