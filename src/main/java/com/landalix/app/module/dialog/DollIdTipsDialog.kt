/*
 * Shows a device's SN code together with an image. Once the view exists, it requests the SN code
 * for deviceId asynchronously. On a positive result code, the callback fills stNumber and loads
 * viewSnImg into ivImg through ImageUtil. Other codes leave the view unchanged.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.base.App
import com.landalix.app.bean.SNCodeInfo
import com.landalix.app.databinding.DialogDollIdTipsBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class DollIdTipsDialog : CompatDialogK<DialogDollIdTipsBinding>() {
    /**
     * Assigned only by newInstance, and it must be set before onViewCreated starts the request.
     */
    private lateinit var deviceId: String

    companion object {
        fun newInstance(deviceId: String): DollIdTipsDialog {
            return DollIdTipsDialog().apply {
                this.deviceId = deviceId
            }
        }
    }

    private fun getSNCodePrompt() {
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqSNCode(deviceId).enqueue(object : Tcallback<BaseEntity<SNCodeInfo>>() {
            override fun onCallback(result: BaseEntity<SNCodeInfo>?, code: Int) {
                if (code > 0) {
                    // If the binding is null when the response arrives, nothing is updated.
                    viewBinding?.run {
                        // If result or data is null, the text is set to null and the field shows
                        // empty.
                        stNumber.text = result?.data?.snCode
                        ImageUtil.loadInto(this@DollIdTipsDialog.context, result?.data?.viewSnImg, ivImg)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSNCodePrompt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
