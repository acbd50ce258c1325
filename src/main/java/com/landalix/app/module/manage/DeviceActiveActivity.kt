/*
 * Shows a Bluetooth device's icon and type name, then tries to activate it once the user has typed
 * a full code. The device info must arrive as the "data" extra, which initData reads before
 * anything else. When the code is complete, the device id and the typed code go to a Retrofit
 * service. A positive result opens the genuine-display screen for that device and closes this one.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.AcDeviceActiveBinding
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.landalix.app.view.code.VerificationCodeView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

class DeviceActiveActivity : BaseKtActivity<AcDeviceActiveBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context, info: BlueToothDeviceInfo) {
            val intent = Intent(context, DeviceActiveActivity::class.java)
            // The key "data" must match the one read in initData, or the non-null read there
            // throws.
            intent.putExtra("data", info)
            context.startActivity(intent)
        }

    }

    private lateinit var info: BlueToothDeviceInfo

    override fun initData() {
        super.initData()
        val binding = viewBinding
        // The non-null assertion makes a launch without the "data" extra crash, so start is the
        // entry point to use.
        info = intent.getParcelableExtra("data")!!

        // A null or empty icon falls back to the bundled drawable instead of loading an image.
        if (info.icon.isNullOrEmpty()) {
            binding.civImg.setImageResource(R.drawable.wd_touxiang)
        } else {
            ImageUtil.loadInto(this, info.icon, binding.civImg)
        }

        binding.tvName.text = info.typeName

        // Each time the code view reports full input, a new activation request is sent; deleting
        // digits does nothing.
        binding.etCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                reqActive(binding)
            }

            override fun deleteContent() {}
        })

        App.cleanExcept("HomeActivity", "DeviceActiveActivity")
    }

    private fun reqActive(binding: AcDeviceActiveBinding) {
        val service = App.retrofit.create(DollService::class.java)
        service.reqActiveDevice(info.deviceId, binding.etCode.inputContent)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                    // The JSON body is not read; only a code above zero moves on, otherwise the
                    // user stays here.
                    if (code > 0) {

                        GenuineDisplayActivity.start(this@DeviceActiveActivity, info.deviceId)
                        finish()

                    }
                }
            }.acceptNullData(true))
    }

}
