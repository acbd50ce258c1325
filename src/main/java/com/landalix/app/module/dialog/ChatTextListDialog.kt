/*
 * Shows a chat transcript for the chosen device and a text box whose send button hands the text to
 * the hosting DollChatActivity. Stored messages are loaded from Room when the view is created.
 * Later messages arrive as EventBus events on the main thread: sent ones are appended directly,
 * and others pass through handleShowMsg, which updates or appends a row and then scrolls. Events
 * reach the dialog only between the EventBus registration in onCreate and the unregistration in
 * onDestroy. A keyboard listener repositions the bottom bar, and updateUI fills in the
 * companionship and intimacy figures.
 */
package com.landalix.app.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.chat.Message
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.DialogChatTextListBinding
import com.landalix.app.module.adapter.MyChatAdapter
import com.landalix.app.module.home.DollChatActivity
import com.landalix.app.room.AppDatabase
import com.landalix.app.util.APPUtils
import com.landalix.app.util.SoftInputHelper
import com.talrera.compose.util.HarmonyUtils
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatTextListDialog : CompatDialogK<DialogChatTextListBinding>() {

    companion object {
        /**
         * curDoll is assigned as a plain field after construction, so every later read treats it
         * as nullable.
         */
        fun newInstance(curDoll: BlueToothDeviceInfo) = ChatTextListDialog().also {
            it.curDoll = curDoll
        }
    }

    private val chatAdapter: RecyclerAdapter<Message> by lazy {
        MyChatAdapter(context)
    }

    private val softInputHelper by lazy {
        // Casts the dialog's context to BaseActivity, so the cast throws if the host is any other
        // kind of activity.
        SoftInputHelper(context as BaseActivity)
    }

    var curDoll: BlueToothDeviceInfo? = null

    /**
     * Matching is by id: an existing row with the same id only gets its body replaced, so repeated
     * events for one id update a single row instead of adding more.
     */
    private fun handleShowMsg(msg: Message) {
        lifecycleScope.launch(Dispatchers.Main) {
            val message = chatAdapter.data.firstOrNull { it.id == msg.id }
            if (message != null) {
                message.body = msg.body
            } else
                chatAdapter.addDataOnly(msg)
            viewBinding?.run {
                rvMessage.run {
                    // Posted so that the measurement in scrollToBottomSmoothly runs after the
                    // pending layout pass.
                    post {
                        scrollToBottomSmoothly()
                    }
                    if (visibility == View.VISIBLE) {
                        chatAdapter.notifyDataSetChanged()
                        this.smoothScrollToPosition(chatAdapter.itemCount - 1)
                    }
                }
            }
        }
    }

    /**
     * Scrolls only by the amount the last row overhangs the list; for example, a last row ending
     * at 1200 px in a 1000 px list gives smoothScrollBy(0, 200). It returns early when there is no
     * binding or when the last row is not laid out.
     */
    private fun scrollToBottomSmoothly() {
        if (chatAdapter.itemCount != 0) {
            val vb = viewBinding ?: return
            val lM = vb.rvMessage.layoutManager as LinearLayoutManager
            val lastItem = lM.findViewByPosition(chatAdapter.itemCount - 1) ?: return
            if (lastItem.bottom > vb.rvMessage.height) {
                val offset = lastItem.bottom - vb.rvMessage.height
                vb.rvMessage.smoothScrollBy(0, offset)
            }
        }
    }

    /**
     * A safe cast, so the text is dropped without error when the host is not a DollChatActivity.
     */
    private fun sendChat(str: String) {
        (activity as? DollChatActivity)?.sendChat(str)
    }

    /**
     * Event payload; isSend true marks a message the user sent, which skips the id lookup in
     * handleShowMsg.
     */
    data class ChatMessageDialog(var msg: Message, var isSend: Boolean = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_NotAnimate)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. A sent message that
     * arrives while the list is not visible is not added.
     */
    fun onEventMainThread(messgae: ChatMessageDialog) {
        if (messgae.isSend) {
            viewBinding?.run {
                if (rvMessage.visibility == View.VISIBLE) {
                    chatAdapter.addNotifyAll(messgae.msg)
                    rvMessage?.smoothScrollToPosition(chatAdapter.itemCount - 1)
                }
            }
        } else {
            handleShowMsg(messgae.msg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            // singleOrNull yields null when zero or several roles have inUsing == 1, so the tip
            // choice then depends on groupLabel alone.
            val curRole =
                curDoll?.roleList?.filter { it.inUsing == 1 }?.singleOrNull()
            if (curDoll?.groupLabel == "baby" || TextUtils.equals(
                    curRole?.roleTag,
                    "baby"
                )
            )
                tvAiTips.text = getString(R.string.ai_tips_24)
            else
                tvAiTips.text = getString(R.string.ai_tips)
            updateUI()
            rvMessage.run {
                layoutManager = LinearLayoutManager(this@ChatTextListDialog.context)
                adapter = chatAdapter
                val mPadding = this@ChatTextListDialog.resources.getDimensionPixelSize(R.dimen.s12)
                addItemDecoration(LinearDivider(mPadding, 0, mPadding))
                //读取数据库数据
                curDoll?.let {
                    // Runs the query synchronously during view creation, filtered by both the
                    // device id and the current user id.
                    val list = AppDatabase.getInstance(App.mContext).messageDao()
                        .load(it.deviceId, Account.curUid())
                    chatAdapter.setNewData(list)
                    // Posted so that the jump to the last row happens after the adapter's rows are
                    // laid out.
                    rvMessage.post {
                        rvMessage.scrollToPosition(chatAdapter.itemCount - 1)
                    }
                }
            }
            softInputHelper.setKeyboardListener { show, keyboardHeight ->
                val harmonyOs = HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()
                if (show) {
                    if (harmonyOs) {
                        (clBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Attaching the bar's top to the parent with a bias of 0.55 places it
                            // by constraint; hiding the keyboard sets topToTop back to UNSET.
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            verticalBias = 0.55f
                        }
                    } else {
                        // The product keyboardHeight * 0f is always 0, and the duration is 0, so
                        // the bar stays where it is and only the scroll to the last row has an
                        // effect.
                        clBottom.animate()
                            .translationY(-keyboardHeight * 0f)
                            .setDuration(0)
                            .start()
                        rvMessage.post {
                            rvMessage.scrollToPosition(chatAdapter.itemCount - 1)
                        }
                    }
                } else {
                    if (harmonyOs) {
                        (clBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                    } else {
                        clBottom.animate()
                            .translationY(0f)
                            .start()
                    }
                }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Returning false leaves every key, including back, to the dialog's default handling.
        dialog.setOnKeyListener() { dialog, keyCode, event ->
            //不消费按键事件
            false
        }
    }

    /**
     * Does nothing when the binding is null. Both click handlers are set here, so they are
     * attached even when curDoll is null.
     */
    fun updateUI() {
        viewBinding?.run {
            curDoll?.let {
                tvAccompanyDay.text = getString(R.string.already_accompany_day, it.togetherDay)
                tvIntimacyValue.text = it.intimate.toString()
                // A zero change counts as a rise: addIntimate >= 0 gets the up icon in red, and a
                // negative value gets the down icon in green.
                tvYesterdayIntimacyValue.text = if (it.addIntimate >= 0) {
                    tvYesterdayIntimacyValue.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bb_home_intimacy_up,
                        0,
                        0,
                        0
                    )
                    tvYesterdayIntimacyValue.setTextColor(
                        ContextCompat.getColor(
                            App.mContext,
                            R.color.c_FF0000
                        )
                    )
                    getString(R.string.compare_yesterday, it.addIntimate)
                } else {
                    tvYesterdayIntimacyValue.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bb_home_intimacy_down,
                        0,
                        0,
                        0
                    )
                    tvYesterdayIntimacyValue.setTextColor(
                        ContextCompat.getColor(
                            App.mContext,
                            R.color.c_00972D
                        )
                    )
                    getString(R.string.compare_yesterday, it.addIntimate)
                }
            }
            //语音
            ivVoice.setOnClickListener {
                // Allowing state loss avoids an exception if the click lands after the host has
                // saved its state.
                this@ChatTextListDialog.dismissAllowingStateLoss()
            }
            ivSend.setOnClickListener {
                // Trimming makes whitespace-only input count as empty, which shows a toast and
                // sends nothing; otherwise the text is sent, the field is cleared and the keyboard
                // is hidden.
                etChat.text.toString().trim().let {
                    if (it.isEmpty()) {
                        ToastUtil.show(getString(R.string.input_empty))
                        return@setOnClickListener
                    } else {
                        sendChat(it)
                        etChat.setText("")
                        APPUtils.hideKeyBoard(activity)
                    }
                }
            }
        }
    }
}
