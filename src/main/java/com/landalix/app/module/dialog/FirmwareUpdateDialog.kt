/*
 * Announces a firmware update for one Bluetooth device and, on confirm, opens HardwareInfoActivity
 * for that device with true as the third argument. newInstance stores the device in a plain field,
 * and onViewCreated copies its new version and description into the views. Each time the view is
 * built, the current date is written to the default MMKV under "firmware_update". The dialog
 * cannot be cancelled.
 */
package com.landalix.app.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.DialogFirmwareUpdateBinding
import com.landalix.app.module.manage.HardwareInfoActivity
import com.landalix.app.util.FormatUtils
import com.tencent.mmkv.MMKV

class FirmwareUpdateDialog : CompatDialogK<DialogFirmwareUpdateBinding>() {

    companion object {
        fun newInstance(curDoll: BlueToothDeviceInfo): FirmwareUpdateDialog {

            val args = Bundle()

            val fragment = FirmwareUpdateDialog()
            // The Bundle stays empty; curDoll is held only as a field and is not put into the
            // arguments.
            fragment.arguments = args
            fragment.curDoll = curDoll
            return fragment
        }
    }

    var curDoll:BlueToothDeviceInfo? = null
    var newVersion = ""
    var desc = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no device set, both texts stay empty strings and the views show blank.
        curDoll?.let {
            newVersion = it.newFirmVersion
            desc = it.newFirmDescribe
        }

        viewBinding?.let { binding ->

            //记录弹出的时间
            val date = FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
            // putString replaces any earlier value, so only the latest showing's date is kept.
            MMKV.defaultMMKV().putString("firmware_update", date)

            binding.tvVersion.text = newVersion
            binding.tvDesc.text = desc

            // Confirming starts the activity but does not dismiss this dialog.
            binding.positive.setOnClickListener {
                curDoll?.let {
                    context?.let { ctx ->
                        HardwareInfoActivity.start(ctx, it, true)
                    }
                }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Together these block both the back button and taps outside the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
