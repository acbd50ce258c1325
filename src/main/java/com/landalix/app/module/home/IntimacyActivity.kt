/*
 * Shows a seven-day intimacy history for the Bluetooth device passed in under the "entity" extra.
 * initData reads that device and calls initView. initView fills the date grid and the info list,
 * then requests today's record. The date adapter's callback also routes through refresh, so each
 * request goes through reqData, which fills the time axis, the info list and a summary line.
 * curDoll must be set before infoAdapter is first touched, because its lazy initializer
 * dereferences it.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.IntimacyDate
import com.landalix.app.bean.IntimacyEntity
import com.landalix.app.common.LinearDivider
import com.landalix.app.databinding.AcIntimacyBinding
import com.landalix.app.module.adapter.IntimacyDateAdapter
import com.landalix.app.module.adapter.IntimacyInfoAdapter
import com.landalix.app.net.DollService
import com.landalix.app.util.IntimacyCalculator
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IntimacyActivity : BaseKtActivity<AcIntimacyBinding>() {

    var curDoll: BlueToothDeviceInfo? = null

    private fun initView() {
        viewBinding.run {
            updateUI()
            // The grid was just filled by updateUI, so this finds the first entry of the list; the
            // yyyy-MM-dd text is sent as yyyyMMdd.
            val today = dateAdapter.data.firstOrNull { it.isToday }
            today?.run {
                refresh(date.replace("-", ""))
            }
        }
    }

    private fun refresh(date: String) {
        // With no device, nothing is requested and the screen keeps its empty state.
        val doll = curDoll ?: return
        reqData(doll.deviceId, date)
    }

    private fun reqData(deviceId: String, date: String) {
        showLoading()
        App.retrofit.create(DollService::class.java).reqIntimacyRecord(deviceId, date)
            .enqueue(object : Tcallback<BaseEntity<IntimacyEntity>>() {
                override fun onCallback(result: BaseEntity<IntimacyEntity>, code: Int) {
                    dismissLoading()
                    // Only a positive code is handled; otherwise only the loading indicator is
                    // dismissed and the views keep their previous contents.
                    if (code > 0) {
                        viewBinding.run {
                            timeAxis.setValues(IntimacyCalculator.calculateIntimacyByTwoHours(result.data.changeValueList))
                            infoAdapter.setNewData(result.data.perspectiveList)
                            if (result.data.changeValueList.isNotEmpty()) {
                                // The summary compares the first and last change values. For
                                // example, a first intimate value of 40 and a last of 55 gives 15,
                                // which selects the "added" text.
                                val deltaValue = result.data.changeValueList.last().intimate - result.data.changeValueList.first().intimate
                                if (deltaValue == 0) {
                                    tvText2.text = getString(R.string.not_change)
                                } else if (deltaValue > 0) {
                                    tvText2.text = getString(R.string.ours_tacit_understanding_added)
                                } else if (deltaValue < 0) {
                                    tvText2.text = getString(R.string.ours_tacit_understanding_reduced)
                                }
                            } else  {
                                tvText2.text = getString(R.string.not_change)
                            }
                        }
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Indexed with Calendar.DAY_OF_WEEK minus one, so SUNDAY (1) maps to index 0. Language type
     * "chs" picks the Chinese labels.
     */
    val weekDays: Array<String> =
        if (MultiLanguageUtil.getInstance().getLanguageType() == "chs") arrayOf("日", "一", "二", "三", "四", "五", "六")
        else arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    val dateAdapter: IntimacyDateAdapter by lazy { IntimacyDateAdapter(this, R.layout.item_intimacy_date) { refresh(it) } }
    /**
     * Built on first access; curDoll must already be non-null at that point.
     */
    val infoAdapter: IntimacyInfoAdapter by lazy { IntimacyInfoAdapter(this, R.layout.item_intimacy_info, curDoll!!.deviceIcon) }

    private fun updateUI() {
        viewBinding.run {
            // Seven columns lay the seven days out in a single row.
            rvDate.layoutManager = GridLayoutManager(this@IntimacyActivity, 7)
            rvDate.adapter = dateAdapter
            dateAdapter.setNewData(getRecent7Days())

            rvIntimacyInfo.layoutManager = LinearLayoutManager(this@IntimacyActivity)
            rvIntimacyInfo.adapter = infoAdapter
            rvIntimacyInfo.addItemDecoration(LinearDivider(0, 0, resources.getDimensionPixelSize(R.dimen.s50)))
        }
    }

    // Today and the six days before it, oldest first
    fun getRecent7Days(): List<IntimacyDate> {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        val recentDays: MutableList<IntimacyDate> = ArrayList()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Today's day of year and year are captured before the calendar is moved, so later entries
        // can be compared against them.
        val today: Int = calendar.get(Calendar.DAY_OF_YEAR)
        val year: Int = calendar.get(Calendar.YEAR)

        for (i in 0..6) {
            // The first pass keeps today; each later pass steps back one day, and Calendar handles
            // month and year boundaries.
            if (i != 0) calendar.add(Calendar.DAY_OF_YEAR, -1)
            val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
            val isToday = calendar.get(Calendar.DAY_OF_YEAR) == today && calendar.get(Calendar.YEAR) == year
            val date = dateFormat.format(calendar.time)
            recentDays.add(IntimacyDate(dayOfMonth, weekDays[dayOfWeek - 1], date, isToday))
            if (i != 6) {
                calendar.add(Calendar.DAY_OF_YEAR, 0)
            }
        }

        // The list is built newest first and reversed, so today ends up last.
        return recentDays.reversed() as MutableList<IntimacyDate>
    }

    override fun initData() {
        // The key matches the one written by start.
        curDoll = intent.getParcelableExtra<BlueToothDeviceInfo>("entity")
        initView()
    }

    companion object {
        /**
         * Lets Java callers use IntimacyActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, seleceDevice: BlueToothDeviceInfo?) {
            context.startActivity(Intent(context, IntimacyActivity::class.java).apply {
                putExtra("entity", seleceDevice)
            })
        }
    }
}
