/*
 * Shows one device's activity for a single day. initData calls initView, which asks for
 * yesterday's date; reqData fetches a DeviceDayDynamicEntity through DollService, and updateUI
 * then fills the hourly usage chart, the tips and a four-cell interest grid. Opening the grid
 * first loads the chatTopic detail through loadInterestTopic, and tapping a cell reloads that
 * detail and moves ivArrow. customData is shared by all of this and is reset on each updateUI.
 * deviceId must be set before reqData runs, which newInstance does.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.DeviceDayDynamicEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.FragDailyUpdatesBinding
import com.landalix.app.databinding.TagInterestBinding
import com.landalix.app.kt.setTextWithStyledNumbers
import com.landalix.app.net.DollService
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.ImageUtil
import com.landalix.app.view.TimeData
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.Calendar

class DailyUpdatesFragment : BaseKtFragment<FragDailyUpdatesBinding>() {
    /**
     * Sent with every reqData call. An empty value is passed through unchanged.
     */
    var deviceId = ""

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String): DailyUpdatesFragment {
            val args = Bundle()
            val fragment = DailyUpdatesFragment()
            fragment.arguments = args
            // deviceId is kept on the instance, not in the arguments Bundle, which stays empty.
            fragment.deviceId = deviceId
            return fragment
        }
    }

    // One entry per hour of the day
    val customData: List<TimeData> = listOf(
        TimeData(0, 0f),
        TimeData(1, 0f),
        TimeData(2, 0f),
        TimeData(3, 0f),
        TimeData(4, 0f),
        TimeData(5, 0f),
        TimeData(6, 0f),
        TimeData(7, 0f),
        TimeData(8, 0f),
        TimeData(9, 0f),
        TimeData(10, 0f),
        TimeData(11, 0f),
        TimeData(12, 0f),
        TimeData(13, 0f),
        TimeData(14, 0f),
        TimeData(15, 0f),
        TimeData(16, 0f),
        TimeData(17, 0f),
        TimeData(18, 0f),
        TimeData(19, 0f),
        TimeData(20, 0f),
        TimeData(21, 0f),
        TimeData(22, 0f),
        TimeData(23, 0f),
    )

    /**
     * Lazy because requireContext() needs the fragment to be attached. It is first touched in
     * updateUI.
     */
    private val interestAdapter by lazy {
        InterestAdapter(requireContext(), R.layout.item_interest)
    }

    /**
     * The empty layout set here is the one that convertEmpty in InterestTopicAdapter fills.
     */
    private val interestTopicAdapter by lazy {
        InterestTopicAdapter(requireContext(), R.layout.item_interest_topic).apply {
            setEmptyResource(R.layout.empty_interest_topic)
        }
    }


    override fun initData() {
        initView()
    }

    /**
     * The no-data view starts visible, and the chart shows 24 zero hours until a response arrives.
     */
    private fun initView(){
        viewBinding?.apply {
            show(scrollNotData)
            hide(scrollData)
            usageDuration.setData(customData)
            rvInterests.layoutManager = GridLayoutManager(context,4)
            // Request yesterday's data
            val calendar = Calendar.getInstance()
            // Moves the date back one day. Calendar handles month and year rollover; for example,
            // Jan 1 becomes Dec 31 of the previous year.
            calendar.add(Calendar.DAY_OF_YEAR,-1)
            val date = FormatUtils.transformToDateY_M_D(calendar.time.time)
            reqData(date)
            // Tells the host activity which date is shown. updateUI repeats this with the ymd the
            // server returns.
            if(activity is GrowthGuardianActivity){
                val date = FormatUtils.transformToDateY_M_D(calendar.time.time)
                (activity as GrowthGuardianActivity).updateDate(date)
            }
        }
    }

    /**
     * Fills the topic panel for one interest: its item list, the flash title and content, the tag
     * cloud, and the arrow's horizontal position x.
     */
    fun loadInterestTopic(item: DeviceDayDynamicEntity.Topic,
                          title:String?,
                          x :Float =0f) {
        viewBinding?.apply {
            interestTopicAdapter.setNewData(item.items)
            tvTopic.text = getString(R.string.today_flash,item.shineTitle)
            tvTopicContent.text = item.shineContent
            // A new TagAdapter is built on each call. Each tag view is inflated without a parent
            // and shows one string from tagList.
            tagFlow.adapter = object : TagAdapter<String>(item.tagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val binding = TagInterestBinding.inflate(LayoutInflater.from(
                        requireContext()
                    ))
                    binding.tvTag.text = t
                    return binding.root
                }
            }
            ivArrow.x= x
            // The tv2 heading appears only when the topic has at least one item and a non-empty
            // title. An items list that is null counts as empty.
            if(item.items?.isNotEmpty() == true
                &&!title.isNullOrEmpty()){
                show(tv2)
                tv2.text = title
            } else {
                hide(tv2)
            }
        }
    }

    /**
     * The response is handled in Tcallback.onCallback, which always dismisses the loading
     * indicator first.
     */
    fun reqData(ymd:String){
        App.retrofit.create(DollService::class.java)
            .reqQueryDeviceDayDynamic(deviceId,ymd)
            .enqueue(object : Tcallback<BaseEntity<DeviceDayDynamicEntity>>() {
            override fun onCallback(
                t: BaseEntity<DeviceDayDynamicEntity>?, code: Int
            ) {
                dismissLoading()
                viewBinding?.apply {
                    // A positive code switches to the data view. Any other code falls back to the
                    // no-data view.
                    if (code > 0) {
                        show(scrollData)
                        hide(scrollNotData)
                        // The payload is read only while the fragment is attached. Otherwise the
                        // data view is shown but left unfilled.
                        if (isAdded) updateUI(t!!.data)
                    } else {
                        show(scrollNotData)
                        hide(scrollData)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds every section from one response. The host's date is synced to the returned ymd.
     */
    fun updateUI(data: DeviceDayDynamicEntity) {
        viewBinding?.apply {
            ctAccompanyDuration.setLeftText(data.accompany.duration.toString())
            if(activity is GrowthGuardianActivity){
                (activity as GrowthGuardianActivity).updateDate(data.ymd)
            }

            tvBbIntercation.text = getString(R.string.interactive_time_slot)
            // Clears all 24 hours first, so hours that are missing from useList show zero and no
            // value is left over from an earlier date.
            customData.forEach { it.setDuration(0) }
            data.accompany.useList.forEach {
                // Hours outside 0..23 are skipped. For example, an entry with hour 9 and minutes
                // 30 sets customData[9] to 30, while hour 24 is ignored.
                if (it.hour < 0 || it.hour >= 24) return@forEach
                customData[it.hour].setDuration(it.minutes)
            }
            usageDuration.setData(customData)
            stUseTips.text = data.tips

            rvInterests.adapter = interestAdapter
            // Icon drawables are assigned locally per interest. The grid loads bigIcon for the
            // selected cell and icon for the others.
            data.interestRadar.chatTopic.icon= R.drawable.bb_topic_small
            data.interestRadar.chatTopic.bigIcon= R.drawable.bb_topic_big
            data.interestRadar.studyEnglish.icon= R.drawable.bb_studyenglish_small
            data.interestRadar.studyEnglish.bigIcon= R.drawable.bb_studyenglish_big
            data.interestRadar.listenStory.icon= R.drawable.bb_listentostory_small
            data.interestRadar.listenStory.bigIcon= R.drawable.bb_listentostory_big
            data.interestRadar.playGame.icon= R.drawable.bb_game_small
            data.interestRadar.playGame.bigIcon= R.drawable.bb_game_big
            // The grid order is fixed: chat, English, story, game. It does not depend on the
            // server.
            val listInterests = arrayListOf(data.interestRadar.chatTopic,
                data.interestRadar.studyEnglish,
                data.interestRadar.listenStory,
                data.interestRadar.playGame)
            interestAdapter.setNewData(listInterests)
            rvInterestsTopic.adapter =interestTopicAdapter
            // chatTopic starts as the selected cell, and its detail loads with the arrow shifted
            // by the s20 dimension from its current x.
            data.interestRadar.chatTopic.isSelect = true
            loadInterestTopic(data.interestRadar.chatTopic,
                data.interestRadar.chatTopic.title,
                ivArrow.x+resources.getDimensionPixelOffset(R.dimen.s20))
        }
    }

    /**
     * Each grid cell shows a label and an icon. A tap makes that cell the only selected one.
     */
    inner class InterestAdapter(val context: Context, layout: Int):
        RecyclerAdapter<DeviceDayDynamicEntity.Topic>(context,layout){
        override fun convert(helper: BaseViewHolder?, item: DeviceDayDynamicEntity.Topic?) {
            helper?.apply {
                setText(R.id.tv_label,item?.name)
                ImageUtil.loadImg(
                    context,
                    getView<ImageView>(R.id.iv_icon),
                    if (item?.isSelect == true) item?.bigIcon else item?.icon)
                // A tap clears isSelect on every item, marks the tapped one, and reloads the topic
                // panel. The arrow goes to two thirds of the cell's width; for example, x 200 and
                // width 150 put it at 300. notifyDataSetChanged then redraws all icons so the big
                // and small choice updates.
                itemView.setOnClickListener {
                    item?.let {
                       data.forEach {
                           it.isSelect = false
                       }
                        item.isSelect= true
                        loadInterestTopic(item,
                            item.title,
                            itemView.x +itemView.width*2/3f)
                        notifyDataSetChanged()
                    }

                }
            }
        }
    }

    /**
     * Shows each item of the selected topic. When an item's times value appears inside its
     * content, the label is drawn with styled numbers.
     */
    inner class InterestTopicAdapter(val context: Context,layout: Int):
        RecyclerAdapter<DeviceDayDynamicEntity.Item>(context,layout){
        override fun convert(helper: BaseViewHolder?, item: DeviceDayDynamicEntity.Item?) {
            helper?.apply {
                ImageUtil.loadImg(getView<ImageView>(R.id.iv_icon),item?.icon)
                // The icon load comes before this null check, so a null item still reaches
                // ImageUtil.loadImg.
                if (item == null) return@apply
                // With no feeling, the label is the content alone. Otherwise feeling and content
                // are joined with a space.
                if (TextUtils.isEmpty(item.feeling)) {
                    if (TextUtils.isEmpty(item.content) || TextUtils.isEmpty(item.times)) {
                        getView<TextView>(R.id.tv_label).text = item.content
                    } else {
                        // Styling is used only when times occurs in content. For example, times
                        // "3" in "played 3 rounds" is styled, but times "5" leaves the text plain.
                        val isContent = item.content.contains(item.times)
                        if(isContent){
                            getView<TextView>(R.id.tv_label).setTextWithStyledNumbers(
                                item.content,
                                Color.parseColor("#FFFF7B00"),
                                15f,
                                false
                            )
                        } else getView<TextView>(R.id.tv_label).text = item.content

                    }
                } else {
                    // This is the same rule as the branch above, applied to the feeling-prefixed
                    // text.
                    if (TextUtils.isEmpty(item.content) || TextUtils.isEmpty(item.times)) {
                        getView<TextView>(R.id.tv_label).text = "${item.feeling} ${item.content}"
                    } else {
                        val isContent = item.content.contains(item.times)
                        if(isContent){
                            getView<TextView>(R.id.tv_label).setTextWithStyledNumbers(
                                "${item.feeling} ${item.content}",
                                Color.parseColor("#FFFF7B00"),
                                15f,
                                false
                            )
                        }else getView<TextView>(R.id.tv_label).text = "${item.feeling} ${item.content}"

                    }
                }
            }
        }

        /**
         * Used when the topic has no items. It sets the no-data image and message.
         */
        override fun convertEmpty(helper: BaseViewHolder?) {
            super.convertEmpty(helper)
            helper?.setImageResource(R.id.empty_photo,R.drawable.bb_not_data)
            helper?.setText(R.id.empty_all,getString(R.string.there_are_no_relevant_interaction_records_yet))
        }


    }
}
