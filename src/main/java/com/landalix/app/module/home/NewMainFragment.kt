/*
 * Drives the home screen for the user's current device: it loads that device over Retrofit, fills
 * the view binding from the result, and keeps it current from EventBus events for online state,
 * battery pings and seal checks. reqData is the entry point; it runs from initData, from onStart
 * after an onPause, and when EVENT_SHIFT_DEVICE names a device. Its callback either clears the
 * screen through showNoDevice or passes the device to updateUI. curDoll is the state every handler
 * reads: showNoDevice sets it to null and updateUI replaces it. A main-looper Handler loops
 * greeting bubbles: show for five seconds, hide, wait frequency milliseconds, repeat.
 */
package com.landalix.app.module.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.DeviceGreetingVo
import com.landalix.app.bean.HomePageFigure
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.RespOnlineData
import com.landalix.app.bean.RespPingData
import com.landalix.app.bean.RespTerenaData
import com.landalix.app.bean.VipInfo
import com.landalix.app.databinding.FrNewMainBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.chat.WebSocketManager
import com.landalix.app.module.dialog.AddPartnerTypeDialog
import com.landalix.app.module.dialog.BuyDeviceDialog
import com.landalix.app.module.dialog.FirmwareUpdateDialog
import com.landalix.app.module.dialog.GenuinePiracyDialog
import com.landalix.app.module.dialog.RightsExpireDialog
import com.landalix.app.module.dialog.SingleOnlinePromptDialog
import com.landalix.app.module.dialog.SvipServerPromptDialog
import com.landalix.app.module.dialog.UpdateDialog
import com.landalix.app.module.dialog.VipGivenDialog
import com.landalix.app.module.growthGuardian.GrowthGuardianActivity
import com.landalix.app.module.manage.DeviceDetailActivity
import com.landalix.app.module.link.wifiConnect.ChoiceDeviceActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import kotlin.random.Random

class NewMainFragment : BaseKtFragment<FrNewMainBinding>() {

    private var isPaste = false
    /**
     * The device now on screen; null means the empty state. The event handlers write online and
     * voltage back into this object, and most actions do nothing while it is null.
     */
    var curDoll: BlueToothDeviceInfo? = null
    /**
     * Kept so the next RespTerenaData can dismiss the previous dialog; the dialog's dismiss
     * listener clears the reference.
     */
    private var genuinePiracyDialog: GenuinePiracyDialog? = null
    /**
     * Kept so EVENT_FLUSH_SIMPLE_FLUSH_DETAIL can close it; cleared when the dialog is dismissed.
     */
    private var firmwareUpdateDialog: FirmwareUpdateDialog? = null
    /**
     * Set by updateUI when the device page is not showing, replayed by onHiddenChanged and reset
     * to 0 by rightsExpire. The codes are inverted against rightsExpire's type: 1 here leads to
     * rightsExpire(2), and 2 leads to rightsExpire(1).
     */
    var dialogType = 0// 待弹出的权益到期弹窗:0:无,1:已到期 2:即将到期
    /**
     * Becomes true once rightsExpire shows a dialog; updateUI then skips the expiry check. Nothing
     * in this class sets it back.
     */
    var showExpire = false

    /**
     * Message what codes for handle: CODE_QIPAO shows a bubble, and CODE_HIDE_QIPAO hides it and
     * schedules the next one.
     */
    val CODE_QIPAO = 19
    val CODE_HIDE_QIPAO = 20
    /**
     * Id sent to reqDeviceSelectInfo. It is empty except right after EVENT_SHIFT_DEVICE, so a
     * request with no id loads whatever device the server selects.
     */
    var deviceId = ""
    /**
     * Set in onPause and consumed in onStart, so a reload happens only after the fragment was
     * actually paused.
     */
    var isPause = false

    /**
     * Flags derived from groupLabel in updateUI; isBase switches the screen to the seal layout and
     * also steers the offline and RespTerenaData handling.
     */
    var isBase = false
    var isBaby = false
    var isHoroscope = false
    /**
     * Delay in milliseconds before the next bubble. It starts at 10000; handleQipao replaces it
     * with greeting.frequency seconds times 1000, so a frequency of 30 gives 30000.
     */
    var frequency: Long = 10000
    var greeting: DeviceGreetingVo? = null
    /**
     * True until updateUI's base branch has pushed one online state for the device. It is reset
     * when the device id changes or when EVENT_SHIFT_DEVICE arrives.
     */
    var firstOnline = true

