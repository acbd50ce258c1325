/*
 * Shows a granted VIP item's name and description with a live day/hour/minute/second countdown,
 * and closes itself when the countdown ends. newInstance sets vipInfo directly on the fragment.
 * The lazy timer is then built from it on first use in onViewCreated, and it is cancelled in
 * onDestroy.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.landalix.app.R
import com.landalix.app.bean.VipInfo
import com.landalix.app.databinding.DialogVipGivenBinding

import java.util.concurrent.TimeUnit

class VipGivenDialog : CompatDialogK<DialogVipGivenBinding>() {

    /**
     * This is set only by newInstance and must be set before onViewCreated reads it.
     */
    private lateinit var vipInfo: VipInfo

    inner class MyTimer(milis: Long, time: Long) : CountDownTimer(milis, time) {

        override fun onFinish() {
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each unit is taken modulo the next larger one. For example, 90061000 ms left shows
            // 01, 01, 01, 01. Days are not capped, so 100 or more days prints three digits.
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
            viewBinding?.apply {
                stDay.text = String.format("%02d", days)
                stHour.text = String.format("%02d", hours)
                stMin.text = String.format("%02d", minutes)
                stSecond.text = String.format("%02d", seconds)
            }
        }
    }

    private val timer: MyTimer by lazy {
        // vipInfo.duration is treated as seconds and converted to milliseconds, with one tick per
        // second.
        MyTimer(vipInfo.duration * 1000L, 1000L)
    }

    companion object {
        fun newInstance(vipInfo: VipInfo): VipGivenDialog {
            val args = Bundle()
            val fragment = VipGivenDialog()
            fragment.arguments = args
            fragment.vipInfo = vipInfo
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onDestroy() {
        // Touching the lazy timer would build it and read vipInfo. The check skips that when
        // vipInfo was never set, which would otherwise throw.
        if (::vipInfo.isInitialized) timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvTitle.text = vipInfo.vipName
            tvTips.text = vipInfo.description
            // CountDownTimer calls onTick once right away, so the full duration is shown
            // immediately.
            timer.start()
        }
    }

}
