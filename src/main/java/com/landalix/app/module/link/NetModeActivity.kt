/*
 * Shows network setup guidance (name, tip text and image) for the device passed as "data" by
 * start(). Confirming opens WifiLinkActivity with the same device.
 */
package com.landalix.app.module.link

import android.content.Context
import android.content.Intent
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.AcNetModeBinding
import com.landalix.app.util.ImageUtil

class NetModeActivity : BaseKtActivity<AcNetModeBinding>() {
    private lateinit var data: BlueToothDeviceInfo

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding
        data = intent.getParcelableExtra("data") as BlueToothDeviceInfo
        viewBinding.tvName.text = data.typeName
        // A netGuideTip from the device info takes priority. The generic text built from typeName
        // is used only when the tip is null, so an empty tip would show as empty.
        viewBinding.tvContent.text = data.netGuideTip ?: getString(R.string.qca_wifi, data.typeName)
        ImageUtil.loadInto(this, data.netGuideImage, viewBinding.civImg)
        viewBinding.stOk.setOnClickListener {
            // This screen is not finished here, so pressing back in WifiLinkActivity returns to
            // it.
            WifiLinkActivity.start(this, data)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: BlueToothDeviceInfo) {
            val intent = Intent(context, NetModeActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }

    }

}
