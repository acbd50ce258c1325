/*
 * Shows an English private tutoring screen with a membership card panel, a text box for a
 * question, the user's own course list and a public course list. initView wires the click
 * listeners and adapters, may open the how-class dialog once per user, and then starts three
 * network requests whose callbacks fill the views. The card response goes to updateCard, which
 * picks the card's look and decides what tvGoUse does: either send the typed text through
 * reqCheckTrial to the chat screen, or open the package screen. The isSelected flag on tvGoUse is
 * shared state, set by the text watcher and read by the click handlers. Payment and course-list
 * events re-run the matching request.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.MyCourseListEntity
import com.landalix.app.bean.UserCardEntity
import com.landalix.app.databinding.AcEnglishPrivateTeachBinding
import com.landalix.app.module.adapter.MyCourseListAdapter
import com.landalix.app.module.adapter.PublicCourseListAdapter
import com.landalix.app.module.dialog.HowClassDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.FormatUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class EnglishPrivateTeachActivity : BaseKtActivity<AcEnglishPrivateTeachBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EnglishPrivateTeachActivity::class.java))
        }
    }

    /**
     * Page index used by both course list requests. It is read when a request is built, so
     * setPageNo only affects later requests and reloads nothing by itself.
     */
    private var pageNo = 1
    private val pageSize = 20

    /**
     * The adapters are created on first access, which happens in initView when they are attached
     * to the two lists.
     */
    private val courseListAdapter: MyCourseListAdapter by lazy {
        MyCourseListAdapter(this, R.layout.item_my_course) {
            //todo 暂无跳转
        }
    }

    private val publicCourseListAdapter: PublicCourseListAdapter by lazy {
        PublicCourseListAdapter(this, R.layout.item_public_course)
    }

    override fun initData() {
        initView()
    }

    private fun editHaveText(): Boolean {
        return viewBinding.edit.text.toString().isNotEmpty()
    }

    private fun initView() {
        val act = this
        with(viewBinding) {
            ivVipCardBg.setOnClickListener {
                EnglishPrivateTeachPackageActivity.start(act)
            }

            tvMyCourseList.setOnClickListener {
                EnglishPrivateTeachCourseListActivity.start(act)
            }

            rvMyCourseList.adapter = courseListAdapter
            rvPubicCourseList.adapter = publicCourseListAdapter

            // Marks tvGoUse as selected whenever the box holds any character, spaces included, and
            // clears the mark when the box is emptied. The send handlers set in updateCard and
            // handleTryButton read this flag and ignore taps while the box is empty.
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val write = s.toString().isNotEmpty()
                    tvGoUse.isSelected = write
                }
            })
            constHowClass.setOnClickListener {
                HowClassDialog.newInstance().showAllowingLoss(supportFragmentManager, "")
            }
            // The how-class dialog opens by itself only on the first visit for each user. The key
            // joins how_class and the uid, for example how_class-42, and it is written right after
            // the simulated click, so later visits skip the dialog.
            if (MMKV.defaultMMKV().getBoolean(String.format("%s-%s", "how_class", Account.curUid()), false).not()) {
                viewBinding.constHowClass.performClick()
                MMKV.defaultMMKV().putBoolean(String.format("%s-%s", "how_class", Account.curUid()), true)
            }
        }
        // The three requests run at the same time, and their callbacks may arrive in any order.
        // Each callback updates a separate part of the layout.
        reqUserCard()
        reqMyCourseList()
        reqPublicCourseList()
    }

    /**
     * Public so that the payment event can refresh the card. Only a positive code reaches
     * updateCard, so a failure leaves the card as it was.
     */
    fun reqUserCard() {
        App.retrofit.create(DollService::class.java).reqUserCard()
            .enqueue(object : Tcallback<BaseEntity<UserCardEntity>>() {
                override fun onCallback(result: BaseEntity<UserCardEntity>, code: Int) {
                    with(viewBinding) {
                        if (code > 0) {
                            updateCard(result.data)
                        }
                    }
                }
            }.showToast(false))
    }

    /**
     * The loading indicator is dismissed on every callback. Only a positive code opens the chat
     * screen with the text and clears the box, and clearing the box also deselects tvGoUse through
     * the text watcher.
     */
    private fun reqCheckTrial(content: String) {
        showLoading()
        App.retrofit.create(DollService::class.java).reqCheckTrial(
            content).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                dismissLoading()
                with(viewBinding) {
                    if (code > 0) {
                        EnglishPrivateTeachChatActivity.start(this@EnglishPrivateTeachActivity, content)
                        edit.setText("")
                    }
                }
            }
        }.acceptNullData(true))
    }

    private fun reqMyCourseList() {
        val act = this
        // The own and public lists call the same endpoint with the same paging and differ only in
        // the first argument: 0 here and 1 in reqPublicCourseList. The result replaces the adapter
        // contents rather than adding to them.
        App.retrofit.create(DollService::class.java).reqMyCourseList(0, 2, pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<MyCourseListEntity>>() {
                override fun onCallback(result: BaseEntity<MyCourseListEntity>, code: Int) {
                    with(viewBinding) {
                        if (code > 0) {
                            act.courseListAdapter.setNewData(result.data.courseList)
                        }
                    }
                }
            }.showToast(false))
    }

    private fun reqPublicCourseList() {
        val act = this
        App.retrofit.create(DollService::class.java).reqMyCourseList(1, 2, pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<MyCourseListEntity>>() {
                override fun onCallback(result: BaseEntity<MyCourseListEntity>, code: Int) {
                    with(viewBinding) {
                        if (code > 0) {
                            // An empty public list hides both the list and its title text. A
                            // non-empty list shows them and replaces the adapter data. A failed
                            // response leaves their visibility unchanged.
                            if (result.data.courseList.isNotEmpty()) {
                                showView(rvPubicCourseList, tvPublicCourseText)
                                act.publicCourseListAdapter.setNewData(result.data.courseList)
                            } else {
                                hideView(rvPubicCourseList, tvPublicCourseText)
                            }
                        }
                    }
                }
            }.showToast(false))
    }


    private fun updateCard(data: UserCardEntity) {
        with(viewBinding) {
            // When courseCardFree is 1, the panel is hidden and status is overwritten to 2 on the
            // passed object. The normal branch then runs and enables sending, whatever status the
            // server sent.
            if (data.courseCardFree == 1) {
                hideView(consVipCard)
                data.status = 2
            } else {
                showView(consVipCard)
            }
            tvName.text = data.cardName
            // Status 1 and every value other than 1 and 2 go through handleTryButton. Status 2
            // sets its own send handler.
            when (data.status) {
                1 -> {//过期
                    ivVipCardBg.setImageResource(R.drawable.bb_english_tutor_expired)
                    tvValidityPeriod.text = getString(R.string.ygq)
                    handleTryButton(data)
                    showView(tvValidityPeriod)
                    hideView(tvActivateNow)
                }
                2 -> {//正常
                    // A cardType of 1 shows the month image, and any other value shows the year
                    // image.
                    if (data.cardType == 1) {
                        ivVipCardBg.setImageResource(R.drawable.bb_english_tutor_month)
                    } else {
                        ivVipCardBg.setImageResource(R.drawable.bb_english_tutor_year)
                    }
                    // endTime is multiplied by 1000 before it is formatted as the expiry date.
                    tvValidityPeriod.text = getString(
                        R.string.expired_time_x, FormatUtils.transformToDateY_M_D_2(data.endTime * 1000)
                    )
                    tvGoUse.text = getString(R.string.sure)
                    // This replaces any handler set by an earlier card response, so the latest
                    // response decides what the button does.
                    tvGoUse.setOnClickListener {
                        if (!tvGoUse.isSelected) return@setOnClickListener
                        reqCheckTrial(edit.text.toString().trim())
                    }
                    showView(tvValidityPeriod)
                    hideView(tvActivateNow)
                }
                else -> {//为开通
                    tvName.text = getString(R.string.tailor_made_private_coaching_courses_for_ta)
                    ivVipCardBg.setImageResource(R.drawable.bb_english_tutor_year)
                    hideView(tvValidityPeriod)
                    showView(tvActivateNow)
                    handleTryButton(data)
                }
            }
        }
    }

    /**
     * When canTrial is 1, the button sends the text just as in the normal state and is still gated
     * by the selection flag. Otherwise the button is forced to selected and opens the package
     * screen instead.
     */
    private fun handleTryButton(data: UserCardEntity) {
        with(viewBinding) {
            if (data.canTrial == 1) {
                tvGoUse.text = getString(R.string.try_it_now)
                tvGoUse.setOnClickListener {
                    if (!tvGoUse.isSelected) return@setOnClickListener
                    reqCheckTrial(edit.text.toString().trim())
                }
            } else {
                // This sets the selected look even when the box is empty. The text watcher
                // overwrites it on the next edit, but this branch's handler never reads the flag.
                tvGoUse.isSelected = true
                tvGoUse.text = getString(R.string.activate_now)
                tvGoUse.setOnClickListener {
                    EnglishPrivateTeachPackageActivity.start(this@EnglishPrivateTeachActivity)
                }
            }
        }
    }

    /**
     * EVENT_PAY_SUCCESS refreshes the card and EVENT_REFRESH_COURSE_LIST refreshes the own course
     * list. All other events are ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == MyConstants.EVENT_PAY_SUCCESS) {
            reqUserCard()
        } else if (msg.what == MyConstants.EVENT_REFRESH_COURSE_LIST) {
            reqMyCourseList()
        }
    }

    fun getPageNo(): Int{
        return pageNo
    }

    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    fun getPageSize(): Int{
        return pageSize
    }
}
