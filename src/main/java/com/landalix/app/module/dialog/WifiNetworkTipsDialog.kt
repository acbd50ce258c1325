/*
 * Tells the user how to put a device named name into network-setup mode and shows the hotspot name
 * wifiAP to look for. The three values are set through newInstance and used only to fill the
 * title, step text and hotspot label in onViewCreated. The start button opens the system Wi-Fi
 * settings and closes the dialog. EventBus is registered in onCreate and unregistered in
 * onDestroy, where WifiConnector cleanup also runs.
 */
package com.landalix.app.module.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.databinding.DialogWifiNetworkTipsBinding
import com.landalix.app.util.WifiConnector2
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus
import unnamed.WifiConnector

//wifi配网弹窗
class WifiNetworkTipsDialog : CompatDialogK<DialogWifiNetworkTipsBinding>() {
    private var name: String = ""
    private var url: String = ""
    private var wifiAP: String = ""

    companion object {
        fun newInstance(name: String, url: String, wifiAP: String): WifiNetworkTipsDialog {
            val fragment = WifiNetworkTipsDialog()
            fragment.name = name
            fragment.url = url
            fragment.wifiAP = wifiAP
            return fragment
        }
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)

        dismissAllowingStateLoss()
    }

    /**
     * wifiAP is a non-null String when called from the start button, so that path always opens
     * settings and dismisses.
     */
    fun gotoWifi(wifiAP: String?) {
        if (wifiAP != null) {
            WifiConnector2.openWifiSettings(requireActivity())

            dismissAllowingStateLoss()
        }
    }

    /**
     * An empty EventBus handler. Its onEvent prefix is what register looks for.
     */
    fun onEventMainThread(event: MsgEvent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        WifiConnector.cleanup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The same device name fills both the title and the long-press step text.
            tvTitle.text = getString(R.string.enter_distribution_network_mode, name)
            tvStepText1.text =
                getString(R.string.long_press_the_button_on_the_back_of_bao_ao_for3_seconds, name)
            tvWifiName.text = getString(R.string.hotspot_name, wifiAP)


            stStart.setOnClickListener {
                gotoWifi(wifiAP)
            }
        }
    }

}
