/*
 * Shows an exclusive hidden-series reward: an avatar, a reward image and a name taken from an
 * optional LegalCopyVo passed in the intent. The exchange button opens a web page for the item's
 * serial code and closes this screen. When an NFC card id is given, it also sends a story-info
 * request through DollService in the background.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.GenuineInfo.LegalCopyVo
import com.landalix.app.databinding.AcSpecialGoodsBinding
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

/**
 * 隐藏系列专属礼物
 */
class SpecialGoodsActivity : BaseKtActivity<AcSpecialGoodsBinding>() {
    var legalCopyVo: LegalCopyVo? = null
    var snCode = ""
    var nfcCardId = ""

    override fun initData() {
        // The view object may be null, and start accepts null for it. Both strings are cast as
        // non-null, and start always supplies both.
        this.legalCopyVo = intent.getSerializableExtra("legalCopyVo") as LegalCopyVo?
        this.snCode = intent.getStringExtra("snCode") as String
        this.nfcCardId = intent.getStringExtra("nfcCardId") as String
        val binding = viewBinding
        // The images and name are filled only when the view object is present. Otherwise the views
        // keep their layout defaults.
        if (legalCopyVo != null) {
            ImageUtil.loadImg(binding.ivAvatar, legalCopyVo?.hiddenAvatarImage)
            ImageUtil.loadImg(binding.ivRewardImage, legalCopyVo?.hiddenBaseImage)
            binding.tvNick.text = legalCopyVo?.name
        }
        // The exchange button is always shown in its selected state.
        binding.tvExchange.setSelected(true)
        binding.tvExchange.setOnClickListener {
            // snCode is inserted into the AppConfig.Hide_Series_Exchange template with
            // String.format.
            val url = String.format(AppConfig.Hide_Series_Exchange, snCode)
            WebViewActivity.toWebView(this@SpecialGoodsActivity, url)
            finish()
        }
        // The request is sent only when a card id was passed.
        if (!TextUtils.isEmpty(nfcCardId)) {
            reqTaleInfo()
        }
    }

    // 请求剧情信息，回调中不做处理
    private fun reqTaleInfo() {
       // The call sends the serial code, the view object's taleId (null when there is no view
       // object), the current uid and the card id.
       val service =  App.retrofit.create(DollService::class.java)
            .reqTaleInfo(snCode, legalCopyVo?.taleId, Account.curUid(), nfcCardId)
           // The callback is built with this activity and showToast(false).
           service.enqueue(object : Tcallback<BaseEntity<JSONObject>>(this) {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                }
            }.showToast(false))
    }

    /**
     * Packs the three values under the same extra keys that initData reads back.
     */
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            legalCopyVo: LegalCopyVo?,
            snCode: String,
            nfcCardId: String
        ) {
            val intent = Intent(context, SpecialGoodsActivity::class.java)
            intent.putExtra("legalCopyVo", legalCopyVo)
            intent.putExtra("snCode", snCode)
            intent.putExtra("nfcCardId", nfcCardId)
            context.startActivity(intent)
        }
    }
}
