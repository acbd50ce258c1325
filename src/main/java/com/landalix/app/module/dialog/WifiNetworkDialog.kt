/*
 * Shows a device's Wi-Fi hotspot name in one of two modes chosen by type. TYPE_BIND shows the
 * device's type name and the last four characters of its sn code, while TYPE_NORMAL shows an icon
 * and asks the user to find the hotspot in system settings. The start button opens Wi-Fi settings,
 * then either closes the dialog (bind mode) or swaps the Wi-Fi panel for the result panel. The
 * verification button asks ConnectWifiActivity to bind the device while an icon spins. EventBus
 * registration in onCreate is paired with unregistering, and with stopping the animator and
 * WifiConnector cleanup, in onDestroy.
 */
package com.landalix.app.module.dialog

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.landalix.app.R
import com.landalix.app.bean.SnInfoEntity
import com.landalix.app.databinding.DialogWifiNetworkBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.link.wifiConnect.ConnectWifiActivity
import com.landalix.app.util.WifiConnector2
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus
import unnamed.WifiConnector

//wifi配网弹窗
class WifiNetworkDialog : CompatDialogK<DialogWifiNetworkBinding>() {
    /**
     * Set only through newInstance. When it is null, onViewCreated sets no text and attaches no
     * click listeners.
     */
    private var snInfo: SnInfoEntity? = null

    private var type: Int = TYPE_NORMAL
    /**
     * Shared by startAnima and both cancel paths, so the same animation instance is the one that
     * gets stopped.
     */
    var rotateAnimator: ObjectAnimator? = null

    fun cancelAnima() {
        rotateAnimator?.cancel()
    }

    companion object {

        const val TYPE_NORMAL = 32
        const val TYPE_BIND = 33 //绑定

        /**
         * Any type value other than TYPE_BIND takes the normal branch in onViewCreated.
         */
        fun newInstance(snInfo: SnInfoEntity, type: Int = TYPE_NORMAL): WifiNetworkDialog {
            val fragment = WifiNetworkDialog()
            fragment.snInfo = snInfo
            fragment.type = type
            return fragment
        }
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)

        dismissAllowingStateLoss()
    }

    /**
     * Only a null wifiAP skips opening settings. The empty string passed from the start button
     * still opens them.
     */
    fun gotoWifi(wifiAP: String?) {
        if (wifiAP != null) {
            WifiConnector2.openWifiSettings(requireActivity())
        }
    }

    /**
     * EventBus of this package version finds subscribers by the onEvent method-name prefix, so
     * this empty handler gives register a method to find.
     */
    fun onEventMainThread(event: MsgEvent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        rotateAnimator?.cancel()

        EventBus.getDefault().unregister(this)
        // Runs on every destroy, whichever mode the dialog was shown in.
        WifiConnector.cleanup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The spinner stays hidden until verification starts.
            hideView(ivChrysanthemum)
            snInfo?.let { bean ->

                if (type == TYPE_BIND) {
                    tvTitle.text = getString(R.string.the_device_has_been_bound)
                    tvDeviceName.text = bean.typeName
                    tvDeviceId.text =
                        getString(R.string.id_last_4, KAPPUtils.getLastFourChars(4, bean.snCode))

                    showView(consBindInfo)

                    hideView(ivIcon)

                } else {
                    tvTitle.text =
                        getString(R.string.please_find_this_hotspot_in_the_system_settings)

                    showView(ivIcon)
                    hideView(consBindInfo)
                }

                tvWifiName.text = bean.wifiAP

                stStart.setOnClickListener {
                    gotoWifi("")

                    if (type == TYPE_BIND) {
                        dismissAllowingStateLoss()
                        return@setOnClickListener
                    }

                    showView(consResult)
                    hideView(consWifi)
                }

                // This does nothing when the host is not a ConnectWifiActivity. The same entity is
                // passed along with its sn code.
                llVerification.setOnClickListener {
                    if (activity is ConnectWifiActivity) {
                        showView(ivChrysanthemum)
                        (activity as ConnectWifiActivity).bindDevice(snInfo!!, bean.snCode)

                        startAnima(ivChrysanthemum)
                    }
                }
            }
        }
    }

    fun startAnima(iv: ImageView) {
        // The running check keeps repeated taps from stacking a second animator on the same view.
        if (rotateAnimator?.isRunning == true) return

        // One full turn takes 2000 ms and repeats until cancelAnima or onDestroy cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f).apply {
            duration = 2000 // 设置动画持续时间，单位毫秒
            repeatCount = ObjectAnimator.INFINITE // 设置动画循环次数，无限循环
            start()
        }
    }
}
