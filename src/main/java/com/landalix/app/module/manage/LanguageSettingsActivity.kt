/*
 * Lets the user choose the chat language of a device. reqData loads the language list from the
 * server into the adapter and preselects the entry that equals the VoiceVo's current language. Row
 * clicks in MyAdapter store the choice in selectItem and enable OK only when it differs from the
 * current language. OK calls reqSetLanguage, which on success copies the new language and voice
 * into the VoiceVo, posts it as EVENT_DETAIL_FLUSH and closes.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.ChatLangVo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.VoiceTypeVo
import com.landalix.app.bean.VoiceVo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcLanguageSettingsBinding
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus

class LanguageSettingsActivity : BaseKtActivity<AcLanguageSettingsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, voiceVo: VoiceVo) {
            val intent = Intent(context, LanguageSettingsActivity::class.java)
            intent.putExtra("id", deviceId)
            intent.putExtra("data", voiceVo)
            context.startActivity(intent)
        }
    }

    private lateinit var deviceId: String
    private lateinit var vo: VoiceVo

    /**
     * Created on first use in initData, after vo is assigned; the inner adapter reads vo when it
     * binds rows.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_lang_type)
    }

    private fun reqData() {
        val apiService = App.retrofit.create(DollService::class.java)
        apiService.reqChatLangList().enqueue(object : Tcallback<BaseEntity<List<ChatLangVo>>>(this) {
            override fun onCallback(result: BaseEntity<List<ChatLangVo>>, code: Int) {
                if (code > 0) {
                    adapter.setNewData(result.data)
                    // Preselecting the current language leaves nothing to change yet, so OK is
                    // disabled. If no entry matches, nothing is preselected.
                    adapter.data.find { it.language == vo.language }?.apply {
                        viewBinding.tvOk.isEnabled = false
                        adapter.selectItem = this
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun reqSetLanguage() {

        val apiService = App.retrofit.create(DollService::class.java)
        apiService.reqSetChatLang(
            deviceId,
            adapter.selectItem!!.language
        ).enqueue(object : Tcallback<BaseEntity<VoiceTypeVo>>(this) {
            override fun onCallback(result: BaseEntity<VoiceTypeVo>, code: Int) {
                // On a non-positive code the screen stays open with the same choice.
                if (code > 0) {
                    showToast(1, getString(R.string.modify_success))
                    // Language fields come from the chosen item, and voice fields come from the
                    // server response. The updated vo is posted as EVENT_DETAIL_FLUSH so the caller
                    // can refresh.
                    vo.language = adapter.selectItem!!.language
                    vo.langName = adapter.selectItem!!.langName
                    vo.voiceId = result.data.voiceId
                    vo.voiceName = result.data.voiceName
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DETAIL_FLUSH, vo))
                    finish()
                }
            }
        })
    }

    override fun initData() {
        super.initData()

        // A missing id falls back to an empty string, while a missing data extra throws on the
        // next line.
        deviceId = intent.getStringExtra("id") ?: ""
        vo = intent.getParcelableExtra("data")!!
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        viewBinding.rvList.addItemDecoration(
            LinearDivider(
                resources.getDimensionPixelSize(R.dimen.s14),
                resources.getDimensionPixelSize(R.dimen.s14),
                0
            )
        )

        viewBinding.tvOk.setOnClickListener {
            reqSetLanguage()
        }

        reqData()
    }

    inner class MyAdapter(context: Context, layoutId: Int) :
        RecyclerAdapter<ChatLangVo>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, item: ChatLangVo) {
            helper.setText(R.id.tv_name, item.langName)
            helper.setText(R.id.tv_tips, item.langTip)
            helper.setSelected(R.id.base, item.isSelected)
            // The current-language marker follows vo, not the selection, so it stays on the
            // device's language while another row is picked.
            helper.setVisible(R.id.st_current, vo.language == item.language)
            helper.setOnItemClickListener {
                // Tapping the row that is already selected changes nothing.
                if (item.isSelected) return@setOnItemClickListener
                selectItem = item
                // For example, with vo.language "en", tapping "fr" enables OK and tapping "en"
                // again disables it.
                viewBinding.tvOk.isEnabled = vo.language != item.language
                notifyDataSetChanged()
            }
        }
    }
}
