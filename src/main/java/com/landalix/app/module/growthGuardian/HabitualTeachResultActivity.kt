/*
 * Shows the habit results list from reqHabitResultList in a RecyclerView, where rows can be
 * dragged to reorder and each row has a re-education button. initData calls initView, which binds
 * the lazy adapter to both the RecyclerView and the lazy drag callback, adds an empty footer,
 * attaches an ItemTouchHelper, renders the rules text, and then loads the list. A long press on a
 * row starts a drag through the shared itemTouchHelper field. The callback's lambda gets the two
 * items involved, and reqHabitSort sends their ids to the server. Tapping re-education calls
 * reqHabitAgain, which reloads the list through reqTechList when it succeeds.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.HabitListEntity
import com.landalix.app.bean.HabitListEntity.HabitListItem
import com.landalix.app.bean.MyConstants
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcHabitualTeachResultBinding
import com.landalix.app.databinding.FootViewBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.MyItemTouchHelper
import com.landalix.app.view.ComposeTextView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil

import de.greenrobot.event.EventBus

import org.json.JSONObject

/**
 * 成长守护-熏教结果页
 */
class HabitualTeachResultActivity : BaseKtActivity<AcHabitualTeachResultBinding>() {
    /**
     * Null until initView attaches the helper; convert reads it on each long press, so a long
     * press before attachment starts no drag.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    private fun initView() {
        viewBinding.apply {
            rvContent.adapter = adapter
            // This first access creates both lazies, and the callback is given the same adapter
            // instance that the RecyclerView displays.
            callback.adapter = adapter

            // Inflated against rvContent for layout params but not attached to it, because the
            // adapter places the footer itself; its text is cleared.
            val mFootViewBinding = FootViewBinding.inflate(LayoutInflater.from(this@HabitualTeachResultActivity), rvContent, false).apply {
                tvFootText.text = ""
            }
            adapter.setFootView(mFootViewBinding.root)
            // The helper is kept in itemTouchHelper so the rows' long-press listeners can call
            // startDrag on it.
            ItemTouchHelper(callback).also { itemTouchHelper = it }.attachToRecyclerView(rvContent)

            // The rules string is parsed as HTML, so its markup shows as styled text instead of
            // raw tags.
            tvResultRule.text = Html.fromHtml(getString(R.string.teach_rules_description_result))
        }
        reqTechList()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HabitualTeachResultActivity::class.java)
            context.startActivity(intent)
        }
    }

    inner class MyAdapter(val context: Context, i: Int) : RecyclerAdapter<HabitListItem>(context, i) {
        override fun convertEmpty(holder: BaseViewHolder?) {
            super.convertEmpty(holder)
            if (holder != null) {
                // The cast throws ClassCastException unless empty_photo's parent in the empty
                // layout is a ConstraintLayout.
                val lp = holder.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams
                // Falls back to a zero top margin when resources is null.
                lp.topMargin = context.resources?.getDimensionPixelSize(R.dimen.s140) ?: 0
                holder.setImageResource(R.id.empty_photo, R.drawable.bb_not_data)
                holder.setText(R.id.empty_all, getString(R.string.go_ahead_and_add_a_good_habit))
            }
        }

        override fun convert(holder: BaseViewHolder?, item: HabitListItem?) {
            holder?.apply {
                if (item != null) {
                    setVisible(R.id.iv_content_switch, false)
                    setVisible(R.id.iv_delete, false)
                    setVisible(R.id.st_re_education, true)

                    val ctEducation: ComposeTextView = getView(R.id.ct_progress)
                    ctEducation.setLeftText(item.currentDay.toString())
                    // For example, currentDay 3 and totalDays 21 show "3" on the left and "/21"
                    // followed by the day string on the right.
                    ctEducation.setRightText("/" + item.totalDays + getString(R.string.day))
                    // The bar is filled by currentDay against a maximum of totalDays.
                    setProgress(R.id.pb_value, item.currentDay, item.totalDays)
                    setText(R.id.tv_progress_name, item.content)
                    setText(R.id.tv_content, item.result)

                    // Returning true consumes the long press, so it is not also handled as a
                    // click.
                    itemView.setOnLongClickListener {
                        itemTouchHelper?.startDrag(this@apply)
                        return@setOnLongClickListener true
                    }

                    // The id is captured from the item bound at this time; a rebind installs a new
                    // listener with the new item's id.
                    setOnClickListener(R.id.st_re_education) {
                        reqHabitAgain(item.id)
                    }
                }
            }
        }
    }

    /**
     * The adapter is built on first use, inside initView, with item_habitual_teach as each row's
     * layout.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(this@HabitualTeachResultActivity, R.layout.item_habitual_teach) }
    private fun reqHabitAgain(habitId: String) {
        App.retrofit.create(DollService::class.java)
            .reqHabitAgain(habitId)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    // On success, EVENT_REFRESH_HABIT_LIST is posted and the list reloaded; on
                    // failure rows are only redrawn from current data.
                    if (code > 0) {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HABIT_LIST))
                        reqTechList()
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }.acceptNullData(true))
    }

    val callback: MyItemTouchHelper<HabitListEntity.HabitListItem> by lazy {
        MyItemTouchHelper<HabitListItem> { fromId, toId ->
            LogUtil.dx("熏教结果 - 移动后的位置：fromId=${fromId?.id} toId=${toId?.id}")
            // A sort request is sent only when both items are non-null; otherwise the move is only
            // logged.
            if (fromId != null && toId != null) {
                reqHabitSort(fromId.id, toId.id)
            }
        }
    }

    /**
     * The reply is ignored, so the on-screen order stays as dragged even if the server rejects the
     * sort.
     */
    private fun reqHabitSort(fromChatId: String, toChatId: String) {
        App.retrofit.create(DollService::class.java)
            .reqHabitSort(fromChatId, toChatId)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                }
            })
    }

    private fun reqTechList() {
        App.retrofit.create(DollService::class.java).reqHabitResultList().enqueue(object : Tcallback<BaseEntity<HabitListEntity>>() {
            override fun onCallback(result: BaseEntity<HabitListEntity>, code: Int) {
                viewBinding.apply {
                    if (code > 0) {
                        // Every response replaces the whole list; a failure clears it to an empty
                        // list instead of keeping the old rows.
                        adapter.setNewData(result.data.habitList)
                    } else {
                        adapter.setNewData(arrayListOf())
                    }
                }
            }
        }.showToast(false))
    }

    /**
     * This is the page's only entry point into setup and loading.
     */
    override fun initData() {
        initView()
    }
}
