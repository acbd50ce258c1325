/*
 * Lets the user type or scan a device serial (SN) code, looks it up on the server, and opens a
 * Wi-Fi setup dialog for an unbound device. After a successful bind it moves on to either the
 * memory-sync screen or the genuine-display screen. initData reads the device passed through start
 * into curDoll, and initView then wires the scanner launcher, the numbered tips and the buttons.
 * reqSnCode, bindDevice and gotoWifi share the wifiNetworkDialog reference: reqSnCode sets it, and
 * the dialog's dismiss listener clears it, so later calls on it are skipped once it is gone.
 */
package com.landalix.app.module.link.wifiConnect

import android.app.Activity
import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.bean.SnInfoEntity
import com.landalix.app.bean.SyncMemDevicesEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcConnectWifiBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.UseVersionNotMatchDialog
import com.landalix.app.module.dialog.WifiNetworkDialog
import com.landalix.app.module.home.ConfigGuideActivity
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.module.home.SynchronousMemoryActivity
import com.landalix.app.module.link.ActiveFriendActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus

class ConnectWifiActivity : BaseKtActivity<AcConnectWifiBinding>() {
    /**
     * Registered in initView, so it stays null until then; the scan click reaches it only through
     * a safe call.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Device read from the "device" extra; its typeId, seriesId, bluetoothPrefix and confWifiImg
     * feed the request, the guide link, the settings link and the image.
     */
    private var curDoll: BlueToothDeviceInfo? = null

    private var wifiNetworkDialog: WifiNetworkDialog? = null

    companion object {
        @JvmStatic
        fun start(context: Context, device: BlueToothDeviceInfo) {
            val intent = Intent(context, ConnectWifiActivity::class.java)
            intent.putExtra("device", device)
            context.startActivity(intent)
        }
    }

