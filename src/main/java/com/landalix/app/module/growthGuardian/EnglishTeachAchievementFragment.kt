/*
 * Shows the study result of one class. The fragment starts on an empty state and asks the server
 * for the result of classId. Only on a positive response code does it fill the duration, score,
 * end time and Markdown mastery text and swap the empty view for the content. newInstance stores
 * classId in a plain field on the instance, and the request in initData reads it.
 */
package com.landalix.app.module.growthGuardian

import android.os.Bundle
import android.text.TextUtils
import com.landalix.app.base.App
import com.landalix.app.bean.ClassStudyResultEntity
import com.landalix.app.databinding.FrEnglishTeachAchievementBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.FormatUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.module.base.BaseKtFragment
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin

class EnglishTeachAchievementFragment : BaseKtFragment<FrEnglishTeachAchievementBinding>() {

    companion object {

        fun newInstance(classId: String): EnglishTeachAchievementFragment {
            val args = Bundle()
            val fragment = EnglishTeachAchievementFragment()
            fragment.arguments = args
            fragment.classId = classId
            return fragment
        }
    }

    /**
     * Built with the application context and the table plugin, so Markdown tables in the mastery
     * text render.
     */
    val markwon: Markwon by lazy {
        Markwon.builder(App.mContext)
            .usePlugin(TablePlugin.create(App.mContext))
            .build()
    }

    var classId = ""

    private fun initView() = viewBinding?.run {
        show(consEmpty)
        hide(scrollContent)
        reqData()
    }

    private fun updateUI(data: ClassStudyResultEntity) = viewBinding?.run {
        // An empty or null study time hides the duration view instead of showing blank text.
        if (TextUtils.isEmpty(data.studyTime)) {
            hide(tvDuration)
        } else {
            show(tvDuration)
            tvDuration.text = data.studyTime
        }
        tvScore.setLeftText("${data.score}")
        // endTime is read as seconds and scaled by 1000 for the formatter.
        tvDate.text = FormatUtils.transformToDateYMDHM2(data.endTime * 1000)
        markwon.setMarkdown(tvText, data.mastery)
    }

    override fun initData() {
        initView()
    }

    fun reqData() {
        showLoading()
        App.retrofit
            .create(DollService::class.java)
            .reqClassStudyResult(classId)
            .enqueue(object : Tcallback<BaseEntity<ClassStudyResultEntity>>() {
                // Loading is dismissed on every callback, but the empty state stays unless code is
                // positive; the null-safe binding skips the update if the view is already gone.
                override fun onCallback(result: BaseEntity<ClassStudyResultEntity>, code: Int) {
                    dismissLoading()
                    viewBinding?.run {
                        if (code > 0) {
                            updateUI(result.data)
                            show(scrollContent)
                            hide(consEmpty)
                        }
                    }
                }

            })
    }
}
