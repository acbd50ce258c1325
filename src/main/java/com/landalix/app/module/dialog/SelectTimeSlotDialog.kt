/*
 * Lets the user pick a start and end time on four hour and minute wheels and tick weekdays, then
 * reports them as one string with ChooseCode.OK. The public string fields hold the current wheel
 * values and the preselected days. A caller may set them between newInstance and display.
 * onViewCreated reads them once to position the wheels and pre-tick days. After that, the wheel
 * listeners overwrite them. Save first checks that the times are in order, then requires at least
 * one ticked day before reporting.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.landalix.app.R
import com.landalix.app.bean.WeekEntity
import com.landalix.app.databinding.DialogSelectTimeSlotBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.adapter.WeekDayAdapter
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.util.ToastUtil

class SelectTimeSlotDialog : CompatDialogK<DialogSelectTimeSlotBinding>() {
    private var title: String = ""

    companion object {

        fun newInstance(title: String): SelectTimeSlotDialog {
            return SelectTimeSlotDialog().apply {
                this.title = title
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * The defaults cover a full day, 00:00 to 23:59. The values are zero-padded like the wheel
     * entries so that they can be matched by text.
     */
    var startHourStr = "00"
    var startMineStr = "00"
    var endHourStr = "23"
    var endMineStr = "59"
    /**
     * Comma-separated day numbers from 1 to 7 to pre-tick. For example, "2,5" ticks the second and
     * fifth entries of chineseWeek.
     */
    var dayList = ""

    /**
     * Two-digit strings, so "07" rather than "7". The *Str fields depend on this format both for
     * matching and for the reported result.
     */
    private val hour by lazy {
        mutableListOf<String>().apply {
            for (i in 0..23) {
                add(String.format("%02d", i))
            }
        }
    }

    private val min by lazy {
        mutableListOf<String>().apply {
            for (i in 0..59) {
                add(String.format("%02d", i))
            }
        }
    }

    /**
     * The seven day entries are numbered 1 for Monday through 7 for Sunday whatever the language.
     * The labels use Chinese only when the language type is "chs". This list is lazy and shared,
     * so the select flags set from dayList are already present when it is handed to the adapter.
     */
    private val chineseWeek by lazy {
        if ("chs" == MultiLanguageUtil.getInstance().languageType) {
            arrayListOf(
                WeekEntity("周\n一", 1),
                WeekEntity("周\n二", 2),
                WeekEntity("周\n三", 3),
                WeekEntity("周\n四", 4),
                WeekEntity("周\n五", 5),
                WeekEntity("周\n六", 6),
                WeekEntity("周\n日", 7),
            )
        } else {
            arrayListOf(
                WeekEntity("Mon", 1),
                WeekEntity("Tue", 2),
                WeekEntity("Wed", 3),
                WeekEntity("Thu", 4),
                WeekEntity("Fri", 5),
                WeekEntity("Sat", 6),
                WeekEntity("Sun", 7),
            )
        }
    }
    private val adapter by lazy {
        WeekDayAdapter(requireContext(), R.layout.item_week_day)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text = title

            startHour.setData(hour)
            startHour.setOnItemSelectedListener { picker, data, position ->
                startHourStr = data.toString()
            }

            // The wheel is positioned in a posted runnable, after the view has been laid out. If
            // the stored string is not found, the position falls back to the first entry.
            startHour.post {
                var pos = 0
                hour.forEachIndexed { index, s ->
                    if (TextUtils.equals(s, startHourStr)) {
                        pos = index
                    }
                }

                startHour.selectedItemPosition = pos
            }

            startMine.setData(min)
            startMine.setOnItemSelectedListener { picker, data, position ->
                startMineStr = data.toString()
            }

            startMine.post {
                var pos = 0
                min.forEachIndexed { index, s ->
                    if (TextUtils.equals(s, startMineStr)) {
                        pos = index
                    }
                }
                startMine.selectedItemPosition = pos
            }

            endHour.setData(hour)
            endHour.setOnItemSelectedListener { picker, data, position ->
                endHourStr = data.toString()
            }

            endHour.post {
                // An end value that is not found falls back to the last entry, 23, so a full-day
                // range stays the default.
                var pos = hour.size - 1
                hour.forEachIndexed { index, s ->
                    if (TextUtils.equals(s, endHourStr)) {
                        pos = index
                    }
                }

                endHour.selectedItemPosition = pos
            }


            endMine.setData(min)
            endMine.setOnItemSelectedListener { picker, data, position ->
                endMineStr = data.toString()
            }

            endMine.post {
                var pos = min.size - 1
                min.forEachIndexed { index, s ->
                    if (TextUtils.equals(s, endMineStr)) {
                        pos = index
                    }
                }

                endMine.selectedItemPosition = pos
            }

            tvSave.setOnClickListener {
                if (!KAPPUtils.isTimeValid(startHourStr, startMineStr, endHourStr, endMineStr)) {
                    ToastUtil.show(getString(R.string.the_end_time_cannot_be_less_than_the_start_time))
                    return@setOnClickListener
                }

                // The days are joined in list order. For example, ticking Monday and Wednesday
                // gives "1,3".
                val numberList =
                    adapter.data.filter { it.select }.map { it.number.toString() }.joinToString(
                        ","
                    )

                if (numberList.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_select_the_number_of_days))
                    return@setOnClickListener
                }

                // The reported format is start, "至", end, "至", days. For example,
                // "08:30至18:00至1,3". This handler does not dismiss the dialog.
                onclickListener?.onClick(
                    "${startHourStr}:${startMineStr}至${endHourStr}:${endMineStr}至${numberList}",
                    ChooseCode.OK
                )
            }


            if (dayList.isNotEmpty()) {
                val daySpList = mutableListOf<String>().apply {
                    val splitList = dayList.split(",")
                    if (splitList.isNotEmpty()) {
                        addAll(splitList)
                    } else {
                        add(dayList)
                    }
                }

                // Marks each day entry whose number matches a listed value. Values outside 1 to 7
                // match nothing and are ignored.
                daySpList.forEach { day ->
                    chineseWeek.forEach { week ->
                        if (TextUtils.equals(day, week.number.toString())) {
                            week.select = true
                        }
                    }
                }
            }

            rvWeek.adapter = adapter
            adapter.setNewData(chineseWeek)


        }

    }
}
