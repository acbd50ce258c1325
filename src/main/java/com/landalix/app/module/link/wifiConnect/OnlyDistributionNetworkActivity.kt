/*
 * Tells the user which Wi-Fi to join, using the prefix that start passes under the "prefix" extra,
 * then opens the system Wi-Fi settings when Next is tapped. initData must fill prefix before
 * initView formats the tip with it.
 */
package com.landalix.app.module.link.wifiConnect

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcOnlyDistributionNetworkBinding

class OnlyDistributionNetworkActivity : BaseKtActivity<AcOnlyDistributionNetworkBinding>() {

    /**
     * Stays empty when the extra is missing, so the tip string is still formatted, just without a
     * prefix.
     */
    var prefix:String = ""

    companion object {
        @JvmStatic
        fun start(context: Context, prefix:String) {
            val intent = Intent(context, OnlyDistributionNetworkActivity::class.java).apply {
                putExtra("prefix", prefix)
            }
            context.startActivity(intent)
        }
    }

    private fun initView() {
        viewBinding.tvTips.text= getString(R.string.watch_out_for_wifi,prefix)
        viewBinding.tvNext.setOnClickListener {
            openWifiSettings(this)
        }
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing handles the Wi-Fi settings
     * action; the catch then opens the general settings screen with the same flag.
     */
    private fun openWifiSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Fall back to the general settings screen
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun initData() {
        prefix= intent.getStringExtra("prefix")?:""
        initView()
    }
}
