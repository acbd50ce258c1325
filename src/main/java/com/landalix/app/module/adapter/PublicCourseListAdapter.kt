/*
 * Binds public course entries into list rows with name, duration, description, chapter and class
 * counts and an optional age label. Tapping a row opens EnglishPrivateTeachCourseActivity with the
 * course id. It reads the same CourseListItem type as the personal course list but shows no
 * progress and offers no delete action. Its empty state uses the same image, text and
 * host-dependent top margin.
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
 * 公共课程
 */
class PublicCourseListAdapter(val context: Context, layout: Int) :
    RecyclerAdapter<MyCourseListEntity.CourseListItem>(context, layout) {

    override fun convert(helper: BaseViewHolder?, item: MyCourseListEntity.CourseListItem?) {
        item ?: return
        helper ?: return
        helper.setText(R.id.tv_course_name, item.title)
        helper.setText(R.id.tv_course_duration, item.timeLength)
        helper.setText(R.id.tv_course_content, item.description)
        // The two tabs are the middle format argument, spacing the chapter count from the class
        // count.
        helper.setText(R.id.tv_class_hour, context.getString(R.string.chapter_class_number,item.chaptersNum,"\t\t",item.classesNum))
        // The label is hidden explicitly when ageScope is empty, so a recycled row cannot keep a
        // previous course's age range.
        if (!TextUtils.isEmpty(item.ageScope)) {
            helper.setVisible(R.id.tv_age_range, true)
            helper.setText(R.id.tv_age_range, item.ageScope)
        } else {
            helper.setVisible(R.id.tv_age_range, false)
        }
        helper.itemView.setOnClickListener {
            EnglishPrivateTeachCourseActivity.start(context, item.id)
        }
    }

    override fun convertEmpty(holder: BaseViewHolder?) {
        super.convertEmpty(holder)
        holder?.let {
            val imageView = holder.getView<ImageView>(R.id.empty_photo)
            (imageView.layoutParams as ConstraintLayout.LayoutParams).let {
                // The margin depends on the host: s100 inside
                // EnglishPrivateTeachCourseListActivity, s20 anywhere else.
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
