/*
 * Lets the user pick a start time, an end time and a set of weekdays. The hour and minute wheels
 * write their choices into four two-digit strings through selection listeners. The weekday grid is
 * a WeekDayAdapter filled from chineseWeek. Save checks the time range with KAPPUtils.isTimeValid
 * and requires at least one selected day. It then passes one "start至end至days" string to
 * onclickListener with ChooseCode.OK and leaves the dialog open.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.bean.WeekEntity
import com.landalix.app.databinding.DialogSelectDateBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.adapter.WeekDayAdapter
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.util.ToastUtil

/**
 * 选择日期
 * */
class SelectDateDialog : CompatDialogK<DialogSelectDateBinding>() {

    companion object {
        fun newInstance(title: String): SelectDateDialog {
            val fragment = SelectDateDialog()
            fragment.title = title
            return fragment
        }
    }

    /**
     * Only newInstance sets this, so a dialog built another way shows an empty title.
     */
    private var title = ""

    /**
     * These four strings always hold values taken from the hour or min lists. They change only
     * when a wheel's listener fires, and until then each keeps "00".
     */
    private var startHourStr = "00"
    private var startMineStr = "00"
    private var endHourStr = "00"
    private var endMineStr = "00"

    /**
     * The values are zero-padded, for example 7 becomes "07", so the joined times keep the HH:mm
     * form.
     */
    private val hour: List<String> by lazy {
        (0..23).map { String.format("%02d", it) }
    }

    private val min: List<String> by lazy {
        (0..59).map { String.format("%02d", it) }
    }

    /**
     * The numbers 1 to 7 go into the result. In both lists 1 is Monday and 7 is Sunday.
     */
    private val chineseWeek: List<WeekEntity> by lazy {
        if (MultiLanguageUtil.getInstance().getLanguageType() == "chs") {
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
            // The English list starts on Sunday but still numbers it 7, so display order and
            // number order differ.
            arrayListOf(
                WeekEntity("Sun", 7),
                WeekEntity("Mon", 1),
                WeekEntity("Tue", 2),
                WeekEntity("Wed", 3),
                WeekEntity("Thu", 4),
                WeekEntity("Fri", 5),
                WeekEntity("Sat", 6),
            )
        }
    }

    private val adapter: WeekDayAdapter by lazy {
        // requireContext throws if the fragment is not attached. The first access happens in
        // onViewCreated, where a context exists.
        WeekDayAdapter(requireContext(), R.layout.item_week_day)
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvTitle.text = title
            startHour.setData(hour)
            startHour.setOnItemSelectedListener { _, data, _ -> startHourStr = data.toString()  }
            // post moves the first selection to a later pass of the UI thread, after the data set
            // above is in place.
            startHour.post { startHour.setSelectedItemPosition(0) } // 默认选择第一项
            startMine.setData(min)
            startMine.setOnItemSelectedListener { _, data,  _ -> startMineStr = data.toString()  }
            startMine.post { startMine.setSelectedItemPosition(0) } // 默认选择第一项

            endHour.setData(hour)
            endHour.setOnItemSelectedListener { _, data,  _ -> endHourStr = data.toString() }
            // hour.size - 1 is 23 and min.size - 1 is 59, so the wheels start at 23:59 against a
            // start of 00:00.
            endHour.post { endHour.setSelectedItemPosition(hour.size - 1) } // 默认选择最后一项
            endMine.setData(min)
            endMine.setOnItemSelectedListener { _, data,  _ -> endMineStr = data.toString()  }
            endMine.post { endMine.setSelectedItemPosition(min.size - 1) } // 默认选择最后一项

           tvSave.setOnClickListener {
                // 校验开始时间和结束时间是否可以执行
                if (!KAPPUtils.isTimeValid(startHourStr,startMineStr,endHourStr,endMineStr)) {
                    ToastUtil.show(getString(R.string.the_end_time_cannot_be_less_than_the_start_time))
                    return@setOnClickListener
                }
                // Days are joined in the adapter's data order, which setNewData fills from
                // chineseWeek. With Sun and Mon selected, the English list gives "7,1" and the
                // Chinese list gives "1,7".
                val weekDays = adapter.data.filter { it.select }.map { it.number.toString() }.joinToString(",")
                if (weekDays.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_select_the_number_of_days))
                    return@setOnClickListener
                }
                // For example, 08:00 to 18:30 on days 1, 3 and 5 is sent as "08:00至18:30至1,3,5".
                onclickListener?.onClick("$startHourStr:$startMineStr" +
                        "至$endHourStr:${endMineStr}至$weekDays", ChooseCode.OK) }

            // The adapter is attached before its data is set, so the grid fills as soon as
            // setNewData runs.
            rvWeek.adapter = adapter
            adapter.setNewData(chineseWeek)
        }
    }

}
