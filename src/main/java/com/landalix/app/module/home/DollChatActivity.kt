/*
 * Runs a voice-and-text chat screen for one device, which arrives as a parcelable extra. initData
 * reads the device, binds the lazily built audio player to WebSocketManager and builds the view.
 * Building the view asks for microphone permission, and once it is granted the recorder starts in
 * call-phone mode. Typed text goes through sendChatNext, which posts the user message and opens a
 * server-sent-event stream. The partial replies from that stream are added to one database row and
 * posted again over EventBus. The shared status field, set by player callbacks and taps, picks the
 * speaking or listening panel, while EventBus handlers update counters and dialogs.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.RespIntimateData
import com.landalix.app.bean.RespOnlineData
import com.landalix.app.bean.RespRightsExpireData
import com.landalix.app.bean.chat.ChatInfo
import com.landalix.app.bean.chat.Message
import com.landalix.app.databinding.AcDollChatBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.chat.VoiceRecorder
import com.landalix.app.module.chat.VoiceStatusListener
import com.landalix.app.module.chat.WebSocketManager
import com.landalix.app.module.dialog.BuyDeviceDialog
import com.landalix.app.module.dialog.ChatTextListDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.RightsExpireDialog
import com.landalix.app.module.dialog.SingleOnlinePromptDialog
import com.landalix.app.net.DollService
import com.landalix.app.player.ExoAudioPlayer
import com.landalix.app.player.PlayerStatusListener
import com.landalix.app.room.AppDatabase
import com.landalix.app.util.ImageUtil
import com.airbnb.lottie.LottieDrawable
import com.alibaba.fastjson.JSON
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class DollChatActivity : BaseKtActivity<AcDollChatBinding>() {
    /**
     * Holds the reply stream that is currently open. sendChatToServer cancels it before opening a
     * new one, and onDestroy cancels it and clears it.
     */
    private var chatSource: EventSource? = null
    companion object {
        @JvmStatic
        fun start(context: Context, curDoll: BlueToothDeviceInfo){
            val intent = Intent(context, DollChatActivity::class.java)
            intent.putExtra("entity", curDoll)
            context.startActivity(intent)
        }
    }

    /**
     * Non-null only while the text dialog is showing, because its dismiss listener resets it.
     * reqData pushes refreshed device data into it.
     */
    var chatTextListDialog: ChatTextListDialog? = null
    var curDoll: BlueToothDeviceInfo? = null
    var isHoroscope = false
    private var onBackPressedCallback : OnBackPressedCallback? = null
    var rightsExpireDialog: RightsExpireDialog? = null
    var singleOnlineDialog: SingleOnlinePromptDialog? = null
    /**
     * Turns left for type 1 devices. initView sets it to speakLimitNum - speakNum, so a limit of
     * 20 with 5 used gives 15. handleTime lowers it by one per turn.
     */
    var curSpeakNum = 20

    /**
     * Hides the intimacy gain label and bar. The intimacy handler removes any pending copy before
     * posting it again, so only the latest event's 10-second timer fires.
     */
    val runnable = object :Runnable{
        override fun run() {
            viewBinding.run {
                hideView(tvValue,pbIntimacy)
            }
        }
    }

    /**
     * Built on first use, which initData triggers through bindPlayer. Playback start switches to
     * Speak and playback end switches back to Listen, and each then redraws the panels.
     */
    internal val player: ExoAudioPlayer by lazy {
        ExoAudioPlayer(this@DollChatActivity, lifecycleScope, object : PlayerStatusListener {
            override fun playEnd() {
                status = Status.Listen
                changeStatus(true)
            }

            override fun playStart() {
                status = Status.Speak
                changeStatus(true)
            }
        })
    }
    /**
     * Starts as Listen, so the first changeStatus call in initView shows the listening panel.
     */
    internal var status = Status.Listen

    enum class Status {
        Speak,
        Listen,
    }

    /**
     * Does its view work in a coroutine on the main dispatcher, so the player and recorder
     * callbacks can call it directly.
     */
    private fun changeStatus(needToggle: Boolean = false, isForceClose: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.run {
                if (status == Status.Speak) {
                    showView(consMessage)
                    hideView(consListening)
                    LogUtil.dx("IM->Dollchat Speak")
                    lottieBaobao.playSpeak()
                } else if (status == Status.Listen) {
                    showView(consListening)
                    hideView(consMessage)
                    LogUtil.dx("IM->Dollchat Listening")
                    tvListening.text = getString(R.string.listenning)
                    tvChatMessage.text = ""
                    // The listening animation loops until the voice toggle cancels it.
                    aeListening.repeatCount = LottieDrawable.INFINITE
                    aeListening.playAnimation()
                    lottieBaobao.playOnline()
                }
            }
        }
    }

    /**
     * Fills in the companion days and the intimacy figures. A zero or positive daily change gets
     * the up icon in red, and a negative one gets the down icon in green. For example, addIntimate
     * -3 gives the down icon, green text, and a progress of -3.
     */
    private fun handleDate(deviceInfo: BlueToothDeviceInfo) {
        viewBinding.run {
            tvAccompanyDay.text = getString(R.string.already_accompany_day,deviceInfo.togetherDay)
            tvIntimacyValue.text = deviceInfo.intimate.toString()
            val (res,dayValue) = if (deviceInfo.addIntimate >= 0){
                R.drawable.bb_home_intimacy_up to getString(R.string.compare_yesterday, deviceInfo.addIntimate)
            }else{
                R.drawable.bb_home_intimacy_down to getString(R.string.compare_yesterday, deviceInfo.addIntimate)
            }
            tvYesterdayIntimacyValue.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
            val drawableColor = if (deviceInfo.addIntimate >= 0) R.color.c_FF0000 else R.color.c_00972D
            tvYesterdayIntimacyValue.setTextColor(ContextCompat.getColor(App.mContext,drawableColor))
            tvYesterdayIntimacyValue.text = dayValue
            // The bar shows only the daily change here. The intimacy event handler adds live gains
            // on top of it.
            pbIntimacy.progress = deviceInfo.addIntimate
        }
    }

    private fun initView() {
        viewBinding.run {
            // A selected ivVoice means voice input is muted. Opening the text dialog clicks it
            // into the muted state if it is not already muted.
            ivText.setOnClickListener {
                curDoll?.let {
                    chatTextListDialog = ChatTextListDialog.newInstance(it)
                    chatTextListDialog?.setOnDismissListening {
                        // The dialog silences voice input while it is open; closing it turns
                        // voice input back on.
                        if (ivVoice.isSelected){
                            ivVoice.performClick()
                        }
                        chatTextListDialog = null
                    }
                    chatTextListDialog?.showAllowingLoss(supportFragmentManager,"")
                    if (!ivVoice.isSelected){
                        ivVoice.performClick()
                    }
                }
            }
            ivClose.setOnClickListener {
                finish()
            }
            // Stops playback and returns to listening whether or not anything was playing. The
            // recorder's interrupt callback, by contrast, changes status only when the interrupt
            // succeeds.
            tvChatTips.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    player.interrupt()
                    status = Status.Listen
                    changeStatus(true)
                }
            }
            block.setOnClickListener {
                tvChatTips.performClick()
            }
            // Sends back presses through ivClose, so Back and the close button both just finish
            // the activity.
            onBackPressedCallback = object :OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    ivClose.performClick()
                }
            }
            onBackPressedCallback?.let {
                onBackPressedDispatcher.addCallback(this@DollChatActivity, it)
            }
            // Uses the device's dialog-figure background if KAPPUtils finds one. A missing figure
            // or a null result falls back to the bundled background.
            curDoll?.let {
                if (it.dialogFigure!=null){
                    val currentDeviceBgImg = KAPPUtils.getCurrentDeviceBgImg(it.dialogFigure.bgImgList)
                    if (currentDeviceBgImg!=null){
                        ImageUtil.loadInto(this@DollChatActivity,currentDeviceBgImg.img,ivBg)
                    }else{
                        ivBg.setImageResource(R.drawable.bb_doll_chat_bg)
                    }
                }else{
                    ivBg.setImageResource(R.drawable.bb_doll_chat_bg)
                }
                curSpeakNum = it.speakLimitNum - it.speakNum
                val leftNum = curSpeakNum
                // The remaining-turn label appears only for type 1 devices.
                if (it.type == 1){
                    stRemainTime.text = getString(R.string.remain_x_time,leftNum)
                    showView(stRemainTime)
                }else{
                    hideView(stRemainTime)
                }
            }
            // updateUI also requests the microphone permission, and changeStatus then draws the
            // first panel.
            updateUI()
            changeStatus()
        }
    }

    /**
     * Fetches the device again. curDoll and the open text dialog are replaced only when status >
     * 0; otherwise the old data stays. curSpeakNum is not recomputed from the new data.
     */
    private fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqDeviceSelectInfo(curDoll?.deviceId)
            .enqueue(object : Tcallback<BaseEntity<BlueToothDeviceInfo>>() {
                override fun onCallback(mData: BaseEntity<BlueToothDeviceInfo>, status: Int) {
                    viewBinding.run {
                        if (status > 0) {
                            curDoll = mData.data
                            curDoll?.let {
                                handleDate(it)
                            }
                            if (chatTextListDialog!=null){
                                chatTextListDialog?.curDoll = curDoll
                                chatTextListDialog?.updateUI()
                            }
                        }
                    }
                }
            })
    }

    /**
     * On grant, the recorder model is set first, then WebSocketManager is bound to that model, and
     * only then does recording start. The socket therefore knows the mode before any audio flows.
     */
    private fun reqRecordPermission(isCallPhoneModel: Boolean) {
        XXPermissions.with(this)
            .permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(grantedList: List<String?>, allGranted: Boolean) {
                    if (viewBinding != null) {
                        recorder.model = if (isCallPhoneModel) VoiceRecorder.RecorderModel.CallPhone else VoiceRecorder.RecorderModel.Voice
                        WebSocketManager.bindModel(recorder.model,resources.getString(R.string.wsbdnr))
                        recorder.startRecording()
                    }
                }

                // The rationale dialog's confirm button opens the app's permission settings page.
                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(deniedList, doNotAskAgain)
                    val dialog = MessageDialog.newInstance(R.layout.dialog_custom)
                        .setTitle(getString(R.string.permission_sm))
                        .setMsg(getString(R.string.permission_recored))
                        .setButton(getString(R.string.cancel),getString(R.string.qkq))
                        .setOnClickListener {
                            XXPermissions.startPermissionActivity(this@DollChatActivity)
                        }
                    dialog.showAllowingLoss(supportFragmentManager, null)
                }
            })
    }


    /**
     * Closes the text dialog and shows the rights dialog, but only one at a time, since its
     * dismiss listener resets the field. Nothing happens when curDoll is null.
     */
    private fun rightsExpire(type:Int) {
        curDoll?.let {
            chatTextListDialog?.let {dialog->
                if (dialog!=null){
                    dialog.dismissAllowingStateLoss()
                }
            }
            if (rightsExpireDialog == null) {
                rightsExpireDialog = RightsExpireDialog.newInstance(type,it)
                rightsExpireDialog?.setOnDismissListening {
                    rightsExpireDialog = null
                }
                rightsExpireDialog?.showAllowingLoss(supportFragmentManager,"")
            }
        }
    }

    /**
     * Built lazily on first use. Its interrupt callback returns the screen to Listen only when
     * player.interrupt() reports that it stopped something.
     */
    private val recorder by lazy {
        VoiceRecorder(lifecycleScope, object : VoiceStatusListener {
            override fun isSpeaking() {
                lifecycleScope.launch(Dispatchers.Main) {

                }
            }

            override fun interrupt() {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (player.interrupt()) {
                        // 打断成功才更改状态
                        status = Status.Listen
                        changeStatus(true)
                    }
                }
            }

            override fun stopSpeak() {

            }
        })
    }

    /**
     * Sends one user message as a streaming request. The random 8-character id becomes the key of
     * the reply row in the database. Each event is parsed into ChatInfo, and while done is false
     * the first message's content is appended to the stored row, or to a new Message when none
     * exists. The row is inserted again and posted to the text dialog. For example, chunks "Hel"
     * then "lo" give bodies "Hel" then "Hello". An event with done true cancels the stream.
     */
    private fun sendChatToServer(content: String) {
        val randomCharAndNum = LUtils.getRandomCharAndNum(8)

        val paraMap = HashMap<String?, Any?>()
        val messages: MutableList<ChatInfo.ChatInnerInfo> = ArrayList()
        messages.add(ChatInfo.ChatInnerInfo().apply {
            this.content = content
            this.role = "user"
        })

        paraMap["model"] = "deepseek-r1:14b"
        paraMap["stream"] = true
        paraMap["messages"] = messages
        paraMap["id"] = randomCharAndNum
        paraMap["voice"] = false
        paraMap["os"] = "Android"
        paraMap["deviceId"] = curDoll?.deviceId?:""

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val body = JSON.toJSONString(paraMap).toRequestBody(mediaType)
        // The Accept header asks the server for a text/event-stream response, which the
        // EventSource listener then reads.
        val request = Request.Builder()
            .url(AppConfig.BASE_URL + "/robotcloud/llm/streamChat")
            .post(body)
            .header("Accept", "text/event-stream")
            .build()
        val listener = object :EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                LogUtil.dx("Chat 收到聊天内容回复: data=$data")
                val parseObject = JSON.parseObject(data, ChatInfo::class.java)
                if (!parseObject.done) {
                    var message = AppDatabase.getInstance(App.mContext).messageDao().find(randomCharAndNum)
                    if (message != null) {
                        message.body = message.body + parseObject.message[0].content
                    } else {
                        message = Message()
                        message.body = parseObject.message[0].content
                    }
                    message.deviceId = curDoll?.deviceId
                    message.id = randomCharAndNum
                    message.isUser = false
                    message.time = System.currentTimeMillis()
                    message.to = Account.curUid()
                    message.done = parseObject.done
                    AppDatabase.getInstance(App.mContext).messageDao().insert(message)
                    EventBus.getDefault().post(ChatTextListDialog.ChatMessageDialog(message))
                } else {
                    eventSource.cancel()
                }
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                LogUtil.dx("Chat 建立连接")
            }
        }
        // Allows only one reply stream at a time. A new message stops the previous reply from
        // growing.
        chatSource?.cancel()
        val factory = EventSources.createFactory(AppConfig.chatClient)
        chatSource = factory.newEventSource(request, listener)
    }

    /**
     * Stops the recorder, then tells the speech socket that the audio input is finished.
     */
    private fun sendRecording() {
        recorder.stopRecording()
        WebSocketManager.sendCmdAsrEnd()
    }

    /**
     * Opens the purchase dialog for the device's typeId and feeType.
     */
    private fun showRenewDialog() {
        curDoll?.let {
            BuyDeviceDialog.newInstance(0,it.typeId.toString(),it.feeType).showAllowingLoss(supportFragmentManager,"")
        }
    }

    private fun updateUI() {
        viewBinding.run {
            curDoll?.let {
                lottieBaobao.act = this@DollChatActivity
                lottieBaobao.myHomePageFigure = it.homePageFigure
                handleDate(it)
            }
            // Selecting the toggle mutes input: it stops recording, shows the silence text and
            // halts the animation. Deselecting it resumes recording and redraws the current panel.
            ivVoice.setOnClickListener {
                ivVoice.isSelected = !ivVoice.isSelected
                if (ivVoice.isSelected) {
                    recorder.stopRecording()
                    tvListening.text = resources.getString(R.string.your_slience)
                    aeListening.cancelAnimation()
                } else {
                    recorder.resumeRecording()
                    changeStatus()
                }
            }
            reqRecordPermission(true)
        }
    }

    /**
     * curDoll must be read before initView, which depends on it. The WebSocket sequence counter is
     * reset to 0 for this session before the view starts the recorder.
     */
    override fun initData() {
        curDoll = intent.getParcelableExtra("entity")
        isHoroscope = curDoll?.groupLabel == "horoscope"
        WebSocketManager.bindPlayer(player)
        WebSocketManager.sequenceId = 0
        initView()
    }


    override fun onDestroy() {
        recorder.releaseRecording()
        player.release()
        chatSource?.cancel()
        chatSource = null
        onBackPressedCallback?.remove()
        super.onDestroy()
    }

    /**
     * Any MsgEvent counts as one spoken turn against the limit.
     */
    fun onEventMainThread(msg: MsgEvent) {
        handleTime()
    }

    override fun onPause() {
        super.onPause()
        recorder?.onPause()
    }

    override fun onStart() {
        super.onStart()
        recorder?.onStart()
    }

    /**
     * Sends the text and then counts one turn.
     */
    fun sendChat(content: String, isVoiceModel: Boolean = false) {
        viewBinding.run {
            sendChatNext(content,isVoiceModel)
            handleTime()
        }
    }

    /**
     * Only type 1 devices are counted. For example, 1 becomes 0, the label shows 0, and the renew
     * dialog opens 5 seconds later. Below zero the label stays at 0, but each further turn
     * schedules the dialog again.
     */
    fun handleTime() {
        viewBinding.run {
            curDoll?.let {
                if (it.type == 1){
                    curSpeakNum--
                    if (curSpeakNum>=0) stRemainTime.text = getString(R.string.remain_x_time,curSpeakNum)
                    if (curSpeakNum<=0){
                        stRemainTime.postDelayed({
                            showRenewDialog()
                        },5000)
                    }
                }
            }
        }
    }

    /**
     * Builds the user's message with a fresh id and posts it flagged as outgoing. It is saved to
     * the database only for typed input, and then the same text goes to the server.
     */
    fun sendChatNext(content: String, isVoiceModel: Boolean) {
        val message = Message()
        message.id = LUtils.getRandomCharAndNum(8)
        message.deviceId = curDoll?.deviceId
        message.to = Account.curUid()
        message.body = content
        message.time = System.currentTimeMillis()
        message.isUser = true
        message.done = true
        EventBus.getDefault().post(ChatTextListDialog.ChatMessageDialog(message,true))
        if (!isVoiceModel){
            AppDatabase.getInstance(App.mContext).messageDao().insert(message)
        }
        sendChatToServer(content)
    }

    /**
     * Reacts only to events for this device. Online shows the single-online prompt, and offline
     * dismisses it if it is open.
     */
    fun onEventMainThread(data: RespOnlineData) {
        if (TextUtils.equals(data.deviceId, curDoll?.deviceId)){
            if (data.online){
                singleOnlineDialog = SingleOnlinePromptDialog.newInstance(data.deviceId)
                singleOnlineDialog?.setOnDismissListening {
                    singleOnlineDialog = null
                }
                singleOnlineDialog?.showAllowingLoss(supportFragmentManager,"")
            }else{
                singleOnlineDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Every message, from the user or a reply, switches to the message panel. The isSelected flag
     * marks the text as user-sent or reply.
     */
    fun onEventMainThread(message: Message) {
        viewBinding.run {
            LogUtil.dx("IM->Dollchat 收到：${message.body} ${consMessage.visibility}")
            showView(consMessage)
            hideView(consListening)
            if (message.isUser) {
                tvChatMessage.isSelected = true
                tvChatMessage.text = message.body
            } else {
                tvChatMessage.isSelected = false
                tvChatMessage.text = message.body
            }
        }
    }

    /**
     * Shows the gain with a plus sign only when it is positive, so 5 shows "+5", -2 shows "-2" and
     * 0 shows "0". The gain is added to the bar, hidden after 10 seconds, and the device is
     * refetched. handleDate then sets the bar back to the server's daily change.
     */
    fun onEventMainThread(data: RespIntimateData) {
        viewBinding.run {
            showView(tvValue,pbIntimacy)
            tvValue.text = (if (data.intimate>0) "+" else "") + data.intimate
            pbIntimacy.progress = pbIntimacy.progress + data.intimate
            pbIntimacy.removeCallbacks(runnable)
            pbIntimacy.postDelayed(runnable,10000)
            reqData()
        }
    }

    /**
     * A rights-expiry event always opens the expiry dialog with type 2.
     */
    fun onEventMainThread(data: RespRightsExpireData) {
        rightsExpire(2)
    }
}
