/*
 * Shows a dimmed, non-cancelable progress dialog while an order is created, and it dismisses
 * itself after a timer. It starts with chargeTips1, or chargeTips2 if isCharging is set, and
 * dismisses itself after 15 seconds. A WxPayResp event with code 100 received through EventBus
 * switches the text to chargeTips2 and restarts the timer at 10 seconds. On destroy it cancels the
 * timer, unregisters and finishes a host activity named MiniDialogActivity.
 */
package com.talrera.compose.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.talrera.compose.R
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.databinding.DialogToastViewBinding

import de.greenrobot.event.EventBus

class ToastDialogFragment : DialogFragment() {

    var chargeTips1: String? = null

    private var chargeTips2: String? = null

    private lateinit var binding: DialogToastViewBinding

    /**
     * Read only in onViewCreated, to choose chargeTips2 over chargeTips1 as the first text.
     */
    var isCharging: Boolean = false

    /**
     * Bound to the main looper so the dismiss runnable runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var duration: Long = 15 * 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Only a recreated fragment reads the tips back from arguments; newInstance has already
        // set the fields otherwise.
        savedInstanceState?.run {
            arguments?.let {
                chargeTips1 = it.getString("chargeTips1")
                chargeTips2 = it.getString("chargeTips2")
            }
        }
        // Only chargeTips2 gets a fallback; a null chargeTips1 shows no text.
        if (chargeTips2.isNullOrEmpty()) {
            chargeTips2 = getString(R.string.check_ordering)
        }
        // The check keeps the fragment from being registered twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogToastViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pending dismissals are removed so the runnable cannot fire after destruction.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        destroyMiniActivity()
        super.onDestroy()
    }

    /**
     * EventBus calls this by its method name on the main thread; for code 100 the 15-second
     * dismiss is cancelled and a fresh 10-second one is posted, so an event 12 s in moves
     * dismissal from 15 s to 22 s.
     */
    fun onEventMainThread(wxPayResp: WxPayResp) {
        if (wxPayResp.code == 100) {
            handler.removeCallbacks(runnable)
            duration = 10 * 1000
            binding.tvToast.setText(chargeTips2)
            handler.postDelayed(runnable, duration)
        }
    }

    private var runnable = Runnable {
        dismissAllowingStateLoss()
    }

    private fun destroyMiniActivity() {
        activity?.run {
            // Only the simple class name is compared, so any activity with that name is finished.
            if (this.javaClass.simpleName == "MiniDialogActivity") {
                finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCharging) {
            binding.tvToast.setText(chargeTips2)
        } else {
            binding.tvToast.setText(chargeTips1)
        }
        // The timer starts when the view is created, not when the dialog becomes visible.
        handler.postDelayed(runnable, duration)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setDimAmount(0.5f)
        // Returning true for KEYCODE_BACK consumes it so back cannot close the dialog; other keys
        // pass through.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    fun showAllowingLoss(manager: FragmentManager, tag: String?) {
        try {
            // new a transaction.
            if (!isAdded) {
                val fieldDis =
                    DialogFragment::class.java.getDeclaredField("mDismissed")
                fieldDis.isAccessible = true
                fieldDis[this] = false
                val fieldShow =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
                fieldShow.isAccessible = true
                fieldShow[this] = true
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            chargeTips1: String?= "订单创建中，请稍等...",
            chargeTips2: String?= "正在查询充值结果中..."
        ): ToastDialogFragment {
            val args = Bundle()
            val fragment = ToastDialogFragment()
            // Both tips are put into arguments so a recreated dialog can restore them.
            args.putString("chargeTips1", chargeTips1)
            // Default texts apply only when an argument is omitted; an explicit null is stored as
            // null.
            args.putString("chargeTips2", chargeTips2)
            fragment.arguments = args
            fragment.chargeTips1 = chargeTips1
            fragment.chargeTips2 = chargeTips2
            return fragment
        }
    }
}
