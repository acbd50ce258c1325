/*
 * Runs a streamed tutoring chat. The user's text goes out as a signed JSON POST to a
 * server-sent-events endpoint, and the reply is rendered as it arrives. initView wires the send
 * button and keyboard handling, then sends the first request, taken from the launching intent.
 * streamChat adds the user bubble, builds and signs the request, and its EventSourceListener
 * updates reply entries and posts list updates to the main thread. The click handler, the listener
 * callbacks and MyAdapter all share msgReceiveId, userSendId, the courseGenerating flag and the
 * send button's tag ("empty", "send", "stop").
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.MyCourseListEntity
import com.landalix.app.bean.generateCourse.CourseMessage
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcEnglishPrivateTeachChatBinding
import com.landalix.app.kt.isJsonData
import com.landalix.app.util.APPUtils
import com.landalix.app.util.SoftInputHelper
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.util.HarmonyUtils
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class EnglishPrivateTeachChatActivity : BaseKtActivity<AcEnglishPrivateTeachChatBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, text: String) {
            val intent = Intent(context, EnglishPrivateTeachChatActivity::class.java)
            intent.putExtra("text", text)
            context.startActivity(intent)
        }
    }

    /**
     * The layout id given here is not the only one used, since onCreateItemViewHolder inflates the
     * left or right layout per view type.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(this, R.layout.item_english_tutor_chat_left) }
    /**
     * Only one stream is live at a time: streamChat cancels the old one before opening a new one,
     * and both the stop button and onDestroy cancel it too.
     */
    private var chatSource: EventSource? = null
    /**
     * Set once in initView and sent with every request, so all turns from this screen carry the
     * same value.
     */
    private var msgSessionId = ""
    /**
     * Id of the reply entry for the current stream. onClosed and onFailure replace it, so chunks
     * of the next stream fail the id check and start a new entry instead of appending to the old
     * one.
     */
    private var msgReceiveId = ""
    /**
     * The reply entry of msgReceiveId, kept on the network thread as soon as it is made, since the
     * main thread adds it to the list only later.
     */
    private var replyEntity: ChatEntity? = null
    /**
     * Id of the user bubble for the request in flight. onFailure marks bubbles with this id as
     * failed, and both onOpen and onFailure replace it.
     */
    private var userSendId = ""
    /**
     * True from onOpen until onClosed or onFailure. While it is set, streamChat returns early and
     * send taps are ignored.
     */
    private var courseGenerating = false
    private val softInputHelper: SoftInputHelper by lazy { SoftInputHelper(this) }
    /**
     * One renderer with table support serves both the reasoning text and the answer in every reply
     * row.
     */
    val markwon: Markwon by lazy {
        Markwon.builder(App.mContext)
            .usePlugin(TablePlugin.create(App.mContext))
            .build()
    }

    private fun initView() {
        // All three ids must exist before the first streamChat call, because the first bubble and
        // the request use them.
        msgSessionId = LUtils.getRandomCharAndNum(16)
        msgReceiveId = LUtils.getRandomCharAndNum(16)
        userSendId = LUtils.getRandomCharAndNum(16)

        viewBinding.rvChatList.adapter = adapter
        // The click handler checks this tag, not the icon, so the button starts in its inactive
        // state.
        viewBinding.ivSend.tag = "empty";
        viewBinding.ivSend.setOnClickListener {
            // In the stop state a tap only cancels the stream and switches back to send; the field
            // text is not sent.
            if (TextUtils.equals(viewBinding.ivSend.tag.toString(), "stop")) {
                chatSource?.cancel()
                viewBinding.ivSend.tag = "send"
                viewBinding.ivSend.setImageResource(R.drawable.bb_english_tutor_chat_send_icon)
                return@setOnClickListener
            }
            // Nothing is sent while the field is empty or a reply is still streaming.
            if (TextUtils.equals(viewBinding.ivSend.tag.toString(), "empty") || courseGenerating) {
                return@setOnClickListener
            }
            val text = viewBinding.edit.text.toString().trim()
            // Whitespace-only input passes the tag check, because the tag follows raw length (for
            // example "   " has length 3 and gives "send"), but after trim it is empty and only
            // shows a toast.
            if (text.isEmpty()) {
                ToastUtil.show(getString(R.string.please_input_your_study_plan))
                return@setOnClickListener
            }
            streamChat(text)
            // Clearing the field fires afterTextChanged with length 0, which sets the tag back to
            // "empty" until onOpen switches it to "stop".
            viewBinding.edit.text = null
            viewBinding.rvChatList.post {
                viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
            }
            APPUtils.hideInputMethod(this, viewBinding.edit)
            // Input stays disabled until onClosed or onFailure re-enables it on the main thread.
            viewBinding.edit.isEnabled = false
        }
        viewBinding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the button tag and icon in step with the current text length.
            override fun afterTextChanged(s: Editable?) {
                sendStatus(s.toString().length)
            }

        })
        // On HarmonyOS below 4, the send bar is pinned through constraints with a 0.55 bias
        // instead of being moved. Elsewhere it is lifted by the keyboard height, and the list
        // gets that bottom padding so the last message stays above the keyboard.
        softInputHelper.setKeyboardListener { isShow, keyboardHeight ->
            if (isShow) {
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    val lp = viewBinding.consSend.layoutParams as ConstraintLayout.LayoutParams
                    lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.verticalBias = 0.55f
                    return@setKeyboardListener
                }
                // Duration 0 moves the send bar at once. The list padding and scroll are posted so
                // they run after the current pass.
                viewBinding.consSend.animate().translationY(-keyboardHeight.toFloat()).setDuration(0).start()
                viewBinding.rvChatList.post {
                    viewBinding.rvChatList.setPadding(0, 0, 0, keyboardHeight)
                    viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                }
            } else {
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    val lp = viewBinding.consSend.layoutParams as ConstraintLayout.LayoutParams
                    lp.topToTop = ConstraintLayout.LayoutParams.UNSET
                    return@setKeyboardListener
                }
                viewBinding.consSend.animate().translationY(0f).start()
                viewBinding.rvChatList.post {
                    viewBinding.rvChatList.setPadding(0, 0, 0, 0)
                }
            }
        }
        // The launch text is sent right away as the first turn. Without it the screen closes.
        val text = intent.getStringExtra("text")
        if (!text.isNullOrEmpty()) {
            viewBinding.edit.isEnabled = false
            streamChat(text)
        }
        if (text.isNullOrEmpty()) {
            finish()
        }
    }

    /**
     * Sets only the "send" and "empty" states; "stop" comes from onOpen. onClosed and onFailure
     * also call this to restore the state that matches the text once a stream ends.
     */
    private fun sendStatus(length: Int) {
        if (length > 0) {
            viewBinding.ivSend.tag = "send"
            viewBinding.ivSend.setImageResource(R.drawable.bb_english_tutor_chat_send_icon)
        } else {
            viewBinding.ivSend.tag = "empty"
            viewBinding.ivSend.setImageResource(R.drawable.bb_english_tutor_chat_empty_icon)
        }
    }

    private fun streamChat(content: String) {
        // A resend tap during streaming ends here; only a log line is written.
        if (courseGenerating) {
            LogUtil.dx("Course-Chat 课程正在生成中...")
            return
        }
        // The user bubble is added before the request starts, so it shows even if the request
        // fails.
        adapter.addNotifyAll(
            ChatEntity(
                userSendId,
                true,
                content,
                "",
                null
            )
        )
        // Before each request, every user bubble marked as failed is set back to sent, which hides
        // its resend icon. A resend therefore adds a new bubble with the same text and clears the
        // error mark on all earlier failures.
        var isNotify = false
        adapter.data.forEach {
            if (it.isUser && !it.sendSucc) {
                isNotify = true
                it.sendSucc = true
            }
        }
        if (isNotify) {
            adapter.notifyDataSetChanged()
        }

        // A new 8-character requestId is made for every call, while msgSessionId stays fixed for
        // the screen.
        val requestId = LUtils.getRandomCharAndNum(8)
        val params = HashMap<String, Any?>()
        params["sessionId"] = Account.curSid()
        params["appname"] = getString(R.string.my_app_name)
        params["platform"] = App.platForm
        params["system"] = "phone"
        params["version"] = App.curVersion
        params["requestId"] = requestId
        params["messages"] = content
        params["msgSessionId"] = msgSessionId
        // The body is serialized and then read back into a map, so the sign is computed over the
        // same fields that are sent. bodyToString is also reused in the onOpen log.
        val body = JSON.toJSONString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val bodyToString = LUtils.bodyToString(body)
        val parseObject = JSON.parseObject(bodyToString, Map::class.java) as Map<String, String>
        // The sign!! below throws before any request is made if createSign returns null.
        val sign = LUtils.createSign(parseObject, "YOUR_SIGN_SECRET")
        val requestBuilder =
            Request.Builder()
                .url(AppConfig.BASE_URL + "/api/course/streamChat")
                .post(body)
                .header("Accept", "text/event-stream")
        val request = requestBuilder
            .header("sign", sign!!)
            .header("lang", MultiLanguageUtil.getInstance().languageType)
            .build()
        // OkHttp calls these methods on its own background thread, so every view change is posted
        // to the main thread. The ChatEntity fields and the id variables are still read and
        // written here directly.
        val eventSourceListener = object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                LogUtil.dx("Course-Chat onClosed: msg=$eventSource")
                // Replacing the id means later events can no longer match the finished reply.
                msgReceiveId = LUtils.getRandomCharAndNum(16)
                courseGenerating = false
                viewBinding.edit.post {
                    sendStatus(viewBinding.edit.text.toString().length)
                    viewBinding.edit.isEnabled = true
                }
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                LogUtil.dx("Course-Chat 接收到: data=$data")
                // Each event's data is a JSON CourseMessage. Its status picks the branch, and any
                // other status is ignored.
                val courseMessage = JSON.parseObject(data, CourseMessage::class.java)
                when (courseMessage.status) {
                    "sending" -> {
                        // Append path: once replyEntity carries the current id, each chunk is
                        // added to message and to strBuffer, and strBuffer is what the row
                        // renders. Backticks are removed only from the first chunk, when the entry
                        // is created; later chunks are appended as received.
                        val itemData = replyEntity?.takeIf { it.id == msgReceiveId }
                        if (itemData != null) {
                            itemData.message += courseMessage.message ?: ""
                            itemData.strBuffer?.append(courseMessage.message ?: "")
                            viewBinding.rvChatList.post {
                                // The reply is refreshed as the last row of the list.
                                adapter.notifyItemChanged(adapter.data.size - 1)
                                viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                            }
                            return
                        }
                        if (courseMessage.message != null) {
                            // The first non-null chunk creates the entry with the answer text in
                            // strBuffer and an empty thinkBuffer.
                            val entity = ChatEntity(
                                msgReceiveId,
                                false,
                                courseMessage.message!!,
                                "",
                                null,
                                StringBuffer(courseMessage.message?.replace("`", "")),
                                StringBuffer()
                            )
                            replyEntity = entity
                            viewBinding.rvChatList.post {
                                adapter.addDataOnly(entity)
                                adapter.notifyItemInserted(adapter.data.size - 1)
                            }
                        }

                        // This refresh also runs when the chunk has no message.
                        viewBinding.rvChatList.post {
                            adapter.notifyItemChanged(adapter.itemCount - 1)
                            viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                        }

                    }

                    "thinking" -> {
                        // Same append-or-create pattern, but into thinkMessage and thinkBuffer.
                        // For example, thinking "A", then thinking "B", then sending "C" gives one
                        // entry that renders reasoning "AB" and answer "C", because the entry made
                        // by "A" starts with an empty strBuffer.
                        val itemData = replyEntity?.takeIf { it.id == msgReceiveId }
                        if (itemData != null) {
                            itemData.thinkMessage += courseMessage.message ?: ""
                            itemData.thinkBuffer?.append(courseMessage.message ?: "")
                            viewBinding.rvChatList.post {
                                adapter.notifyItemChanged(adapter.data.size - 1)
                                viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                            }
                            return
                        }
                        if (courseMessage.message != null) {
                            val entity = ChatEntity(
                                msgReceiveId,
                                false,
                                courseMessage.message!!,
                                "",
                                null,
                                StringBuffer(),
                                StringBuffer(courseMessage.message),
                                false
                            )
                            replyEntity = entity
                            viewBinding.rvChatList.post {
                                adapter.addDataOnly(entity)
                                adapter.notifyItemInserted(adapter.data.size - 1)
                            }
                        }

                        viewBinding.rvChatList.post {
                            adapter.notifyItemChanged(adapter.itemCount - 1)
                            viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                        }
                    }

                    "thinking_end" -> {
                        // Only the flag is set, with no refresh, so the collapsed reasoning header
                        // appears at the row's next rebind.
                        val itemData = replyEntity?.takeIf { it.id == msgReceiveId }
                        itemData?.thinkFinish = true
                    }

                    "outline" -> {
                        // An outline whose message is not JSON is dropped.
                        val isJson = courseMessage.message?.isJsonData() ?: false
                        LogUtil.dx("outline is json -- ${isJson}")
                        if (!isJson) return
                        val course = JSON.parseObject(
                            courseMessage.message,
                            MyCourseListEntity.CourseListItem::class.java
                        )
                        val itemData = replyEntity?.takeIf { it.id == msgReceiveId }
                        // With no reply entry yet, a separate entry holding only the course card
                        // is added. It is not stored in replyEntity, so another outline event
                        // would add another card. receiveId is copied so the posted lambda uses
                        // the id as it is now, not one renewed later.
                        if (itemData == null) {
                            val receiveId = msgReceiveId
                            viewBinding.rvChatList.post {
                                adapter.addNotifyAll(
                                    ChatEntity(
                                        receiveId,
                                        false,
                                        "",
                                        "",
                                        course,
                                        StringBuffer(),
                                        StringBuffer()
                                    )
                                )
                            }
                            return
                        }
                        // Otherwise the card is attached to the existing reply and shown when that
                        // row is redrawn.
                        itemData.courseInfo = course
                        viewBinding.rvChatList.post {
                            adapter.notifyItemChanged(adapter.itemCount - 1)
                            viewBinding.rvChatList.smoothScrollBy(0, viewBinding.rvChatList.height)
                        }
                    }
                }
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
                // Clears the flag and renews the reply id. A user bubble whose id equals
                // userSendId is marked as failed, which shows its resend icon and the screen's
                // network error text.
                courseGenerating = false
                msgReceiveId = LUtils.getRandomCharAndNum(16)
                LogUtil.dx("Course-Chat onFailure: msg=${t?.message} status=$response")
                adapter.data.forEach {
                    if (TextUtils.equals(userSendId, it.id)) {
                        it.sendSucc = false
                    }
                }
                viewBinding.edit.post {
                    // Only the last row is refreshed here.
                    adapter.notifyItemChanged(adapter.data.size - 1)
                    LogUtil.dx("Course-Chat 错误重发：JSon=" + JSON.toJSONString(adapter.data))
                    sendStatus(viewBinding.edit.text.toString().length)
                    viewBinding.edit.isEnabled = true
                }
                // Renewed after marking, so the next bubble cannot share the failed id.
                userSendId = LUtils.getRandomCharAndNum(16)
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                // Because the id is replaced as soon as the connection opens, a failure after
                // onOpen matches no bubble. Only failures before the stream opens mark the bubble
                // as failed.
                userSendId = LUtils.getRandomCharAndNum(16)
                LogUtil.dx("Course-Chat 建立连接 ${"url=${response.request.url}$bodyToString[${response.request.headers.toString().replace("\n", ",")}]"}")
                // The flag turns on only here, so between the streamChat call and the open,
                // sending is blocked by the disabled input rather than by this flag.
                courseGenerating = true
                viewBinding.ivSend.post {
                    // The "stop" tag turns the send button into a cancel button for this stream.
                    viewBinding.ivSend.tag = "stop";
                    viewBinding.ivSend.setImageResource(R.drawable.bb_english_tutor_chat_stop_icon)
                }
            }

        }

        // Any earlier stream is cancelled so its callbacks stop feeding the list.
        chatSource?.cancel()
        // The connection starts as soon as the event source is created with the shared
        // generateClient.
        chatSource = EventSources.createFactory(AppConfig.generateClient)
            .newEventSource(request, eventSourceListener)

    }

    /**
     * Rows are laid out by isUser: user messages on the right, replies on the left.
     */
    inner class MyAdapter(val context: Context, i: Int) :
        RecyclerAdapter<ChatEntity>(context, i) {

        /**
         * View type codes returned by getDefItemViewType and checked in onCreateItemViewHolder.
         */
        val LEFT = 101
        val RIGHT = 102

        override fun getDefItemViewType(position: Int): Int {
            if (data[position].isUser) return RIGHT
            return LEFT
        }

        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            if (LEFT == viewType) {
                return BaseViewHolder(
                    mContext, mLayoutInflater.inflate(
                        R.layout.item_english_tutor_chat_left, parent, false
                    )
                )
            }
            return BaseViewHolder(
                mContext, mLayoutInflater.inflate(
                    R.layout.item_english_tutor_chat_right, parent, false
                )
            )
        }

        /**
         * User rows show text and resend state. Reply rows show reasoning, the markdown answer and
         * an optional course card.
         */
        override fun convert(helper: BaseViewHolder?, item: ChatEntity?) {
            helper ?: return
            item ?: return
            if (item.isUser) {
                helper?.setText(R.id.tv_text, item.message)
                // The resend icon is shown only for a bubble marked as failed.
                helper?.setVisible(R.id.iv_resend, !item.sendSucc)
                // tvNetError sits in the activity layout, not in the row, so the user row bound
                // last decides whether it shows.
                val tvNetError = viewBinding.tvNetError
                tvNetError.visibility = if (item.sendSucc) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                helper?.setOnClickListener(R.id.iv_resend) {
                    // The icon is disabled for 2 seconds to absorb repeat taps, and streamChat
                    // also refuses while a reply is streaming.
                    it.isEnabled = false
                    it.postDelayed({
                        it.isEnabled = true
                    }, 2000)
                    streamChat(item.message)
                }
            } else {
                // Recycled rows may still show an old card, so the card and loader are hidden
                // first and shown again below only when courseInfo is set.
                helper?.setVisible(R.id.cons_course, false)
                helper?.setVisible(R.id.iv_course_loading, false)
                // The reasoning section appears only when thinkBuffer holds text.
                if (item.thinkBuffer?.toString().isNullOrEmpty()) {
                    helper?.setVisible(R.id.ll_ponder, false)
                    helper?.setVisible(R.id.scroll_ponder_content, false)
                } else {
                    helper?.setVisible(R.id.scroll_ponder_content, true)
                    helper?.setVisible(R.id.ll_ponder, true)
                    markwon.setMarkdown(
                        helper!!.getView<TextView>(R.id.tv_ponder_content),
                        item.thinkBuffer!!.toString()
                    )
                    val nestedScrollView = helper.getView<NestedScrollView>(R.id.scroll_ponder_content)
                    nestedScrollView.isNestedScrollingEnabled = true
                    // After layout, the reasoning box scrolls to its bottom so the newest text is
                    // visible. With content 600 px tall in a 200 px box, offset is 400; when the
                    // content fits, offset is zero or less and no scroll happens.
                    nestedScrollView.post {
                        val contentHeight = helper.getView<TextView>(R.id.tv_ponder_content).height
                        val scrollHeight = nestedScrollView.height
                        val offset = contentHeight - scrollHeight
                        if (offset > 0) {
                            nestedScrollView.scrollTo(0, offset)
                        }
                    }
                    // Once thinking has finished, the reasoning starts collapsed, and tapping the
                    // header flips its visibility. The arrow is selected while collapsed.
                    if (item.thinkFinish) {
                        helper.setVisible(R.id.scroll_ponder_content, false)
                        helper.setSelected(R.id.iv_arrow, true)
                        helper.setText(
                            R.id.tv_ponder,
                            this@EnglishPrivateTeachChatActivity.getString(R.string.show_the_thought_process)
                        )
                        helper.setVisible(R.id.iv_arrow, true)
                        helper.setOnClickListener(
                            R.id.ll_ponder
                        ) {
                            val isVisible = helper.getView<View>(R.id.scroll_ponder_content).visibility == View.VISIBLE
                            if (isVisible) {
                                helper.setVisible(R.id.scroll_ponder_content, false)
                                helper.setSelected(R.id.iv_arrow, true)
                            } else {
                                helper.setVisible(R.id.scroll_ponder_content, true)
                                helper.setSelected(R.id.iv_arrow, false)
                            }
                        }
                    } else {
                        // While thinking is still streaming, the text stays expanded and the arrow
                        // is hidden.
                        helper.setText(
                            R.id.tv_ponder,
                            this@EnglishPrivateTeachChatActivity.getString(R.string.show_the_thought_thinking)
                        )
                        helper.setVisible(R.id.iv_arrow, false)
                    }

                }
                // The answer is rendered as markdown from strBuffer, which holds only the answer
                // chunks.
                if (item.strBuffer?.toString().isNullOrEmpty()) {
                    helper?.setVisible(R.id.tv_markdown, false)
                } else {
                    helper?.setVisible(R.id.tv_markdown, true)
                    markwon.setMarkdown(
                        helper!!.getView<TextView>(R.id.tv_markdown),
                        item.strBuffer!!.toString()
                    )
                }
                if (item.courseInfo != null) {
                    helper?.setVisible(R.id.cons_course, true)
                    helper?.setText(R.id.tv_course_name, item.courseInfo?.title)
                    helper?.setText(R.id.tv_course_duration, item.courseInfo?.timeLength)
                    helper?.setText(R.id.tv_course_content, item.courseInfo?.description)
                    // Chapter and class counts fill the chapter_class_number format, with two tabs
                    // passed as the separator argument.
                    helper?.setText(
                        R.id.tv_class_hour,
                        context.getString(
                            R.string.chapter_class_number,
                            item.courseInfo?.chaptersNum,
                            "\t\t",
                            item.courseInfo?.classesNum
                        )
                    )
                    helper?.setText(R.id.tv_age_range, item.courseInfo?.ageScope)
                    // Opening the course posts EVENT_REFRESH_COURSE_LIST and closes this chat.
                    helper?.setOnClickListener(R.id.cons_course) {
                        // courseInfo was checked non-null when the row was bound, and the same
                        // item is used here.
                        EnglishPrivateTeachCourseActivity.start(context, "", item.courseInfo!!.courseNo)
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_COURSE_LIST))
                        this@EnglishPrivateTeachChatActivity.finish()
                    }
                } else {
                    helper?.setVisible(R.id.cons_course, false)
                }
            }
        }
    }

    /**
     * All setup for this screen runs through initView.
     */
    override fun initData() {
        initView()
    }

    override fun onDestroy() {
        // Any stream still open is cancelled when the screen is destroyed.
        chatSource?.cancel()
        super.onDestroy()
    }
}
