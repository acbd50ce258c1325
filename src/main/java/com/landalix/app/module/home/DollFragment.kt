/*
 * Drives an animated doll built from five animation views (hand, head, jiao, say, eyes) plus two
 * chat lists for one device, and streams assistant replies over server-sent events. initData picks
 * the asset prefix diff from groupLabel, wires both adapters, subscribes to StatusViewModel so
 * Speak and Listen map to doll poses, then loads stored history or, when there is none, streams a
 * welcome text. sendChatNext shows and may store the user's message, then sendChatToServer opens a
 * stream whose chunks are appended to one Message keyed by a random id, saved through the message
 * DAO and shown via handleShowMsg or posted on EventBus. Stream callbacks run off the main thread,
 * so adapter changes are launched on Dispatchers.Main; the two EventSource fields are cancelled
 * before reuse and in onDestroy. deviceId, groupLabel and showMessage are set by newInstance and
 * must be in place before initData runs.
 */
package com.landalix.app.module.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.bean.StatusViewModel
import com.landalix.app.bean.chat.ChatInfo
import com.landalix.app.bean.chat.Message
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.FrDollBinding
import com.landalix.app.module.dialog.ChatTextListDialog
import com.landalix.app.room.AppDatabase
import com.landalix.app.util.APPUtils
import com.landalix.app.util.ImageUtil
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.landalix.app.view.ShapeView
import com.alibaba.fastjson.JSON
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class DollFragment : BaseKtFragment<FrDollBinding>() {

    /**
     * unBaobaoList is a shared mutable list read in initData: a groupLabel found in it leaves
     * isBaobao false, which turns restore, sleep and toggle into no-ops. The STATUS_ codes are the
     * eventType values of updateDollAction: LISTEN and SPEAK come from the ViewModel observer,
     * SPEAK_END and SPEAK_EVENT from taps on vDollTouch, SLEEP from sleep().
     */
    companion object {
        /**
         * horoscope、terena 这两个都无需播放宝宝动画
         */
        val unBaobaoList = mutableListOf("horoscope", "terena")

        // 玩偶动作类型
        private const val STATUS_LISTEN = 0
        private const val STATUS_SPEAK_END = 1
        private const val STATUS_SPEAK = 2
        private const val STATUS_SPEAK_EVENT = 3
        private const val STATUS_SLEEP = 4

        /**
         * The values go onto fields, not into the empty arguments Bundle. deviceId is lateinit and
         * is read by reqMsgData, chatView and both request builders, so the fragment has to be
         * built here (or have deviceId assigned) before initData runs.
         */
        fun newInstance(deviceId: String, groupLabel: String, showMessage: Boolean = true): DollFragment {
            val args = Bundle()
            val fragment = DollFragment()
            fragment.arguments = args
            fragment.deviceId = deviceId
            fragment.groupLabel = groupLabel
            fragment.showMessage = showMessage
            return fragment
        }
    }

    /**
     * At most one welcome stream and one chat stream are kept; each field is cancelled before it
     * is replaced and again in onDestroy, so an older stream stops writing rows once a newer one
     * starts.
     */
    private var welcomeSource: EventSource? = null
    private var chatSource: EventSource? = null

    /**
     * Selects which device's messages are loaded from and saved to the database and which deviceId
     * is sent to the server.
     */
    internal lateinit var deviceId: String
    /**
     * Set in initData: false when groupLabel is in unBaobaoList; gates restore, sleep and toggle.
     */
    var isBaobao: Boolean = false
    /**
     * True only for groupLabel "mirrorego"; makes diff "z_" and, on a double tap, gives the eyes
     * the yun image folder instead of null.
     */
    var isMirror = false

    /**
     * 控制 q版 虚拟人的动画规则
     */
    private lateinit var viewModel: StatusViewModel

    /**
     * 文字类型的聊天消息
     */
    private val chatAdapter by lazy {
        // Feeds rvTextChat; it gets new rows only while that list is visible, and chatView reloads
        // it from the database whenever the list is shown.
        MyChatAdapter(context)
    }

    /**
     * 嘴型内容切换
     */
    private val MSG_SETUP_SAY = 1
    /**
     * The two message codes alternate: the clip started by setupSayAnimation posts MSG_PLAY_SAY
     * when it ends, and playAnimationB posts MSG_SETUP_SAY, so the mouth keeps switching between
     * the shuohua1 and shuohua2 clips. The cycle stops when aeSay is no longer visible or its
     * listeners are removed, as STATUS_LISTEN does.
     */
    private val MSG_PLAY_SAY = 2

    /**
     * Current doll mode as this fragment tracks it: the tap handlers read it to pick SPEAK_EVENT
     * or SPEAK_END, and toggle flips it and pushes the new value to the ViewModel.
     */
    internal var status = Status.Listen

    internal val adapter by lazy {
        // Backs rvList; rows are Message objects, merged by id in handleShowMsg.
        MyAdapter(context, R.layout.item_voice_chat)
    }

    /**
     * Bound to the main looper so the next mouth clip is loaded and started on the UI thread from
     * animator callbacks; when viewBinding is null the message does nothing and the cycle ends.
     */
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
            when (msg.what) {
                MSG_SETUP_SAY -> {
                    viewBinding?.let {
                        setupSayAnimation(it)
                    }
                }

                MSG_PLAY_SAY -> {
                    viewBinding?.let {
                        playAnimationB(it)
                    }
                }
            }
        }
    }

    /**
     * Created lazily on the first touch. Taps call updateDollAction with isSingleTap true and
     * double taps with false, which picks the gaoxing or yun eye clip. While status is Speak only
     * the eyes react (SPEAK_EVENT) and the talking pose goes on; otherwise the full SPEAK_END
     * reaction runs. GestureDetector delivers onSingleTapConfirmed only when no second tap
     * follows, so a double tap never also runs the single-tap branch.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                viewBinding?.let {
                    when (status) {
                        Status.Speak -> {
                            updateDollAction(STATUS_SPEAK_EVENT)
                        }

                        else -> {
                            updateDollAction(STATUS_SPEAK_END)
                        }
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                viewBinding?.let {
                    when (status) {
                        Status.Speak -> {
                            updateDollAction(STATUS_SPEAK_EVENT, false)
                        }

                        else -> {
                            updateDollAction(STATUS_SPEAK_END, false)
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Read once in initData to set isBaobao, isMirror and diff; changing it later has no effect on
     * the current view.
     */
    var groupLabel = "default"

    enum class Status {
        Speak, Listen
    }

    var showMessage = true

    /**
     * Prefix put before every animation file and image folder name: "z_" when isMirror, empty
     * otherwise. Example: with isMirror, STATUS_SPEAK loads z_jiao.json from folder z_jiao. Set in
     * initData and again by STATUS_SLEEP.
     */
    internal var diff = ""

    /**
     * Merges one assistant message into the lists by id. Stream chunks reuse the reply id, so the
     * first chunk appends a row and later chunks only replace that row's body. A new message goes
     * into both adapters as the same instance, so a later body change also reaches the rvTextChat
     * row added here. The work is launched on Main because the OkHttp stream callback calls this
     * from its own thread. notifyDataSetChanged rebinds every row so the last-row dot moves; the
     * scroll is posted so it runs after the grown row is laid out.
     */
    fun handleShowMsg(msg: Message) {
        lifecycleScope.launch(Dispatchers.Main) {
            val find = adapter.getData().find { it.id == msg.id }
            if (find != null) {
                find.body = msg.body
            } else {
                adapter.addDataOnly(msg)
                chatAdapter.addDataOnly(msg)
            }
            adapter.notifyDataSetChanged()
            viewBinding?.let {
                it.rvList.post {
                    scrollToBottomSmoothly()
                }
                if (it.rvTextChat.visibility == View.VISIBLE) {
                    chatAdapter.notifyDataSetChanged()
                    it.rvTextChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
                }
            }

        }
    }

    /**
     * True when the total scrollable height of rvTextChat exceeds two thirds of its visible
     * height. The division is integer before the multiply: height 1000 gives 1000/3 = 333, times
     * 2f = 666f, so a scroll range of 700 counts as full.
     */
    private fun isContentFullScreen(binding: FrDollBinding): Boolean {
        return binding.rvTextChat.computeVerticalScrollRange() > binding.rvTextChat.height / 3 * 2f
    }

    /**
     * 底部大嘴播放下
     */
    private fun playAnimationB(binding: FrDollBinding) {
        // Second half of the mouth cycle: loads shuohua2 and the say2 folder, and when it ends
        // asks the handler for MSG_SETUP_SAY to go back to the first clip. Old listeners are
        // removed first so each clip posts one message; without that every round would add another
        // listener and multiply the posts. Nothing happens while aeSay is not visible.
        if (binding.aeSay.visibility == View.VISIBLE) {
            binding.aeSay.setAnimation(diff + "shuohua2.json")
            binding.aeSay.setImageAssetsFolder(diff + "say2")
            binding.aeSay.removeAllAnimatorListeners()
            binding.aeSay.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handle.sendEmptyMessage(MSG_SETUP_SAY)
                }
            })
            binding.aeSay.playAnimation()
        }
    }

    /**
     * Subscribes to the ViewModel so Speak and Listen map to STATUS_SPEAK and STATUS_LISTEN poses,
     * then sets Listen as the first status. Must run after diff is set, because the observer loads
     * assets with that prefix.
     */
    private fun registerListener() {
        viewModel = ViewModelProvider(this)[StatusViewModel::class.java]
        viewModel.currentStatus.observe(this) {
            when (it) {
                Status.Speak -> {
                    updateDollAction(STATUS_SPEAK)
                }

                Status.Listen -> {
                    updateDollAction(STATUS_LISTEN)
                }
            }
        }
        viewModel.setStatus(Status.Listen)
        viewBinding?.let { binding ->
            binding.vFull.setOnClickListener {
                // vFull only reacts when the message list is shown. If the keyboard is open, a tap
                // just hides it; otherwise the selected flag flips and the same value goes to the
                // parent's full-screen handler and to HomeActivity's tab visibility. The casts
                // require this fragment to sit in a MainFragment inside a HomeActivity.
                if (!showMessage) return@setOnClickListener
                val parentFragment = this.parentFragment as MainFragment
                if (parentFragment.isKeyBoardShow()) {
                    APPUtils.hideKeyBoard(activity)
                    return@setOnClickListener
                }
                binding.vFull.isSelected = !binding.vFull.isSelected
                parentFragment.handleFullScreenVisible(binding.vFull.isSelected)
                val homeActivity = parentFragment.activity as HomeActivity
                homeActivity.handleTabVisible(binding.vFull.isSelected)
            }
            // Returning true consumes every event, including ACTION_DOWN, so the detector receives
            // whole gestures and can tell single from double taps. sleep and setSingleImage remove
            // this listener; restore installs it again.
            binding.vDollTouch.setOnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }

    }

    /**
     * 获取消息列表
     * APP中，主界面进来获取消息记录，消息记录为空时，显示问候语
     */
    private fun reqMsgData() {
        // Runs the DAO query on the calling thread. With no stored messages for this device and
        // user, a welcome text is streamed instead; otherwise the list is filled and, via post,
        // scrolled to its last row after layout.
        val appDatabase = AppDatabase.getInstance(App.mContext)
        val list = appDatabase.messageDao().load(deviceId, Account.curUid())
        if (list == null || list.isEmpty()) {
            reqWelcomeMsg()
        }else {
            adapter.setNewData(list)
            viewBinding?.let {
                it.rvList.post {
                    viewBinding?.rvList?.scrollToPosition(adapter.dataSize - 1)
                }
            }
        }
    }

    /**
     * Streams a welcome text into one assistant message. One uuid from LUtils covers the whole
     * stream, so every chunk is looked up by that id, appended and written back as the same row;
     * chunks "Hel" then "lo" leave body "Hello". Only rvList is updated here, and showMessage is
     * not consulted.
     */
    private fun reqWelcomeMsg() {
        val uuid = LUtils.getRandomCharAndNum(8)
        val params = hashMapOf(
            "model" to "deepseek-r1:14b",
            "stream" to true,
            "deviceId" to deviceId,
            "voice" to false,
            "os" to "Android",
            "id" to uuid,
            "language" to MultiLanguageUtil.getInstance().getLanguageType()
        )
        val bean = "application/json".toMediaType()
        val body = JSON.toJSONString(params).toRequestBody(bean)
        val request = Request.Builder().url("${AppConfig.BASE_URL}/robotcloud/llm/welcomeVoice")
            .post(body).header("Accept", "text/event-stream").build()
        val listener = object : EventSourceListener() {

            override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                super.onOpen(eventSource, response)
                LogUtil.dx("Welcome 建立连接")
            }

            override fun onEvent(
                eventSource: EventSource, id: String?, type: String?, data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                LogUtil.dx("Welcome 收到聊天欢迎语:  data=${data}")
                // Each event is one JSON ChatInfo; the content of its first message entry is the
                // new chunk.
                val result = JSON.parseObject(data, ChatInfo::class.java)
                // An event with done set only cancels the stream; its content, if any, is not
                // added.
                if (!result.done) {
                    // 查询数据
                    val find =
                        AppDatabase.getInstance(App.mContext).messageDao().find(uuid)
                    var message: Message
                    if (find != null) {
                        message = find
                        message.body = find.body + result.message[0].content
                    } else {
                        message = Message()
                        message.body = result.message[0].content
                    }
                    message.deviceId = deviceId
                    message.id = uuid
                    message.isUser = false
                    // time is refreshed on every chunk, so the stored row carries the time of its
                    // latest chunk.
                    message.time = System.currentTimeMillis()
                    message.to = Account.curUid()
                    message.done = result.done
                    // The DAO calls run on the SSE callback thread; only the adapter update below
                    // is moved to Main.
                    AppDatabase.getInstance(App.mContext).messageDao().insert(message)
                    lifecycleScope.launch(Dispatchers.Main) {
                        val find = adapter.getData().find { it.id == uuid }
                        if (find != null) {
                            find.body = message.body
                        } else {
                            adapter.addDataOnly(message)
                        }
                        adapter.notifyDataSetChanged()
                    }

                } else {
                    eventSource.cancel() // 结束流
                }
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                LogUtil.dx("Welcome 连接已关闭")
            }

            override fun onFailure(
                eventSource: EventSource, t: Throwable?, response: okhttp3.Response?
            ) {
                super.onFailure(eventSource, t, response)
                LogUtil.dx("Chat 发生错误: ${t?.message}")
                // On failure the stream is cancelled; chunks that already arrived stay in the
                // database and the list.
                eventSource.cancel()
            }
        }
        // 清理旧连接（防止重复请求）
        welcomeSource?.cancel()
        // The factory starts the request at once; keeping the returned source lets the next call
        // or onDestroy cancel it.
        welcomeSource = EventSources.createFactory(AppConfig.chatClient)
            .newEventSource(request, listener)
    }

    /**
     * Scrolls only by the amount the last row overflows the list. Example: list height 1200 and
     * last row bottom 1350 give smoothScrollBy(0, 150). If the list is empty, or the last row is
     * not laid out so findViewByPosition returns null, nothing scrolls.
     */
    private fun scrollToBottomSmoothly() {
        if (adapter.itemCount == 0) return
        viewBinding?.let { binding ->
            val lm = binding.rvList.layoutManager as LinearLayoutManager
            val lastItem =
                lm.findViewByPosition(adapter.itemCount - 1) ?: return
            if (lastItem.bottom > binding.rvList.height) {
                val offset = lastItem.bottom - binding.rvList.height
                binding.rvList.smoothScrollBy(0, offset)
            }
        }
    }

    /**
     * 发送聊天消息给服务器
     */
    private fun sendChatToServer(content: String) {
        // 下面处理发送逻辑
        val uuid = LUtils.getRandomCharAndNum(8)
        // Sends only the current user turn in messages, not earlier history. uuid names the reply:
        // each streamed chunk is appended to the stored Message with that id. The reply is shown
        // through handleShowMsg when showMessage is true; otherwise each updated Message is posted
        // on EventBus wrapped in ChatTextListDialog.ChatMessageDialog.
        val params = hashMapOf<String, Any>()
        val list = mutableListOf<ChatInfo.ChatInnerInfo>()
        val bean = ChatInfo.ChatInnerInfo()
        bean.content = content
        bean.role = "user"
        list.add(bean)
        params["model"] = "deepseek-r1:14b"
        params["stream"] = true
        params["messages"] = list
        params["id"] = uuid
        params["voice"] = false
        params["os"] = "Android"
        params["deviceId"] = deviceId
        val type = "application/json; charset=utf-8".toMediaType()
        val body = JSON.toJSONString(params).toRequestBody(type)
        val request = Request.Builder().url("${AppConfig.BASE_URL}/robotcloud/llm/streamChat")
            .post(body).header("Accept", "text/event-stream").build()
        val listener = object : EventSourceListener() {
            override fun onEvent(
                eventSource: EventSource, id: String?, type: String?, data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                LogUtil.dx("Chat 收到聊天内容回复: data=${data}" )
                val result = JSON.parseObject(data, ChatInfo::class.java)

                // Same chunk merge as the welcome stream: read the row for uuid, append the first
                // message entry's content, refresh the fields and save; a done event only cancels.
                if (!result.done) {
                    // 查询数据
                    val find =
                        AppDatabase.getInstance(App.mContext).messageDao().find(uuid)
                    var bean: Message
                    if (find != null) {
                        bean = find
                        bean.body = find.body + result.message[0].content
                    } else {
                        bean = Message().apply {
                            this.body = result.message[0].content
                        }
                    }
                    bean.deviceId = deviceId
                    bean.id = uuid
                    bean.isUser = false
                    bean.time = System.currentTimeMillis()
                    bean.to = Account.curUid()
                    bean.done = result.done
                    AppDatabase.getInstance(App.mContext).messageDao().insert(bean)
                    if (showMessage) {
                        handleShowMsg(bean)
                    } else {
                        // 显示聊天记录列表
                        EventBus.getDefault()
                            .post(ChatTextListDialog.ChatMessageDialog(bean))
                    }

                } else {
                    eventSource.cancel() // 结束流
                }
            }

            override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                super.onOpen(eventSource, response)
                LogUtil.dx("Chat 建立连接")
            }
        }
        // A new question cancels a reply that is still streaming; the part already saved under the
        // old uuid stays.
        chatSource?.cancel()
        chatSource = EventSources.createFactory(AppConfig.chatClient)
            .newEventSource(request, listener)
    }

    /**
     * 播放小嘴动画
     */
    private fun setupSayAnimation(binding: FrDollBinding) {
        // First half of the mouth cycle: loads shuohua1 and say1, and when it ends posts
        // MSG_PLAY_SAY so playAnimationB runs next. STATUS_SPEAK and STATUS_SPEAK_EVENT call this
        // to start the cycle; the handler calls it to continue.
        if (binding.aeSay.visibility == View.VISIBLE) {
            binding.aeSay.setAnimation("${diff}shuohua1.json")
            binding.aeSay.setImageAssetsFolder("${diff}say1")
            binding.aeSay.removeAllAnimatorListeners()
            binding.aeSay.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handle.sendEmptyMessage(MSG_PLAY_SAY)
                }
            })
            binding.aeSay.playAnimation()
        }
    }

    /**
     * Sets the doll pose for one STATUS_ code. Every call first makes all five views visible,
     * cancels them and loads the shou hand clip, so each branch starts from the same state;
     * STATUS_SLEEP then hides four of them again. An eventType matching no branch only runs this
     * reset.
     */
    fun updateDollAction(eventType: Int, isSingleTap: Boolean = true) {
        viewBinding?.let { binding ->
            try {
                binding.aeJiao.visibility = View.VISIBLE
                binding.aeJiao.cancelAnimation()
                binding.aeSay.visibility = View.VISIBLE
                binding.aeSay.cancelAnimation()
                binding.aeEyes.visibility = View.VISIBLE
                binding.aeEyes.cancelAnimation()
                binding.aeHead.visibility = View.VISIBLE
                binding.aeHead.cancelAnimation()
                binding.aeHand.visibility = View.VISIBLE
                binding.aeHand.cancelAnimation()
                binding.aeHand.setAnimation("${diff}shou.json")
                binding.aeHand.setImageAssetsFolder("${diff}hand")
                when (eventType) {
                    // Talking pose: eyes loop yanjing1 without end, head and jiao play once
                    // (started after the when), and the mouth enters its two-clip cycle.
                    STATUS_SPEAK -> {
                        binding.aeJiao.setAnimation("${diff}jiao.json")
                        binding.aeJiao.setImageAssetsFolder("${diff}jiao")
                        binding.aeHead.setAnimation("${diff}tou.json")
                        binding.aeHead.setImageAssetsFolder("${diff}head")

                        show(binding.aeSay, binding.aeEyes)

                        binding.aeEyes.setAnimation("${diff}yanjing1.json")
                        binding.aeEyes.setImageAssetsFolder("${diff}eye")
                        binding.aeEyes.repeatCount = ValueAnimator.INFINITE

                        binding.aeHead.repeatCount = 0
                        binding.aeJiao.repeatCount = 0

                        binding.aeEyes.playAnimation()
                        setupSayAnimation(binding)
                    }

                    // Reaction to a tap while not speaking: mouth plays zui, head plays tou, eyes
                    // play gaoxing (single tap) or yun (double tap) once. Eye image folder:
                    // gaoxing on a single tap, yun on a double tap only when isMirror, otherwise
                    // null.
                    STATUS_SPEAK_END -> {
                        binding.aeEyes.cancelAnimation()

                        binding.aeHead.setAnimation("${diff}tou.json")
                        binding.aeHead.setImageAssetsFolder("${diff}head")
                        binding.aeHead.repeatCount = 0

                        binding.aeSay.setAnimation("${diff}zui.json")
                        binding.aeSay.setImageAssetsFolder("${diff}mouth")
                        binding.aeEyes.repeatCount = 0

                        if (isSingleTap) {
                            binding.aeEyes.setAnimation("${diff}gaoxing.json")
                        } else {
                            binding.aeEyes.setAnimation("${diff}yun.json")
                        }

                        binding.aeEyes.setImageAssetsFolder(
                            if (isSingleTap) "${diff}gaoxing" else if (isMirror) "${diff}yun" else null
                        )

                        show(binding.aeSay, binding.aeEyes)

                        // When the one-shot eye clip ends, the listener removes itself so it fires
                        // once, switches the head to looping yaotou and hides mouth and eyes,
                        // which puts the doll back in its idle look.
                        binding.aeEyes.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                binding.aeEyes.removeAnimatorListener(this)
                                binding.aeHead.setAnimation("${diff}yaotou.json")
                                binding.aeHead.setImageAssetsFolder("${diff}yaotou")
                                binding.aeHead.repeatCount = ValueAnimator.INFINITE
                                hide(binding.aeSay, binding.aeEyes)
                                binding.aeHead.playAnimation()
                            }

                        })
                        binding.aeSay.playAnimation()
                        binding.aeHead.playAnimation()
                        binding.aeEyes.playAnimation()
                    }

                    // Reaction while speaking: jiao and head clips are not reloaded, so they
                    // replay whatever they last held. The eyes play one reaction clip, then go
                    // back to looping yanjing1, and the mouth cycle restarts.
                    STATUS_SPEAK_EVENT -> {
                        binding.aeEyes.cancelAnimation()
                        if (isSingleTap) {
                            binding.aeEyes.setAnimation("${diff}gaoxing.json")
                        } else {
                            binding.aeEyes.setAnimation("${diff}yun.json")
                        }

                        binding.aeEyes.setImageAssetsFolder(
                            if (isSingleTap) "${diff}gaoxing" else if (isMirror) "${diff}yun" else null
                        )
                        binding.aeEyes.repeatCount = 0

                        binding.aeEyes.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                binding.aeEyes.removeAnimatorListener(this)
                                binding.aeEyes.setAnimation("${diff}yanjing1.json")
                                binding.aeEyes.setImageAssetsFolder("${diff}eye")
                                binding.aeEyes.repeatCount = ValueAnimator.INFINITE
                                binding.aeEyes.playAnimation()
                            }
                        })
                        binding.aeEyes.playAnimation()
                        setupSayAnimation(binding)
                    }

                    // Listening pose: mouth and eyes hidden, and aeSay's listeners removed, which
                    // ends the mouth cycle driven by handle. Head loops yaotou; jiao plays jiao2
                    // once, started after the when.
                    STATUS_LISTEN -> {
                        binding.aeJiao.setAnimation("${diff}jiao2.json")
                        binding.aeJiao.setImageAssetsFolder("${diff}jiaobudong")
                        binding.aeHead.setAnimation("${diff}yaotou.json")
                        binding.aeHead.setImageAssetsFolder("${diff}yaotou")

                        hide(binding.aeSay, binding.aeEyes)
                        binding.aeSay.cancelAnimation()
                        binding.aeSay.removeAllAnimatorListeners()
                        binding.aeEyes.cancelAnimation()

                        binding.aeHead.repeatCount = ValueAnimator.INFINITE
                        binding.aeJiao.repeatCount = 0
                    }

                    // Hides all but aeHand and plays the sleep clip on it. diff is computed again
                    // from isMirror here. playAnimation is posted, so it runs on a later pass of
                    // the main loop, after the visibility changes above.
                    STATUS_SLEEP -> {
                        binding.aeJiao.visibility = View.GONE
                        binding.aeJiao.cancelAnimation()
                        binding.aeSay.visibility = View.GONE
                        binding.aeSay.cancelAnimation()
                        binding.aeEyes.visibility = View.GONE
                        binding.aeEyes.cancelAnimation()
                        binding.aeHead.visibility = View.GONE
                        binding.aeHead.cancelAnimation()
                        diff = if (isMirror) "z_" else ""
                        binding.aeHand.setAnimation("${diff}sleep.json")
                        binding.aeHand.setImageAssetsFolder("${diff}sleep")
                        binding.aeHand.post {
                            binding.aeHand.playAnimation()
                        }
                    }
                }
                // Only these three branches start aeJiao and aeHead here. The other branches start
                // their own views.
                if (eventType == STATUS_SPEAK || eventType == STATUS_SPEAK_EVENT || eventType == STATUS_LISTEN) {
                    binding.aeJiao.playAnimation()
                    binding.aeHead.playAnimation()
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * User messages are appended directly, each as a new row. Assistant messages go through
     * handleShowMsg, so an id already listed updates that row. toggle(Status.Listen) switches the
     * doll to Speak only when it is currently Listen; isForceStop skips that switch.
     */
    fun addMsg(message: Message, isForceStop: Boolean = false) {
        viewBinding?.let {
            if (message.isUser) {
                adapter.addNotifyAll(message)
                it.rvList.smoothScrollToPosition(adapter.itemCount - 1)
                if (it.rvTextChat.visibility == View.VISIBLE) {
                    chatAdapter.addNotifyAll(message)
                    it.rvTextChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
                }
            } else {
                if (!isForceStop) {
                    // 语音开启强制停止,状态不需要切换
                    toggle(Status.Listen)
                }
                handleShowMsg(message)
            }
        }
    }

    /**
     * Swaps the doll for the text chat. Because chatAdapter misses rows added while rvTextChat was
     * hidden, showing it reloads every stored message for this device and user, then jumps to the
     * last row after layout. Hiding brings back hand, head and jiao; aeSay and aeEyes are left as
     * they are.
     */
    fun chatView(show: Boolean) {
        viewBinding?.let {
            if (show) {
                show(it.rvTextChat)
                hide(it.aeHand, it.aeHead, it.aeJiao)
                val chatData =
                    AppDatabase.getInstance(App.mContext).messageDao()
                        .load(deviceId, Account.curUid())
                chatAdapter.setNewData(chatData)
                viewBinding!!.rvTextChat.post {
                    viewBinding!!.rvTextChat.scrollToPosition(chatAdapter.itemCount - 1)
                }
            } else {
                show(it.aeHand, it.aeHead, it.aeJiao)
                hide(it.rvTextChat)
            }
        }
    }


    /**
     * Moves rvTextChat to translationY y over 500 ms, but only when its content passes the
     * two-thirds threshold of isContentFullScreen; the check is posted so it uses measured sizes.
     */
    fun handleY(y: Float) {
        viewBinding?.let {
            it.rvTextChat.post {
                if (isContentFullScreen(it)) {
                    it.rvTextChat.animate().translationY(y).setDuration(500).start()
                }
            }
        }
    }

    /**
     * Order matters: isBaobao, isMirror and diff come first because the hand clip here and the
     * poses triggered by registerListener read them. Both lists get layout managers and adapters
     * before any data arrives. With showMessage the message list is shown, the head is pushed down
     * by the s120 margin and history is loaded; without it the list is hidden and the head's top
     * margin is 0.
     */
    override fun initData() {
        viewBinding?.let { binding ->
            isBaobao = !unBaobaoList.contains(groupLabel)
            isMirror = TextUtils.equals(groupLabel, "mirrorego")
            diff = if (isMirror) "z_" else ""
            binding.aeHand.setAnimation("${diff}shou.json")
            binding.aeHand.setImageAssetsFolder("${diff}hand")
            binding.aeHand.playAnimation()
            binding.rvList.layoutManager = LinearLayoutManager(context)
            binding.rvList.adapter = adapter
            binding.rvList.setHasFixedSize(true)
            val leftPadding = resources.getDimensionPixelSize(R.dimen.s8)
            val v = resources.getDimensionPixelSize(R.dimen.s5)
            binding.rvList.addItemDecoration(LinearDivider(leftPadding, 0, v))
            binding.rvTextChat.layoutManager = LinearLayoutManager(context)
            binding.rvTextChat.adapter = chatAdapter
            registerListener()
            if (showMessage) {
                show(binding.rvList)
                val layoutParams =
                    binding.aeHead.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.s120)
                reqMsgData()
            } else {
                hide(binding.rvList)
                val layoutParams =
                    binding.aeHead.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
            }
        }
    }

    /**
     * Binds a row of rvList. User rows and other rows get different text colours; the colour
     * literals are Long, so toInt() turns them into ARGB ints. Only the last row shows sv_dot,
     * tinted with the row colour, and its text gets three leading spaces. Being last is decided at
     * bind time, so callers rebind the whole list after adding a row.
     */
    inner class MyAdapter(context: Context?, layoutId: Int) :
        RecyclerAdapter<Message>(context, layoutId) {

        override fun convert(helper: BaseViewHolder, item: Message) {
            val color = if (item.isUser) 0xFFFF8800 else 0xFF0F0F14
            helper.setTextColor(R.id.tv_msg, color.toInt())
            val body = item.body
            val isLast = helper.layoutPosition == dataSize - 1
            helper.setVisible(R.id.sv_dot, isLast)
            val viewById = helper.getView<ShapeView>(R.id.sv_dot)

            helper.setText(R.id.tv_msg, body)
            if (isLast) {
                helper.setText(R.id.tv_msg, "   $body")
                viewById.setColor(color.toInt())
            } else {
                helper.setText(R.id.tv_msg, body)
            }
        }
    }

    /**
     * Two-sided chat list for rvTextChat: user messages use RIGHT and item_chat_right, others LEFT
     * and item_chat_left. LEFT and RIGHT only need to differ so onCreateItemViewHolder can tell
     * them apart.
     */
    inner class MyChatAdapter(context: Context?) : RecyclerAdapter<Message>(context) {
        val LEFT = 101
        val RIGHT = 102

        override fun getDefItemViewType(position: Int): Int {
            return if (getData()[position].isUser) {
                RIGHT
            } else {
                LEFT
            }
        }

        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
            return if (LEFT == viewType) {
                BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_chat_left, parent,false))
            }else {
                BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_chat_right, parent,false))
            }
        }

        override fun convert(helper: BaseViewHolder, item: Message) {
            helper.setText(R.id.tv_msg, item.body)
        }
    }

    /**
     * Cancels both streams so no more chunks are saved or shown after the fragment is destroyed,
     * then stops all five animations.
     */
    override fun onDestroy() {
        welcomeSource?.cancel()
        chatSource?.cancel()
        viewBinding?.let {
            it.aeHead.cancelAnimation()
            it.aeHand.cancelAnimation()
            it.aeSay.cancelAnimation()
            it.aeJiao.cancelAnimation()
            it.aeEyes.cancelAnimation()
        }
        super.onDestroy()
    }

    /**
     * Baobao groups only: puts back the touch listener that sleep or setSingleImage removed and
     * returns the doll to the listening pose. The status field is not changed here.
     */
    fun restore() {
        if (isBaobao) {
            viewBinding?.let {
                it.vDollTouch.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                    true
                }
                updateDollAction(STATUS_LISTEN)
            }
        }
    }

    /**
     * Builds the user's Message with its own id, separate from the reply uuid, marked done. It is
     * shown in rvList and, when visible, rvTextChat; when showMessage is false it is also posted
     * on EventBus with the flag true. It is saved only when isVoiceModel is false. The content is
     * then sent with sendChatToServer in both modes.
     */
    fun sendChatNext(content: String, isVoiceModel: Boolean) {

        var chatBean = Message()
        chatBean.id = LUtils.getRandomCharAndNum(8)
        chatBean.deviceId = deviceId
        chatBean.to = Account.curUid()
        chatBean.body = content
        chatBean.time = System.currentTimeMillis()
        chatBean.isUser = true
        chatBean.done = true
        adapter.addNotifyAll(chatBean)
        viewBinding?.rvList?.smoothScrollToPosition(adapter.itemCount - 1)
        if (viewBinding?.rvTextChat?.visibility == View.VISIBLE) {
            chatAdapter.addNotifyAll(chatBean)
            viewBinding?.rvTextChat?.smoothScrollToPosition(chatAdapter.itemCount - 1)
        }
        if (!showMessage) {
            EventBus.getDefault()
                .post(ChatTextListDialog.ChatMessageDialog(chatBean, true))
        }
        if (!isVoiceModel) {
            AppDatabase.getInstance(App.mContext).messageDao().insert(chatBean)
        }
        sendChatToServer(content)
    }

    /**
     * Replaces the doll with a still image: taps are disabled, four views hidden, aeHand reset to
     * progress 0, and the Int imgUrl handed to ImageUtil.loadImg in a posted pass. restore brings
     * the touch listener back.
     */
    fun setSingleImage(imgUrl: Int) {
        viewBinding?.let { binding ->
            binding.vDollTouch.setOnTouchListener(null)
            binding.aeJiao.visibility = View.GONE
            binding.aeJiao.cancelAnimation()
            binding.aeSay.visibility = View.GONE
            binding.aeSay.cancelAnimation()
            binding.aeEyes.visibility = View.GONE
            binding.aeEyes.cancelAnimation()
            binding.aeHead.visibility = View.GONE
            binding.aeHead.cancelAnimation()
            binding.aeHand.progress = 0f
            binding.aeHand.post {
                ImageUtil.loadImg(context, binding.aeHand, imgUrl)
            }

        }
    }

    /**
     * Baobao groups only: removes the touch listener so taps cannot start a reaction, then shows
     * the sleep pose.
     */
    fun sleep() {
        if (isBaobao) {
            viewBinding?.let {
                it.vDollTouch.setOnTouchListener(null)
                updateDollAction(STATUS_SLEEP)
            }
        }
    }

    /**
     * Flips status only when it equals currentStatus, then sends the new value to the ViewModel,
     * whose observer runs updateDollAction. Example: with status Listen, toggle(Status.Listen)
     * sets Speak and plays STATUS_SPEAK; toggle(Status.Speak) while Listen changes nothing.
     * Non-baobao groups are never toggled.
     */
    fun toggle(currentStatus: Status) {
        if (isBaobao) {
            if (this.status == currentStatus) {
                this.status = when (this.status) {
                    Status.Speak -> {
                        Status.Listen
                    }

                    Status.Listen -> {
                        Status.Speak
                    }
                }
                viewModel.setStatus(this.status)
            }
        }
    }
}
