/*
 * Shows one lesson of a course, fetching its record and, when the record has no content yet,
 * streaming generated lesson text over server-sent events into a content fragment. Control runs
 * initData to initView to loadData to reqStudyCourse, whose callback either shows an activation
 * prompt or hands the record to updateUI, which either starts generateContent or reuses the stored
 * text. The shared StringBuilder content collects streamed chunks and is copied back into the
 * record when the content tab is chosen again. courseGenerating is set when a stream opens and
 * cleared on close or failure; while it is set, the more button, regeneration and tab switching do
 * nothing. Each return from a pause reloads the lesson from scratch.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.GetClassEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.generateCourse.CourseMessage
import com.landalix.app.databinding.AcEnglishPrivateTeachStudyBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * 每节课详情
 */
class EnglishPrivateTeachStudyActivity :
    BaseKtActivity<AcEnglishPrivateTeachStudyBinding>() {
    /**
     * Set in onPause and checked in onResume, so every return after a pause calls loadData again;
     * it starts false, so the first onResume does not reload.
     */
    var isPause: Boolean = false


    /**
     * The live stream; generateContent cancels any previous one before opening a new one, and
     * onDestroy cancels it.
     */
    private var chatSource: EventSource? = null
    val contentFrag: EnglishTeachContentFragment by lazy {
        EnglishTeachContentFragment.newInstance()
    }
    /**
     * Lazy, so it reads classId on first access; initData sets classId before anything here runs,
     * and the achievements tab only gets a click handler inside updateUI.
     */
    val achievementFrag: EnglishTeachAchievementFragment by lazy {
        EnglishTeachAchievementFragment.newInstance(
            classId
        )
    }
    var classId = ""
    var courseName = ""
    var className = ""


    /**
     * Null until updateUI receives a record; the more button and the regenerate confirmation both
     * return early while it is null.
     */
    var classData: GetClassEntity? = null

    var courseGenerating: Boolean = false
    /**
     * Holds either the stored content of the loaded record or the text streamed so far; it is only
     * touched inside posted blocks, so reads and appends happen on the main thread.
     */
    private val content: java.lang.StringBuilder = java.lang.StringBuilder()


    private fun initView() {
        viewBinding!!.run {
            ivMore.setOnClickListener {
                // The popup opens only when no stream is running and a record has loaded.
                if (courseGenerating) {
                    return@setOnClickListener
                }
                if (classData == null) return@setOnClickListener
                showPopup()
            }
            tvTitle.text = className
            loadData()
        }
    }

    fun loadData() {
        viewBinding!!.run {
            // Resets to the loading layout and hides the activation prompt before each request, so
            // a reload after onResume starts from that state.
            showContent(false)
            tvText.text = getString(R.string.during_class_hours)
            tvTips.text = getString(R.string.this_may_take_a_moment)
            hideView(consOpenVip)
            reqStudyCourse()
        }

    }


    private fun showPopup() {

        val popupView: View =
            LayoutInflater.from(this).inflate(R.layout.pop_course_study, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        //必须调用setBackgroundDrawable方法，点击外部区域，popupwindow才会消失。
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = R.style.PopupAnimation

        // Regeneration asks for confirmation first; the confirm handler dismisses the popup and
        // calls generateContent with reset "1", which clears the buffer before the new stream
        // starts.
        popupView.findViewById<ImageView>(R.id.base).setOnClickListener { view ->
            if (courseGenerating) {
                return@setOnClickListener
            }
            MessageDialog.newInstance()
                .setTitle(getString(R.string.regenerating_will_clear_the_current_lesson) ) //重新生成会清除当前课程
                .setButton(getString(R.string.cancel), getString(R.string.sure))
                .setOnClickListener {
                    if (classData == null) return@setOnClickListener
                    popupWindow.dismiss()
                    generateContent(classData!!,"1")
                }
                .showAllowingLoss(supportFragmentManager, "")
        }


        viewBinding!!.apply {
            ivMore.let {
                // The negative offsets move the popup left and up from its default position under
                // the more button.
                popupWindow.showAsDropDown(
                    it,
                    -resources.getDimensionPixelSize(R.dimen.s65),
                    -resources.getDimensionPixelSize(R.dimen.s1)
                )
            }
        }


    }

    /**
     * 切换类型：课程内容或学习成果
     */
    private fun switchIndication(isContent: Boolean, data: GetClassEntity) {
        viewBinding!!.apply {
            // Ignored while generating, so the fragment cannot be swapped mid-stream.
            if (courseGenerating) return
            tvTeachContent.isSelected = isContent
            tvTeachAchievement.isSelected = !isContent
            tvTeachContent.setTypeface(null, if (isContent) Typeface.BOLD else Typeface.NORMAL)
            tvTeachAchievement.setTypeface(null, if (isContent) Typeface.NORMAL else Typeface.BOLD)
            if (isContent) {
                supportFragmentManager.beginTransaction().replace(R.id.fl_content, contentFrag)
                    .commitAllowingStateLoss()
                // Posted after the replace commit; an empty buffer leaves the record and fragment
                // as they are, otherwise the record's content is overwritten with the buffer
                // before the fragment redraws.
                tvTitle.post {
                    if (content.isEmpty()) return@post
                    data.content = content.toString()
                    contentFrag.updateUI(data)
                }
                // For courseType 1 the more button stays hidden, so that lesson cannot be
                // regenerated from this tab.
                if (data.courseType == 1) {
                    hideView(ivMore)
                } else {
                    showView(ivMore)
                }
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.fl_content, achievementFrag)
                    .commitAllowingStateLoss()
                hideView(ivMore)
            }
        }
    }


    /**
     * 生成的课程文本进行一次赋值
     */
    private fun updateUI(data: GetClassEntity) {
        viewBinding!!.apply {
            classData = data
            tvTitle.text = data.title
            tvStudyName.text = getString(R.string.practical_english, "$courseName/${data.title}")
            // Each tap flips the arrow's selected state and shows the rules only while it is
            // selected.
            llHowStudy.setOnClickListener {
                ivArrow.isSelected = !ivArrow.isSelected
                if (ivArrow.isSelected) {
                    showView(tvStudyRule)
                } else {
                    hideView(tvStudyRule)
                }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, contentFrag)
                .commitAllowingStateLoss()

            // Posted so it runs after the fragment replace above; with empty content a first
            // generation starts without a reset value, otherwise the loaded layout is shown and
            // the buffer is reseeded from the stored text.
            tvTitle.post {

                contentFrag.updateUI(data)
                if (TextUtils.isEmpty(data.content)) {

                    generateContent(data)
                } else {
                    showContent(true)
                    content.clear()
                    content.append(data.content)
                }
            }

            // Also replaces the fragment again and sets the more button's visibility from
            // courseType.
            switchIndication(true, data)
            hideView(tvStudyRule)
            tvStudyRule.text = data.rule

            // Rules are hidden first, then this click toggles the arrow once; from an unselected
            // arrow this ends with the rules shown.
            llHowStudy.performClick()
            tvTeachContent.setOnClickListener { switchIndication(true, data) }
            tvTeachAchievement.setOnClickListener { switchIndication(false, data) }
        }

    }

    /**
     * 生成课程内容
     * 1：重新
     */
    fun generateContent(data: GetClassEntity, reset: String? = null) {
        // Cleared before the request so the new stream's chunks are not appended to earlier text.
        content.clear()
        val requestId = LUtils.getRandomCharAndNum(8)
        val map: MutableMap<String, String?> = HashMap()
        map["sessionId"] = Account.curSid()
        map["appname"] = getString(R.string.my_app_name)
        map["platform"] = App.platForm
        map["system"] = "phone"
        map["version"] = App.curVersion
        map["requestId"] = requestId
        map["classId"] = data.id
        map["reset"] = reset

        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The body is serialized, read back and parsed into a map to compute the sign header; the
        // !! below throws if createSign returns null.
        val body: RequestBody = JSON.toJSONString(map)
            .toRequestBody(mediaType)
        val bodyToString = LUtils.bodyToString(body)
        val headerAuthorization = LUtils.createSign(
            JSON.parseObject(
                bodyToString,
                Map::class.java
            ) as Map<String, String>, "SIGN_SECRET_PLACEHOLDER"
        )
        // The Accept header requests an event stream, and lang carries the user's current language
        // setting.
        val request: Request = Request.Builder()
            .url(AppConfig.BASE_URL + "/api/course/stream/generateClass").post(body)
            .header("Accept", "text/event-stream")
            .header("sign", headerAuthorization!!)
            .header("lang", MultiLanguageUtil.getInstance().languageType)
            .build()

        val eventSourceListener: EventSourceListener = object : EventSourceListener() {
            // OkHttp delivers these callbacks off the main thread, hence the posted view changes;
            // on close the chapter list is told to refresh through EventBus.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                LogUtil.dx("generateContent onClosed: msg=$eventSource")
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_CHAPTER))
                courseGenerating = false
                viewBinding?.apply {
                    tvTitle.post {
                        hideView(consGenerating)
                    }
                }
            }


            // Each event is parsed as a CourseMessage; only status "sending" appends text, and the
            // whole accumulated buffer is passed to the fragment each time.
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                LogUtil.dx("generateContent 生成课程: data=$data")
                val message = JSON.parseObject(data, CourseMessage::class.java)
                if (TextUtils.equals(message.status, "sending")) {
                    viewBinding!!.tvTitle.post {
                        content.append(message.message)
                        contentFrag.appendText(content)
                    }
                }
            }

            // Unlike onClosed, no refresh event is posted; the text streamed before the failure
            // stays in the buffer and fragment.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                LogUtil.dx("generateContent onFailure: msg=${t?.message}")
                courseGenerating = false
                viewBinding?.apply {
                    tvTitle.post {
                        hideView(consGenerating)
                    }
                }
            }


            /**
             * 建立连接
             */
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                LogUtil.dx(
                    "generateContent 建立连接 url=" + response.request.url + "[" + response.request.headers.toString()
                        .replace("\n", ",") + "]"
                )
                // While this is true, the more button, regeneration and tab switching are all
                // ignored. Only `onClosed` and `onFailure` set it back to false.
                courseGenerating = true
                showContent(true)
                viewBinding!!.apply {
                    tvTitle.post {
                        showView(consGenerating)
                    }
                }
            }
        }

        // Cancelling first keeps a single stream feeding the shared buffer.
        chatSource?.cancel()
        chatSource = EventSources.createFactory(AppConfig.generateClient)
            .newEventSource(request, eventSourceListener)
    }

     /**
      * Switches between the loading and content sections in a posted block, so it is also safe to
      * call from the stream's onOpen callback.
      */
     fun showContent(show: Boolean) {
        viewBinding!!.apply {
            tvTitle.post {
                if (show) {
                    showView(consContent)
                    hideView(consLoadding)
                } else {
                    showView(consLoadding)
                    hideView(consContent)
                }
            }

        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context, classId: String, courseName: String, className: String) {
            val intent = Intent(context, EnglishPrivateTeachStudyActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("className", className)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        classId = intent.getStringExtra("classId") as String
        className = intent.getStringExtra("className") as String
        courseName = intent.getStringExtra("courseName") as String
        initView()
    }

    /**
     * 进来单节课程的数据
     */
    private fun reqStudyCourse() {
        // Only code > 0 updates the screen; any other result just dismisses the loading indicator
        // and leaves the loading layout in place.
        showLoading()
        App.retrofit.create(DollService::class.java).reqGetClass(classId)
            .enqueue(object : Tcallback<BaseEntity<GetClassEntity>>() {
                override fun onCallback(result: BaseEntity<GetClassEntity>, code: Int) {
                    dismissLoading()
                    viewBinding!!.apply {
                        if (code > 0) {
                            // A record in state -1 is shown normally only when canCreate is 1;
                            // otherwise the activation prompt replaces it and links to the package
                            // screen.
                            if (result.data.state==-1) {
                                if (result.data.canCreate==1) {
                                updateUI(result.data)
                                }else{
                                   tvText.text = getString(R.string.the_content_for_the_class_period_has_not_been_determined_yet) //该课次的内容尚未确定
                                    tvTips.text = getString(R.string.please_click_below_to_activate_the_ai_private_tutoring_card) //请点击下方按钮激活AI私教卡片
                                    showView(consOpenVip)
                                    hideView(ivMore)

                                   consOpenVip.setOnClickListener {
                                        EnglishPrivateTeachPackageActivity.start(this@EnglishPrivateTeachStudyActivity)

                                   }
                                }
                            } else {
                                updateUI(result.data)
                            }

                        }

                    }
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further stream callbacks from touching the released views.
        chatSource?.cancel()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // Only reloads after a real pause, then clears the flag so the next resume does not reload
        // unless another pause happens first.
        if (isPause) {
            isPause = false
            loadData()
        }
    }

}
