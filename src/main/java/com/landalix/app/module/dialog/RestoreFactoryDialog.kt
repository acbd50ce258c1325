/*
 * Loads the device's reset image into the guide for the deviceId given to newInstance. It uses the
 * same reqSNCode request as the reset prompt but ignores the type name. The OK button only
 * dismisses, without telling any listener.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.base.App
import com.landalix.app.bean.SNCodeInfo
import com.landalix.app.databinding.DialogRestoreFactoryBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

/**
 * 恢复出厂设置流程指导
 */
class RestoreFactoryDialog : CompatDialogK<DialogRestoreFactoryBinding>() {

    companion object {
        fun newInstance(deviceId: String): RestoreFactoryDialog {
            val fragment = RestoreFactoryDialog()
            fragment.deviceId = deviceId
            return fragment
        }
    }

    /**
     * Filled by newInstance; the empty default goes to the request unchanged.
     */
    var deviceId: String = ""

    private fun getSNCodePrompt() {
        App.retrofit.create(DollService::class.java)
            .reqSNCode(deviceId).enqueue(object : Tcallback<BaseEntity<SNCodeInfo>>() {
                override fun onCallback(result: BaseEntity<SNCodeInfo>?, code: Int) {
                    if (code > 0) {
                        // A response that arrives after the fragment is detached is dropped, so
                        // the image load never runs against a missing context.
                        if (!isAdded) return
                        viewBinding?.run {
                            ImageUtil.loadInto(context, result?.data?.resetWifiImg, ivImg)
                        }
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image request is sent before the click handler is set up, and it finishes whenever
        // the network answers.
        getSNCodePrompt()

        viewBinding?.run {
            stOk.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
