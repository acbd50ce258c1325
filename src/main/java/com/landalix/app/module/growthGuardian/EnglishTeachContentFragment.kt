/*
 * Renders a class's content as Markdown in a scrolling text view. updateUI shows a whole
 * GetClassEntity together with its interaction and time, while appendText re-renders an
 * accumulated buffer and keeps the view scrolled to the end. Both do nothing while the view
 * binding is null.
 */
package com.landalix.app.module.growthGuardian

import android.os.Bundle
import android.widget.ScrollView
import com.landalix.app.base.App
import com.landalix.app.bean.GetClassEntity
import com.landalix.app.databinding.FrEnglishTeachContentBinding
import com.dorsavik.ukaka.module.base.BaseKtFragment
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin

class EnglishTeachContentFragment : BaseKtFragment<FrEnglishTeachContentBinding>() {

    companion object {

        fun newInstance(): EnglishTeachContentFragment {
            val args = Bundle()
            val fragment = EnglishTeachContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val markwon: Markwon by lazy {
        Markwon.builder(App.mContext)
            .usePlugin(TablePlugin.create(App.mContext))
            .build()
    }

    private fun initView() = viewBinding.run {

    }

    /**
     * The whole buffer is rendered again on each call, not just the new text; the scroll is posted
     * so it runs after layout has measured the longer content.
     */
    fun appendText(content: StringBuilder) {
        viewBinding?.run {
            markwon.setMarkdown(tvTitle, content.toString())
            scroll.post {
                scroll.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    override fun initData() {
        initView()
    }

    fun updateUI(data: GetClassEntity) {
        viewBinding?.run {
            markwon.setMarkdown(tvTitle, data.content)
            // Set after setMarkdown, so the view ends with no movement method, whatever the
            // rendering installed.
            tvTitle.movementMethod = null
            tvInteraction.text = data.interaction
            tvDuration.text = data.time
        }
    }
}
