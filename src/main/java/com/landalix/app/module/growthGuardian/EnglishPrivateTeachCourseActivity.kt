/*
 * Shows one course's detail screen: header stats, a list of chapters each with its own nested list
 * of classes, and a menu for deleting the course. start() puts courseId and courseNo into the
 * intent, initData reads them back, and initView wires the clicks and the adapter before the first
 * chapter request. The chapter response fills the header through updateUI and feeds chapterList to
 * the adapter. updateUI also overwrites courseId with the server's id, which the delete request
 * later sends. A confirmed delete posts a refresh event and closes the screen, while
 * EVENT_REFRESH_CHAPTER reloads the chapters.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.CourseChapterEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcEnglishPrivateTeachCourseBinding
import com.landalix.app.databinding.FootViewBinding
import com.landalix.app.module.dialog.HowClassDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback

import de.greenrobot.event.EventBus

import org.json.JSONObject

class EnglishPrivateTeachCourseActivity : BaseKtActivity<AcEnglishPrivateTeachCourseBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String, courseNo: String = "") {
            val intent = Intent(context, EnglishPrivateTeachCourseActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("courseNo", courseNo)
            }
            context.startActivity(intent)
        }
    }

    var courseId: String = ""
    var courseNo: String = ""

    /**
     * Created on first access in initView; MyAdapter is an inner class so its rows can use
     * viewBinding and getString from this activity.
     */
    private val adapter by lazy { MyAdapter(this, R.layout.item_course_list) }

    private fun initView() {
        with(viewBinding) {
            ivMore.setOnClickListener {
                showPopup()
            }
            constHowClass.setOnClickListener {
                HowClassDialog.newInstance().showAllowingLoss(supportFragmentManager, "")
            }

            rvCourseList.adapter = adapter
            // Inflated against rvCourseList without attaching, so the footer gets the list's
            // layout params while the adapter decides where it goes.
            val footViewBinding = FootViewBinding.inflate(LayoutInflater.from(this@EnglishPrivateTeachCourseActivity), rvCourseList, false)
            footViewBinding.tvFootText.text = ""
            adapter.setFootView(footViewBinding.root)
        }

        reqCourseChapter()
    }

    private fun reqCourseChapter() {
        showLoading()
        // Only code > 0 updates the screen; on any other code the loading indicator is dismissed
        // and the list keeps what it showed before.
        App.retrofit.create(DollService::class.java).reqCourseChapter(courseId, courseNo).enqueue(object : Tcallback<BaseEntity<CourseChapterEntity>>() {
            override fun onCallback(result: BaseEntity<CourseChapterEntity>, code: Int) {
                dismissLoading()
                viewBinding.apply {
                    if (code > 0) {
                        // updateUI runs first, and it replaces courseId with data.id before the
                        // chapter list is shown.
                        updateUI(result.data)
                        adapter.setNewData(result.data.chapterList)
                    }
                }
            }
        })
    }

    private fun reqCourseDel() {
        // The payload type is a nullable JSONObject and nothing reads it; only code > 0 matters,
        // which triggers the refresh event and finish().
        App.retrofit.create(DollService::class.java).reqCourseDel(courseId).enqueue(object : Tcallback<BaseEntity<JSONObject?>>() {
            override fun onCallback(result: BaseEntity<JSONObject?>, code: Int) {
                if (code > 0) {
                    // EVENT_REFRESH_COURSE_LIST is posted before finish() so subscribers are
                    // notified while this screen is still alive.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_COURSE_LIST))
                    finish()
                }
            }
        }.acceptNullData(true))
    }

    private fun showPopup() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_course_chapter, null)
        // Focusable popup; with the transparent background and isOutsideTouchable set, a tap
        // outside the popup dismisses it.
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = R.style.PopupAnimation

        // The popup closes first, and reqCourseDel runs only from the confirm button of the
        // MessageDialog.
        contentView.findViewById<ImageView>(R.id.base).setOnClickListener {
            popupWindow.dismiss()
            MessageDialog.newInstance().setTitle(getString(R.string.it_cannot_be_restored_after_deletion))
                .setButton(getString(R.string.cancel), getString(R.string.sure))
                .setOnClickListener {
                    reqCourseDel()
                }.showAllowingLoss(supportFragmentManager, "")
        }

        // Negative offsets move the popup left by s50 and up by s1 from ivMore's bottom-left
        // corner.
        popupWindow.showAsDropDown(viewBinding.ivMore, -resources.getDimensionPixelSize(R.dimen.s50), -resources.getDimensionPixelSize(R.dimen.s1))
    }

    private fun updateUI(data: CourseChapterEntity) {
        with(viewBinding) {
            // max is set before progress, because ProgressBar clamps progress to the current max;
            // with classesNum 20 and studyNum 5, the bar is a quarter full.
            pbValue.max = data.classesNum
            pbValue.progress = data.studyNum
            courseId = data.id
            tvTitle.text = data.title
            tvCourseContent.text = data.description
            tvProgressPercentage.text = data.studyPercent
            // Chapter count and class count are separated by two tab characters inside the
            // formatted string.
            tvClassHour.text = getString(R.string.chapter_class_number, data.chaptersNum, "\t\t", data.classesNum)
            // An empty or null ageScope hides the age label rather than showing a blank one.
            if (!TextUtils.isEmpty(data.ageScope)) {
                showView(tvAgeRange)
                tvAgeRange.text = data.ageScope
            } else {
                hideView(tvAgeRange)
            }
            tvStudyDuration.text = data.timeLength

            // For courseType 1 the more button is hidden, so the delete menu cannot be opened for
            // such courses.
            if (data.courseType == 1) {
                hideView(ivMore)
            } else {
                showView(ivMore)
            }
        }
    }

    override fun initData() {
        // Both extras are expected from start(); an intent without them throws here.
        courseId = intent.getStringExtra("courseId")!!
        courseNo = intent.getStringExtra("courseNo")!!
        initView()
    }

    /**
     * EVENT_REFRESH_CHAPTER reloads the chapter list, so state changes made in other screens show
     * up here.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        // Any other event type is ignored.
        when (msgEvent.what) {
            MyConstants.EVENT_REFRESH_CHAPTER -> {
                reqCourseChapter()
            }
        }
    }

    /**
     * Binds a chapter row and builds a separate section adapter for its classList.
     */
    inner class MyAdapter(val context: Context, layoutResId: Int) : RecyclerAdapter<CourseChapterEntity.ChapterListItem>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: CourseChapterEntity.ChapterListItem?) {
            helper ?: return
            item ?: return
            helper.setText(R.id.tv_chapter_name, item.title)
            helper.setText(R.id.tv_duration, getString(R.string.x_class_count, item.chaptersNum) + "\t" + item.timeLength)
            helper.setText(R.id.tv_course_target, item.target)
            helper.setText(R.id.tv_course_target, item.target)
            val rvSection = helper.getView<RecyclerView>(R.id.rv_section)
            // A new section adapter is built on every bind, so a recycled row always shows the
            // classes of the chapter it currently holds.
            val sectionAdapter = object : RecyclerAdapter<CourseChapterEntity.ClassListItem>(context, R.layout.item_chapter_section) {
                override fun convert(helper: BaseViewHolder?, item: CourseChapterEntity.ClassListItem?) {
                    helper ?: return
                    item ?: return
                    helper.setText(R.id.tv_section_name, item.title)
                    // The state picks the status icon: -1 gets the not-started icon, 2 the
                    // complete icon, and any other value the unfinished icon.
                    if (item.state == -1) {
                        helper.setImageResource(R.id.iv_status, R.drawable.bb_english_tutor_chapter_not_start)
                    } else if (item.state == 2) {
                        helper.setImageResource(R.id.iv_status, R.drawable.bb_english_tutor_chapter_complete)
                    } else {
                        helper.setImageResource(R.id.iv_status, R.drawable.bb_english_tutor_chapter_unfinished)
                    }
                    helper.itemView.setOnClickListener {
                        // The course title is taken from tvTitle, which updateUI filled from the
                        // chapter response.
                        EnglishPrivateTeachStudyActivity.start(this@EnglishPrivateTeachCourseActivity, item.id, viewBinding.tvTitle.text.toString(), item.title)
                    }
                }
            }
            rvSection.adapter = sectionAdapter
            sectionAdapter.setNewData(item.classList)
        }
    }
}