    private val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_connect_ruler)
    }

    /**
     * The order of these two strings is the order shown, because the adapter numbers rows by
     * position.
     */
    private val list: List<String> by lazy {
            mutableListOf<String>().apply {
                add(getString(R.string.bring_the_phone_close_to_the_device_that_needs_to_be_connected))
                add(getString(R.string.please_scan_the_qr_code_sn_code_of_the_device))
            }
        }

    inner class MyAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<String>(context, layoutResId) {
        /**
         * Numbers each row from its layout position plus one, so the first tip shows "1" and the
         * second "2"; a null item is shown as the text "null".
         */
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.let {
                helper.setText(R.id.st_number, "${it.layoutPosition + 1}")
                helper.setText(R.id.tv_name,item.toString())
            }
        }
    }

    /**
     * curDoll is assigned before initView because the image load and the click handlers read it.
     */
    override fun initData() {
        curDoll = intent.getParcelableExtra("device")
        initView()
    }


    private fun initView() {
        viewBinding.apply {
            // Fills the SN field only on RESULT_OK; a missing "SN_CODE" extra becomes an empty
            // string.
            activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val snCode =
                    it.data?.getStringExtra("SN_CODE") ?: ""
                LogUtil.dx("resultCode=${it.resultCode} snCode=${snCode}")
                if (it.resultCode == Activity.RESULT_OK) {
                    viewBinding.etSn.setText(snCode)
                }
            }

            ImageUtil.loadImg(ivScanSnImage,curDoll?.confWifiImg)
            rvTips.layoutManager = LinearLayoutManager(this@ConnectWifiActivity)
            rvTips.adapter = adapter
            adapter.setNewData(list)
            // The OR keeps the paint flags already set and adds underlining.
            tvGuide.paintFlags = tvGuide.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            tvGuide.setOnClickListener {
                // If curDoll or its seriesId is null, toString passes the text "null".
                ConfigGuideActivity.start(this@ConnectWifiActivity, curDoll?.seriesId.toString())
            }

            tvScan.setOnClickListener {
                val intent = Intent(this@ConnectWifiActivity, CameraXScannerActivity::class.java)
                activityResultLauncher?.launch(intent)
            }

            tvConnectWifi.setOnClickListener {
                val snCode = etSn.text.toString().trim()
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows a toast instead of sending a request.
                if (TextUtils.isEmpty(snCode)) {
                    ToastUtil.show(getString(R.string.please_enter_the_sn_code))
                    return@setOnClickListener
                }

                reqSnCode(snCode)

            }



            etSn.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // The button's selected state follows the untrimmed text, so spaces alone mark
                    // it selected even though the click still rejects them.
                    tvConnectWifi.isSelected = !p0.isNullOrEmpty()
                }

            })

            tvGoSetting.setOnClickListener {
                val bluetoothPrefix = curDoll?.bluetoothPrefix
                OnlyDistributionNetworkActivity.start(this@ConnectWifiActivity,bluetoothPrefix!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: ComponentCaller) {
        super.onActivityResult(requestCode, resultCode, data, caller)
        val snCode =
            data?.getStringExtra("SN_CODE") ?: ""
        LogUtil.dx("requestCode=${requestCode} resultCode=${resultCode} snCode=${snCode}")
        // Only CameraXScannerActivity.Request_Code fills the SN field on this path; results from
        // activityResultLauncher arrive in the callback registered in initView.
        if (requestCode == CameraXScannerActivity.Request_Code && resultCode == Activity.RESULT_OK) {
            viewBinding.etSn.setText(snCode)
        }
    }

    //领取设备接口
   fun reqSnCode(snCode: String) {
        // Loading is dismissed at the start of onCallback, before any branch runs.
        showLoading()
        val service = App.retrofit.create(DollService::class.java)
        service.reqQuerySnInfo(snCode, curDoll?.typeId.toString())
            .enqueue(object : Tcallback<BaseEntity<SnInfoEntity>>(this) {
                override fun onCallback(data: BaseEntity<SnInfoEntity>, code: Int) {
                    dismissLoading()
                    // A positive code is handled as a successful lookup; otherwise only server
                    // code 120 gets its own handling.
                    if (code > 0) {
                        // The device is already bound to the signed-in account, so no dialog is
                        // opened.
                        if (TextUtils.equals(data.data.userId, Account.curUid())) {
                            ToastUtil.show(getString(R.string.you_have_already_bound_this_device))
                            return
                        }

                        // A non-empty owner that differs from the current user means another
                        // account holds the device.
                        if (!TextUtils.isEmpty(data.data.userId)) {
                            if (!TextUtils.equals(data.data.userId, Account.curUid())) {
                                ToastUtil.show(getString(R.string.this_device_has_been_bound_to_another_account))
                                return
                            }
                        }

                        // The SN code is copied into the entity so the dialog and later binding
                        // steps carry it.
                        data.data.snCode = snCode

                        // An empty userId, meaning the device is unbound, selects type 32.
                        val type = if (TextUtils.isEmpty(data.data.userId)) {
                            //未绑定
                            32
                        } else {
                            33
                        }

                        // The dialog gets the looked-up entity and the type chosen above.
                        wifiNetworkDialog = WifiNetworkDialog.newInstance(data.data, type)
                        // Clearing the reference on dismiss makes later calls to cancelAnima() in
                        // bindDevice do nothing once the dialog is gone; every dismissal also
                        // posts EVENT_FINISH_PREVIOUS.
                        wifiNetworkDialog?.setOnDismissListening {
                            wifiNetworkDialog = null
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FINISH_PREVIOUS))
                        }
                        wifiNetworkDialog?.showAllowingLoss(supportFragmentManager, "")
                    } else if (data.code == 120) {
                        UseVersionNotMatchDialog.newInstance()
                            .showAllowingLoss(supportFragmentManager, "")
                    }
                }
            }.setIgnoreCode(mutableListOf(120)))
    }

    /**
     * Binds by SN code and branches on the result code. A positive code continues through
     * gotoWifi, -802 opens ActiveFriendActivity, -119 shows a not-genuine dialog, and any other
     * code is logged and stops the Wi-Fi dialog's animation.
     */
    fun bindDevice(data: SnInfoEntity,snCode: String) {
        showLoading()
        val service = App.retrofit.create(DollService::class.java)
        service.bindDevice(snCode).enqueue(object : Tcallback<BaseEntity<SimpleInfo>>() {
            override fun onCallback(result: BaseEntity<SimpleInfo>, code: Int) {
                dismissLoading()
                if (code > 0) {
                    gotoWifi(data)
                } else if (code == -802) {
                    // Builds a minimal device record for the friend screen, using the SN code as
                    // its uuid.
                    val info = BlueToothDeviceInfo().apply {
                        this.uuid = data.snCode
                        this.typeName = data.typeName
                        this.icon = data.icon
                    }

                    // The phone number from the response body is handed to ActiveFriendActivity.
                    val phone = result.data.phone
                    ActiveFriendActivity.start(this@ConnectWifiActivity, info, phone)
                } else if (code == -119) {
                    // 非正品
                    MessageDialog.newInstance(R.layout.dialog_not_genuine)
                        .setTitle(getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member))
                        .singleButton()
                        .setButton("", getString(R.string.understood))
                        .setOnDismissListening {
                            // The activity closes only after the user dismisses the not-genuine
                            // dialog.
                            finish()
                        }
                        .showAllowingLoss(supportFragmentManager, "")
                }
                else {
                    LogUtil.dx("添加设备其他错误：" + result.msg)
                    // Does nothing if the dialog was already dismissed, because its listener
                    // cleared the reference.
                    wifiNetworkDialog?.cancelAnima()
                }
            }
        })
    }

    fun gotoWifi(snInfo: SnInfoEntity) {
        // The dialog is dismissed first, which also fires its dismiss listener and posts event
        // EVENT_FINISH_PREVIOUS.
        wifiNetworkDialog?.dismissAllowingStateLoss()
        // Runs even when no dialog is showing, since the dismiss call above is a safe call.
        checkSynchronousMemory(snInfo)
    }

    /**
     * Asks the server for devices whose memory can be synced with this deviceId. A positive code
     * with a non-empty list opens SynchronousMemoryActivity. Any other result, including a failure
     * or a null or empty list, opens GenuineDisplayActivity. The activity finishes on both paths.
     */
    fun checkSynchronousMemory(info: SnInfoEntity) {
        showLoading()
        App.retrofit.create(DollService::class.java)
            .reqGetSyncMemDevices(info.deviceId).enqueue(object : Tcallback<BaseEntity<List<SyncMemDevicesEntity>>>() {
                override fun onCallback(result: BaseEntity<List<SyncMemDevicesEntity>>?, code: Int) {
                    dismissLoading()

                    if (code > 0 && result != null && !result.data.isNullOrEmpty()) {
                        // 有数据，跳转到同步记忆
                        val data = result.data as ArrayList<SyncMemDevicesEntity>
                        val deviceId = info.deviceId
                        // The sync screen receives a new device record built from the entity's
                        // deviceId, typeName and icon.
                        val device = BlueToothDeviceInfo().apply {
                            this.deviceId = deviceId
                            this.typeName = info.typeName
                            this.icon = info.icon
                        }

                        SynchronousMemoryActivity.start(this@ConnectWifiActivity, device, data)
                        finish()
                    } else {
                        GenuineDisplayActivity.start(this@ConnectWifiActivity, info.deviceId)
                        finish()
                    }
                }
            })
    }
}
