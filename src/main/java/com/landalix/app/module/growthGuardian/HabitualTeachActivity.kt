/*
 * Shows a list of habit-teaching entries and lets the user add, switch on or off, delete and
 * drag-reorder them, with each action sent as a DollService request. initData reads deviceName
 * from the launching intent and then calls initView, which sets the texts, the click handlers, the
 * adapter with its footer and the ItemTouchHelper before loading the list. Each successful add,
 * delete or switch reloads the whole list through reqTechList. That reload also decides whether
 * the add button accepts clicks, which it does only while fewer than 5 entries exist. The
 * adapter's rows call back into the activity's request methods, and onEventMainThread reloads the
 * list when the refresh event arrives.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.HabitListEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcHabitualTeachBinding
import com.landalix.app.databinding.FootViewBinding
import com.landalix.app.module.dialog.AddTeachContentDialog
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.net.DollService
import com.landalix.app.util.MyItemTouchHelper
import com.landalix.app.view.ComposeTextView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil

import org.json.JSONObject

/**
 * 习惯养成-习惯教导
 */
class HabitualTeachActivity : BaseKtActivity<AcHabitualTeachBinding>() {

    /**
     * Created lazily on first use, which happens in initView; the drag callback and every reload
     * share this one instance.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(this, R.layout.item_habitual_teach) }
    /**
     * Null until initView attaches it, so a long press before then does nothing because of the
     * safe call.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Filled in initData before initView formats it into the intro text.
     */
    var deviceName = ""


