/*
 * Lets the user go on to wake-up settings for a device or skip back to home. The device id comes
 * from the "id" extra, and becomes an empty string when the extra is missing.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcActiveSuccessBinding
import com.landalix.app.module.home.HomeActivity

@Deprecated("2025年11月12日 11:33:33 需求修改了 这个页面没有入口可以进入。")
class DeviceActiveSuccessActivity : BaseKtActivity<AcActiveSuccessBinding>() {

    companion object {

        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, DeviceActiveSuccessActivity::class.java)
            intent.putExtra("id", deviceId)
            context.startActivity(intent)
        }

    }

    private lateinit var deviceId: String

    override fun initData() {
        super.initData()
        val binding = viewBinding
        deviceId = intent.getStringExtra("id") ?: ""

        binding.tvOk!!.setOnClickListener {
            //跳转唤醒页面
            WakeUpSettings.start(this, deviceId)
            finish()
        }

        // Skipping goes through onBackPressed, so it also opens the home screen.
        binding.stJump!!.setOnClickListener { view -> onBackPressed() }
    }

    override fun onBackPressed() {
        // The default back handling runs first, then home is started.
        super.onBackPressed()
        HomeActivity.start(this, false)
    }
}
