/*
 * A bottom dialog for adding a partner device, either through the Bluetooth step flow or by
 * scanning an SN code with the camera. A scanned code moves through a chain of requests: reqSnCode
 * looks up the code. If no user owns the device yet, bindDevice binds it, and on success
 * checkSynchronousMemory decides between the memory-sync screen and the genuine-device screen. A
 * device that already belongs to someone else goes to ActiveFriendActivity instead. Each request
 * shows the loading view and hides it again in its callback. The dialog dismisses itself only
 * after the Bluetooth choice or the final sync check.
 */
package com.landalix.app.module.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.bean.SnInfoEntity
import com.landalix.app.bean.SyncMemDevicesEntity
import com.landalix.app.databinding.DialogAddPartnerTypeBinding
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.module.home.SynchronousMemoryActivity
import com.landalix.app.module.link.ActiveFriendActivity
import com.landalix.app.module.link.StepActivity
import com.landalix.app.module.link.wifiConnect.CameraXScannerActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil

class AddPartnerTypeDialog : CompatDialogK<DialogAddPartnerTypeBinding>() {
    /**
     * Set in onViewCreated and used only by the scan button, so it is null until the view exists.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val snCode = result.data?.getStringExtra("SN_CODE") ?: ""
                LogUtil.dx("resultCode=${result.resultCode} snCode=$snCode")
                // Any other result, such as the scanner being closed, is ignored and the dialog
                // stays open.
                if (result.resultCode == Activity.RESULT_OK) {
                    reqSnCode(
                        (result.data?.getStringExtra("SN_CODE") ?: "").trim()
                    )
                }
            }
        viewBinding?.apply {
            stBluetooth.setOnClickListener {
                // The Bluetooth path hands over to StepActivity and closes this dialog, unlike the
                // scan path, which stays open to receive the result.
                context?.let { StepActivity.start(it) }
                dismissAllowingStateLoss()
            }
            svScanBg.setOnClickListener {
                val intent = Intent(requireActivity(), CameraXScannerActivity::class.java)
                activityResultLauncher?.launch(intent)
            }
        }
    }

    fun reqSnCode(snCode: String) {
        showLoading()
        App.retrofit.create(DollService::class.java).reqQuerySnInfo(snCode, null)
            .enqueue(object : Tcallback<BaseEntity<SnInfoEntity>>(this@AddPartnerTypeDialog) {
                override fun onCallback(result: BaseEntity<SnInfoEntity>, code: Int) {
                    dismissLoading()
                    if (code > 0) {
                        // TextUtils.equals compares null-safely. If the owner is the current
                        // account, the flow stops here with a toast and nothing is bound.
                        if (TextUtils.equals(result.data.userId, Account.curUid())) {
                            ToastUtil.show(getString(R.string.you_have_already_bound_this_device))
                            return
                        }
                        // A non-empty userId that is not the current account means another user
                        // owns the device, so the flow opens ActiveFriendActivity with that
                        // owner's phone instead of binding. For example, userId "A" against
                        // current uid "B" takes this branch, while an empty userId falls through
                        // to bindDevice.
                        if (!TextUtils.isEmpty(result.data.userId)) {
                            val blueToothDeviceInfo = BlueToothDeviceInfo()
                            result.data.let {
                                blueToothDeviceInfo.typeName = it.typeName
                                blueToothDeviceInfo.icon = it.icon
                            }
                            blueToothDeviceInfo.uuid = snCode

                            // Scanned devices are always tagged as 4G here and in the -802 branch
                            // of bindDevice.
                            blueToothDeviceInfo.netMode = "4G"
                            ActiveFriendActivity.start(
                                requireActivity(),
                                blueToothDeviceInfo,
                                result.data.phone
                            )
                            return
                        }
                        bindDevice(result.data, snCode)
                        return
                    }
                    // result.code is checked rather than the callback code. The 120 is listed in
                    // setIgnoreCode below, so it is passed here and answered with the
                    // version-mismatch dialog.
                    if (result.code == 120) {
                        UseVersionNotMatchDialog.newInstance()
                            .showAllowingLoss(childFragmentManager, "")
                    }
                }
            }.setIgnoreCode(mutableListOf(120)))
    }

    //绑定设备
    fun bindDevice(
        data: SnInfoEntity,
        snCode: String
    ) {
        showLoading()
        App.retrofit.create(DollService::class.java)
            .bindDevice(snCode)
            .enqueue(object : Tcallback<BaseEntity<SimpleInfo>>() {
                override fun onCallback(result: BaseEntity<SimpleInfo>, code2: Int) {
                    dismissLoading()
                    // A positive code means the bind went through, and the flow continues to the
                    // sync-memory check with the looked-up entity.
                    if (code2 > 0) {
                        checkSynchronousMemory(data)
                    } else if (code2 == -802) {
                        // Unlike the ownership branch in reqSnCode, the uuid here comes from the
                        // entity's snCode rather than the scanned string, and the phone comes from
                        // the bind response.
                        val blueToothDeviceInfo = BlueToothDeviceInfo()
                        blueToothDeviceInfo.apply {
                            this.uuid = data.snCode
                            this.typeName = data.typeName
                            this.icon = data.icon
                        }
                        blueToothDeviceInfo.netMode = "4G"
                        ActiveFriendActivity.start(
                            requireActivity(),
                            blueToothDeviceInfo,
                            result.data.phone
                        )
                    } else if (code2 == -119) {
                        // Dismissing this notice finishes the host activity, not just the dialog.
                        MessageDialog.newInstance(R.layout.dialog_not_genuine)
                            .setTitle(getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member))
                            .singleButton()
                            .setButton("", getString(R.string.understood))
                            .setOnDismissListening {
                                requireActivity().finish()
                            }
                            .showAllowingLoss(childFragmentManager, "")
                    } else
                        LogUtil.dx("添加设备其他错误：" + result.msg)
                }
            })
    }

    fun checkSynchronousMemory(info: SnInfoEntity) {
        showLoading()
        App.retrofit.create(DollService::class.java).reqGetSyncMemDevices(info.deviceId)
            .enqueue(object : Tcallback<BaseEntity<List<SyncMemDevicesEntity>>>() {
                override fun onCallback(
                    result: BaseEntity<List<SyncMemDevicesEntity>>?,
                    code: Int
                ) {
                    dismissLoading()
                    // requireActivity below throws if the fragment is no longer attached when the
                    // response arrives, so a detached dialog drops the result.
                    if (!isAdded) {
                        return
                    }
                    // A positive code with a non-empty device list opens the sync screen. A
                    // failing code, a null result or an empty list all fall back to
                    // GenuineDisplayActivity for the same deviceId.
                    if (code > 0 && !result?.data.isNullOrEmpty()) {
                        result?.data?.let {
                            SynchronousMemoryActivity.start(
                                requireActivity(),
                                info.let { it1 ->
                                    BlueToothDeviceInfo().apply {
                                        deviceId = it1.deviceId
                                        typeName = info.typeName
                                        icon = info.icon
                                    }
                                },
                                it as ArrayList<SyncMemDevicesEntity>
                            )
                        }
                    } else {
                        GenuineDisplayActivity.start(requireActivity(), info.deviceId)
                    }
                    // The dialog closes after either screen is started, which ends the add flow.
                    dismissAllowingStateLoss()
                }
            })
    }

    companion object {
        fun newInstance(): AddPartnerTypeDialog {
            return AddPartnerTypeDialog()
        }
    }
}
