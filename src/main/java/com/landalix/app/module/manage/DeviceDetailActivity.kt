/*
 * Shows one device's settings screen and keeps it in step with the server and with other screens
 * through EventBus. initData reads the list index and device from the Intent, fills the views from
 * that device and wires the buttons that open setting screens or dialogs. Tapping an entry clears
 * its per-user "new" badge stored in MMKV. Volume changes from the buttons or the seekbar all go
 * through reqVolume, which keeps the last confirmed value so a failed request can roll the seekbar
 * back. Removal is handled by RemoveDeviceCallback, which reads index and info from this activity
 * and calls showEmptyView.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.VoiceVo
import com.landalix.app.databinding.AcAdjustBinding
import com.landalix.app.module.dialog.ChatModeDialog
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.DeviceInputDialog
import com.landalix.app.module.dialog.RemoveDeviceDialog
import com.landalix.app.module.link.DeviceSearchActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import org.json.JSONObject

class DeviceDetailActivity : BaseKtActivity<AcAdjustBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, index: Int, item: BlueToothDeviceInfo) {
            val intent = Intent(context, DeviceDetailActivity::class.java)
            // "id" is the list position; it is echoed back in EVENT_REMOVE_DEVICE after removal.
            intent.putExtra("id", index)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }

    }

    /**
     * Defaults to 0 when the "id" extra is absent; RemoveDeviceCallback reads it after a
     * successful removal.
     */
    var index: Int = 0

    /**
     * Set in initData; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var info: BlueToothDeviceInfo

    /**
     * Recomputed on every showSimpleDetail call; it gates the space6 tap.
     */
    private var needUpgrade = false

    /**
     * Starts as info.volume and changes only when a volume request succeeds, so it is the value
     * the seekbar is restored to on failure.
     */
    private var volume: Int = 0

    /**
     * Sends the seekbar's current progress. If code > 0, that value becomes the confirmed volume
     * and EVENT_FLUSH_DEVICE_LIST is posted. Otherwise the seekbar snaps back to the last confirmed
     * value.
     */
    fun reqVolume() {
        val service = App.retrofit.create(DollService::class.java)
        // The request sends the progress at call time, but the callback reads seekbar.progress
        // again when the response arrives.
        service.reqVolume(info.deviceId, viewBinding.seekbar.progress).enqueue(object :
            Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                if (code > 0) {
                    volume = viewBinding.seekbar.progress
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_DEVICE_LIST))
                } else {
                    // 设置音量失败，恢复原音量
                    viewBinding.seekbar.progress = volume
                }
            }
        }.acceptNullData(true))
    }

    /**
     * Runs only once, from initData. Later events call showSimpleDetail alone, so the seekbar,
     * volume and battery are not refreshed by them.
     */
    private fun showDetailInfo(binding: AcAdjustBinding) {
        binding.seekbar.progress = info.volume
        volume = info.volume
        binding.vBattery.setBattery(info.voltage)
        showSimpleDetail(binding)
    }

    /**
     * Called by RemoveDeviceCallback after a successful removal. It swaps clBase for clEmpety and
     * hides the title, edit icon and battery.
     */
    fun showEmptyView() {
        viewBinding.tvTip2.text = getString(R.string.jb_tips, info.deviceName)
        showView(viewBinding.clEmpety)
        hideView(viewBinding.clBase)
        viewBinding.tvTitle.visibility = View.INVISIBLE
        viewBinding.ivEdit.visibility = View.GONE
        viewBinding.vBattery.visibility = View.GONE
    }

    private fun showRemoveDeviceDialog() {
        val dialog = RemoveDeviceDialog.newInstance()
        dialog.setOnclickListener(object : CompatDialogK.OnclickListener {
            override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                // Only OK sends removeDevice; any other choice does nothing here.
                if (code == CompatDialogK.ChooseCode.OK) {
                    val service = App.retrofit.create(DollService::class.java)
                    service.removeDevice(info.deviceId)
                        .enqueue(RemoveDeviceCallback(this@DeviceDetailActivity).acceptNullData(true))
                }
            }
        })
        dialog.showAllowingLoss(supportFragmentManager, null)
    }

    /**
     * Redraws the text fields from the current info. A null voiceType leaves the language and
     * voice fields empty.
     */
    private fun showSimpleDetail(binding: AcAdjustBinding) {
        binding.tvLanguageName.text = info.voiceType?.langName
        binding.tvYsName.text = info.voiceType?.voiceName
        binding.tvTitle.text = info.deviceName
        // Only the exact value "interrupt" maps to jcms; any other value, null included, shows
        // znms.
        binding.tvMsName.text = if (info.chatMode == "interrupt") getString(R.string.jcms)
                                else getString(R.string.znms)
        binding.tvGjVersion.text = info.curFirmVersion
        needUpgrade = APPUtils.needUpgrade(info.curFirmVersion, info.newFirmVersion)
        if (needUpgrade) {
            showView(binding.stVersionNew)
        } else {
            hideView(binding.stVersionNew)
        }

    }

    override fun initData() {
        super.initData()
        val binding = viewBinding
        // getIntExtra falls back to 0. The cast on the next line throws if "data" is missing or is
        // another type.
        index = intent.getIntExtra("id", 0)
        info = intent.getParcelableExtra<Parcelable>("data") as BlueToothDeviceInfo
        // Each key is a prefix plus the current uid, so badges are tracked per user. The default
        // is true, so a badge shows until that entry is first tapped.
        val isWakeNewId = MMKV.defaultMMKV().decodeBool("wake_up_word_new" + Account.curUid(), true)
        if (isWakeNewId) {
            showView(binding.stWakeNew)
        }

        val isLanguage = MMKV.defaultMMKV().decodeBool("lang_new" + Account.curUid(), true)
        if (isLanguage) {
            showView(binding.stLangNew)
        }

        val isChatMode = MMKV.defaultMMKV().decodeBool("chat_mode_new" + Account.curUid(), true)
        // A positive enableChangeMode enables chat-mode switching. With 0 there is no badge, tip
        // or arrow, and space5 ignores taps.
        if (info.enableChangeMode > 0) {
            if (isChatMode) {
                showView(binding.stModeNew)
            }

            binding.tvChatTip.text = getString(R.string.dhms_tips)
            showView(binding.ivJt4)
        }

        showDetailInfo(binding)
        binding.ivEdit.setOnClickListener {
            val dialog = DeviceInputDialog.newInstance(info)
            dialog.showAllowingLoss(supportFragmentManager, null)

        }

        binding.ivAdd.setOnClickListener {
            if (APPUtils.isFastClick()) {
                return@setOnClickListener
            }
            // A programmatic progress change still fires onProgressChanged, which updates both
            // buttons' enabled state. isFastClick drops rapid repeat taps before any request is
            // sent.
            binding.seekbar.progress += 1
            reqVolume()
        }

        binding.ivPlus.setOnClickListener {
            if (APPUtils.isFastClick()) {
                return@setOnClickListener
            }
            // ivPlus lowers the volume and ivAdd raises it, the reverse of their names.
            binding.seekbar.progress -= 1
            reqVolume()
        }

        binding.negative.setOnClickListener {
            showRemoveDeviceDialog()
        }

        binding.stAddDevice.setOnClickListener {

            DeviceSearchActivity.start(this)
        }

        binding.space2.setOnClickListener {

            WakeUpSettings.start(this, info.deviceId)
            // isWakeNewId keeps the value read in initData, so every later tap writes false again.
            // The same holds for isLanguage and isChatMode.
            if (isWakeNewId) {
                MMKV.defaultMMKV().encode("wake_up_word_new" + Account.curUid(), false)
                hideView(binding.stWakeNew)
            }
        }

        binding.space3.setOnClickListener {

            // Needs a non-null info.voiceType; otherwise this tap throws NullPointerException. The
            // same applies to space4.
            LanguageSettingsActivity.start(this, info.deviceId, info.voiceType!!)
            if (isLanguage) {
                MMKV.defaultMMKV().encode("lang_new" + Account.curUid(), false)
                hideView(binding.stLangNew)
            }
        }

        binding.space4.setOnClickListener {

            VoiceSettingsActivity.start(this, info.deviceId, info.voiceType!!)
        }

        binding.space5.setOnClickListener {

            if (info.enableChangeMode > 0) {
                // Passes the label currently shown, so ChatModeDialog starts from what the user
                // sees.
                ChatModeDialog.newInstance(info, binding.tvMsName.text.toString()).showAllowingLoss(supportFragmentManager, null)
                if (isChatMode) {
                    MMKV.defaultMMKV().encode("chat_mode_new" + Account.curUid(), false)
                    hideView(binding.stModeNew)
                }
            }
        }

        binding.space6.setOnClickListener {

            // With no upgrade pending, a toast appears instead of opening HardwareInfoActivity.
            if (!needUpgrade) {
                showToast(1, getString(R.string.dqgjzx))
                return@setOnClickListener
            }
            HardwareInfoActivity.start(this, info)
        }

        // The listener calls reqVolume when a drag ends, sharing the same rollback path as the
        // buttons.
        binding.seekbar.setOnSeekBarChangeListener(VolumeSeekBarListener(binding, this))

        // Posts EVENT_FLUSH_DEVICE_LIST on leaving. The callback then disables itself and
        // re-dispatches, so the default back action runs instead of this callback again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_DEVICE_LIST))
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })

    }

    /**
     * EVENT_DETAIL_FLUSH copies four fields into the existing voiceType; if voiceType is null,
     * nothing changes. EVENT_FLUSH_SIMPLE_FLUSH_DETAIL replaces info entirely. Any other event
     * code is ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_DETAIL_FLUSH -> {
                val vo = msg.obj as VoiceVo
                info.voiceType?.voiceId = vo.voiceId
                info.voiceType?.voiceName = vo.voiceName
                info.voiceType?.language = vo.language
                info.voiceType?.langName = vo.langName
                showSimpleDetail(viewBinding)
            }
            MyConstants.EVENT_FLUSH_SIMPLE_FLUSH_DETAIL -> {
                LogUtil.d("设备详情刷新数据")
                info = msg.obj as BlueToothDeviceInfo
                showSimpleDetail(viewBinding)
            }
        }
    }

    /**
     * Reruns showSimpleDetail on the current info so another component can trigger a redraw.
     */
    fun setModifyChange() {
        showSimpleDetail(viewBinding)
    }


}
