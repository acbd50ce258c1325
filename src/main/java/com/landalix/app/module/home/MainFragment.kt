/*
 * Runs the home screen: a pager with one DollFragment per activated device, plus text chat,
 * press-to-talk and call-style voice chat aimed at the device on screen. initData loads the device
 * list through DollService, wires the pager and indicator, and registers the click, touch and
 * keyboard listeners. Each page selection refreshes the header and rebinds WebSocketManager to
 * that page's device. Voice input goes from VoiceRecorder through WebSocketManager; Message events
 * arriving on EventBus are either added to the current page in call mode or passed on as chat
 * otherwise. The status field with changeStatus keeps the call UI in step with ExoAudioPlayer,
 * while isCancelled, isTimeOver and timer are shared by the touch handler, the permission callback
 * and resetPressState.
 */
package com.landalix.app.module.home

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.bean.VipInfo
import com.landalix.app.bean.chat.Message
import com.landalix.app.databinding.FrMainBinding
import com.landalix.app.module.chat.VoiceRecorder
import com.landalix.app.module.chat.VoiceStatusListener
import com.landalix.app.module.chat.WebSocketManager
import com.landalix.app.module.dialog.BaoBaoCardDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.PageGuideDialog
import com.landalix.app.module.dialog.UpdateDialog
import com.landalix.app.module.dialog.VipGivenDialog
import com.landalix.app.module.link.StepActivity
import com.landalix.app.module.manage.ManageListActivity
import com.landalix.app.module.topic.TopicDialog
import com.landalix.app.net.DollService
import com.landalix.app.player.ExoAudioPlayer
import com.landalix.app.player.PlayerStatusListener
import com.landalix.app.util.APPUtils
import com.landalix.app.util.ImageUtil
import com.landalix.app.util.SoftInputHelper
import com.landalix.app.view.RectNavigator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.HarmonyUtils
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MainFragment : BaseKtFragment<FrMainBinding>() {
    /**
     * Turn state in call mode: Speak shows the looping listening animation, while Listen shows the
     * pause icon and the prompt to speak and interrupt.
     */
    enum class Status {
        Speak,
        Listen
    }

    /**
     * Pager adapter over list; it caches the page fragment per position so other code can reach
     * the live page through getItem(currentItem).
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {


        /**
         * Position to fragment cache, filled by getItem on creation and overwritten by
         * instantiateItem with the fragment the pager actually attached.
         */
        private val fragments = SparseArray<DollFragment>()

        override fun getCount(): Int = list.size

        /**
         * Ids follow the device, so a reloaded list never reattaches a page made for another device.
         */
        override fun getItemId(position: Int): Long = list[position].deviceId.hashCode().toLong()

        /**
         * Returns the cached page or builds a new one from the device at that position; calls from
         * this class with an already attached position get the same instance back.
         */
        override fun getItem(position: Int): Fragment {

            var frag = fragments.get(position)
            if (frag == null) {
                val fragment = DollFragment.newInstance(list[position].deviceId, list[position].groupLabel)
                frag = fragment
                fragments.put(position, fragment)
            }

            return frag
        }

        /**
         * FragmentPagerAdapter may reuse a fragment it finds in the FragmentManager instead of
         * calling getItem, so the cache is rewritten here to match what is on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            (item as? DollFragment)?.let { fragments.put(position, it) }
            return item
        }

        /**
         * The cache is dropped before notifying so pages are rebuilt for the new list instead of
         * returning fragments made for the old positions.
         */
        override fun notifyDataSetChanged() {
            fragments.clear()
            super.notifyDataSetChanged()
        }

        /**
         * Reporting every page as gone makes the pager re-instantiate all pages after each
         * notifyDataSetChanged.
         */
        override fun getItemPosition(any: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Points the socket at the device at this position, so later voice and chat traffic goes to
     * the page on screen.
     */
    private fun bindDevice(position: Int) {
        val info = list[position]
        WebSocketManager.bindDeviceId(info.deviceId)
    }


    /**
     * Set while the finger has slid far enough above the press button during press-to-talk; the
     * release then discards the recording instead of sending it.
     */
    private var isCancelled = false
    /**
     * Becomes true when the 60 second countdown has already sent the recording, so the following
     * finger release is ignored.
     */
    var isTimeOver = false
    private var timer: CountDownTimer? = null
    /**
     * Height of svChat, measured after layout; used as the slide distance threshold for
     * cancelling.
     */
    private var buttonHeight: Int = 0

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Redraws the call UI for the current status on the main thread. toggle also switches the
     * current page to DollFragment.Status.Speak; isCloseForce resets the text without showing the
     * listening animation, used when the call UI is being closed.
     */
    private fun changeStatus(toggle: Boolean = false, isCloseForce: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Runs later in a coroutine, so the view may already be gone; then nothing is drawn.
            val binding = viewBinding ?: return@launch
            if (status == Status.Speak) {
                binding.aeListening.setRepeatCount(-1)
                if (!isCloseForce) {
                    show(binding.aeListening)
                    binding.aeListening.playAnimation()
                }

                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.tvContent.text = resources.getString(R.string.listenning)
            } else {
                binding.aeListening.cancelAnimation()
                hide(binding.aeListening)

                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(App.mContext, R.drawable.bb_icon_zanting), null, null, null
                )
                binding.tvContent.compoundDrawablePadding = resources.getDimensionPixelSize(
                    R.dimen.s3
                )
                binding.tvContent.text = resources.getString(R.string.speak_to_interrput)
            }

            // The page is looked up by the pager's current item, so the toggle reaches only the
            // device on screen.
            if (toggle) {
                val fragment = adapter.getItem(binding.viewPager.currentItem) as? DollFragment
                fragment?.toggle(DollFragment.Status.Speak)
            }
        }
    }

    /**
     * Lets onResume tell its first call apart from later ones.
     */
    private var isFirst = true
    /**
     * Devices shown by the pager, in the reversed server order and only those with activate equal
     * to 1; indexes match pager positions.
     */
    internal var list = mutableListOf<BlueToothDeviceInfo>()
    private val adapter: MyAdapter by lazy { MyAdapter(childFragmentManager) }
    private val softInputHelper: SoftInputHelper by lazy { SoftInputHelper(requireActivity()) }

    /**
     * Created on first use, which is initWebsocket; when playback ends the turn passes back to the
     * user and the page is toggled to Speak.
     */
    private val player: ExoAudioPlayer by lazy {
        ExoAudioPlayer(requireActivity(), lifecycleScope, object : PlayerStatusListener {
            override fun playStart() {

            }

            override fun playEnd() {
                status = Status.Speak
                changeStatus(true)
            }
        })
    }

    /**
     * Stops playback and returns to Speak without starting the listening animation, used when
     * leaving call mode.
     */
    private fun forceClose() {
        player.forceStop()
        status = Status.Speak
        changeStatus(true, isCloseForce = true)

    }

    /**
     * Created on first use; its callbacks arrive off the view and switch to the main thread before
     * touching views.
     */
    private val recorder: VoiceRecorder by lazy {
        VoiceRecorder(lifecycleScope, object : VoiceStatusListener {
            override fun stopSpeak() {


            }

            // Restarts the listening animation only if it is not already running, so repeated
            // calls don't restart it.
            override fun isSpeaking() {
                lifecycleScope.launch(Dispatchers.Main) {
                    val layout = viewBinding!!
                    if (!layout.aeListening.isAnimating)
                        layout.aeListening.playAnimation()
                }
            }

            // The turn goes back to Speak only when the player reports that it really interrupted
            // playback.
            override fun interrupt() {
                lifecycleScope.launch(Dispatchers.Main) {
                    val result = player.interrupt()
                    if (result) {
                        status = Status.Speak
                        changeStatus(true)

                    }
                }

            }

        })
    }

    /**
     * When ivText is selected the page is in chat view, so the toolbar turns white and the
     * background image is hidden; otherwise the toolbar is transparent over the background.
     */
    private fun handLayerView() {
        viewBinding?.apply {
            if (ivText.isSelected) {
                toolbar.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.white))
                hide(ivBg)

            } else {
                toolbar.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.transparent))
                show(ivBg)
            }
        }

    }

    /**
     * Binds the player to the socket before starting it.
     */
    private fun initWebsocket() {
        WebSocketManager.bindPlayer(player)
        WebSocketManager.startSocket()
    }

    /**
     * Registers a device under the given imei with a fixed name and the value 25, then reloads the
     * device list only when the call succeeds.
     */
    private fun makeFakeData(imei: String) {
        val fakeService = App.retrofit.create(DollService::class.java)
        fakeService.addDevice(imei, "BaoBao测试娃娃", 25).enqueue(object : Tcallback<BaseEntity<SimpleInfo>>() {
            override fun onCallback(t: BaseEntity<SimpleInfo>, code: Int) {
                if (code > 0) {
                    reqData()
                }
            }
        })
    }

    /**
     * Sets up everything the screen reacts to; called once from initData after the pager adapter
     * is set.
     */
    private fun registerListener(binding: FrMainBinding) {
        initWebsocket()

        // Height is zero before layout, so it is read in a posted runnable once svChat is
        // measured.
        binding.svChat.post {
            buttonHeight = binding.svChat.height
        }


        // Picks the guide dialog height ratio: 0.155 when a status bar fit size is reported,
        // otherwise 0.16 on Huawei devices and 0.165 elsewhere.
        val aspectRatio = if (APPUtils.getFitStatusBarSize(activity) != 0) {
            0.155f
        } else {
            if (APPUtils.isHuaweiDevice()) {
                0.16f
            } else
                0.165f
        }
        // For example a screen height of 2400 with ratio 0.165 gives 396 pixels.
        val height = (App.screen_height * aspectRatio).toInt()

        // With a default of 1 the guide is shown on a first launch and keeps showing until the
        // stored step passes 6.
        val step = MMKV.defaultMMKV().decodeInt(MyConstants.GUIDE_STEP, 1)
        if (step <= 6) {
            PageGuideDialog.newInstance(height).showAllowingLoss(childFragmentManager, null)
        }

        val hasNewVersion = APPUtils.needUpdate(App.myAccount.data.appVersionVo.version)
        val today = APPUtils.getCurrentDateString()
        val response = MMKV.defaultMMKV().decodeString("update_reminder", "")
        if (hasNewVersion) {

            // A forced update always shows the dialog; an optional one is skipped when the stored
            // update_reminder string equals today's date string.
            if (App.myAccount.data.appVersionVo.forceUpdate == 1 || response != today) {
                UpdateDialog.newInstance().showAllowingLoss(activity?.supportFragmentManager, null)
            }
        }

        // Toggles chat view on the current page only when a device exists and its page fragment is
        // found.
        binding.ivText.setOnClickListener {
            if (list.isNotEmpty()) {
                val fragment = adapter.getItem(binding.viewPager.currentItem) as? DollFragment

                fragment?.apply {
                    binding.ivText.isSelected = !binding.ivText.isSelected
                    fragment.chatView(binding.ivText.isSelected)
                    handLayerView()
                }
            } else {
                showEmptyToast()

            }

        }
        binding.ivAdd.setOnClickListener {
            showPopup()
        }

        // Switches between press-to-talk (tvSay) and the text field; selected means press-to-talk.
        binding.ivChat.setOnClickListener {
            binding.ivChat.isSelected = !binding.ivChat.isSelected
            if (binding.ivChat.isSelected) {
                hide(binding.etChat)
                // ivSend is made invisible rather than gone, and when switching back it returns
                // only if the field holds text.
                invisiable(binding.ivSend)

                show(binding.tvSay)
            } else {
                hide(binding.tvSay)
                show(binding.etChat)
                if (binding.etChat.text.toString().isNotEmpty()) {
                    show(binding.ivSend)
                }

            }
        }
        // With no devices the tap does nothing; otherwise the text goes to the current page, the
        // field is cleared and the keyboard hidden.
        binding.ivSend.setOnClickListener {
            if (list.isNotEmpty()) {
                sendChat(binding.etChat.text.toString())
                binding.etChat.setText("")
                APPUtils.hideKeyBoard(activity)

            }

        }
        binding.stVoice.setOnClickListener {
            if (list.isEmpty()) {
                showEmptyToast()
                return@setOnClickListener
            }
            reqRecordPermission(true)

        }
        binding.vEmptyChat.setOnClickListener {
            showEmptyToast()
        }
        binding.gfEmpty.setOnClickListener {
            showEmptyToast()
        }
        // Mute toggle in call mode: selected stops recording and shows the silent text; unselected
        // resumes recording and redraws the UI for the current status.
        binding.ivVoice.setOnClickListener {
            binding.ivVoice.isSelected = !binding.ivVoice.isSelected
            if (binding.ivVoice.isSelected) {
                recorder.stopRecording()

                hide(binding.aeListening)
                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvContent.text = resources.getString(R.string.your_slience)

            } else {
                recorder.resumeRecording()
                changeStatus()

            }
        }
        // Leaves call mode: swiping is re-enabled, mute is cleared, the call views are hidden and
        // the bottom bar returns, then recording and playback stop.
        binding.ivClose.setOnClickListener {
            binding.viewPager.setSwipeEnabled(true)
            binding.ivVoice.isSelected = false
            hide(binding.ivClose)
            hide(binding.ivVoice)
            hide(binding.aeListening)

            hide(binding.tvContent)
            show(binding.clBottom)
            recorder.stopRecording()
            forceClose()
        }
        // Acts only while the prompt text is shown, which changeStatus sets in the Listen state;
        // it ends the command on the socket and runs the same interrupt path as the recorder.
        binding.tvContent.setOnClickListener {
            if (binding.tvContent.text.toString().indexOf("说话或点击打断") > -1) {
                WebSocketManager.sendCmdEnd()
                recorder.listener.interrupt()
            }

        }

        binding.stTopic.setOnClickListener {
            if (list.isNotEmpty()) {
                val deviceId = list[binding.viewPager.currentItem].deviceId
                TopicDialog.newInstance(deviceId).showAllowingLoss(childFragmentManager, null)
            } else {
                showEmptyToast()

            }
        }
        binding.civImg.setOnClickListener {
            if (list.isNotEmpty()) {
                BaoBaoCardDialog.newInstance(list[binding.viewPager.currentItem]).showAllowingLoss(childFragmentManager, null)
            }
        }

        // Press-to-talk: pressing asks for the microphone and starts recording once granted,
        // sliding up arms cancel, and releasing sends or discards.
        binding.tvSay.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    reqRecordPermission(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The countdown has already sent and reset, so the release is consumed without
                    // doing anything more.
                    if (isTimeOver) return@setOnTouchListener true

                    // Sending passes false so resetSpeakingState is skipped after sendRecording
                    // has stopped the recorder; a cancel passes the default true.
                    if (!isCancelled) {
                        sendRecording()
                        resetPressState(false)
                    } else {
                        resetPressState()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // event.y is relative to the pressed view, so a negative value means above it;
                    // with buttonHeight 120 the cancel state starts once the finger is more than
                    // 60 pixels above its top. The checks on isCancelled redraw only when the
                    // state changes.
                    if (event.y < -buttonHeight * 0.5) {
                        if (!isCancelled) {
                            showRecordingState(true)
                            isCancelled = true
                        }
                    } else {
                        if (isCancelled) {
                            showRecordingState(false)
                            isCancelled = false
                        }
                    }
                }

                else -> return@setOnTouchListener false
            }
            true
        }
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The send button appears only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    invisiable(binding.ivSend)
                } else {
                    show(binding.ivSend)
                }

            }

        })
        // Lifts the bottom bar and the current page above the soft keyboard, and puts them back
        // when it hides.
        softInputHelper.setKeyboardListener { isShowing, height ->
            if (isShowing) {
                // On HarmonyOS below version 4 the bar is placed with constraints instead of a
                // translation: its top is tied to the parent with a vertical bias of 0.55, and the
                // page is not moved.
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    binding.clBottom.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        topToTop = 0
                        verticalBias = 0.55f

                    }
                    return@setKeyboardListener
                }
                // The bar moves up by 65 percent of the keyboard height, for example 520 pixels
                // for an 800 pixel keyboard, and the page gets the same offset.
                val valHeight = height * 0.65f
                binding.clBottom.animate().translationY(-valHeight).setDuration(0).start()

                if (list.isNotEmpty()) {
                    val fragment = adapter.getItem(binding.viewPager.currentItem) as? DollFragment

                    fragment?.handleY(-valHeight)
                }


                return@setKeyboardListener
            } else {
                // Removes the top constraint added while the keyboard was shown.
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    binding.clBottom.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        topToTop = -1
                    }
                    return@setKeyboardListener
                }
                binding.clBottom.animate().translationY(0f).start()
                if (list.isNotEmpty()) {
                    val fragment = adapter.getItem(binding.viewPager.currentItem) as? DollFragment

                    fragment?.handleY(0f)
                }
            }

        }
    }

    /**
     * Starts at Speak; changed by the player, the recorder's interrupt, Message events and
     * forceClose.
     */
    private var status: Status = Status.Speak

    /**
     * Loads the device list. A normal call rebuilds the pager from the activated devices; a silent
     * call only copies new voltages into devices already listed and redraws the battery of the
     * current page. A failed call leaves list unchanged.
     */
    private fun reqData(isSilent: Boolean = false) {

        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqDeviceList().enqueue(object : Tcallback<BaseEntity<List<BlueToothDeviceInfo>>>() {
            override fun onCallback(t: BaseEntity<List<BlueToothDeviceInfo>>, code: Int) {
                if (code > 0) {
                    val data = t.data

                    // Full reload: list is cleared before refilling, so an empty or fully inactive
                    // result leaves the empty state UI.
                    if (!isSilent) {
                        list.clear()
                        var deviceList = emptyList<BlueToothDeviceInfo>()

                        if (!data.isNullOrEmpty()) {
                            deviceList = data.filter {
                                it.activate == 1
                            }
                        }

                        if (deviceList.isNotEmpty()) {
                            viewBinding?.showStateUI(true)

                            // Server order is reversed, so the last device returned becomes page
                            // 0.
                            list.addAll(deviceList.reversed())
                            val layout1 = viewBinding
                            layout1?.indicator?.navigator?.notifyDataSetChanged()
                            // The indicator is hidden for a single device; the empty state hides
                            // it too.
                            if (list.size == 1) {
                                hide(layout1?.indicator)
                            } else {
                                show(layout1?.indicator)
                            }
                            // Rebuilds every page, since the adapter clears its cache and reports
                            // all positions as changed.
                            adapter.notifyDataSetChanged()
                            // If page 0 was already current the pager does not call
                            // onPageSelected, so the header, socket binding and VIP check for page
                            // 0 are run directly below.
                            layout1?.viewPager?.setCurrentItem(0, false)
                            showCurrentDollInfo(0)
                            showVipInfo(0)

                        } else {
                            viewBinding?.showStateUI(false)
                        }
                    } else if (list.isNotEmpty() && data != null && data.isNotEmpty()) {
                        // Matches by deviceId in every pairing; devices missing from the result
                        // keep their old voltage and new devices are not added.
                        for (it1 in list) {
                            for (it2 in data) {
                                if (it1.deviceId == it2.deviceId) {
                                    it1.voltage = it2.voltage
                                }
                            }
                        }
                        val layout2 = viewBinding ?: return
                        layout2.vBattery.setBattery(list[layout2.viewPager.currentItem].voltage)
                    }
                }
            }
        })
    }

    /**
     * Requests the microphone permission, then enters call mode when isCallModel is true or
     * press-to-talk otherwise, and starts recording.
     */
    private fun reqRecordPermission(isCallModel: Boolean) {
        XXPermissions.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                // On denial a dialog explains the need, and its button opens the permission
                // settings screen.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    MessageDialog.newInstance(R.layout.dialog_custom)
                        .setTitle(getString(R.string.permission_sm))
                        .setMsg(getString(R.string.permission_recored))
                        .setButton(getString(R.string.cancel), getString(R.string.qkq))
                        .setOnClickListener {
                            // The grant is asynchronous, so the view may be gone by then and
                            // nothing is started.
                            XXPermissions.startPermissionActivity(this@MainFragment)
                        }
                        .showAllowingLoss(childFragmentManager, null)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    val layout = viewBinding ?: return

                    // Call mode shows the call controls, hides the bottom bar and locks swiping so
                    // the device cannot change during the call.
                    if (isCallModel) {
                        // Clears a stop left by an earlier forceClose so replies can play in this
                        // call.
                        player.isForceStop = false
                        show(layout.ivClose)
                        show(layout.ivVoice)
                        show(layout.aeListening)
                        show(layout.tvContent)

                        hide(layout.clBottom)
                        layout.viewPager.setSwipeEnabled(false)
                        changeStatus()
                    } else {
                        hide(layout.stVoice)
                        hide(layout.stTopic)

                        hide(layout.etChat)
                        hide(layout.ivChat)

                        show(layout.svPress)
                        show(layout.aePress)
                        show(layout.tvPressText)

                        layout.svPress.setGradientColor("#FFE667,#FFB84D", true)
                        layout.aePress.playAnimation()
                    }
                    // The recorder mode decides how Message events are routed in
                    // onEventMainThread, and the socket receives the same mode.
                    recorder.model = (
                        if (isCallModel) {
                            VoiceRecorder.RecorderModel.CallPhone
                        } else {
                            VoiceRecorder.RecorderModel.Voice
                        }
                    )
                    WebSocketManager.bindModel(recorder.model, resources.getString(R.string.wsbdnr))
                    // Press-to-talk opens a speech recognition command and caps the recording with
                    // a 60 second countdown that ticks each second; the ticks do nothing.
                    if (!isCallModel) {
                        WebSocketManager.sendCmdAsrStart()
                        isTimeOver = false
                        timer = object : CountDownTimer(60000, 1000) {
                            override fun onTick(time: Long) {}

                            // Sends the recording as a release would, then sets isTimeOver so the
                            // real release that follows is ignored.
                            override fun onFinish() {
                                sendRecording()
                                resetPressState(false)
                                isTimeOver = true
                            }
                        }
                        timer?.start()
                    }
                    // Recording starts only after the UI, mode and socket commands are set up.
                    recorder.startRecording()
                }
            })
    }

    /**
     * Restores the normal bottom bar after press-to-talk and always cancels the countdown; isStop
     * also resets the recorder's speaking state, used when the recording is discarded.
     */
    internal fun resetPressState(isStop: Boolean = true) {
        val binding = viewBinding ?: return
        isCancelled = false
        show(binding.stVoice)
        show(binding.stTopic)

        show(binding.tvSay)
        show(binding.ivChat)

        hide(binding.svPress)
        hide(binding.aePress)
        hide(binding.tvPressText)

        binding.tvPressText.text = resources.getString(R.string.press_send)
        binding.svPress.setGradientColor("#FFE667,#FFB84D", true)
        binding.aePress.cancelAnimation()
        if (isStop) {
            recorder.resetSpeakingState()
        }
        cancelTimer()

    }

    /**
     * Sends text through the current page; cmd is passed on unchanged and is true when the text
     * comes from a Message event.
     */
    private fun sendChat(content: String, cmd: Boolean = false) {
        val binding = viewBinding ?: return
        val fragment = adapter.getItem(binding.viewPager.currentItem) as DollFragment

        fragment.sendChatNext(content, cmd)
    }

    /**
     * Stops the recorder before closing the speech recognition command on the socket.
     */
    internal fun sendRecording() {
        recorder.stopRecording()
        WebSocketManager.sendCmdAsrEnd()
    }

    /**
     * Connects the dot indicator and the adapter to the pager; the indicator's count follows list
     * and its titles and indicator are left null.
     */
    private fun setUpIndicator(binding: FrMainBinding) {
        val navigator = RectNavigator(context)
        navigator.setColor(resources.getColor(R.color.c_330F0F14), resources.getColor(R.color.c_0F0F14))
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                return null
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }

        binding.indicator.navigator = navigator

        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Each selected page refreshes the header, rebinds the socket to that device and
            // checks for a VIP gift.
            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
                showCurrentDollInfo(position)
                showVipInfo(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Fills the header from the device at this position and binds the socket to it; position must
     * be inside list.
     */
    internal fun showCurrentDollInfo(position: Int) {
        val binding = viewBinding ?: return

        binding.tvName.text = list[position].deviceName
        binding.vBattery.setBattery(list[position].voltage)
        ImageUtil.loadInto(this, list[position].icon, binding.civImg)

        bindDevice(position)
    }

    private fun showEmptyToast() {
        showToast(1, getString(R.string.add_baobao))
    }

    /**
     * Shows a drop-down under ivAdd with two entries: one starts StepActivity and the other
     * ManageListActivity, and either closes the popup.
     */
    private fun showPopup() {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_manager, null)
        // The last argument makes the popup focusable, so it takes input while shown.
        val mPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // 设置背景
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.animationStyle = R.style.PopupAnimation
        // 控件点击事件

        view.findViewById<View>(R.id.head).setOnClickListener {
            activity?.apply {
                StepActivity.start(this)
            }
            mPopupWindow.dismiss()
        }
        view.findViewById<View>(R.id.bottom).setOnClickListener {
            activity?.apply {
                ManageListActivity.start(this)
            }
            mPopupWindow.dismiss()
        }
        // 设置偏移量
        mPopupWindow.showAsDropDown(viewBinding?.ivAdd, 0, -(resources.getDimensionPixelSize(R.dimen.s20)))


    }

    /**
     * Changes the press overlay text and color between the cancel state and the send state.
     */
    private fun showRecordingState(isCancel: Boolean) {
        val binding = viewBinding ?: return
        if (isCancel) {
            binding.tvPressText.text = resources.getString(R.string.press_cancel)
            binding.svPress.setGradientColor("#FF4B4E,#FF4B4E", true)
        } else {
            binding.tvPressText.text = resources.getString(R.string.press_send)
            binding.svPress.setGradientColor("#FFE667,#FFB84D", true)
        }
    }

    /**
     * Asks the server to grant a VIP for a device whose svipState is 0 and shows the grant dialog
     * on success.
     */
    internal fun showVipInfo(position: Int) {
        val dollInfo = list[position]
        if (dollInfo.svipState == 0) {
            // Marked before the request so selecting the page again while the call is pending
            // sends no second request.
            dollInfo.svipState = 1
            val svipService = App.retrofit.create(DollService::class.java)
            svipService.reqReceiveVip(dollInfo.deviceId, "svip").enqueue(object : Tcallback<BaseEntity<VipInfo>>() {
                override fun onCallback(t: BaseEntity<VipInfo>, code: Int) {
                    if (code > 0) {
                        VipGivenDialog.newInstance(t.data).showAllowingLoss(childFragmentManager, null)
                    } else {
                        // On failure the mark is cleared, so the next selection of this page tries
                        // again.
                        dollInfo.svipState = 0
                    }
                }
            }.showToast(false))
        }


    }

    /**
     * Swaps the toolbar for the full screen tip while full screen is on, and back again when it is
     * off.
     */
    fun handleFullScreenVisible(isSelected: Boolean) {
        viewBinding?.apply {
            if (isSelected) {
                hide(toolbar)
                show(tvFullTip)
            } else {
                hide(tvFullTip)
                show(toolbar)
            }
        }
    }

    /**
     * reqData only enqueues the request; its callback applies the result, so the pager and
     * listeners are set up below first.
     */
    override fun initData() {
        val binding = viewBinding ?: return
        reqData()
        setUpIndicator(binding)
        registerListener(binding)
    }

    fun isKeyBoardShow(): Boolean {
        return softInputHelper.isKeyboardShow()
    }

    /**
     * Registers with EventBus for the two onEventMainThread handlers, which EventBus calls on the
     * main thread; onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Releases the recorder, closes the socket and cancels any running countdown before the
     * fragment goes away.
     */
    override fun onDestroy() {
        recorder.releaseRecording()
        WebSocketManager.close()

        cancelTimer()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Switches the bottom bar and header between the state with devices and the empty state, where
     * input is disabled, ivChat is dimmed to 0.3 and placeholder views are shown.
     */
    fun FrMainBinding.showStateUI(isNotEmpty: Boolean) {
        etChat.isEnabled = isNotEmpty
        ivChat.isEnabled = isNotEmpty

        ivChat.alpha = if (isNotEmpty) 1f else 0.3f

        stVoice.setStrokeAndSolidColor(-0x19191a, if (isNotEmpty) -0x1 else -0x50506)
        stTopic.setStrokeAndSolidColor(-0x19191a, if (isNotEmpty) -0x1 else -0x50506)
        svChat.setStrokeAndSolidColor(-0x19191a, if (isNotEmpty) -0x1 else -0x50506)
        stVoice.setTextColor(if (isNotEmpty) -0xf0f0ec else -0x53534e)
        stTopic.setTextColor(if (isNotEmpty) -0xf0f0ec else -0x53534e)

        etChat.setHintTextColor(if (isNotEmpty) -0x797975 else -0x53534e)
        if (isNotEmpty) {
            show(tvName)
            show(ivText)
            show(civImg)
            show(viewPager)
            show(vBattery)

            hide(ivLogo)
            hide(svDot)
            hide(tvEmpty)
            hide(gfEmpty)
            hide(vEmptyChat)

            // Clears the placeholder image while devices exist.
            gfEmpty.setImageResource(0)
            stVoice.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(App.mContext, R.drawable.bb_hb_icon_dianhua), null, null, null
            )
            stTopic.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(App.mContext, R.drawable.bb_hb_icon_huati), null, null, null
            )
        } else {
            hide(tvName)
            hide(ivText)
            // The indicator is only hidden here; reqData decides whether to show it when devices
            // exist.
            hide(indicator)
            hide(viewPager)
            hide(vBattery)

            show(ivLogo)
            show(svDot)
            show(tvEmpty)
            show(gfEmpty)
            show(vEmptyChat)

            // civImg is invisible rather than gone, so it still takes up layout space.
            invisiable(civImg)
            gfEmpty.setImageResource(R.drawable.baobao)
            stVoice.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(App.mContext, R.drawable.bb_hb_icon_dianhua2), null, null, null
            )
            stTopic.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(App.mContext, R.drawable.bb_hb_icon_huati3), null, null, null
            )
        }

    }

    /**
     * Handles chat messages posted on EventBus; routing depends on the recorder mode set when
     * recording started.
     */
    fun onEventMainThread(message: Message) {
        // In call mode every message is added to the current page together with the player's
        // forced stop flag.
        if (recorder.model == VoiceRecorder.RecorderModel.CallPhone) {
            val binding = viewBinding!!
            val fragment = adapter.getItem(binding.viewPager.currentItem) as? DollFragment
            fragment?.addMsg(message, player.isForceStop)
            if (!message.isUser) {
                // The first reply from the device moves the turn to Listen; the check keeps later
                // replies from redrawing the UI again.
                if (status != Status.Listen) {
                    status = Status.Listen
                    changeStatus()
                }
            }
        } else {
            // Outside call mode only the user's own messages go on, sent as chat with cmd set to
            // true.
            if (message.isUser) {
                sendChat(message.body, true)

            }
        }
    }

    /**
     * EVENT_MAIN_FLUSH reloads the whole list. EVENT_MAIN_FLUSH_NAME updates name and voltage of
     * the matching device, and the header only if that device is on screen.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_MAIN_FLUSH -> reqData()

            MyConstants.EVENT_MAIN_FLUSH_NAME -> {
                val binding = viewBinding ?: return
                val bindDeviceInfo = msg.obj as BlueToothDeviceInfo
                val searchIndex = list.indexOfFirst {
                    it.deviceId == bindDeviceInfo.deviceId
                }

                if (searchIndex > -1) {
                    with(list[searchIndex]) {
                        deviceName = bindDeviceInfo.deviceName
                        voltage = bindDeviceInfo.voltage
                    }
                    val isShow = binding.viewPager.currentItem == searchIndex
                    if (isShow) {
                        binding.tvName.text = bindDeviceInfo.deviceName
                        binding.vBattery.setBattery(bindDeviceInfo.voltage)
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBinding!!
        // ivVoice is visible only in call mode. Recording is paused in onStop and resumed here
        // only for that mode while not muted.
        if (binding.ivVoice.visibility == View.VISIBLE && !binding.ivVoice.isSelected) {
            recorder.resumeRecording()
        }
        // The first resume skips loading because initData already requested the full list; later
        // resumes only refresh voltages silently.
        if (!isFirst) {
            reqData(true)
        }
        isFirst = false


    }

    /**
     * Stops recording only when the call controls are shown; onResume resumes it.
     */
    override fun onStop() {
        super.onStop()
        val binding = viewBinding!!
        if (binding.ivVoice.visibility == View.VISIBLE) {
            recorder.stopRecording()
        }

    }

    /**
     * Puts the text in the chat field with the cursor at its end, without sending it.
     */
    fun preSendChat(content: String) {
        viewBinding?.apply {
            etChat.setText(content)
            etChat.setSelection(etChat.text.toString().length)
        }

    }
}
