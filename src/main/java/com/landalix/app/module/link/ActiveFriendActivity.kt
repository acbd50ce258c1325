/*
 * Shows a screen that tells the user to contact the current owner of a chosen device. It gets the
 * device info and the owner's phone number from intent extras that start() puts there. initData
 * copies the extras into the fields before initView builds the texts and buttons, so start() is
 * the expected way in. The device's network mode decides whether the user can go on to
 * StepActivity or can only return home.
 */
package com.landalix.app.module.link

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.AcActiveFriendBinding
import com.landalix.app.kt.KAPPUtils

class ActiveFriendActivity : BaseKtActivity<AcActiveFriendBinding>() {
    var selectDevices: BlueToothDeviceInfo? = null
    var phone = ""

    override fun initData() {
        selectDevices = intent.getParcelableExtra("entity")
        phone = intent.getStringExtra("phone") ?: ""
        initView()
    }

    private fun initView() {
        val viewBinding = viewBinding
        // If no "entity" extra arrived, the method returns early, so the texts stay blank and
        // neither button gets a click listener.
        val selectDevices = selectDevices ?: return
        viewBinding.tvOriginalPhone.text = getString(R.string.please_contact_the_original_owner, phone)
        viewBinding.tvDollId.text = getString(R.string.id_last_4, KAPPUtils.getLastFourChars(4, selectDevices.uuid))
        viewBinding.tvNextStep.isSelected = true
        viewBinding.tvNextStep.setOnClickListener {
            // Finishing here takes this screen off the back stack, so pressing back in
            // StepActivity skips it.
            StepActivity.start(this)
            finish()
        }
        // Only a netMode of exactly "4G" hides the next-step button. TextUtils.equals treats a
        // null netMode as a mismatch, so that case falls to the else branch and shows both
        // buttons.
        if (TextUtils.equals(selectDevices.netMode, "4G")) {
            hideView(viewBinding.tvNextStep)
            showView(viewBinding.tvBackHome)
        } else {
            showView(viewBinding.tvNextStep, viewBinding.tvBackHome)
        }
        viewBinding.tvBackHome.setOnClickListener {
            App.cleanGoHome(this)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, selectDevices: BlueToothDeviceInfo, phone: String) {
            val intent = Intent(context, ActiveFriendActivity::class.java)
            intent.putExtra("entity", selectDevices)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
