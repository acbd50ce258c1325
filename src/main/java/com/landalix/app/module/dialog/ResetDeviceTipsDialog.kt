/*
 * Shows a device reset prompt. When the view is created it requests the SN code info for deviceId
 * through DollService. On a positive response code it puts the reported type name into the title
 * and loads the reset image. The OK button reports ChooseCode.OK to onclickListener and then
 * closes the dialog.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.SNCodeInfo
import com.landalix.app.databinding.DialogResetDeviceBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class ResetDeviceTipsDialog : CompatDialogK<DialogResetDeviceBinding>() {

    companion object {
        fun newInstance(deviceId: String): ResetDeviceTipsDialog {
            val fragment = ResetDeviceTipsDialog()
            fragment.deviceId = deviceId
            return fragment
        }
    }

    /**
     * Set by newInstance before the dialog is shown; if the dialog is built without it, the empty
     * default is sent to reqSNCode as is.
     */
    var deviceId: String = ""

    private fun getSNCodePrompt() {
        App.retrofit.create(DollService::class.java)
            .reqSNCode(deviceId).enqueue(object : Tcallback<BaseEntity<SNCodeInfo>>() {
                override fun onCallback(result: BaseEntity<SNCodeInfo>?, code: Int) {
                    // Only a positive code updates the views; on any other code the title and
                    // image keep their layout defaults.
                    if (code > 0) {
                        viewBinding?.run {
                            // If typeName is missing, getString's formatting writes the text
                            // "null" into the title.
                            tvTitle.text = getString(R.string.enter_distribution_network_mode, result?.data?.typeName)
                            ImageUtil.loadInto(context, result?.data?.resetWifiImg, ivImg)
                        }
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent on every view creation, so a recreated view fetches again.
        getSNCodePrompt()

        viewBinding?.let {
            it.stOk.setOnClickListener{
                onclickListener?.onClick("",ChooseCode.OK)
                dismissAllowingStateLoss()
            }
        }
    }

}
