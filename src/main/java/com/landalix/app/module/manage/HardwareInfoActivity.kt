/*
 * Shows a device's firmware update screen and moves it through its OTA states. The
 * BlueToothDeviceInfo extra is held in info, and its otaState picks the view: 0 shows the
 * version-check panel, and any other value shows the animation panel through playAEAnimation.
 * Pressing OK at state 0 or 3 calls reqData, which sets state 1 on success. Later states arrive as
 * event 1008 in onEventMainThread, which updates otaState and replays the animation. Leaving
 * through OK or back posts the updated info as EVENT_FLUSH_SIMPLE_FLUSH_DETAIL.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.chat.ReceiveInfo
import com.landalix.app.databinding.AcHandwareInfoBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

class HardwareInfoActivity : BaseKtActivity<AcHandwareInfoBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, info: BlueToothDeviceInfo, isDirect: Boolean = false) {
            val intent = Intent(context, HardwareInfoActivity::class.java)
            intent.putExtra("data", info)
            intent.putExtra("isDirect", isDirect)
            context.startActivity(intent)
        }
    }

    // 是否是直接开启更新
    private var isDirect: Boolean = false

    private var info: BlueToothDeviceInfo? = null
    /**
     * Holds one of two strings, picked in initData from the version comparison. It fills the
     * placeholders of most titles and tips, so it must be set before playAEAnimation runs.
     */
    private var desc: String? = null

    /**
     * Animation assets indexed by outcome: 0 for in progress, 1 for success and 2 for failure.
     */
    private val aeJson = arrayOf("saomiaozhong.json", "chenggong.json", "shibai.json")


    /**
     * 播放更新动画
     */
    private fun playAEAnimation() {
        // Each branch picks the animation asset and both tip texts and sets which buttons show;
        // the code after the when applies them.
        val json: String
        val showTips: String
        val showTip2: String
        when (info!!.otaState) {
            1 -> {
                json = aeJson[0]

                // The in-progress title again depends on whether compareVersions reports
                // UPGRADE_AVAILABLE, the same test that picked desc.
                showTips = if (APPUtils.compareVersions(
                        info!!.curFirmVersion,
                        info!!.newFirmVersion
                    ) == APPUtils.VersionStatus.UPGRADE_AVAILABLE
                ) getString(R.string.zzsj) else getString(R.string.zzhf)

                showTip2 = getString(R.string.sj_tips, desc, desc)
                hideView(viewBinding.tvOk, viewBinding.tvCancel)
            }

            2 -> {
                json = aeJson[1]
                showTips = getString(R.string.sjwc, desc)
                showTip2 = getString(R.string.sjwc_tips, desc, info!!.newFirmVersion)
                hideView(viewBinding.tvCancel)
                showView(viewBinding.tvOk)
                viewBinding.tvOk.text = getString(R.string.finish)
                // On success the new version becomes the current one and the new one is cleared,
                // so the info posted back with EVENT_FLUSH_SIMPLE_FLUSH_DETAIL reflects the
                // installed firmware.
                info!!.curFirmVersion = info!!.newFirmVersion
                info!!.newFirmVersion = ""
            }

            else -> {
                // Any state other than 1 or 2 is shown as a failure, and OK is relabelled to offer
                // a retry.
                json = aeJson[2]
                showTips = getString(R.string.sjsb, desc)
                showTip2 = getString(R.string.sbyc)
                showView(viewBinding.tvOk, viewBinding.tvCancel)
                viewBinding.tvOk.text = getString(R.string.cxsj, desc)
            }
        }

        viewBinding.tvTips.text = showTips
        viewBinding.tvTip2.text = showTip2

        // Stops whatever animation is playing before the asset is swapped.
        viewBinding.aeIcon.cancelAnimation()
        viewBinding.aeIcon.setAnimation(json)
        // A repeat count of -1 keeps the in-progress animation looping until the state changes,
        // while a result animation repeats once.
        viewBinding.aeIcon.repeatCount = if (info!!.otaState == 1) -1 else 1
        viewBinding.aeIcon.playAnimation()
    }

    /**
     * 请求
     */
    private fun reqData() {
        showLoading()
        val apiService = App.retrofit.create(DollService::class.java)
        apiService.reqUpdateHardware(
            info!!.deviceId,
            info!!.newFirmVersion
        ).enqueue(object :
            Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                dismissLoading()
                // Only a positive code counts as accepted. The state is then set to 1 locally and
                // the animation panel is shown, and later progress comes through event 1008. On a
                // non-positive code the screen stays as it was.
                if (code > 0) {
                    info!!.otaState = 1
                    showView(viewBinding.clUpdate)
                    hideView(viewBinding.nsvUpdate)
                    playAEAnimation()
                }
            }
        }.acceptNullData(true))
    }

    override fun initData() {
        super.initData()
        // 直接升级
        isDirect = intent.getBooleanExtra("isDirect", false)
        info = intent.getParcelableExtra("data")
        // Nothing can be shown without the device info, so the activity closes, and the return
        // keeps the code below from reaching info!!.
        if (info == null) {
            finish()
            return
        }

        info!!.apply {
            // A finished update from an earlier visit is reset to 0, so opening the screen again
            // shows the version panel instead of the success result.
            if (otaState == 2) {
                otaState = 0
            }

            desc =
                if (APPUtils.compareVersions(curFirmVersion, newFirmVersion) == APPUtils.VersionStatus.UPGRADE_AVAILABLE) getString(
                    R.string.sj
                ) else getString(R.string.hf)

            viewBinding.tvCheckTitle.text = getString(R.string.gjsj,desc)
            if (otaState == 0) {
                showView(viewBinding.nsvUpdate)
                hideView(viewBinding.clUpdate)
                viewBinding.tvNewVersion.text = getString(R.string.gjbb_new, newFirmVersion)
                viewBinding.tvCurVersion.text = getString(R.string.gjbb_old, curFirmVersion)
                viewBinding.tvCurContent.text = newFirmDescribe
                viewBinding.tvOk.text = getString(R.string.ljsj,desc)
            } else {
                showView(viewBinding.clUpdate)
                hideView(viewBinding.nsvUpdate)
                playAEAnimation()
            }

            viewBinding.tvOk.setOnClickListener {
                // States 0 and 3 send the update request. Any other state, such as 2 after
                // success, posts the info back and closes.
                if (otaState != 0 && otaState != 3) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_SIMPLE_FLUSH_DETAIL, info))
                    finish()
                } else {
                    reqData()
                }
            }

            viewBinding.tvCancel.setOnClickListener {
                finish()
            }

            // Back also posts EVENT_FLUSH_SIMPLE_FLUSH_DETAIL with the latest state. The callback
            // disables itself before dispatching again, so the default back handling runs instead
            // of this callback being called a second time.
            onBackPressedDispatcher.addCallback(this@HardwareInfoActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_SIMPLE_FLUSH_DETAIL, info))
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            })

            // For a direct start the request is sent right after setup, whatever otaState was.
            if (isDirect) {
                reqData()
            }
        }
    }

    /**
     * Event 1008 carries a ReceiveInnerInfo status for one device. It is applied only when the
     * status is non-empty and its device id matches this screen's device, and the status must
     * parse as an integer. The animation is replayed only when the parsed state differs, so a
     * repeated report, such as status "1" while already at 1, does not restart the loop.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            // 监察更新状态
            1008 -> {
                val info = msg.obj as ReceiveInfo.ReceiveInnerInfo
                if (!info.status.isNullOrEmpty() && info.deviceId == this.info!!.deviceId) {
                    if (Integer.parseInt(info.status) != this.info!!.otaState) {
                        this.info!!.otaState = Integer.parseInt(info.status)
                        playAEAnimation()
                    }
                }
            }
        }
    }
}
