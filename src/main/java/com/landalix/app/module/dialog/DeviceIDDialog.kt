/*
 * Shows a device's SN code and keeps the confirm button disabled for a short countdown. After the
 * view is created, a coroutine fetches the SN code for deviceId and fills stNumber. Only then does
 * it start a 3.5-second timer, which shows the remaining seconds on the confirm button and
 * re-enables it when it finishes. Confirm reports OK with an empty string to onclickListener and
 * dismisses; cancel only dismisses.
 */
package com.landalix.app.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.databinding.DialogDeviceIdBinding
import com.landalix.app.net.DollService
import com.talrera.compose.kt.responseV2
import kotlinx.coroutines.launch

class DeviceIDDialog : CompatDialogK<DialogDeviceIdBinding>() {
    /**
     * Assigned only by newInstance, and it must be set before onViewCreated calls reqData.
     */
    private lateinit var deviceId: String

    companion object {
        fun newInstance(deviceId: String): DeviceIDDialog {
            return DeviceIDDialog().apply {
                this.deviceId = deviceId
            }
        }
    }

    private val timer: MyTimer by lazy {
        // 3500 ms with 1000 ms ticks gives remaining times of about 3499, 2499 and 1499, shown as
        // 3, 2 and 1. A tick below 1000 ms gives 0, which onTick skips.
        MyTimer(3500L, 1000L)
    }

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            viewBinding?.positive?.isEnabled = true
            viewBinding?.positive?.setTextColor(Color.parseColor("#0F0F14"))
            viewBinding?.positive?.text = getString(R.string.qr)
        }

        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            // A zero second is never shown, so the last visible count is 1 until onFinish sets the
            // final text.
            if (second != 0L) {
                viewBinding?.positive?.text = getString(R.string.sure_time, second)
            }
        }

    }

    override fun onDestroy() {
        // Stops pending ticks and onFinish from touching the binding after destruction.
        timer.cancel()
        super.onDestroy()
    }

    private suspend fun reqData() {
        val dollService = App.retrofit.create(DollService::class.java)
        val entity = dollService.reqSNCode(deviceId).responseV2()
        // If responseV2 yields null, the field keeps its text, and the timer still starts
        // afterwards.
        entity?.let {
            viewBinding?.stNumber?.setText(it.data.snCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {

            positive.isEnabled = false

            lifecycleScope.launch {
                // reqData suspends until the request completes, so the countdown begins only after
                // the SN code is handled.
                reqData()
                timer.start()
            }

            positive.setOnClickListener {
                onclickListener?.onClick("", CompatDialogK.ChooseCode.OK)
                dismissAllowingStateLoss()
            }

            negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
