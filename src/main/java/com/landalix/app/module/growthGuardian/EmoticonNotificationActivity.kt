/*
 * Shows a list of per-emotion notification switches and one sensitive-notification switch, and
 * writes changes back to the server. initData runs initView, which attaches the adapter, wires the
 * sensitive switch and calls reqData. reqData fetches the current settings and fills both the
 * switch state and the list. Each switch tap calls reqUpdateEnable with only the field being
 * changed. A successful update calls reqData again, so the screen shows the server's state rather
 * than flipping switches locally.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.EmotionNotifyEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcEmoticonNotificationBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

class EmoticonNotificationActivity : BaseKtActivity<AcEmoticonNotificationBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EmoticonNotificationActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy { MyAdapter(this, R.layout.item_emoticon_notif) }
    override fun initData() {
        initView()
    }

    private fun initView() {
        viewBinding.rvExpressionList.adapter = adapter
        viewBinding.ivSensitiveNotif.setOnClickListener {
            val isSelected = viewBinding.ivSensitiveNotif.isSelected
            // Sends the opposite of the current state: a selected switch sends "0", an unselected
            // one "1". The per-emotion flag is left null.
            reqUpdateEnable("0", null, if (isSelected) "0" else "1")
        }
        reqData()
    }

    fun reqData() {
        showLoading()
        App.retrofit.create(DollService::class.java)
            .reqQueryNotifySetting()
            .enqueue(object : Tcallback<BaseEntity<EmotionNotifyEntity>>() {
                override fun onCallback(result: BaseEntity<EmotionNotifyEntity>, code: Int) {
                    dismissLoading()
                    // Only a positive code applies the data; otherwise the switch and list keep
                    // their previous state. The loading indicator is dismissed in both cases.
                    if (code > 0) {
                        viewBinding.ivSensitiveNotif.isSelected =
                            result.data.sensitiveNotifyEnabled == 1
                        adapter.setNewData(result.data.emotionNotifyList)
                    }
                }
            })
    }

    fun reqUpdateEnable(
        emotionType: String?,
        emotionNotifyEnabled: String?,
        sensitiveNotifyEnabled: String?,
    ) {
        // Each update carries the session, app name, platform, version and a requestId made of the
        // current millis, "_" and the result of getRandomCharAndNumr(2).
        val params = java.util.HashMap<String, Any?>()
        params["sessionId"] = Account.curSid()
        params["appname"] = App.mContext.getString(R.string.my_app_name)
        params["platform"] = App.platForm
        params["system"] = "phone"
        params["version"] = App.curVersion
        params["requestId"] = "" + System.currentTimeMillis() + "_" +
                APPUtils.getRandomCharAndNumr(2)
        // A field the caller is not changing is passed as null; each caller leaves one of the two
        // enable flags null.
        params["emotionType"] = emotionType
        params["emotionNotifyEnabled"] = emotionNotifyEnabled
        params["sensitiveNotifyEnabled"] = sensitiveNotifyEnabled

        App.retrofit.create(DollService::class.java)
            .reqUpdateNotifySetting(params)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    if (code > 0) {
                        // Re-queries rather than trusting the tap, so a failed update leaves the
                        // shown state unchanged.
                        reqData()
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Declared inner so that convert can call the activity's reqUpdateEnable.
     */
    inner class MyAdapter(val context: Context, layoutId: Int) :
        RecyclerAdapter<EmotionNotifyEntity.EmotionNotifyItem>(context, layoutId) {

        override fun convert(
            helper: BaseViewHolder?,
            item: EmotionNotifyEntity.EmotionNotifyItem?,
        ) {
            // A null holder or item leaves the row unbound.
            helper?.run {
                item?.run {
                    setImageUrl(R.id.iv_emoticon, item.emotionIcon)
                    setText(R.id.tv_emoticon_name, this.emotionName)
                    // A flag of 1 shows as selected. A tap sends the inverse, so emotionType 3
                    // with flag 1 sends ("3", "0", null).
                    setSelected(R.id.iv_switch, emotionNotifyEnabled == 1)
                    setOnClickListener(R.id.iv_switch) {
                        reqUpdateEnable(
                            emotionType.toString(),
                            if (emotionNotifyEnabled == 1) "0" else "1",
                            null
                        )
                    }
                }
            }
        }
    }


}
