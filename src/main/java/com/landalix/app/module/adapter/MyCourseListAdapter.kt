/*
 * Binds the user's own courses into list rows: name, duration, description, study percent, chapter
 * and class counts, a progress bar and an optional age label. It also styles the empty state.
 * Tapping a row opens EnglishPrivateTeachCourseActivity with the course id. The delete icon hands
 * that id to the delCall callback, so the owner decides what deletion does.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.bean.MyCourseListEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachCourseActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachCourseListActivity

/**
 * 我的课程
 */
class MyCourseListAdapter(val context: Context, layout: Int,val delCall: (String) -> Unit) :
    RecyclerAdapter<MyCourseListEntity.CourseListItem>(context, layout) {

    override fun convert(helper: BaseViewHolder?, item: MyCourseListEntity.CourseListItem?) {
        item ?: return
        helper ?: return
        helper.setText(R.id.tv_course_name, item.title)
        helper.setText(R.id.tv_course_duration, item.timeLength)
        helper.setText(R.id.tv_course_content, item.description)
        helper.setText(R.id.tv_progress_percentage, item.studyPercent)
        // The format string gets three arguments: the chapter count, a two-tab separator, then the
        // class count, so both figures sit apart on one line.
        helper.setText(R.id.tv_class_hour, context.getString(R.string.chapter_class_number,item.chaptersNum,"\t\t",item.classesNum))
        // The bar receives studied classes together with the same class total shown in
        // tv_class_hour.
        helper.setProgress(R.id.pb_value, item.studyNum, item.classesNum)
        // Rows are recycled, so both branches are needed; without hiding it here, an age range
        // from an earlier course would stay on a row whose course has none.
        if (!TextUtils.isEmpty(item.ageScope)) {
            helper.setVisible(R.id.tv_age_range, true)
            helper.setText(R.id.tv_age_range, item.ageScope)
        } else {
            helper.setVisible(R.id.tv_age_range, false)
        }
        helper.itemView.setOnClickListener {
            EnglishPrivateTeachCourseActivity.start(context, item.id)
        }
        // The delete icon may be absent from the layout; then no delete listener is attached.
        helper.getView<ImageView>(R.id.iv_delete)?.let {
            it.setOnClickListener {
                delCall.invoke(item.id)
            }
        }
    }

    override fun convertEmpty(holder: BaseViewHolder?) {
        super.convertEmpty(holder)
        holder?.let {
            val imageView = holder.getView<ImageView>(R.id.empty_photo)
            (imageView.layoutParams as ConstraintLayout.LayoutParams).let {
                // Inside EnglishPrivateTeachCourseListActivity the empty image is pushed down by
                // the s100 dimension; any other host gets the smaller s20 margin.
                it.topMargin = when (context) {
                    is EnglishPrivateTeachCourseListActivity -> {
                        (context as EnglishPrivateTeachCourseListActivity).resources.getDimensionPixelSize(R.dimen.s100)
                    }
                    else -> {
                        context.resources.getDimensionPixelSize(R.dimen.s20)
                    }
                }
            }
            holder.setImageResource(
                R.id.empty_photo,
                R.drawable.bb_english_tutor_course_gennerate
            )
            holder.setText(
                R.id.empty_all,
                context.getString(R.string.go_ahead_and_customize_your_personalized_english_course)
            )
        }
    }
}
