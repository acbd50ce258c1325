/*
 * Shows a device's status in two panels: consOffline until a legal-copy check for deviceId
 * succeeds, then consOnline with texts chosen by the check's result. The check runs either when
 * the view is created with isPaste set, or later when EventBus delivers a RespTerenaData for the
 * same device with isPaste true. Registration lasts from onCreate to onDestroy, so events can
 * arrive outside the view's lifetime. The request callback therefore stops once viewBinding is
 * null. A failed check leaves the offline panel and default texts in place.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.GenuineInfo
import com.landalix.app.bean.RespTerenaData
import com.landalix.app.databinding.DialogFirstNfcBinding
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus

class FirstNFCDialog : CompatDialogK<DialogFirstNfcBinding>() {

    companion object {
        fun newInstance(deviceId: String, isPaste: Boolean): FirstNFCDialog {

            val fragment = FirstNFCDialog()
            fragment.deviceId = deviceId
            fragment.isPaste = isPaste
            return fragment
        }
    }

    var deviceId = ""

    var isBase:Boolean = false
    var isPaste = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the subscription paired
        // with the fragment's life.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread by its method name. An event for any other deviId, or
     * one with isPaste false, is ignored.
     */
    fun onEventMainThread(data: RespTerenaData) {
        if (TextUtils.equals(data.deviId, deviceId)) {
            if (data.isPaste) {
                //检测合法复制
                reqData()
            }
        }
    }

    private fun reqData() {

        showLoading()

        App.retrofit.create(DollService::class.java)
            .reqCheckLegalCopy(deviceId)
            .enqueue(object : Tcallback<BaseEntity<GenuineInfo>>() {

                override fun onCallback(t: BaseEntity<GenuineInfo>, code: Int) {
                    dismissLoading()

                    if (viewBinding == null) return
                    // A code above zero counts as success; anything else only removes the loading
                    // indicator.
                    if (code > 0) {
                        shiftOnline(true)
                        updateUI(t.data.legalCopy)
                    }
                }

            })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { binding ->

            binding.positive.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // reqData is asynchronous, so shiftOnline(false) below runs first, and a successful
            // callback later switches to the online panel.
            if (isPaste) {
                reqData()
            }
            shiftOnline(false)
        }
    }

    /**
     * The parameter shadows the isPaste field. True shows consOnline and hides consOffline; false
     * does the reverse.
     */
    fun shiftOnline(isPaste: Boolean) {
        viewBinding?.let {

            if (isPaste) {
                showView(it.consOnline)
                hideView(it.consOffline)
            } else {
                hideView(it.consOnline)
                showView(it.consOffline)
            }
        }
    }

    /**
     * Only the title, message and button label change; the genuine and not-genuine strings differ
     * only by resource.
     */
    fun updateUI(isGenuine: Boolean) {
        viewBinding?.let {
            if (isGenuine) {
                it.tvTitle.text = getString(R.string.dangdang)
                it.tvMsg.text = getString(R.string.connection_successful_sensing_you)
                it.positive.text = getString(R.string.i_known)
            } else {
                it.tvTitle.text = getString(R.string.this_new_partner_has_not_responded)
                it.tvMsg.text = getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member)
                it.positive.text = getString(R.string.i_understand)
            }
        }

    }
}
