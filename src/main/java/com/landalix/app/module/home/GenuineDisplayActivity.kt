/*
 * Checks whether the device named by the "deviceId" extra is a genuine copy and lays out the
 * screen from the server's answer. The screen shows either the product's name, image and ID, or an
 * animated offline layout. A successful check may also download a zipped figure resource. The next
 * button can ask the user to pick one of several roles and save it, then posts refresh events and
 * returns to HomeActivity. The fields info, isPaste, isFirst and genuinePiracyDialog are shared by
 * the request callbacks, updateUI and onEventMainThread. onEventMainThread re-checks or updates
 * the screen when a RespTerenaData event for the same device arrives.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.GenuineInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.RespTerenaData
import com.landalix.app.bean.RoleListEntity
import com.landalix.app.databinding.AcGenuineDisplayBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.kt.extractZipFileNameIgnoreCase
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.GenuinePiracyDialog
import com.landalix.app.module.dialog.SelectedModeDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

class GenuineDisplayActivity : BaseKtActivity<AcGenuineDisplayBinding>() {
    /**
     * Empty when the launching intent carried no "deviceId" extra.
     */
    var deviceId = ""
    /**
     * Set from putDoll on each successful check; for SmartBase devices it chooses between the
     * detailed and the offline layout.
     */
    var isPaste = false
    var info: GenuineInfo? = null
    /**
     * Stays true until the first GenuineInfo passes through updateUI, so the piracy dialog is
     * never shown for the initial check, only for later ones.
     */
    var isFirst = true

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, GenuineDisplayActivity::class.java).apply {
                putExtra("deviceId", deviceId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds the piracy dialog now shown, so that a later check result or event can dismiss it
     * before replacing it.
     */
    var genuinePiracyDialog: GenuinePiracyDialog? = null

    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        initView()
    }

    private fun initView () {
        viewBinding.stNext.setOnClickListener {
            // With zero or one role, or no info yet, the role picker is skipped; for example, two
            // roles open the dialog and one role goes straight on.
            val size = info?.roleList?.size ?: 0
            if (size > 1) {
                val selectedModeDialog = SelectedModeDialog.newInstance(
                    getString(R.string.define_your_ai_partner),
                    getString(R.string.jump),
                    roleList = info?.roleList ?: arrayListOf()
                )
                selectedModeDialog.setOnclickListener(object :
                    CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code === CompatDialogK.ChooseCode.OK) {
                            // On OK the dialog hands back the chosen RoleListEntity, whose roleId
                            // is saved before leaving.
                            val roleListEntity = data as RoleListEntity
                            reqSetSelectMode(
                                roleListEntity.roleId.toString(),
                                selectedModeDialog
                            )
                        } else {
                            // Any other choice code skips role selection and leaves without saving
                            // a role.
                            goDeviceActiveSuccess(deviceId)
                        }
                    }
                })
                selectedModeDialog.showAllowingLoss(supportFragmentManager, "")
            } else goDeviceActiveSuccess(deviceId)
        }
        viewBinding.tvJump.setOnClickListener {
            goDeviceActiveSuccess(deviceId)
        }
        reqGenuineInfo(deviceId)
    }

    /**
     * Shows a white background with the base-seat animation, the tips and the jump link in place
     * of the device details.
     */
    private fun offLineUI() {
        viewBinding.apply {
            bg.setImageResource(R.color.white)
            hideView(
                tvName,
                ivIcon,
                tv1,
                tv2,
                tvId,
                stNext,
                ivBaseSeat,
            )
            showView(
                lottie,
                tvTips,
                tvJump,
            )
            lottie.playBaseSeat()
        }
    }

    private fun reqGenuineInfo(deviceId: String) {
        showLoading()
        App.retrofit.create(DollService::class.java)
            .reqCheckLegalCopy(deviceId)
            .enqueue(object : Tcallback<BaseEntity<GenuineInfo>>() {
                override fun onCallback(result: BaseEntity<GenuineInfo>?, code: Int) {
                    dismissLoading()
                    // Any open piracy dialog is closed whether or not the check succeeded.
                    genuinePiracyDialog?.dismissAllowingStateLoss()
                    if (code > 0 && result != null) {
                        info = result.data
                        info?.let {
                            isPaste = it.putDoll
                            updateUI(it)
                            // The zip file name is derived from figureZip; a null or empty name
                            // skips the download.
                            val zip = it.homePageFigure?.figureZip?.let { figureZip ->
                                figureZip.extractZipFileNameIgnoreCase()
                            }
                            if (!TextUtils.isEmpty(zip)) {
                                it.homePageFigure?.let { data ->
                                    showLoading(getString(R.string.loading_resources))
                                    // TextUtils.isEmpty is true for null, so zip is non-null on
                                    // this path.
                                    KAPPUtils.downloadResource(
                                        this@GenuineDisplayActivity,
                                        data.figureZip,
                                        zip!!
                                    ) { state: Int, _: Int, _: Boolean ->
                                        if (state == KAPPUtils.DOWNLOAD_SUCCESS) {
                                            // Only DOWNLOAD_SUCCESS removes the resource loading
                                            // indicator. Other states keep it showing.
                                            dismissLoading()
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }.acceptNullData(true))
    }

    private fun updateUI(data: GenuineInfo) {
        viewBinding.apply {
            // Only devices whose bluetooth name begins with "SmartBase" use the isPaste-dependent
            // layout; any other device always gets the detail layout without the base seat.
            val isProductDevice: Boolean = data.bluetooth.startsWith("SmartBase")
            tvName.text = "${data.legalCopyVo?.nameRare}"
            tvId.text = "ID:${data.snCode}"
            tv2.text = data.legalCopyVo?.desc
            if (isProductDevice){
                if (isPaste) {
                    bg.setImageResource(
                        if (data.hideFlag == 1) R.drawable.bb_base_height else R.drawable.bb_base_normal
                    )

                    showView(
                        tvName,
                        ivIcon,
                        tv1,
                        tvId,
                        stNext,
                        ivBaseSeat,
                    )
                    hideView(
                        lottie,
                        tvTips,
                        tvJump,
                        tv2,
                    )
                    tvId.setBackgroundResource(R.drawable.shape_ffffff_bg_99)
                    ImageUtil.loadInto(this@GenuineDisplayActivity, data.legalCopyVo?.showImage, ivIcon)
                    // Stops the base-seat animation that offLineUI may have started.
                    lottie.cancelBaseSeat()
                } else {
                   offLineUI()
                }
            } else {
                tvId.setBackgroundResource(R.drawable.shape_translation)

                showView(
                    tvName,
                    ivIcon,
                    tv1,
                    tv2,
                    tvId,
                    stNext,
                )
                hideView(
                    lottie,
                    tvTips,
                    ivBaseSeat
                )

                ImageUtil.loadInto(this@GenuineDisplayActivity, data.legalCopyVo?.showImage, ivIcon)
            }

        }
        info?.let {
            // For example, a first check with legalCopy false shows no dialog, but a repeat check
            // started from onEventMainThread with legalCopy still false shows it.
            if (!it.legalCopy && !isFirst) {
                this@GenuineDisplayActivity.genuinePiracyDialog = GenuinePiracyDialog.newInstance(
                    deviceId, it.putDoll,
                    BlueToothDeviceInfo(), false,
                    it.legalCopyVo?.showImage
                )
                this@GenuineDisplayActivity.genuinePiracyDialog?.showAllowingLoss(
                    supportFragmentManager,
                    ""
                )
            }
            isFirst = false
        }
    }

    /**
     * The role picker is dismissed and the screen left only on a positive code; on failure the
     * dialog stays open.
     */
    internal fun reqSetSelectMode(roleId: String, selectedMode: SelectedModeDialog) {
        App.retrofit.create(DollService::class.java)
            .reqSettingRole(deviceId, roleId)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                    if (code > 0) {
                        selectedMode.dismissAllowingStateLoss()
                        this@GenuineDisplayActivity.goDeviceActiveSuccess(deviceId)
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Named for EventBus delivery on the main thread; events whose deviId differs from this
     * screen's deviceId are ignored.
     */
    fun onEventMainThread(data: RespTerenaData) {
        if (TextUtils.equals(data.deviId, deviceId)) {
            // The old dialog is closed first, so a stale one is not left behind the new dialog or
            // the refreshed screen.
            genuinePiracyDialog?.dismissAllowingStateLoss()
            if (!data.isGenuine) {
                genuinePiracyDialog = GenuinePiracyDialog.newInstance(
                    deviceId, data.isPaste,
                    BlueToothDeviceInfo(), false, data.icon
                )
                genuinePiracyDialog?.showAllowingLoss(supportFragmentManager, "")
            } else {
                if (data.isPaste) {
                    // A genuine, placed device triggers a fresh check, which runs updateUI and its
                    // piracy check again.
                    reqGenuineInfo(deviceId)
                } else {
                    offLineUI()
                }
            }
        }
    }

    internal fun goDeviceActiveSuccess(deviceId: String) {
        // These events are posted before HomeActivity starts and this screen finishes;
        // EVENT_SHIFT_DEVICE carries the device id.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH))
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_DEVICE_DETAILS))
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHIFT_DEVICE, deviceId))
        HomeActivity.start(this, false)
        // Closes this screen after HomeActivity has been started.
        finish()
    }
}
