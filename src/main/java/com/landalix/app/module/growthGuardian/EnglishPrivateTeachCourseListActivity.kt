/*
 * Shows the user's course list from DollService, with a popup to choose its sort order and a
 * delete action on each row. initData calls initView, which wires the sort label, the adapter and
 * its footer, then makes the first request. Picking a row in the popup clears every select flag,
 * marks the tapped entry, resets pageNo to 1 and requests that entry's index. A successful delete
 * posts an EventBus event that onEventMainThread answers by reloading page 1, so pageNo, curSort
 * and popupWindow are state shared across these callbacks.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.MyCourseListEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcEnglishPrivateTeachCourseListBinding
import com.landalix.app.databinding.FootViewBinding
import com.landalix.app.module.adapter.MyCourseListAdapter
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * 英语私课的课程列表
 */
class EnglishPrivateTeachCourseListActivity :
    BaseKtActivity<AcEnglishPrivateTeachCourseListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EnglishPrivateTeachCourseListActivity::class.java))
        }
    }

    var popupWindow: PopupWindow? = null
    var pageNo = 1
    val pageSize = 10
    /**
     * Starts at 2 to match the only SortList entry created with select set to true.
     */
    var curSort = 2
    /**
     * Each row's delete callback passes its course id to reqCourseDel, so a deletion reaches the
     * list again only through the refresh event.
     */
    private val courseListAdapter: MyCourseListAdapter by lazy {
        MyCourseListAdapter(this, R.layout.item_my_course_list) {
            reqCourseDel(it)
        }
    }

    /**
     * The index values 1 to 3 are the sort codes sent to reqMyCourseList, and the select flag
     * drives the popup's check mark and bold text. The list is lazy because getString needs the
     * Activity's resources.
     */
    val sortList: MutableList<SortList> by lazy {
        mutableListOf(
            SortList(1, getString(R.string.creation_time), false),
            SortList(2, getString(R.string.study_time), true),
            SortList(3, getString(R.string.initial), false),
        )
    }

    override fun initData() {
        initView()
    }

    private fun initView() {
        viewBinding.tvSort.setOnClickListener {
            showPopup()
        }

        viewBinding.rvMyCourseList.adapter = courseListAdapter
        // The footer is inflated against the RecyclerView for layout params but not attached, so
        // the adapter decides where it goes; its text is cleared.
        val footViewBinding = FootViewBinding.inflate(LayoutInflater.from(this), viewBinding.rvMyCourseList, false)
        footViewBinding.tvFootText.text = ""
        courseListAdapter.setFootView(footViewBinding.root)
        // sortList[1] is the entry with index 2, so the label agrees with curSort before any popup
        // is opened.
        setTvSort(sortList[1].name)

        // The first load asks for sort 2 and stores it in curSort, so later
        // EVENT_REFRESH_COURSE_LIST reloads repeat it until the user picks another sort.
        reqMyCourseList(2)
    }

    private fun reqCourseDel(id: String) {
        App.retrofit.create(DollService::class.java)
            .reqCourseDel(id).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(t: BaseEntity<JSONObject>, code: Int) {
                    // Only a code above zero counts as success; otherwise nothing is posted and
                    // the list is left as it is.
                    if (code > 0) {
                        // 通知课程列表刷新
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_COURSE_LIST))
                        // Posts EVENT_REFRESH_COURSE_LIST, which onEventMainThread handles by
                        // reloading page 1 with curSort, and this screen stays open to show the
                        // reloaded list.
                    }
                }
            }.acceptNullData(true))
    }

    private fun reqMyCourseList(sort: Int) {
        // curSort is stored before the request is sent, so a later refresh reuses this sort even
        // if this request fails.
        curSort = sort
        App.retrofit.create(DollService::class.java)
            .reqMyCourseList(0, sort, pageNo, pageSize).enqueue(object : Tcallback<BaseEntity<MyCourseListEntity>>() {
                override fun onCallback(t: BaseEntity<MyCourseListEntity>, code: Int) {
                    viewBinding.apply {
                        if (code > 0) {
                            // Page 1 replaces the whole list and closes the sort popup opened for
                            // this change. Other pages are appended through onLoadSuccess together
                            // with the more flag.
                            if (pageNo == 1) {
                                courseListAdapter.setNewData(t.data.courseList)
                                popupWindow?.dismiss()
                            } else {
                                courseListAdapter.onLoadSuccess(t.data.courseList, t.data.more)
                            }
                        }
                    }
                }
            }.showToast(false))
    }

    private fun setTvSort(name: String) {
        viewBinding.tvSort.text = name
    }

    private fun showPopup() {
        val popupWindowView =
            LayoutInflater.from(this).inflate(R.layout.pop_course_list_sort, null)
        // A new focusable PopupWindow is built on every tap; popupWindow keeps the latest one so a
        // page 1 response can dismiss it.
        popupWindow = PopupWindow(
            popupWindowView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(0)) // 设置背景为透明
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.animationStyle = R.style.PopupAnimation
        val rvList = popupWindowView.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = object : RecyclerAdapter<SortList>(this, R.layout.item_popup_window_sort) {
            override fun convert(helper: BaseViewHolder?, item: SortList?) {
                helper?.apply {
                    setText(R.id.tv_name, item?.name)
                    setVisibleNotGone(R.id.iv_select, item?.select == true)
                    if (item?.select == true) {
                        setTextBold(R.id.tv_name, true)
                    } else {
                        setTextBold(R.id.tv_name, false)
                    }
                    itemView.setOnClickListener {
                        // The flags are set on the SortList items themselves, so the chosen sort
                        // is still marked the next time the popup opens.
                        data.forEach { dt ->
                            dt.select = false
                        }
                        item?.select = true
                        item?.let {
                            // pageNo must be reset before the request so the response takes the
                            // replace branch rather than appending.
                            pageNo = 1
                            reqMyCourseList(it.index)
                        }
                        notifyDataSetChanged()
                        setTvSort(item?.name?:"")
                    }
                }
            }
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        adapter.setNewData(sortList)

        // The popup is shifted right by the s35 dimension and up by the s1 dimension relative to
        // tvSort.
        popupWindow?.showAsDropDown(
            viewBinding.tvSort,
            resources.getDimensionPixelSize(R.dimen.s35), -resources.getDimensionPixelSize(R.dimen.s1)
        )
    }

    /**
     * EVENT_REFRESH_COURSE_LIST restarts paging and reloads with the last sort that was requested.
     */
    fun onEventMainThread(msg: MsgEvent) {
        // Any other event type is ignored.
        when (msg.what) {
            MyConstants.EVENT_REFRESH_COURSE_LIST -> {
                pageNo = 1
                reqMyCourseList(curSort)
            }
        }
    }
}
