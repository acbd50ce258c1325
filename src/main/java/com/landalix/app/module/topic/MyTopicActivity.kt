/*
 * Shows one device's topics for a single tag and lets the user delete them or drag them into a new
 * order, then saves that order. initData reads the "id" and "data" extras, connects the
 * RecyclerView to MyAdapter and a QuickDragAndSwipe helper, and calls reqData to load the list.
 * Tapping tvOrder turns on order mode: each row swaps its edit button for a drag handle and
 * long-press dragging is enabled. reqOrder numbers the items, posts them to the server and, on
 * success, leaves order mode. Deleting a topic and saving an order both post EVENT_FLUSH_TOPIC,
 * and onEventMainThread reloads the list only when the event's arg is above -1.
 */
package com.landalix.app.module.topic

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.LinearLayoutManager

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.TopicInfo
import com.landalix.app.common.LinearDivider
import com.landalix.app.databinding.AcMyTopicBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback

import de.greenrobot.event.EventBus

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MyTopicActivity : BaseKtActivity<AcMyTopicBinding>() {

    private val adapter: MyAdapter by lazy { MyAdapter() }
    private val quickDragAndSwipe: QuickDragAndSwipe by lazy { QuickDragAndSwipe() }

    /**
     * tag and deviceId are lateinit and are set only in initData from the intent extras, so
     * reading them before initData runs throws.
     */
    private lateinit var tag: String
    /**
     * onBindViewHolder and the item click listener both read this flag, so each change is followed
     * by notifyDataSetChanged to redraw the rows.
     */
    private var isOrderModel: Boolean = false
    private lateinit var deviceId: String

    /**
     * The item is removed from the adapter only after the server returns code > 0. It is removed
     * by object rather than by position, so rows that shifted while the request ran do not matter.
     */
    private fun deleteTopic(topicInfo: TopicInfo) {
        val retrofit = App.retrofit.create(DollService::class.java)
        retrofit.reqDeleteTopic(deviceId, topicInfo.id).enqueue(object :
            Tcallback<BaseEntity<JSONObject>>(this) {

            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                if (code > 0) {
                    adapter.remove(topicInfo)
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_TOPIC))
                }
            }
        }.acceptNullData(true))
    }

    inner class MyAdapter : BaseQuickAdapter<TopicInfo, QuickViewHolder>(),
        DragAndSwipeDataCallback {

        /**
         * Order mode hides tv_edit and shows iv_order; otherwise the reverse. The content text is
         * then sized to 76.5% or 86.1% of the parent width.
         */
        override fun onBindViewHolder(helper: QuickViewHolder, position: Int, item: TopicInfo?) {
            helper.setGone(R.id.tv_edit, isOrderModel)
            helper.setGone(R.id.iv_order, !isOrderModel)

            val tvContent = helper.getView<TextView>(R.id.tv_content)
            val layoutParams = tvContent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentWidth = if (isOrderModel) 0.765f else 0.861f
            tvContent.text = item?.topic

            val tvEdit = helper.getView<TextView>(R.id.tv_edit)
            // The listener is reattached on every bind and captures the current item, so a
            // recycled row opens the topic it now shows.
            tvEdit.setOnClickListener {
                AddTopicActivity.start(context, deviceId, item)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_topic_edit, parent)
        }

        /**
         * QuickDragAndSwipe calls these through setDataCallback, so the adapter's list moves in
         * step with the dragged row.
         */
        override fun dataMove(fromPosition: Int, toPosition: Int) {
            move(fromPosition, toPosition)
        }

        override fun dataRemoveAt(position: Int) {
            removeAt(position)
        }
    }

    override fun initData() {
        super.initData()
        val binding = viewBinding
        tag = intent.getStringExtra("data")!!
        deviceId = intent.getStringExtra("id")!!
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        // Only vertical drags are allowed. Swiping stays off, and long-press dragging starts
        // disabled until tvOrder turns it on.
        quickDragAndSwipe.setDragMoveFlags(UP or DOWN)
            .setItemViewSwipeEnabled(false)
            .setLongPressDragEnabled(false)
            .attachToRecyclerView(binding.rvList)
            .setDataCallback(adapter)


        val onItemClickListener = object :
            BaseQuickAdapter.OnItemClickListener<TopicInfo> {
            override fun onClick(adapter: BaseQuickAdapter<TopicInfo, *>, view: View, position: Int) {
                // Rows do nothing when tapped in order mode; otherwise a confirmation dialog
                // deletes the tapped row's topic.
                if (isOrderModel) return
                MessageDialog.newInstance(R.layout.dialog_msg_wrap)
                    .setTitle(getString(R.string.qdsc))
                    .setButton(getString(R.string.cancel), getString(R.string.sure))
                    .setOnClickListener {
                        deleteTopic(adapter.getItem(position) as TopicInfo)
                    }
                    .showAllowingLoss(supportFragmentManager, null)
            }

        }

        adapter.setOnItemClickListener(onItemClickListener)

        val topSpace = resources.getDimensionPixelSize(R.dimen.s16)
        val bottomSpace = resources.getDimensionPixelSize(R.dimen.s12)
        binding.rvList.addItemDecoration(
            LinearDivider(
                topSpace,
                bottomSpace
            )
        )

        binding.stAdd.setOnClickListener {
            AddTopicActivity.start(this, deviceId)
        }

        binding.stOk.setOnClickListener {
            // isFastClick drops rapid repeat taps so the same order is not sent twice.
            if (APPUtils.isFastClick()) return@setOnClickListener
            reqOrder()
        }

        binding.tvOrder.setOnClickListener {
            isOrderModel = true
            quickDragAndSwipe.setLongPressDragEnabled(true)
            adapter.notifyDataSetChanged()
            hideView(binding.tvOrder)
            showView(binding.stOk)
        }

        reqData()
    }

    private fun reqData() {

        val retrofit = App.retrofit.create(DollService::class.java)
        retrofit.reqTopicList(deviceId, tag).enqueue(object :
            Tcallback<BaseEntity<List<TopicInfo>>>() {

            override fun onCallback(result: BaseEntity<List<TopicInfo>>, code: Int) {
                if (code > 0) {
                    // submitList replaces the whole list with the server result.
                    adapter.submitList(result.data)
                }
            }
        })
    }

    /**
     * greenrobot EventBus delivers MsgEvent posts to this method on the main thread.
     */
    fun onEventMainThread(msgEvent: MsgEvent) {
        if (msgEvent.what == MyConstants.EVENT_FLUSH_TOPIC && msgEvent.arg > -1) {
            reqData()
        }
    }

    private fun reqOrder() {
        val dataList = adapter.items
        val size = dataList.size
        // Positions become 1-based sort orders: three rows get 1, 2 and 3. The adapter's own items
        // are changed in place before they are sent.
        for (i in 0 until size) {
            val item = dataList[i]
            item.sortOrder = i + 1
            item.deviceId = deviceId
        }

        val param = HashMap<String, Any>()
        param["list"] = dataList
        // The request body has the form {"list":[...topics...]}.
        val json = JSON.toJSONString(param)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val retrofit = App.retrofit.create(DollService::class.java)
        retrofit.reqTopicOrder(body).enqueue(object :
            Tcallback<BaseEntity<JSONObject>>(this) {

            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                if (code > 0) {
                    isOrderModel = false
                    quickDragAndSwipe.setLongPressDragEnabled(false)
                    adapter.notifyDataSetChanged()
                    hideView(viewBinding.stOk)
                    showView(viewBinding.tvOrder)
                    // The event carries arg -1, so this activity's own handler skips a reload
                    // after saving.
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_FLUSH_TOPIC, -1))
                }
            }
        }.acceptNullData(true))
    }

    companion object {

        /**
         * deviceId goes into the "id" extra and tag into "data"; initData asserts both are
         * non-null.
         */
        @JvmStatic
        fun start(context: Context, deviceId: String, tag: String) {
            val starter = Intent(context, MyTopicActivity::class.java)
                .putExtra("id", deviceId)
                .putExtra("data", tag)
            context.startActivity(starter)
        }
    }
}
