/*
 * Shows a paged two-column grid of the user's stories and reads NFC tags to check whether a
 * scanned item is genuine. onResume resets paging and calls reqStoryInfo, and the adapter's
 * load-more listener moves pageNo forward. A tag intent goes through handleIntent to
 * displayTagInfo, which acts only while the touch dialog is open, turns the first NDEF record into
 * a story link and hands it to reqNFCInfo. The nfcTouchDialog field is shared state: showNFCDialog
 * sets it, its dismiss listener clears it, and the check-card callback dismisses it.
 */
package com.landalix.app.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.GridLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.GenuineInfo
import com.landalix.app.bean.StoryListEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.GridDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.ActNfcBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.GenuinePiracyDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.NFCTouchDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.NfcTagInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import kotlin.jvm.JvmStatic

class NfcActivity : BaseKtActivity<ActNfcBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NfcActivity::class.java))
        }
    }

    /**
     * Number of stories asked for per request.
     */
    val pageSize = 20
    /**
     * Page numbers start at 1. onResume resets this to 1, load-more increments it, and a failed
     * later page decrements it again.
     */
    var pageNo = 1

    /**
     * Non-null only while the touch prompt is showing. displayTagInfo ignores tags while this is
     * null, so a tag scanned without the prompt open starts no check.
     */
    var nfcTouchDialog: NFCTouchDialog? = null


    inner class MyAdapter(val context: Context, layoutId: Int) :
        RecyclerAdapter<StoryListEntity.StoryListItem>(context, layoutId) {

        /**
         * Wires the empty-state layout's button to the scan prompt.
         */
        override fun convertEmpty(holder: BaseViewHolder?) {
            super.convertEmpty(holder)
            // This path opens the prompt directly, without the NFC support and switch checks that
            // bnTouch performs first.
            holder?.setOnClickListener(R.id.bn_jump) {
                showNFCDialog()
            }
        }

        override fun convert(helper: BaseViewHolder?, item: StoryListEntity.StoryListItem?) {
            helper ?: return
            helper.setImageUrl(R.id.iv_image, item?.coverImage)
            helper.itemView.setOnClickListener {
                // A hidden item not yet redeemed (hideFlag 1, exchangeFlag 0) opens
                // SpecialGoodsActivity with a LegalCopyVo copied from the item and an empty card
                // id. Every other case, including a null item, opens the story detail page with
                // taleId formatted into Story_Detaile.
                if (item?.hideFlag == 1 && item.exchangeFlag == 0) {
                    val legalCopyVo = GenuineInfo.LegalCopyVo()
                    legalCopyVo.hiddenAvatarImage = item.hiddenAvatarImage
                    legalCopyVo.hiddenBaseImage = item.hiddenBaseImage
                    legalCopyVo.name = item.name
                    legalCopyVo.taleId = item.taleId
                    SpecialGoodsActivity.start(this@NfcActivity, legalCopyVo, item.snCode, "")
                } else {
                    WebViewActivity.toWebView(
                        this@NfcActivity, String.format(
                            AppConfig.Story_Detaile,
                            item?.taleId
                        )
                    )
                }
            }

            // The exchange label appears only for hidden items: exchangeFlag 1 shows redeemed, and
            // any other value shows not redeemed. The else branch hides it again because holders
            // are reused for other items.
            if (item?.hideFlag == 1) {
                helper.setVisible(R.id.st_exchange, true)
                if (item.exchangeFlag == 1) {
                    helper.setText(R.id.st_exchange, getString(R.string.redeemed))
                } else {
                    helper.setText(R.id.st_exchange, getString(R.string.not_redeemed))
                }
            } else {
                helper.setVisible(R.id.st_exchange, false)
            }
        }
    }

    /**
     * Lazy, so it is built on first use in initView with this activity as its context.
     */
    val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_partner_stories)
    }

    private fun displayTagInfo(tagInfo: NfcTagInfo) {
        // This text is used only for the log line below and is never shown to the user.
        val message = StringBuilder().apply {
            append("NFC 标签信息:\n\n")
            append("标签ID: ${tagInfo.id}\n")
            append("标签类型: ${tagInfo.source}\n\n")

            append("支持的技术:\n")
            tagInfo.techList.forEach { tech ->
                append("• $tech\n")
            }

            if (tagInfo.records.isNotEmpty()) {
                append("\nNDEF 记录:\n")
                tagInfo.records.forEachIndexed { index, record ->
                    append("\n记录 ${index + 1}:\n")
                    append("类型: ${record.type}\n")
                    append("数据: ${record.data}\n")
                    record.mimeType?.let { mimeType ->
                        append("MIME类型: $mimeType\n")
                    }
                }
            } else {
                append("\n未找到 NDEF 记录")
            }
        }

        LogUtil.dx("NFCAct -> $message")


        // Tags are processed only while the scan prompt is open.
        nfcTouchDialog?.let {
            if (tagInfo.records.isNotEmpty()) {
                // The first NDEF record's data is taken as the card's link.
                var url = tagInfo.records[0].data

                // Data that passes isStartsWithTEREN is treated as a bare id and wrapped into the
                // story page link of the test or the non-test environment.
                if (KAPPUtils.isStartsWithTEREN(url)) {
                    if (AppConfig.Environment.TEST == AppConfig.environment) {
                        url = "https://test.story.example:1443/story/?id=${url}#/"
                    } else {
                        url = "https://story.example/story/?id=${url}#/"
                    }
                }

                // The card id goes before the fragment. For example, "...?id=X#/" with tag id 7
                // becomes "...?id=X&nfcCardId=7#/". A link without "#/" gets "&nfcCardId=7#/"
                // appended.
                var url2 = if (url.endsWith("#/")) {
                    url.replace("#/", "&nfcCardId=${tagInfo.id}#/")
                } else {
                    "${url}&nfcCardId=${tagInfo.id}#/"
                }

                // The sn code is read back out of the final link. If none is found, an empty
                // string is sent.
                val snCode = KAPPUtils.extractIdWithRegex(url2)
                reqNFCInfo(url2, snCode ?: "", tagInfo.id)


            }
        }
    }

    /**
     * When nfcHelper is null or yields no tag info, nothing happens.
     */
    private fun handleIntent(intent: Intent) {
        // 通过工具类读取标签
        nfcHelper?.handleIntent(intent)?.let { tagInfo ->
            displayTagInfo(tagInfo)
        }

    }

    override fun initData() {
        initView()
        // The launching intent may already carry a tag, so it is handled as well as later ones.
        handleIntent(intent)


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // While foreground dispatch is on, tags scanned with this screen in front arrive here.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, so flags changed on a detail or redeem screen show
        // up on return.
        adapter.setRefresh(true)
        pageNo = 1
        reqStoryInfo()

        // Sets up reading only when the helper reports it is not enabled; a null helper skips
        // this.
        if (nfcHelper?.isEnable == false) {
            nfcHelper?.init()
            nfcHelper?.enableForegroundDispatch()
        }


    }

    private fun initView() {
        // Two columns, with spacing taken from the s16 and s15 dimensions.
        viewBinding.rvData.layoutManager = GridLayoutManager(this, 2)
        adapter.setEmptyResource(R.layout.empty_nfc)
        viewBinding.rvData.adapter = adapter

        val itemSpace = resources.getDimensionPixelSize(R.dimen.s16)
        val spanSpace = resources.getDimensionPixelSize(R.dimen.s15)
        viewBinding.rvData.addItemDecoration(
            GridDivider(
                itemSpace,
                spanSpace,
                itemSpace,
                0
            )
        )

        viewBinding.bnTouch.setOnClickListener {
            // A null helper compares unequal to false, so both checks pass and the prompt opens.
            if (nfcHelper?.isSupport == false) {
                MessageDialog.newInstance(R.layout.propmt_nfc_no_enable)
                    .setTitle(getString(R.string.the_phone_does_not_support_nfc_function))
                    .setMsg(getString(R.string.nfc_not_support_msg))
                    .singleButton()
                    .setImageRes(R.drawable.bb_nfc_not_support)
                    .setButton("", getString(R.string.i_known))
                    .showAllowingLoss(supportFragmentManager, "")
                return@setOnClickListener
            }

            // NFC is present but switched off: the dialog's button leads to the system settings
            // through openNfcSettings.
            if (nfcHelper?.isEnableSource() == false) {
                MessageDialog.newInstance(R.layout.propmt_nfc_no_enable)
                    .setTitle(getString(R.string.nfc_switch_not_turned_on))
                    .setMsg(getString(R.string.nfc_not_enable_msg))
                    .singleButton()
                    .setImageRes(R.drawable.bb_nfc_not_open)
                    .setButton("", getString(R.string.qkq))
                    .setOnClickListener { openNfcSettings(this) }
                    .showAllowingLoss(supportFragmentManager, "")
                return@setOnClickListener
            }


            showNFCDialog()
        }
        // pageNo is advanced before the request; reqStoryInfo rolls it back if that page fails.
        adapter.setOnLoadMoreListener {
            pageNo++
            reqStoryInfo()
        }
    }


    private fun showNFCDialog() {
        // Each call makes a new dialog and replaces the reference. The dismiss listener clears it
        // so that later tags are ignored.
        nfcTouchDialog = NFCTouchDialog.newInstance()
        nfcTouchDialog?.apply {
            setOnDismissListening { nfcTouchDialog = null }
        }
        nfcTouchDialog?.showAllowingLoss(supportFragmentManager, "")
    }

    private fun reqStoryInfo() {
        showLoading()
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqTaleList(pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<StoryListEntity>>(this) {
                override fun onCallback(result: BaseEntity<StoryListEntity>, code: Int) {
                    dismissLoading()
                    // A code above zero counts as success. The touch button is shown only when the
                    // list has items, since the empty layout has its own button.
                    if (code > 0) {
                        val storyList = result.data
                        adapter.onLoadSuccess(storyList.list, storyList.more)

                        viewBinding.run {
                            if (adapter.dataSize > 0) {
                                showView(bnTouch)
                            } else {
                                hideView(bnTouch)
                            }
                        }
                    } else if (pageNo > 1) {
                        pageNo--
                        adapter.onLoadError()
                    }
                }
            })
    }

    /**
     * Only snCode goes to the server; url and nfcCardId are kept for navigating after the answer.
     */
    private fun reqNFCInfo(url: String, snCode: String, nfcCardId: String) {
        LogUtil.dx("NFCAct -> url=$url snCode=$snCode")
        showLoading()
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqCheckNfcCard(snCode)
            .enqueue(object : Tcallback<BaseEntity<GenuineInfo>>(this) {
                override fun onCallback(result: BaseEntity<GenuineInfo>, code: Int) {
                    dismissLoading()
                    // The scan prompt is closed on every answer, successful or not.
                    nfcTouchDialog?.dismissAllowingStateLoss()
                    if (code > 0) {
                        val sdsdsdsd = result.data
                        // Genuine: a hidden, unredeemed copy opens SpecialGoodsActivity with the
                        // sn code and card id, and any other state, or a missing legalCopyVo,
                        // opens the link. Not genuine: the piracy dialog is shown with
                        // legalCopyVo's showImage.
                        if (sdsdsdsd.legalCopy) {
                            val legalCopyVo = sdsdsdsd.legalCopyVo
                            if (legalCopyVo != null) {
                                if (legalCopyVo.hideFlag == 1 && legalCopyVo.exchangeFlag == 0) {
                                    SpecialGoodsActivity.start(
                                        this@NfcActivity,
                                        legalCopyVo,
                                        snCode,
                                        nfcCardId
                                    )
                                } else {
                                    WebViewActivity.toWebView(this@NfcActivity, url)
                                }
                            } else {
                                WebViewActivity.toWebView(this@NfcActivity, url)
                            }
                        } else {
                            GenuinePiracyDialog.newInstance(
                                "",
                                false,
                                BlueToothDeviceInfo(),
                                false,
                                sdsdsdsd.legalCopyVo?.showImage,
                                sdsdsdsd.legalCopyVo
                            )
                                .showAllowingLoss(this@NfcActivity.supportFragmentManager, "")
                        }
                    }
                }
            })
    }


    /**
     * 打开 NFC 设置
     */
    fun openNfcSettings(activity: Activity) {
        // Fallback order is the NFC settings, then the wireless settings. The fallback runs both
        // when no activity resolves the intent and when starting it throws.
        try {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                // 如果无法直接打开 NFC 设置，尝试打开无线设置
                openWirelessSettings(activity)
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> 打开 NFC 设置失败 ${e.message}")
            // 备用方案：打开无线和网络设置
            openWirelessSettings(activity)
        }
    }

    /**
     * 打开无线设置
     */
    fun openWirelessSettings(activity: Activity) {
        // Any exception here is only logged, so the user stays on this screen.
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                // 如果都打不开，尝试打开主设置
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                // This last resort is started without a resolve check; if it fails, the catch
                // below logs the error.
                activity.startActivity(settingsIntent)
            }
        } catch (e: Exception) {
            LogUtil.dx("NFC -> 打开无线设置失败 ${e.message}")
        }
    }
}
