/*
 * Shows the troubleshooting screen after a Wi-Fi connection to a device fails. It reads the device
 * passed by start, shows a numbered list of four fixed tips, and offers three exits. The guide
 * link opens ConfigGuideActivity with the device's seriesId, and the retry button closes this
 * screen. The settings button opens OnlyDistributionNetworkActivity with the device's
 * bluetoothPrefix. start and initData share the "device" extra key, so the two must change
 * together.
 */
package com.landalix.app.module.link.wifiConnect

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcConnectWifiFailBinding
import com.landalix.app.module.home.ConfigGuideActivity

class ConnectWifiFailActivity : BaseKtActivity<AcConnectWifiFailBinding>() {

    /**
     * Device read from the "device" extra in initData before initView attaches the click handlers
     * that read it.
     */
    private var curDoll: BlueToothDeviceInfo? = null

    companion object {
        @JvmStatic
        fun start(context: Context, device: BlueToothDeviceInfo) {
            val intent = Intent(context, ConnectWifiFailActivity::class.java)
            intent.putExtra("device", device)
            context.startActivity(intent)
        }
    }

    inner class MyAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<String?>(context, layoutResId) {

        override fun convert(helper: BaseViewHolder?, item: String?) {
            // Numbers rows from 1, so layoutPosition 0 shows "1" and position 3 shows "4".
            helper?.setText(R.id.st_number,(helper.layoutPosition+1).toString())
            helper?.setText(R.id.tv_name,item.toString())
        }
    }

    private val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_connect_ruler)
    }

    /**
     * Built once on first use; insertion order is display order, so the SN-code check is tip
     * number 1.
     */
    private val list by lazy {
        val list1 = mutableListOf<String?>()
        list1.add(getString(R.string.confirm_that_the_scanned_or_entered_sn_code_matches_the_device_label))
        list1.add(getString(R.string.hold_the_phone_close_to_the_device_you_want_to_connect))
        list1.add(getString(R.string.close_vpn_and_enable_the_app_location_permission))
        list1.add(getString(R.string.retry_after_restarting_the_device_or_the_app))
        list1
    }

    override fun initData() {
        curDoll = intent.getParcelableExtra<BlueToothDeviceInfo>("device")
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            rvTips.layoutManager= LinearLayoutManager(this@ConnectWifiFailActivity)
            rvTips.adapter = adapter
            adapter.setNewData(list)

            // ORs in the underline flag so the paint flags the view already had are kept.
            tvGuide.paintFlags = tvGuide.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvGuide.setOnClickListener {
                ConfigGuideActivity.start(this@ConnectWifiFailActivity,"${curDoll?.seriesId}")
            }

            tvConnectWifi.setOnClickListener {
                finish()
            }

            tvGoSetting.setOnClickListener {
                //去设置网络  连接与doll的热点连接  然后继续
                OnlyDistributionNetworkActivity.start(this@ConnectWifiFailActivity,curDoll?.bluetoothPrefix!!)
            }
        }
    }
}
