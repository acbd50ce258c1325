/*
 * Lets the user pick an hour (0–23) and a minute (0–59) from two pickers plus a set of weekdays,
 * then reports them to the caller as one string. The pickers' selection listeners write their
 * current values into hourStr and mineStr. The weekdays come from the select flags of the
 * adapter's entries. The save button combines both into the result. newInstance must be used so
 * the title is set before onViewCreated reads it.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.bean.WeekEntity
import com.landalix.app.databinding.DialogSelectUsageDurationBinding
import com.landalix.app.module.adapter.WeekDayAdapter
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.util.ToastUtil

/**
 * 设置自由使用时长
 */
class SelectUsageDurationDialog: CompatDialogK<DialogSelectUsageDurationBinding>() {

    companion object {
        fun newInstance(title: String): SelectUsageDurationDialog {
            val instance = SelectUsageDurationDialog()
            instance.title = title
            return instance
        }
    }

    private var title: String = ""
    /**
     * These defaults match the positions posted below: hour index 1 is "1" and minute index 0 is
     * "00". Saving without touching either picker therefore gives 60 minutes.
     */
    private var hourStr = "1"
    private var mineStr = "00"
    /**
     * Hour labels are unpadded ("0" to "23"), while minute labels below are zero-padded ("00" to
     * "59"). Both forms parse back with Integer.valueOf in the save handler.
     */
    private val hour by lazy {
        val hour = ArrayList<String>()
        (0..23).forEach { hour.add(String.format("%d", it))}
        hour
    }

    private val mine by lazy {
        val mines = ArrayList<String>()
        (0..59).forEach { mines.add(String.format("%02d", it)) }
        mines
    }

    private val adapter by lazy {
        WeekDayAdapter(requireContext(), R.layout.item_week_day)
    }

    /**
     * Day numbers run from 1 for Monday to 7 for Sunday in both branches; only the display text
     * depends on the language type.
     */
    private val chineseWeek by lazy {
        if (MultiLanguageUtil.getInstance().getLanguageType() == "chs") {
            // 简体中文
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
            // English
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

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvTitle.text = title

            startHour.data = hour
            startHour.setOnItemSelectedListener { _, data, _ ->
                hourStr = data.toString()
            }

            // The initial selection is posted, so it runs after the picker has been laid out with
            // its data.
            startHour.post {
                startHour.selectedItemPosition = 1
            }

            startMine.data = mine
            startMine.setOnItemSelectedListener { _, data, _ ->
                mineStr = data.toString()
            }

            startMine.post {
                startMine.selectedItemPosition = 0
            }

            // Days are collected in adapter order, not tap order, so tapping Friday and then
            // Monday still yields "1,5".
            tvSave.setOnClickListener {
                val listData: MutableList<WeekEntity> = adapter.data
                val weekList: MutableList<WeekEntity> = arrayListOf()
                listData.forEach {
                    if (it.select) {
                        weekList.add(it)
                    }
                }

                val days = weekList.map {
                    it.number.toString()
                }.joinToString(",")

                //check
                if (days.isEmpty()) {
                    //显示错误信息
                    ToastUtil.show(getString(R.string.please_select_the_number_of_days))
                } else {
                    // Total minutes: hour "2" and minute "30" give 2*60+30 = 150, so with Monday
                    // and Friday selected the caller receives "150至1,5". The dialog does not
                    // dismiss itself here, so closing it is left to the listener.
                    val time = Integer.valueOf(hourStr) * 60 + Integer.valueOf(mineStr)
                    onclickListener?.onClick("${time}至$days", ChooseCode.OK)
                }
            }

            rvWeek.adapter = adapter
            // These entries are what the save handler later reads back through adapter.data,
            // checking each one's select flag.
            adapter.setNewData(chineseWeek)
        }
    }
}
