/*
 * Shows a monthly growth report for one device: on start it settles the report month, shows the
 * empty state and asks the server for that month's report. When the reply arrives it fills the
 * topic donut chart, a daily English-words chart, a ranked story list, a game tag cloud and an
 * emotion calendar. The adapters are inner classes that read fragment state: topicColor,
 * interactiveGameBg and maxStotyTime. maxStotyTime must be set before the story list is bound. ymd
 * must be a "year-month-day" string before the calendar data or month length is first read.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.MonthReportEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.GridDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.FragGrowthReportBinding
import com.landalix.app.kt.getMonthDates
import com.landalix.app.net.DollService
import com.landalix.app.util.CalendarGenerator
import com.landalix.app.util.ImageUtil
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.landalix.app.view.DailyData
import com.landalix.app.view.PieData
import com.landalix.app.view.ShapeText
import com.landalix.app.view.ShapeView
import com.landalix.app.view.SpeakingChartView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment
import java.util.Calendar

class GrowthReportFragment : BaseKtFragment<FragGrowthReportBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(deviceId: String, deviceNick: String,ymd:String? ): GrowthReportFragment {
            return GrowthReportFragment().apply {
                arguments = Bundle().apply {
                }
                this.deviceId = deviceId
                this.deviceNick = deviceNick
                this.ymd = ymd?:""
            }
        }
    }

    var deviceId = ""
    var deviceNick = ""

    /**
     * Expected as year-month-day joined by dashes. getMonthDays reads the first two parts and
     * getDaySafely reads the last one.
     */
    var ymd = ""

    /**
     * Starts at the largest month length so the list below holds every day. updateUI then narrows
     * it to the real length of the report month.
     */
    var DayCount = 31

    /**
     * Always 31 entries for days 1 to 31, all starting at count 0. updateUI writes learned-word
     * counts into matching days, and the chart shows only the first DayCount entries.
     */
    val dailyDataList = List(DayCount) {
        DailyData(day = it + 1, count =0, isKeyPoint = false)
    }

    /**
     * Indexed modulo its size, so a sixth topic wraps back to the first color. The pie slices use
     * the list index and TopicsAdapter uses the row position, so a legend block gets the same
     * color as its slice.
     */
    val topicColor by lazy {
        arrayListOf(
            ContextCompat.getColor(App.mContext, R.color.c_FFE667),
            ContextCompat.getColor(App.mContext, R.color.c_FF8E65),
            ContextCompat.getColor(App.mContext, R.color.c_6FB7FF),
            ContextCompat.getColor(App.mContext, R.color.c_57ECB1),
            ContextCompat.getColor(App.mContext, R.color.c_BB83FF),
        )
    }

    private val topicAdapter by lazy {
        TopicsAdapter(requireContext(), R.layout.item_growth_topic)
    }
    private val likeStoryAdapter by lazy {
        LikeStoryAdapter(requireContext(), R.layout.item_like_story)
    }
    private val interactiveGameAdapter by lazy {
        InteractiveGameAdapter(requireContext(), R.layout.item_interactive_game)
    }

    private val interactiveGameBg by lazy {
        arrayListOf(
            R.drawable.shape_interactive_story_bg_1,
            R.drawable.shape_interactive_story_bg_2,
            R.drawable.shape_interactive_story_bg_3,
            R.drawable.shape_interactive_story_bg_4,
            R.drawable.shape_interactive_story_bg_5
        )
    }

    private val weekAdapter by lazy {
        WeekAdapter(requireContext(), R.layout.item_week_)
    }

    /**
     * Column headers start on Sunday. The Chinese labels are used only when the language type is
     * "chs".
     */
    private val weekData by lazy {
        if (MultiLanguageUtil.getInstance().languageType == "chs")
            arrayListOf("日", "一", "二", "三", "四", "五", "六")
        else
            arrayListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    }

    private val dateAdapter by lazy {
        DateAdapter(requireContext(), R.layout.item_emotion_date)
    }

    /**
     * Lazy, so the calendar is built from ymd on first use in updateUI, after initData has fixed
     * ymd.
     */
    private val dateData by lazy {
        CalendarGenerator.generateMonthCalendar(ymd)
    }

    private val emotionData by lazy {
        arrayListOf(
            EmotionLegend(R.drawable.bb_report_happy, getString(R.string.happy)),
            EmotionLegend(R.drawable.bb_report_calm, getString(R.string.calm)),
            EmotionLegend(R.drawable.bb_report_lost, getString(R.string.lost)),
            EmotionLegend(R.drawable.bb_report_anger, getString(R.string.anger)),
            EmotionLegend(R.drawable.bb_report_curious, getString(R.string.curious)),
        )
    }

    /**
     * ymd must be filled before initView sends the request, because the request and the calendar
     * both use it. The month and day are zero-padded, so month 3 becomes "03".
     */
    override fun initData() {
        if (this.ymd.isEmpty()) {
            val (year, month, day) = getLastMonthFirstDayPartsCalendar()
            this.ymd = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
        }
        LogUtil.dx("获取上一个月的 $ymd")
        initView()
    }

    /**
     * Starts in the no-data state, so the data section appears only after a successful reply.
     */
    private fun initView() = viewBinding?.apply {
        show(scrollNotData)
        hide(scrollData)
        // The history link is hidden when this fragment is already inside the report details
        // screen.
        if (activity is ReportDetailsActivity) {
            hide(tvHistoryReport)
        } else {
            show(tvHistoryReport)
        }

        tvHistoryReport.setOnClickListener {
            context?.let { HistoryReportActivity.start(it, deviceId, deviceNick) }
        }

        stGoHistory.setOnClickListener {
            context?.let { HistoryReportActivity.start(it, deviceId, deviceNick) }
        }

        val emotionAdapter = object : RecyclerAdapter<EmotionLegend>(
            context, R.layout.item_full_emotion
        ) {
            override fun convert(helper: BaseViewHolder?, item: EmotionLegend?) {
                helper?.apply {
                    setImageResource(R.id.iv_icon, item?.icon ?: 0)
                    setText(R.id.tv_text, item?.text)
                }
            }
        }
        rvEmotion.adapter = emotionAdapter
        emotionAdapter.setNewData(emotionData)

        reqData()
    }

    /**
     * Fills every section from one report. Several steps depend on ymd and on the order of
     * assignments below.
     */
    private fun updateUI(data: MonthReportEntity) = viewBinding?.apply {
        //标题
        ctTitle.setLeftText(getString(R.string.month_title))
        ctTitle.setRightText(data.ymdText)
        tvTitle.text = data.title
        //Activity标题
        if (activity is ReportDetailsActivity) {
            (activity as ReportDetailsActivity).setTitle(data.title)
        }
        //提示文字
        tvTips.text = data.reason

        //本月话题
        val pieDate= arrayListOf<PieData>()
        // Each rate is parsed by stripping the percent sign, so "25%" becomes 25f. A null rate
        // counts as 100f.
        data.topicData.topicInfo.forEachIndexed { i, topicInfo ->
            val rate=  topicInfo.topicRate?.replace("%", "")?.toFloat() ?:100.0f
            pieDate.add(PieData(topicInfo.topic,rate , topicColor[i % topicColor.size]))
        }

        donutChart.setData(pieDate)

        rvTopics.layoutManager = LinearLayoutManager(requireContext())
        rvTopics.adapter = topicAdapter
        topicAdapter.setNewData(data.topicData.topicInfo)
        tvTopicsTips.text = data.topicData.tips

        //英文学习情况
        tvStudyDuration.text =
            Html.fromHtml(getString(R.string.i_studied_english_for_x_minutes,
            data.englishData.sentences,
            data.englishData.words
        ))

        // The month length comes from ymd, so a 30-day month gives 30.
        DayCount = getMonthDays(ymd)
        // Each of the 31 days is checked against every English entry, whose day is the last dash
        // segment of its date, so "…-07" fills day 7. Days with no entry keep their earlier count.
        dailyDataList.forEach {
            data.englishData.english_info.forEach { itX ->
                val day = getDaySafely(itX.ymd).toInt()
                if (it.day ==day ) {
                    it.count = itX.totalLearnWords
                }
            }
        }

        val dates = ymd.getMonthDates()
        // Cuts the fixed 31-entry list to the month length, so day 31 is dropped for a 30-day
        // month.
        chatTalkFrequency.setChartData(dailyDataList.take(DayCount), dates)

        //喜欢的故事
        rvLikeStory.adapter = likeStoryAdapter
        // Must be set before setNewData, because LikeStoryAdapter scales every bar against this
        // maximum. An empty ranking gives 0.
        maxStotyTime = data.storyData.storyRanking.maxByOrNull { it.count }?.count ?: 0
        likeStoryAdapter.setNewData(data.storyData.storyRanking)
        tvStoryTips.text = data.storyData.storyCopy

        //互动游戏
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.SPACE_AROUND
            alignItems = AlignItems.CENTER
        }

        rvInteractiveGame.layoutManager = layoutManager
        rvInteractiveGame.adapter = interactiveGameAdapter

        val list = mutableListOf<String>()
        data.gameData.forEach {
            list.add(it.title)
        }

        interactiveGameAdapter.setNewData(list)

        rvWeek.adapter = weekAdapter
        weekAdapter.setNewData(weekData)

        rvDate.adapter = dateAdapter
        rvDate.addItemDecoration(
            GridDivider(
                resources.getDimensionPixelOffset(R.dimen.s8),
                resources.getDimensionPixelOffset(R.dimen.s10),
                0,
                0
            )
        )
        // Copies feeling and icon into the calendar cell with the same date string. Cells with no
        // match keep their defaults, and DateAdapter hides their icon.
        dateData.forEach { itX ->
            data.emotionData.emotionInfo.forEach { itY ->
                if (itX.ymd == itY.ymd) {
                    itX.status = itY.feeling
                    itX.icon = itY.icon
                }
            }
        }
        dateAdapter.setNewData(dateData)
        tvEmotionTips.text = data.emotionData.emotionalGrowth

        //家长建议
        tv6.text = getString(R.string.action_suggestions_for_parents)
        tvAdviceContent.text = data.parentSuggestion

        tvQualityTips.text = getString(R.string.report_quality_tips,deviceNick)
    }

    /**
     * Returns the text after the last dash, or the whole string if there is no dash.
     */
    fun getDaySafely(date: String): String {
        return date.split("-").last()
    }
    /**
     * Steps back one month, then sets the day to 1. Calendar months start at zero, so one is
     * added. Stepping back from January gives December of the year before.
     */
    fun getLastMonthFirstDayPartsCalendar(): Triple<Int, Int, Int> {
        return Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
            set(Calendar.DAY_OF_MONTH, 1)
        }.let {
            Triple(
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH) + 1,
                it.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * The year and month come from the first two dash parts, with the month shifted to zero-based.
     * The day is set to 1 before the actual maximum is read, so a leap-year February gives 29.
     */
    fun getMonthDays(date: String): Int = date.split("-").let { parts ->
        return Calendar.getInstance()
            .apply { set(parts[0].toInt(), parts[1].toInt() - 1, 1) }
            .also { LogUtil.dx(date + "最大天数：" + it.getActualMaximum(Calendar.DAY_OF_MONTH)) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Shared between updateUI, which sets it, and LikeStoryAdapter, which reads it while binding.
     */
    private var maxStotyTime = 0

    inner class TopicsAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<MonthReportEntity.TopicInfo>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: MonthReportEntity.TopicInfo?) {
            helper?.apply {
                getView<ShapeText>(R.id.tv_color_block).setColor(
                    topicColor[helper.layoutPosition % topicColor.size])

                // Shows the topic followed by its rate. A null rate shows as blank.
                setText(R.id.tv_title, "${item?.topic}   ${item?.topicRate ?: ""}")

                item?.let {
                    setText(R.id.tv_content, it.content.joinToString("\n"))
                }

            }
        }
    }

    inner class InteractiveGameAdapter(
        val context: Context, layoutResId: Int
    ) : RecyclerAdapter<String>(context, layoutResId) {

        /**
         * Replaces the default empty view's image, text and top margin when there are no games.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            (helper.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).topMargin =
                context.resources.getDimensionPixelSize(R.dimen.s20)
            helper.setImageResource(R.id.empty_photo, R.drawable.bb_main_baobao_zhaoshou)
            helper.setText(R.id.empty_all, context.getString(R.string.intimacy_info_no))
        }

        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.apply {
              // Backgrounds cycle by position, so the sixth tag reuses the first shape.
              setBackgroundRes(R.id.tv_name, interactiveGameBg[helper.layoutPosition % interactiveGameBg.size])
                setText(R.id.tv_name, item)
            }
        }
    }

    inner class LikeStoryAdapter(
        val context: Context, layoutResId: Int
    ) : RecyclerAdapter<MonthReportEntity.StoryRanking>(context, layoutResId) {

        /**
         * Uses the same empty-state look as the game list.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            (helper.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).topMargin =
                context.resources.getDimensionPixelSize(R.dimen.s20)
            helper.setImageResource(R.id.empty_photo, R.drawable.bb_main_baobao_zhaoshou)
            helper.setText(R.id.empty_all, context.getString(R.string.intimacy_info_no))
        }

        override fun convert(helper: BaseViewHolder?, item:MonthReportEntity.StoryRanking?) {
            helper?.apply {
                val view = getView<ShapeView>(R.id.st_bg)
                item?.let {
                    // The bar width ratio is count divided by the maximum, times 375, with the
                    // height part fixed at 28. A count of 5 against a maximum of 10 gives
                    // "187:28", and the top story gives "375:28". With no positive maximum the
                    // ratio is "1:28".
                    val dimensionRatio=if (maxStotyTime<=0){
                      1
                    }else{
                        (( (1f*it.count) / (1f* maxStotyTime))*375).toInt()
                    }

                    (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio="$dimensionRatio:28"

                    // Numbering is position plus one, so the first row reads "1、title".
                    setText(R.id.tv_story_name,"${helper.layoutPosition+1}、${it.title}")
                    setText(R.id.tv_story_time, getString(R.string.x_time, "${it.count}"))
                }
            }
        }
    }

    inner class WeekAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<String>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.apply {
                setText(R.id.tv_day,item)
            }
        }
    }

    inner class DateAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<EmotionEntity>(context,  layoutResId) {
        /**
         * Visibility is reset to visible on every bind, because recycled views may hold a hidden
         * state. The icon is loaded only when status is above 0.
         */
        override fun convert(helper: BaseViewHolder?, item: EmotionEntity?) {
            if (helper != null && item != null) {
                helper.getView<ImageView>(R.id.iv_emotion).apply {
                    visibility = View.VISIBLE
                    if (item.status>0) {
                        ImageUtil.loadImg(this,item.icon)
                    }else{
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The request is keyed by deviceId and ymd. A positive code switches to the data view, and a
     * non-null result is drawn only while the fragment is still added. Any other code shows the
     * no-data view.
     */
    fun reqData(){
        val reportService = App.retrofit.create<DollService>(DollService::class.java)
        reportService
            .reqGetReport(deviceId, ymd)
            .enqueue(object : Tcallback<BaseEntity<MonthReportEntity>>() {
                override fun onCallback(result: BaseEntity<MonthReportEntity>?, code: Int) {
                    viewBinding?.apply {
                        if ( code > 0) {
                            show(scrollData)
                            hide(scrollNotData)
                            if (result != null) {
                                // updateUI calls requireContext and getString, which need the
                                // fragment to be attached when the reply arrives.
                                if (!isAdded) return
                                updateUI(result.data)
                            }
                        }else{
                            show(scrollNotData)
                            hide(scrollData)
                        }
                    }
                }
            }.showToast(false))
    }
}
