/*
 * Lets the user rename a Bluetooth device. The field starts with the current name and the cursor
 * at its end. Confirm rejects blank input with a toast; otherwise it sends the trimmed name to the
 * server. On a positive result code it updates info.deviceName, tells the hosting
 * DeviceDetailActivity, posts an EventBus event carrying info, and dismisses. Other codes leave
 * the dialog open.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.DialogDeviceInputBinding
import com.landalix.app.module.manage.DeviceDetailActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

class DeviceInputDialog : CompatDialogK<DialogDeviceInputBinding>() {
    /**
     * Kept in a field rather than in the arguments bundle, which stays empty; assigned only by
     * newInstance.
     */
    private lateinit var info: BlueToothDeviceInfo

    companion object {

        fun newInstance(info: BlueToothDeviceInfo): DeviceInputDialog {
            val args = Bundle()

            val fragment = DeviceInputDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding?.run {
            etContent.setText(info.deviceName)
            etContent.setSelection(info.deviceName.length)
            etContent.requestFocus()
            negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
            positive.setOnClickListener {
                // Input is trimmed both for the check and for the request: "  " is rejected, while
                // " abc " is sent as "abc".
                if (etContent.text.trim().isEmpty()) {
                    showToast(1, getString(R.string.input_empty))
                    return@setOnClickListener
                }
                reqData(etContent.text.trim().toString())
            }
        }
    }

    private fun reqData(name: String) {
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqSetDeviceName(info.deviceId, name).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                // A result code of 0 or below is not treated as success, so the dialog stays open
                // for another try.
                if (code > 0) {
                    // The callback can arrive after the dialog is detached. getString, activity
                    // and dismissal are used only while it is attached, but updating info and
                    // posting the event always happen.
                    if (isAdded) showToast(1, getString(R.string.xgcg))
                    info.deviceName = name
                    // The host activity must be a DeviceDetailActivity for this cast to succeed.
                    if (isAdded) (activity as DeviceDetailActivity).setModifyChange()
                    // Posts the same info instance the caller passed in, which now carries the new
                    // name.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_NAME, info))
                    if (isAdded) dismissAllowingStateLoss()
                }
            }
        }.acceptNullData(true))
    }

}
