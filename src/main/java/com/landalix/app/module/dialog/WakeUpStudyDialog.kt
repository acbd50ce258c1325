/*
 * Shows the progress of a wake-up study. It opens in the "ongoing" state and redraws whenever an
 * EventBus EVENT_BEGIN_WAKE_UP_STUDY event brings a new status string. Each status picks the
 * content text, the tip and one of three animation files. "complete" also starts a short countdown
 * that rewrites the tip and then dismisses the dialog. Registration in onCreate is paired with
 * unregistration in onDestroy, which also cancels that countdown.
 */
package com.landalix.app.module.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.landalix.app.R
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.DialogWakeUpBinding
import com.talrera.compose.bean.MsgEvent

import de.greenrobot.event.EventBus

class WakeUpStudyDialog :
    CompatDialogK<DialogWakeUpBinding>() {

    companion object {
        fun newInstance(): WakeUpStudyDialog {
            val args = Bundle()
            val fragment = WakeUpStudyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The index order is fixed: 0 for "ongoing", 1 for "complete" and 2 for any other status.
     */
    private val aeJson = arrayOf("saomiaozhong.json","chenggong.json","shibai.json")

    private var timer: MyTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showStudyStatus(status:String){
        viewBinding?.apply {
            // Any status other than "ongoing" or "complete", including unexpected strings, gets
            // the failure text and layout.
            tvContent.text = if (status == "ongoing") getString(R.string.wake_up_5) else if (status == "complete") getString(R.string.wake_up_6) else getString(R.string.wake_up_7)
            tvTips.text = if (status == "ongoing") getString(R.string.wake_up_tip) else if (status == "complete") getString(R.string.wake_up_tip_3, 3) else getString(R.string.wake_up_tip_2)
            aeIcon.cancelAnimation()
            aeIcon.setAnimation(
                if (status == "ongoing") aeJson[0] else if (status == "complete") aeJson[1] else aeJson[2]
            )
            aeIcon.repeatCount = if (status == "ongoing") ValueAnimator.INFINITE else 1
            aeIcon.playAnimation()
            if(status == "complete"){
                hideView(llSuggestion,llSuggestionFail)
                // The null check stops a repeated "complete" event from starting a second
                // countdown. The timer is never cleared, so later completes reuse it.
                if(timer == null){
                    // 3050 ms rather than 3000 makes the ticks report 3, 2, 1. The ticks at about
                    // 3050, 2050 and 1050 ms left divide down to those seconds.
                    timer = MyTimer(3050, 1000).apply { start() }
                }
            }else if(status == "ongoing"){
                showView(llSuggestion)
                hideView(llSuggestionFail)
            }else{
                showView(llSuggestionFail)
                hideView(llSuggestion)
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus; only EVENT_BEGIN_WAKE_UP_STUDY, carrying the status
     * string, is handled.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when(msg.what){
            MyConstants.EVENT_BEGIN_WAKE_UP_STUDY -> {
                // obj must be a String, or this cast throws ClassCastException.
                showStudyStatus(msg.obj as String)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sets the initial state before any event arrives.
        showStudyStatus("ongoing")
    }

    inner class MyTimer(milis: Long, time: Long) : CountDownTimer(milis, time) {

        override fun onFinish() {
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            // A remaining value under one second gives 0, which is skipped so the tip never shows
            // 0 before dismissal.
            if (seconds != 0L) {
                viewBinding?.apply {
                    tvTips?.text = getString(R.string.wake_up_tip_3, seconds)
                }
            }
        }
    }

}
