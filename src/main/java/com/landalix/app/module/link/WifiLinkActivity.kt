package com.landalix.app.module.link

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.base.MyContext
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.AcWifiLinkBinding
import com.landalix.app.util.WifiConnector2
import com.alibaba.fastjson.JSON
import com.talrera.compose.kt.showToast
import com.tencent.mmkv.MMKV

/**
 * Takes the home Wi-Fi (the one the phone is on) and its password for the chosen doll, then hands
 * both to LinkNextActivity, which sends them to the doll over BLE.
 */
class WifiLinkActivity : BaseKtActivity<AcWifiLinkBinding>() {
    private lateinit var info: BlueToothDeviceInfo

    override fun initData() {
        super.initData()
        info = intent.getParcelableExtra("data")!!
        viewBinding.apply {
            stSelectWifi.setOnClickListener { WifiConnector2.openWifiSettings(this@WifiLinkActivity) }
            ivEdit.setOnClickListener { WifiConnector2.openWifiSettings(this@WifiLinkActivity) }
            tvOk.setOnClickListener {
                val ssid = tvWifiName.text.toString().trim()
                if (ssid.isEmpty()) {
                    showToast(1, getString(R.string.input_empty))
                    return@setOnClickListener
                }
                val pwd = etPwd.text.toString().trim()
                if (pwd.isEmpty()) {
                    showToast(1, getString(R.string.input_pwd_empty))
                    return@setOnClickListener
                }
                // Saved per SSID in the same map the Wi-Fi dialogs use.
                val kv = savedPasswords()
                kv[ssid] = pwd
                MMKV.defaultMMKV().putString(MyContext.KEY_NET_PWD, JSON.toJSONString(kv))
                LinkNextActivity.start(this@WifiLinkActivity, ssid, pwd, info)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the system Wi-Fi settings shows the network picked there.
        val ssid = currentSsid()
        if (!TextUtils.equals(ssid, viewBinding.tvWifiName.text)) {
            viewBinding.tvWifiName.text = ssid
            viewBinding.etPwd.setText(savedPasswords()[ssid] ?: "")
        }
    }

    private fun savedPasswords(): MutableMap<String, String> {
        val saved = MMKV.defaultMMKV().getString(MyContext.KEY_NET_PWD, "")
        return if (!TextUtils.isEmpty(saved)) {
            JSON.parseObject(saved, MutableMap::class.java) as MutableMap<String, String>
        } else {
            mutableMapOf()
        }
    }

    /**
     * The SSID of the connected Wi-Fi without its quotes, or "" when there is none or it may not
     * be read.
     */
    private fun currentSsid(): String {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid
    }

    companion object {
        @JvmStatic
        fun start(context: Context, info: BlueToothDeviceInfo) {
            val intent = Intent(context, WifiLinkActivity::class.java)
            intent.putExtra("data", info)
            context.startActivity(intent)
        }
    }
}