    /**
     * Bound to the main looper so both bubble steps touch views on the UI thread; onDestroy
     * removes all its pending messages.
     */
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CODE_QIPAO -> {
                    handleQipao()
                }

                CODE_HIDE_QIPAO -> {
                    hideQipao()
                }
            }
        }
    }

    /**
     * Registers here and unregisters in onDestroy, so events can arrive while no view exists; the
     * handlers therefore guard on getViewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Listeners and the empty state are set up before the request, so a fast callback always finds
     * them in place.
     */
    override fun initData() {
        initView()
        reqData()
    }

    private fun initView() {
        getViewBinding()?.apply {

            registerListener(this)

            ivAdd.setOnClickListener { context?.let { context ->
                curDoll?.let { DeviceDetailActivity.start(context, 0, it) }
            } }
            // Disabled for two seconds to drop repeated taps while chatVerify runs. chatVerify may
            // disable it again for six seconds before it opens the chat.
            stTalkTalk.setOnClickListener { it.isEnabled = false
                it.postDelayed({ it.isEnabled = true }, 2000)
                chatVerify() }
            stGrowthGuardian.setOnClickListener { context?.let{ context ->
                if (AppConfig.IsForeign) {
                    KAPPUtils.startIntent(context, "com.landalix.app.module.childrenProtection.ParentsCenterActivity")
                } else {
                    curDoll?.let {
                        GrowthGuardianActivity.start(context, it)
                    }
                }
            }
                 }

            civImg.setOnClickListener { context?.let { MyPartnerActivity.start(it) } }
            // The name forwards to the avatar, so both open the partner screen.
            tvName.setOnClickListener { civImg.performClick() }
            stIntimacyBg.setOnClickListener { context?.let { IntimacyActivity.start(it, curDoll) } }
        }
        // Starts in the empty state until reqData brings a device.
        showNoDevice()
    }

    /**
     * 初始化长连接
     */
    private fun initWebsocket() {
        WebSocketManager.startSocket()
    }

    /**
     * 加载本地资源
     */
    private fun loadNativeResource() {
        LogUtil.dx("加载本地资源")
    }

    override fun onDestroy() {
        // Pending bubble messages are dropped first, so no show or hide step runs after the
        // fragment is destroyed.
        handle.removeCallbacksAndMessages(null)
        WebSocketManager.close()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_SHIFT_DEVICE -> {// 切换到事件携带的设备并重新请求数据
                // isPause is cleared so that onStart does not issue a second reqData. firstOnline
                // is reset so a base device pushes its online state again.
                isPause = false
                firstOnline = true
                deviceId = msg.obj.toString()
                reqData()
            }

            MyConstants.EVENT_FLUSH_SIMPLE_FLUSH_DETAIL -> {// 关闭固件升级弹窗
                firmwareUpdateDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Called by updateUI on every update, so the socket is rebound even when the device did not
     * change.
     */
    private fun bindDevice(deviceId: String) {
        // 发送绑定设备指令
        WebSocketManager.bindDeviceId(deviceId)
    }

    private fun registerListener(binding: FrNewMainBinding) {
        // The socket starts here, once for each view setup.
        initWebsocket()
        // 注册版本更新
        val appVersionVo = App.myAccount.data.appVersionVo
        val needUpdate = APPUtils.needUpdate(appVersionVo.version)
        val today = APPUtils.getCurrentDateString()
        val reminder = MMKV.defaultMMKV().decodeString("update_reminder", "")
        // Shows when a newer version exists and either forceUpdate is 1 or the date stored under
        // update_reminder differs from today. A non-forced update whose stored reminder equals
        // today stays hidden.
        if (needUpdate && (appVersionVo.forceUpdate == 1 || today != reminder)) { // forceUpdate 1是强制更新
            UpdateDialog.newInstance().showAllowingLoss(activity?.supportFragmentManager, null)
        }
        binding.stAddDoll.setOnClickListener {
            context?.let {
                if (AppConfig.IsForeign) {
                    ChoiceDeviceActivity.start(it)
                } else {
                    AddPartnerTypeDialog.newInstance().showAllowingLoss(childFragmentManager, "")
                }
            }
        }
    }

    // 更新ui
    private fun updateUI(binding: FrNewMainBinding, data: BlueToothDeviceInfo?) {
        // A null device leaves the screen unchanged; showNoDevice handles the empty case.
        if (data == null) return
        if (!TextUtils.equals(curDoll?.deviceId, data.deviceId))
            firstOnline = true
        // Must run before curDoll is replaced, so the animation view receives the previous
        // device's id.
        binding.lottieBaobao.oldDeviceId = curDoll?.deviceId ?: ""
        this.curDoll = data
        hide(binding.ivLogo, binding.consEmpty)
        show(binding.civImg, binding.tvName, binding.ivAdd, binding.consBattery, binding.consDoll, binding.ivDollBg, binding.llMark)
        binding.tvName.text = data.deviceName
        ImageUtil.loadInto(this, data.deviceIcon, binding.civImg)
        // Badge choice: trial devices (type 1) show a trial label, which reads "ended" when
        // speakNum equals speakLimitNum. SVIP devices (feeType 2) show the badge while time is
        // left and the expired label otherwise. All other devices hide llMark.
        if (data.type == 1) {
            show(binding.stTry)
            hide(binding.ivVip)
            binding.stTry.setText(getString(if (data.speakLimitNum == data.speakNum) R.string.trial_ended else R.string.trial_in_progress))
        } else if (data.feeType == 2){
            if (data.vipLeftTime > 0) {
                hide(binding.stTry)
                show(binding.ivVip)
                if (KAPPUtils.isLifetime(data.vipLeftTime)) {
                    binding.ivVip.setImageResource(R.drawable.bb_my_svip_icon_permanent)
                } else {
                    binding.ivVip.setImageResource(R.drawable.bb_my_svip_icon)
                }
            } else {
                hide(binding.ivVip)
                show(binding.stTry)
                binding.stTry.text = getString(R.string.svip_expited)
            }
        } else {
            hide(binding.llMark)
        }

        // These are exact string matches; any other label leaves all three flags false and uses
        // the doll layout.
        isBase = data.groupLabel == "terena"
        isBaby = data.groupLabel == "baby"
        isHoroscope = data.groupLabel == "horoscope"

        if (isBase) {// base
            hide(binding.lottieBaobao, binding.stTalkTalk, binding.consDoll, binding.tvBaseTips)
            // The local value shadows the field of the same name; baseSealStatueUI writes the
            // field. A trial device, or one with a stored seal, shows its seal.
            val isPaste = data.type == 1 || data.terenaSerialDto != null
            baseSealStatueUI(isPaste, data.terenaSerialDto?.icon)

            // A base device pushes its online state once per device, while the doll branch below
            // pushes it on every update.
            if (firstOnline) {
                onEventMainThread(RespOnlineData(data.online, data.deviceId, 0))
                firstOnline = false
            }
        } else if (isAdded) {
            binding.lottieBaobao.act = requireActivity()
            // An empty figure is created so the animation view always receives a non-null figure
            // that carries the device id.
            if (data.homePageFigure == null) {
                data.homePageFigure = HomePageFigure()
            }
            data.homePageFigure!!.deviceId = data.deviceId
            binding.lottieBaobao.myHomePageFigure = data.homePageFigure!!

            if (!TextUtils.isEmpty(data.homePageFigure?.bgImg)) ImageUtil.loadInto(requireContext(), data.homePageFigure?.bgImg, binding.ivDollBg) else binding.ivDollBg.setImageResource(R.drawable.bb_home_bg)
            onEventMainThread(RespOnlineData(data.online, data.deviceId, 0))

            // 收拾base和doll的ui要显示不显示的逻辑
            hide(binding.lottieOfflineBase, binding.ivBaseOnline, binding.baseSeal, binding.tvBaseTips)
            show(binding.lottieBaobao, binding.stTalkTalk, binding.consDoll)
            binding.tvAccompanyDay.setText(getString(R.string.already_accompany_day, data.togetherDay))
            binding.tvIntimacyValue.text = data.intimate.toString()
            // Zero counts as a rise: an addIntimate of 0 shows the up arrow in red.
            binding.tvYesterdayIntimacyValue.text = if (data.addIntimate >= 0) {
                binding.tvYesterdayIntimacyValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb_home_intimacy_up, 0, 0, 0)
                binding.tvYesterdayIntimacyValue.setTextColor(ContextCompat.getColor(App.mContext, R.color.c_FF0000))
                getString(R.string.compare_yesterday, data.addIntimate)
            } else {
                binding.tvYesterdayIntimacyValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb_home_intimacy_down, 0, 0, 0)
                binding.tvYesterdayIntimacyValue.setTextColor(ContextCompat.getColor(App.mContext, R.color.c_00972D))
                getString(R.string.compare_yesterday, data.addIntimate)
            }

            // 有成长卫士
            val currentRole = data.roleList?.singleOrNull { it.inUsing == 1 }
            if (isBaby || TextUtils.equals(currentRole?.roleTag, "baby")) {
                show(binding.stGrowthGuardian)
                if (AppConfig.IsForeign) {
                    binding.stGrowthGuardian.text = getString(R.string.parent_center)
                } else {
                    binding.stGrowthGuardian.text = getString(R.string.growth_guardian)
                }
            } else {
                hide(binding.stGrowthGuardian)
            }
        }

        // svip即将到期或已到期时弹出权益到期弹窗
        if (data.feeType == 2 && !showExpire) {
            val svipState = data.svipState
            val leftTime = data.vipLeftTime
            if (svipState == 1 && leftTime > 3 * 24 * 3600 && leftTime < 4 * 24 * 3600) {// 到期前3天
                if (activity is HomeActivity) {
                    if ((activity as HomeActivity).isDevicePage) {
                        rightsExpire(1)
                    } else {
                        dialogType = 2
                    }
                }
            } else if (svipState == 1 && data.vipLeftTime <= 0 && activity is HomeActivity) {// 到期后
                if ((activity as HomeActivity).isDevicePage) {
                    rightsExpire(2)
                } else {
                    dialogType = 1
                }
            }
        }

        bindDevice(data.deviceId)

        // Runs after both branches and overrides them, so a base device whose branch hid the chat
        // button shows it again when the AI switch is on.
        if (Account.curAiSwitch()) {
            show(binding.stTalkTalk)
        } else {
            hide(binding.stTalkTalk)
        }
        if (!TextUtils.isEmpty(data.growthDiaryUrl)) {
            show(binding.ivGrowthDiary)
            // The listener is set again on each update, so it captures the current device's URL.
            binding.ivGrowthDiary.setOnClickListener { context?.let { WebViewActivity.toWebView(it, data.growthDiaryUrl) } }
        } else {
            hide(binding.ivGrowthDiary)
        }
    }

    /**
     * Applies only to the device on screen, and not to trial devices. A message for another id, or
     * for no device, changes nothing; for a trial device it only plays the online animation.
     */
    fun onEventMainThread(data: RespOnlineData) {
        getViewBinding()?.apply {
            if (curDoll != null && (curDoll?.type != 1) && (TextUtils.equals(data.deviceId, curDoll?.deviceId))) {
                // In this case curDoll.online and the status row stay unchanged, and only the
                // offline animation plays.
                if (data.from == 1 && curDoll != null && !curDoll!!.online) { // from为1且本地数据不在线时，忽略该消息
                    lottieBaobao.playOffline()
                } else {
                    curDoll?.online = data.online
                    if (consBattery.visibility == View.GONE)
                        show(consBattery)

                    // Online restores full alpha, shows the divider only when the battery is above
                    // 0, and starts the bubble loop now. Offline dims the row, zeroes the battery
                    // and stops the loop.
                    tvOnline.text = if (data.online) {
                        ivWifi.setImageResource(R.drawable.bb_white_wifi_1)
                        ivWifi.alpha = 1f
                        tvOnline.alpha = 1f
                        vBattery.alpha = 1f
                        vBattery.battery = vBattery.battery
                        if (vBattery.battery > 0) {
                            show(viewMiddleLine)
                        } else {
                            hide(viewMiddleLine)
                        }

                        lottieBaobao.playOnline()
                        // handleQipao first removes any pending CODE_QIPAO, so repeated online
                        // events do not start parallel loops.
                        handle.sendEmptyMessage(CODE_QIPAO)

                        getString(R.string.online)
                    } else {
                        ivWifi.setImageResource(R.drawable.bb_white_wifi_offline)
                        ivWifi.alpha = 0.5f
                        tvOnline.alpha = 0.5f
                        vBattery.alpha = 0.6f
                        vBattery.setOffline(R.drawable.bb_hb_icon_dianliang)
                        vBattery.battery = 0
                        hide(viewMiddleLine)

                        lottieBaobao.playOffline()
                        hide(tvQipaoTips)
                        // Both codes are removed, so no step reschedules the loop until the device
                        // comes online again.
                        handle.removeMessages(CODE_HIDE_QIPAO)
                        handle.removeMessages(CODE_QIPAO)
                        // base箱子置灰
                        if (isBase) {
                            baseSealStatueUI(false, "")
                        }

                        getString(R.string.offline)
                    }
                }
            } else {// 体验设备播放在线状态
                if (curDoll?.type == 1) {
                    lottieBaobao.playOnline()
                }
            }

        }
    }

    /**
     * Trial devices ignore pings. Voltage is stored as 0 when the reported value is not positive
     * or the device is offline; 80 reported while offline becomes 0.
     */
    fun onEventMainThread(data: RespPingData) {
        getViewBinding()?.apply {
            if (curDoll?.type == 1) return

            curDoll?.let {
                it.voltage = if (data.voltage <= 0 || !it.online) 0 else data.voltage
                vBattery.battery = it.voltage
                if (it.voltage > 0) {
                    show(viewMiddleLine)
                } else {
                    hide(viewMiddleLine)
                }
            }

        }
    }

    fun onEventMainThread(data: RespTerenaData) {
        getViewBinding() ?: return
        // Each result closes the previous dialog first, so at most one is open from this handler.
        genuinePiracyDialog?.dismissAllowingStateLoss()
        if (!data.isGenuine) {
            // The dialog opens only when a device is shown and this activity is on top; the seal
            // UI is greyed either way.
            if (curDoll != null && BaseActivity.isTopActivity(requireActivity())) {// 仅在当前页面处于栈顶时弹窗
                genuinePiracyDialog =
                    GenuinePiracyDialog.newInstance(curDoll!!.deviceId, false, curDoll!!, false, data.icon).apply {
                        setOnDismissListening {
                            genuinePiracyDialog = null
                        }
                    }
                genuinePiracyDialog?.showAllowingLoss(childFragmentManager, "")
            }
            baseSealStatueUI(false, "")
        } else if (isBase) {
            curDoll?.terenaSerialDto = data
            baseSealStatueUI(data.isPaste, data.icon)
        }

    }

    /**
     * With a seal, shows the sticker, loads its icon and stops the tip animation at frame 0.
     * Without one, shows the tip and plays the animation from the start. The background changes to
     * match.
     */
    private fun baseSealStatueUI(isPast: Boolean, icon: String?) {
        getViewBinding()?.apply {
            if (curDoll == null) return
            var res = R.drawable.bb_base_online_bg
            // The field isPaste keeps whether the current doll's base shows its seal.
            isPaste = isPast
            if (isPast) { // 显示贴纸
                show(ivBaseOnline, baseSeal)
                hide(tvBaseTips, lottieOfflineBase)
                lottieOfflineBase.cancelAnimation()
                lottieOfflineBase.progress = 0f
                ImageUtil.loadInto(context, icon, ivBaseOnline)
            } else { // 显示气泡
                res = R.drawable.bb_base_offline_bg
                show(tvBaseTips, lottieOfflineBase)
                hide(baseSeal, ivBaseOnline)
                lottieOfflineBase.progress = 0f
                lottieOfflineBase.playAnimation()
            }
            ivDollBg.setImageResource(res)
        }
    }

    /**
     * Branch order: flag "1" opens the SVIP prompt and hides the VIP badge. Otherwise an online
     * device gets the single-online prompt, and an offline trial device with its quota used up
     * gets the buy dialog. Every other case opens the chat screen. Loading is dismissed whatever
     * the result code.
     */
    private fun chatVerify() {
        val service: DollService = App.retrofit.create(DollService::class.java)
        showLoading()
        service.reqChatVerify(curDoll?.deviceId).enqueue(object : Tcallback<BaseEntity<Map<String, String>>>() {
            override fun onCallback(result: BaseEntity<Map<String, String>>, code: Int) {
                dismissLoading()

                if (code > 0) {
                    val flag = result.data["flag"]
                    getViewBinding()?.apply {
                        curDoll?.let {
                            if (flag == "1") {
                                SvipServerPromptDialog.newInstance(it).showAllowingLoss(childFragmentManager, "")
                                if (ivVip.visibility == View.VISIBLE)
                                    ivVip.visibility = View.GONE
                            } else if (it.online) {
                                SingleOnlinePromptDialog.newInstance(it.deviceId).showAllowingLoss(childFragmentManager, "")
                            } else {
                                if (it.type == 1 && it.speakLimitNum == it.speakNum) {
                                    BuyDeviceDialog.newInstance(
                                        0,
                                        it.typeId.toString(),
                                        it.feeType
                                    ).showAllowingLoss(childFragmentManager, "")
                                } else {
                                    stTalkTalk.isEnabled = false
                                    stTalkTalk.postDelayed({ stTalkTalk.isEnabled = true }, 6000)
                                    DollChatActivity.start(requireContext(), it)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    //----------------------------------与UI交互相关------------------------------------
    override fun onStart() {
        super.onStart()
        // Reloads only when an onPause came first, so the first start does not request a second
        // time after initData.
        if (isPause) {
            isPause = false
            reqData()
        }
    }
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /** 查询帽子的状态和信息 */
    private fun reqData() {
        val service: DollService = App.retrofit.create(DollService::class.java)
        service.reqDeviceSelectInfo(deviceId).enqueue(object : Tcallback<BaseEntity<BlueToothDeviceInfo?>>() {
            override fun onCallback(result: BaseEntity<BlueToothDeviceInfo?>, code: Int) {
                getViewBinding()?.apply {
                    val data = result.data
                    if (code > 0) {
                        // An unactivated device of type 0, or a failed request, is treated as
                        // having no device.
                        if ((data?.type == 0 && data?.activate == 0)) {
                            showNoDevice()
                        } else {
                            data?.let {
                                // EVENT_REFRESH_DEVICE_LIST is posted only when the loaded device
                                // differs from the one on screen. showNoDevice posts it too.
                                if (!TextUtils.equals(it.deviceId, curDoll?.deviceId)) {
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_DEVICE_LIST))
                                }
                                updateUI(this, it)

                                // SVIP devices may get the one-time grant request; showVipInfo
                                // decides from svipState.
                                if (it.feeType == 2) {
                                    showVipInfo()
                                }
                                // While greeting is null, a first bubble is scheduled after
                                // frequency milliseconds. Once handleQipao has set greeting, this
                                // branch only copies the new device's greeting.
                                if (greeting == null) {
                                    handle.sendMessageDelayed(Message().apply{
                                        what = CODE_QIPAO}, frequency)
                                } else {
                                    greeting = it.greeting
                                }
                                // An id set by EVENT_SHIFT_DEVICE is used for one request only.
                                // Later reloads send an empty id again.
                                deviceId = ""
                                // The account mirrors the device on screen; showNoDevice clears
                                // both values.
                                App.myAccount.data.apply {
                                    this.deviceId = it.deviceId// 用户当前连接的设备
                                    this.groupLabel = it.groupLabel // 当前设备的groupLabel
                                }
                                // curDoll is the device just loaded, since updateUI assigned it.
                                // Trial devices get no ping and hide the battery row.
                                if (curDoll?.type != 1) {
                                    WebSocketManager.sendPing()
                                } else {
                                    hide(consBattery)
                                }

                                it.apply {
                                    // The firmware dialog shows when an upgrade is needed and the
                                    // date stored under firmware_update differs from today's date
                                    // string.
                                    val needUpgrade = APPUtils.needUpgrade(curFirmVersion, newFirmVersion)
                                    val assert = MMKV.defaultMMKV().getString("firmware_update", "")
                                    val currentDate = FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
                                    LogUtil.dx("固件升级弹窗：${needUpgrade} ${!TextUtils.equals(assert, currentDate)}")
                                    if (needUpgrade && !TextUtils.equals(assert, currentDate)) { // 需要升级并且今天未提示过
                                        curDoll?.let { dll ->
                                            firmwareUpdateDialog = FirmwareUpdateDialog.newInstance(dll)
                                            firmwareUpdateDialog?.setOnDismissListening { firmwareUpdateDialog = null }
                                            firmwareUpdateDialog?.showAllowingLoss(childFragmentManager, "")
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        showNoDevice()
                    }
                }
            }
        })
    }

    /**
     * Pending CODE_QIPAO messages are removed so only one loop exists. No device, an empty
     * greeting list or a missing binding ends the loop, because no hide step is scheduled.
     * Otherwise a random greeting shows for 5000 ms.
     */
    private fun handleQipao() {
        handle.removeMessages(CODE_QIPAO)
        if (curDoll == null) return

        greeting = curDoll!!.greeting
        if (greeting?.greetingList == null || greeting!!.greetingList!!.isEmpty())
            return
        // 显示气泡
        frequency = greeting!!.frequency * 1000L
        val randomChat = greeting!!.greetingList!![Random.nextInt(greeting!!.greetingList!!.size)]
        getViewBinding()?.apply {
            show(tvQipaoTips)
            tvQipaoTips.text = randomChat

            val msg = Message()
            msg.what = CODE_HIDE_QIPAO
            handle.sendMessageDelayed(msg, 5000)
        }
    }

    /**
     * Schedules the next bubble after frequency milliseconds; a missing binding ends the loop.
     */
    private fun hideQipao() {
        getViewBinding()?.let {
            hide(it.tvQipaoTips)

            val msg = Message()
            msg.what = CODE_QIPAO
            handle.sendMessageDelayed(msg, frequency)
        }
    }

    /**
     * When the fragment becomes visible again, any expiry dialog that updateUI held back is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            when (dialogType) {
                1 -> {
                    rightsExpire(2)
                }

                2 -> {
                    rightsExpire(1)
                }
            }
        }
    }

    private fun showVipInfo() {
        val dll = curDoll ?: return
        // The service is requested only while svipState is 0. Setting it to 1 before the call
        // stops reloads from sending it twice, and a failure sets it back to 0 so the next load
        // tries again.
        if (dll.type == 1 || dll.svipState != 0) return // 体验帽子不弹受欢迎弹窗，svip受欢迎服务只弹一次
        dll.svipState = 1

        showLoading()
        App.retrofit.create(DollService::class.java).reqReceiveVip(dll.deviceId, "svip").enqueue(object: Tcallback<BaseEntity<VipInfo>>(){
            override fun onCallback(result: BaseEntity<VipInfo>, code: Int) {
                dismissLoading()
                if (code > 0) {
                    VipGivenDialog.newInstance(result.data).showAllowingLoss(childFragmentManager, null)
                } else {
                    dll.svipState = 0
                }
            }
        }.showToast(false))
    }

    // 弹出权益到期弹窗，type 1即将到期 2已到期
    private fun rightsExpire(type: Int) {
        // Without a device no dialog shows and dialogType keeps its pending value.
        curDoll?.let {
            RightsExpireDialog.newInstance(type, it).showAllowingLoss(childFragmentManager, "")
            dialogType = 0
            showExpire = true
        }
    }

    /**
     * Resets the screen and the shared state: curDoll becomes null, every device view is hidden,
     * the base animation stops, the device list is told to refresh, and the account's device id
     * and label are cleared.
     */
    private fun showNoDevice() {
        getViewBinding()?.let {
            curDoll = null
            show(it.ivLogo, it.consEmpty)
            hide(
                it.civImg,
                it.tvName,
                it.ivAdd,
                it.consBattery,
                it.ivDollBg,
                it.consDoll,
                it.llMark,
                it.lottieBaobao,
            )
            hide(it.ivBaseOnline, it.lottieOfflineBase, it.tvBaseTips, it.baseSeal)
            it.lottieOfflineBase.cancelAnimation()
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_DEVICE_LIST))
            App.myAccount.data.apply {
                deviceId = ""
                groupLabel = ""
            }
        }
    }
}
