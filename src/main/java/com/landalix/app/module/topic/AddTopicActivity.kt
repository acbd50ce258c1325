/*
 * Lets the user write a new topic for a device or edit an existing one. The starter always passes
 * a device id and may pass a TopicInfo. Whether that TopicInfo is present picks edit mode or add
 * mode in initData, and later picks the add or update request in updateData. A successful request
 * posts EVENT_FLUSH_TOPIC and closes the screen.
 */
package com.landalix.app.module.topic

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.TopicInfo
import com.landalix.app.databinding.AcAddTopicBinding
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class AddTopicActivity : BaseKtActivity<AcAddTopicBinding>() {
    /**
     * Read from the "data" extra; null means add mode.
     */
    private var info: TopicInfo? = null
    /**
     * Read from the "id" extra and passed unchanged to both requests.
     */
    private var deviceId: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, topicInfo: TopicInfo? = null) {
            val intent = Intent(context, AddTopicActivity::class.java)
            if (topicInfo != null) {
                intent.putExtra("data", topicInfo)
            }
            intent.putExtra("id", deviceId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val binding = viewBinding
        info = intent.getSerializableExtra("data") as TopicInfo?
        deviceId = intent.getStringExtra("id")
        // In edit mode the title changes, and stOk is shown at once because the text is prefilled.
        if (info != null) {
            binding.tvTitle.text = resources.getString(R.string.edit_topic)
            showView(binding.stOk)
        }
        // The watcher is attached after this setText, so prefilled text does not trigger it.
        // tvCount first updates on the first edit.
        binding.etContent.setText(info?.topic)
        binding.etContent.requestFocus()
        binding.stOk.setOnClickListener { updateData() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty field hides stOk. The count uses the untrimmed text: "  ab " shows 5/200,
            // while the request sends "ab".
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                if (text.isEmpty()) {
                    hideView(binding.stOk)
                } else {
                    showView(binding.stOk)
                }
                binding.tvCount.text = "${text.length}/200"
            }
        })
    }

    /**
     * Both branches send the trimmed field text. Whitespace-only input keeps stOk visible, since
     * it is not empty, but sends an empty string.
     */
    private fun updateData() {
        if (info == null) {
            App.retrofit.create(DollService::class.java)
                .reqAddTopic(deviceId, viewBinding.etContent.text.trim().toString())
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>(this) {
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        if (code > 0) {
                            // On success, EVENT_FLUSH_TOPIC is posted before finishing. On a
                            // non-positive code the screen stays open with the text.
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_TOPIC))
                            finish()
                        }
                    }
                }.acceptNullData(true))
        } else {
            // Uses info?.id of the topic being edited. The Tcallback is built with this activity.
            App.retrofit.create(DollService::class.java)
                .reqUpdateTopic(deviceId, info?.id, viewBinding.etContent.text.trim().toString())
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>(this) {
                    // Same success handling as the add branch: on a non-positive code the screen
                    // stays open.
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        if (code > 0) {
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_TOPIC))
                            finish()
                        }
                    }
                }.acceptNullData(true))
        }
    }
}
