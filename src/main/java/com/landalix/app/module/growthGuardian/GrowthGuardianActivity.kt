/*
 * Shows one companion device's child profile, its current emotion status and two pages (daily
 * updates and growth report) in a view pager, with shortcuts to related screens. The activity is
 * opened through start, which puts a BlueToothDeviceInfo under "curDoll". initData reads that
 * device, derives deviceId and deviceNick, wires the views and then fetches the profile from
 * DollService. Both fragments are created lazily from deviceId, so deviceId must be set before the
 * pager first asks for a page. Incoming events either fetch the profile again or update the
 * emotion panel directly.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.util.SparseArray

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.DeviceCustomizeEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.bean.RespOnlineData
import com.landalix.app.databinding.AcGrowthGuardianBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.net.DollService
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.ImageUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment

import java.util.Calendar

import kotlin.jvm.JvmStatic

class GrowthGuardianActivity : BaseKtActivity<AcGrowthGuardianBinding>() {
    /**
     * Device taken from the start intent; if the extra is missing it stays null and deviceId and
     * deviceNick stay empty strings.
     */
    var curDoll: BlueToothDeviceInfo? = null
    /**
     * Page last chosen by switchFrag; the date picker reloads data only when this is a
     * DailyUpdatesFragment.
     */
    var curFrag: BaseKtFragment<*>? = null
    /**
     * Profile from the last successful reqUserInfo, passed on to ArchiveActivity; it is null until
     * that first response arrives.
     */
    var deviceUserInfo: DeviceCustomizeEntity? = null

    var deviceId = ""
    var deviceNick = ""
    /**
     * Starts at yesterday, the same day as the initial date label, and is overwritten on each pick
     * so the picker reopens on the last chosen day; if today is the 10th it starts on the 9th.
     */
    var curCalendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }


    /**
     * Created on first read and captures deviceId at that moment, which is only after initData has
     * set it.
     */
    val dailyUpdatesFrag by lazy {
        DailyUpdatesFragment.newInstance(deviceId)
    }

    val growthReportFrag by lazy {
        GrowthReportFragment.newInstance(deviceId,deviceNick,null)
    }

    /**
     * Shared by the pager and by switchFrag, so both see the same fragment instances.
     */
    val myVpAdapter by lazy {
        VPPagerAdapter(supportFragmentManager)
    }

    /**
     * Declared inner so that it can reach the activity's lazy fragment properties.
     */
    inner class VPPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Caches each fragment by position, so repeated getItem calls, including the direct calls
         * from switchFrag, return the same instance.
         */
        private val fragments: SparseArray<BaseKtFragment<*>> = SparseArray()


        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        /**
         * Position 0 yields the daily updates page and position 1 the growth report. Any other
         * position leaves fragment null, and the !! then throws, so getCount keeps the pager
         * within 0 and 1.
         */
        override fun getItem(position: Int): BaseKtFragment<*> {
            var fragment: BaseKtFragment<*>? = fragments.get(position)
            if (fragment == null && position == 0) {
                fragment = dailyUpdatesFrag
                fragments.put(position, fragment)
            }
            if (fragment == null && position == 1) {
                fragment = growthReportFrag
                fragments.put(position, fragment)
            }
            return fragment!!
        }

        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Fills the emotion panel. Status 1 means conversation and 2 means standby; every other value,
     * including 0 or an unknown code, falls through to dormancy.
     */
    private fun emotionStatus(status: DeviceCustomizeEntity.EmotionStatus) {
        viewBinding?.run {
            ImageUtil.loadInto(this@GrowthGuardianActivity, status.icon, ivExpression)
            tvConversationTime.text = status.reportTime
            tvConversationContent.text = status.report
            val statusIcon = status.status
            when (statusIcon) {
                1 -> {
                    tvStatusContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb_growth_guardian_status_conversation, 0, 0, 0)
                    tvStatusContent.text = getString(R.string.in_the_conversation)
                }
                2 -> {
                    tvStatusContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb_growth_guardian_status_standby, 0, 0, 0)
                    tvStatusContent.text = getString(R.string.in_the_standby)
                }
                else -> {
                    tvStatusContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb_growth_guardian_status_dormancy, 0, 0, 0)
                    tvStatusContent.text = getString(R.string.in_the_dormancy)
                }
            }
        }
    }


    /**
     * The adapter is assigned before switchFrag(0) because switchFrag sets vpFrag.currentItem.
     */
    private fun iniView() {
        viewBinding.run {
            ivAiTeach.setOnClickListener {
                EnglishPrivateTeachActivity.start(this@GrowthGuardianActivity)
            }
            ivHabit.setOnClickListener {
                HabitualTeachActivity.start(this@GrowthGuardianActivity ,curDoll?.deviceName.orEmpty())
            }
            tvNotification.setOnClickListener {
                EmoticonNotificationActivity.start(this@GrowthGuardianActivity)
            }
            // ivControl and tvRightText both open the addiction control screen for the same
            // deviceId.
            ivControl.setOnClickListener {
                AddictionControlActivity.start(this@GrowthGuardianActivity, deviceId)
            }
            tvRightText.setOnClickListener{
                AddictionControlActivity.start(this@GrowthGuardianActivity, deviceId)
            }
            consInfo.setOnClickListener {
                ArchiveActivity.start(this@GrowthGuardianActivity, deviceId, deviceUserInfo)
            }
            tvGrowthText.setOnClickListener {
                switchFrag(1)
            }
            tvDayText2.setOnClickListener {
                switchFrag(0)
            }
            // Selectable range: from the bind date up to yesterday
            val tempCalendar = KAPPUtils.handleTimestampSimple(curDoll?.bindTime ?: 0L)
            val endData = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }
            // If the bind time is later than yesterday, for example a device bound today, start
            // would fall after end, so start is clamped to end and only one day can be picked.
            val startData = if (tempCalendar.time.time > endData.time.time){
                endData
            }else{
                tempCalendar
            }
            stSelectDate.setOnClickListener {
                // The label always shows the picked month and day. A new request, in
                // year-month-day form, and the saved curCalendar happen only on the daily updates
                // page, so on the report page only the label changes.
                val pvTime = TimePickerBuilder(this@GrowthGuardianActivity) { date, v ->
                    LogUtil.dx("\u65e5\u671f-> $date")
                    stSelectDate.text = FormatUtils.transformToDateMD(date.time)
                    when (curFrag) {
                        is DailyUpdatesFragment -> {
                            (curFrag as DailyUpdatesFragment).reqData(FormatUtils.transformToDateY_M_D(date.time))
                            curCalendar.time = date

                        }

                    }
                }.setRangDate(startData, endData).setDate(curCalendar)
                    .setSubmitText(getString(R.string.baocun)).
                    setSubmitColor(ContextCompat.getColor(App.mContext, R.color.c_0F0F14)).
                    setCancelText(getString(R.string.cancel)).
                    setCancelColor(ContextCompat.getColor(App.mContext, R.color.c_0F0F14)).build()
                // A new picker is built on every click, so it opens on the current curCalendar.
                pvTime.show()
            }
            vpFrag.adapter = myVpAdapter
            switchFrag(0)
            // The initial label shows yesterday, which matches the starting value of curCalendar.
            updateDate(FormatUtils.transformToDateY_M_D(endData.time.time))
        }
    }

    /**
     * deviceId and deviceNick are assigned before iniView, because iniView calls switchFrag(0),
     * which reads the lazy dailyUpdatesFrag and so builds it from deviceId.
     */
    override fun initData() {
        this.curDoll = intent.getParcelableExtra("curDoll")
        deviceId = curDoll?.deviceId ?: ""
        deviceNick = curDoll?.deviceName ?: ""
        iniView()
        reqUserInfo()
    }

    /**
     * Only EVENT_REFRESH_DEVICE_CUSTOMER leads to a new profile fetch; every other what value is
     * ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_REFRESH_DEVICE_CUSTOMER -> {
                reqUserInfo()
            }
        }
    }

    /**
     * Shows loading while the request runs. When code is positive, tvRightText is shown only for
     * parentStatus 3, and its click is changed to open ParentsCenterActivity by class name; any
     * other status hides it.
     */
    private fun reqParentStatus() {
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus()
            .enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
                override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                    dismissLoading()
                    if (code > 0) {
                        if (result.data?.parentStatus == 3){
                            showView(viewBinding.tvRightText)
                            viewBinding.tvRightText.setOnClickListener {
                                KAPPUtils.startIntent(this@GrowthGuardianActivity, "com.landalix.app.module.childrenProtection.ParentsCenterActivity")
                            }
                        }else{
                            hideView(viewBinding.tvRightText)
                        }
                    }
                }
            }.acceptNullData(true))
    }


    /**
     * Fetches the profile for deviceId and updates the header only when code is positive and the
     * result is not null.
     */
    fun reqUserInfo() {
        val service = App.retrofit.create(DollService::class.java).reqDeviceCustomize(deviceId)
        service.enqueue(object : Tcallback<BaseEntity<DeviceCustomizeEntity>>() {
            override fun onCallback(result: BaseEntity<DeviceCustomizeEntity>?, code: Int) {
                if (code > 0) {
                    with(viewBinding) {
                        result?.let {
                            deviceUserInfo = result.data
                            ImageUtil.loadInto(
                                this@GrowthGuardianActivity,
                                it.data.avatar,
                                ivTouxiang
                            )
                            // With courseCardFree equal to 1, the free tag is shown and the HTML
                            // beta suffix is appended. Setting the base text first keeps the
                            // suffix from piling up across repeated refreshes.
                            if (it.data.courseCardFree == 1){
                                showView(tvLimitFree)
                                tvAiTeachText.text = getString(R.string.english_ai_privete_teach)
                                tvAiTeachText.append(Html.fromHtml(getString(R.string.english_ai_privete_teach_beta)))
                            }else{
                                hideView(tvLimitFree)
                                tvAiTeachText.text = getString(R.string.english_ai_privete_teach)
                            }
                            // An empty name or birthday leaves the previous text in place rather
                            // than clearing it.
                            if (!TextUtils.isEmpty(it.data.name))
                                tvNick.text = it.data.name
                            if (!TextUtils.isEmpty(it.data.birthday))
                                stBirthday.text = it.data.birthday
                            if (!TextUtils.isEmpty(it.data.gender)) {
                                showView(ivSex)
                                hideView(stSex)
                                ivSex.setImageResource(
                                    if (it.data.gender == "male") {
                                        R.drawable.bb_control_man
                                    } else {
                                        R.drawable.bb_control_wonan
                                    }
                                )
                            }else{
                                showView(stSex)
                                hideView(ivSex)
                            }
                            // If emotionStatus is null, the emotion panel keeps its previous
                            // content.
                            it.data.emotionStatus?.let {
                                emotionStatus(it)
                            }

                            // tvRightText is hidden after every successful profile load, whatever
                            // reqParentStatus set before.
                            hideView(tvRightText)
                        }
                    }
                }
            }
        }.showToast(false))
    }

    /**
     * Index 0 shows the consDay header and any other index shows consReport. curFrag is taken from
     * the adapter's cache, so it is the same instance the pager displays.
     */
    fun switchFrag(index: Int) {
        if (index == 0) {
            showView(viewBinding.consDay)
            hideView(viewBinding.consReport)
        } else {
            hideView(viewBinding.consDay)
            showView(viewBinding.consReport)
        }
        curFrag = myVpAdapter.getItem(index)
        viewBinding.vpFrag.currentItem = index
    }

    /**
     * Expects a date string that KAPPUtils.extractMonthDay can read; its dashes become slashes, so
     * MM-DD is shown as MM/DD.
     */
    fun updateDate(date: String) {
        viewBinding?.let {
            val day = KAPPUtils.extractMonthDay(date)
            it.stSelectDate.text = day.replace("-","/")
        }
    }

    /**
     * An emotion update that arrives as an event goes straight to the panel without a network
     * request.
     */
    fun onEventMainThread(data: DeviceCustomizeEntity.EmotionStatus) {
        emotionStatus(data)
    }

    /**
     * Any online-state event leads to a full profile fetch.
     */
    fun onEventMainThread(data: RespOnlineData) {
        reqUserInfo()
    }

    companion object{
        @JvmStatic
        fun start(context: Context, curDoll: BlueToothDeviceInfo) {
            val intent = Intent(context,GrowthGuardianActivity::class.java)
            intent.putExtra("curDoll",curDoll)
            context.startActivity(intent)
        }
    }

}
