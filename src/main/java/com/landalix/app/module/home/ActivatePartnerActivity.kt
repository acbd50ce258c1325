/*
 * Shows a device passed in through the "info" extra as not activated, and offers activation,
 * network setup and deletion. initData reads the extra and then initView binds the name, icon,
 * status text and click handlers. Deleting goes through a confirmation dialog whose cancel
 * listener calls removeDevice. removeDevice asks the server to drop the device and, on success,
 * posts EventBus events and finishes. The screen also finishes whenever an EVENT_MAIN_FLUSH event
 * reaches onEventMainThread.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.ActActivatePartnerBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.link.StepActivity
import com.landalix.app.module.manage.DeviceActiveActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

class ActivatePartnerActivity : BaseKtActivity<ActActivatePartnerBinding>() {

    var curDoll: BlueToothDeviceInfo? = null

    private fun initView() {
        viewBinding.apply {
            // When curDoll is null, the name, icon, status and delete handler are all skipped, but
            // the two buttons below still get listeners.
            curDoll?.apply {
                tvName.text = deviceName
                // A null or empty icon falls back to the bundled default drawable; otherwise the
                // URL is loaded into ivImage.
                if (TextUtils.isEmpty(icon)) {
                    ivImage.setImageResource(R.drawable.wd_touxiang)
                } else {
                    ImageUtil.loadInto(this@ActivatePartnerActivity, curDoll!!.icon, ivImage)
                }
                tvStatus.text = getString(R.string.status_not_activated)
                tvDelete.setOnClickListener {
                    // The dialog's cancel listener, not a confirm listener, triggers removeDevice;
                    // the device name is formatted into the message string.
                    MessageDialog.newInstance(R.layout.dialog_title_msg).setTitle(getString(R.string.delete_partners)).setMsg(getString(R.string.are_you_sure_you_want_to_delete_this_partner,deviceName)).setButton(getString(R.string.qdsc), getString(R.string.let_me_think_about_it)).setCountDown(3).setOnCancelListener {
                        removeDevice()
                    }.showAllowingLoss(supportFragmentManager, "")

                }
            }
            stGoActive.setOnClickListener {
                // Does nothing if no device was passed, so activation never starts with a null
                // device.
                curDoll?.let { DeviceActiveActivity.start(this@ActivatePartnerActivity, it) }

            }
            stGoNet.setOnClickListener {
                StepActivity.start(this@ActivatePartnerActivity)
            }
        }
    }

    override fun initData() {
        // The key must match the one written by start(); a missing extra leaves curDoll null and
        // the screen mostly empty.
        curDoll = intent.getParcelableExtra<BlueToothDeviceInfo>("info")
        initView()
    }

    /**
     * EVENT_MAIN_FLUSH closes this screen. removeDevice posts the same event after a successful
     * delete.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_MAIN_FLUSH -> {
                finish()
            }
        }

    }



    companion object {
        @JvmStatic
        fun start(context: Context, curDoll: BlueToothDeviceInfo) {
            // The device must be Parcelable to travel as the "info" extra that initData reads
            // back.
            context.startActivity(Intent(context, ActivatePartnerActivity::class.java).apply {
                putExtra("info", curDoll)
            })
        }
    }

    fun removeDevice() {
        val service = App.retrofit.create(DollService::class.java)
        // The non-null assertion holds in practice because removeDevice is only reached from the
        // delete handler, which is installed only when curDoll is non-null.
        service.removeDevice(curDoll!!.deviceId)
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        // Only a positive code counts as success. EVENT_REMOVE_DEVICE (with int 0),
                        // EVENT_MAIN_FLUSH and EVENT_REFRESH_DEVICE_LIST are posted before finish()
                        // so other listeners learn of the removal.
                        if (code > 0) {
                            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_REMOVE_DEVICE,0))
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH))
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_DEVICE_LIST))
                            finish()
                        }
                    }

                }.acceptNullData(true))
    }
}
