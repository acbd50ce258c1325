/*
 * Confirmation dialog that shows a title and a message and keeps its confirm button disabled
 * during a short countdown, so the user has to wait before confirming. A CountDownTimer started in
 * onViewCreated updates the button label every second and enables the button when it finishes.
 * Confirming reports OK through the inherited listener, and onDestroy cancels the timer.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.databinding.DialogRemoveDeviceBinding

class RemoveDeviceDialog : CompatDialogK<DialogRemoveDeviceBinding>() {

    /**
     * 3500 ms in total with 1000 ms ticks, so the label counts 3, 2, 1 before onFinish enables the
     * button.
     */
    private val timer: MyTimer by lazy { MyTimer(3500, 1000) }
    /**
     * Set by newInstance before the dialog is shown, and read once in onViewCreated.
     */
    var title = ""
    var msg = ""

    override fun onDestroy() {
        // Stops pending callbacks, so onTick and onFinish no longer run after the dialog is
        // destroyed.
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.also { binding ->

            binding.tvJc.text = title
            binding.tvJcTips.text = msg


            // Stays disabled until MyTimer.onFinish enables it again.
            binding.positive.isEnabled = false
            timer.start()

            binding.positive.setOnClickListener {
                // Sends no payload; the caller only gets the OK code.
                onclickListener?.onClick("", CompatDialogK.ChooseCode.OK)
                dismissAllowingStateLoss()
            }
            binding.negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    inner class MyTimer(mMilliseconds: Long, interval: Long) :
        CountDownTimer(mMilliseconds, interval) {
        /**
         * 计时完毕时触发
         */
        override fun onFinish() {
            // Uses ?. because the binding can be null by the time the timer fires.
            viewBinding?.positive?.isEnabled = true
            viewBinding?.positive?.text = getString(R.string.qr)
        }

        /**
         * 计时过程显示
         */
        override fun onTick(millisUntilFinished: Long) {
            // Skips the last tick under one second (500 ms becomes 0), so the label never shows
            // zero before onFinish replaces it.
            if (millisUntilFinished / 1000 == 0L) return
            viewBinding?.positive?.text =
                getString(R.string.sure_time, millisUntilFinished / 1000)
        }
    }

    companion object {
        fun newInstance(
            title: String = App.mContext.getString(R.string.qrjcbd),
            msg: String = App.mContext.getString(R.string.qrjcbd_tips )
        ): RemoveDeviceDialog {
            val args = Bundle()
            val fragment = RemoveDeviceDialog()
            fragment.arguments = args
            fragment.title = title
            fragment.msg = msg
            return fragment
        }
    }
}