    private fun initView() {
        viewBinding.apply {
            tvContent1.text = getString(R.string.based_on_the_principle_of_cognitive_behavioral_shaping, deviceName)
            // The selected state serves as the add button's enabled flag; it starts true until the
            // first list load sets it.
            tvAddTeachContent.isSelected = true
            tvContent2.text = Html.fromHtml(getString(R.string.teach_rules_description))
            val context = this@HabitualTeachActivity

            tvTeachResult.setOnClickListener {
                HabitualTeachResultActivity.start(context)
            }
            tvAddTeachContent.setOnClickListener {
                // After a load that returns 5 or more entries, the button is unselected and the
                // click is ignored.
                if (!tvAddTeachContent.isSelected) return@setOnClickListener
                AddTeachContentDialog.newInstance().apply {
                    setOnclickListener(object : CompatDialogK.OnclickListener {
                        override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                            if (code == CompatDialogK.ChooseCode.OK) {
                                reqAddTech(data.toString())
                            }
                        }

                    })
                }.showAllowingLoss(supportFragmentManager, "")
            }
            rvContent.adapter = adapter
            // The drag callback gets the same adapter the RecyclerView shows before the helper is
            // attached to it.
            callback.adapter = adapter
            val footView = FootViewBinding.inflate(LayoutInflater.from(context), rvContent, false)
            footView.tvFootText.text = getString(R.string.a_maximum_of_5_entries_can_be_added)
            adapter.setFootView(footView.root)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper?.attachToRecyclerView(rvContent)
            reqTechList()
        }
    }

    fun reqAddTech(content: String) {
        showLoading()
        // The first argument is passed as null. A code above 0 counts as success, and only then is
        // the list reloaded.
        App.retrofit.create(DollService::class.java).reqHabitAdd(null, content).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                dismissLoading()
                viewBinding.apply {
                    if (code > 0) {
                        reqTechList()
                    }
                }
            }
        }.acceptNullData(true))
    }

    /**
     * Handles both delete (state 0) and the on/off switch (states 1 and 2). Unlike the add
     * request, it shows no loading indicator.
     */
    private fun reqDeleteTech(id: String, state: Int) {
        App.retrofit.create(DollService::class.java).reqHabitEdit(id, state).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                viewBinding.apply {
                    if (code > 0) {
                        reqTechList()
                    }
                }
            }
        }.acceptNullData(true))
    }


    /**
     * The result is ignored and no reload follows, so the order left by the drag stays on screen.
     */
    private fun reqHabitSort(fromId: String, toId: String) {
        App.retrofit.create(DollService::class.java).reqHabitSort(fromId, toId).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
            }
        })
    }

    private fun reqTechList() {
        showLoading()
        App.retrofit.create(DollService::class.java).reqHabitList().enqueue(object : Tcallback<BaseEntity<HabitListEntity>>() {
            override fun onCallback(result: BaseEntity<HabitListEntity>, code: Int) {
                dismissLoading()
                viewBinding.apply {
                    if (code > 0) {
                        // For example, 4 entries leave adding enabled, while 5 disable it.
                        adapter.setNewData(result.data.habitList)
                        tvAddTeachContent.isSelected = result.data.habitList.size < 5
                    } else {
                        // On failure the list is cleared and adding is enabled again.
                        adapter.setNewData(ArrayList())
                        tvAddTeachContent.isSelected = true
                    }
                }
            }
        }.showToast(false))
    }

    override fun initData() {
        // The extra must be present, because the cast to String fails on null; start always puts
        // it.
        deviceName = intent.getStringExtra("deviceName") as String
        initView()
    }

    val callback by lazy {
        // The two items are the ends of a drag, and the order is sent by their ids. The request is
        // skipped if either item is null.
        MyItemTouchHelper<HabitListEntity.HabitListItem> { from, to ->
            LogUtil.dx("习惯熏教 - 移动后的位置：fromId=${from?.id} toId=${to?.id}")
            if (from != null && to != null) {
                reqHabitSort(from.id, to.id)
            }
        }
    }

    /**
     * refresh
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            // EVENT_REFRESH_HABIT_LIST reloads the list from the server.
            MyConstants.EVENT_REFRESH_HABIT_LIST -> {
                reqTechList()
            }
        }
    }


    /**
     * Declared inner so that rows can reach the activity's private request methods and its
     * itemTouchHelper.
     */
    inner class MyAdapter(val context: Context, layoutId: Int) : RecyclerAdapter<HabitListEntity.HabitListItem>(context, layoutId) {

        override fun convertEmpty(holder: BaseViewHolder?) {
            super.convertEmpty(holder)
            holder?.let {
                val context = this@HabitualTeachActivity
                val photoLayoutParams = it.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams
                // Falls back to a margin of 0 if the resources are null.
                photoLayoutParams.topMargin = this.context.resources?.getDimensionPixelSize(R.dimen.s80) ?: 0
                it.setImageResource(R.id.empty_photo, R.drawable.bb_empty_icon)
                it.setText(R.id.empty_all, context.getString(R.string.click_below_to_add_a_good_habit))
            }
        }

        override fun convert(helper: BaseViewHolder?, item: HabitListEntity.HabitListItem?) {
            helper?.apply {
                val activity = this@HabitualTeachActivity
                item?.let {
                    (getView<ComposeTextView>(R.id.ct_progress)).apply {
                        setLeftText(it.currentDay.toString())
                        setRightText("/${it.totalDays}${activity.getString(R.string.day)}")
                    }
                    // A row with currentDay 3 and totalDays 21 shows "3", then "/21" followed by
                    // the day label, and a bar at 3 of 21.
                    setProgress(R.id.pb_value, it.currentDay, it.totalDays)

                    //按钮 开/关 判断
                    setSelected(R.id.iv_content_switch, it.state != 2)
                    setText(R.id.tv_progress_name, it.content)
                    //教学内容
                    if (!TextUtils.isEmpty(it.result)) {
                        setVisible(R.id.tv_content, true)
                        setText(R.id.tv_content, it.result)
                    } else {
                        setVisible(R.id.tv_content, false)
                    }
                    setOnClickListener(R.id.iv_delete) { _ ->
                        activity.reqDeleteTech(it.id, 0)
                    }
                    setOnClickListener(R.id.iv_content_switch) { view ->
                        activity.reqDeleteTech(it.id, if (view.isSelected) 2 else 1)
                    }
                    itemView.setOnLongClickListener {
                        // A long press starts a drag for this row, and returning true consumes the
                        // event.
                        activity.itemTouchHelper?.startDrag(this)
                        true
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceName: String) {
            val intent = Intent(context, HabitualTeachActivity::class.java)
            intent.putExtra("deviceName", deviceName)
            context.startActivity(intent)
        }
    }
}
