/*
 * Shows the membership screen for one device passed in the launching intent: either a finished
 * lifetime-member panel, or a purchase layout with a banner of plans, a list of rights and an
 * agreement checkbox. initData reads the device, builds the views for the matching layout, then
 * requests plan data whose result fills the two adapters and the images. Subscribing requires the
 * checkbox. pay then builds a PayReqV2 for the plan on the banner's current page and hands it to
 * ComposeManager.payV2. On success an event is posted and the lifetime panel is shown.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.VipDataEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcVipCenterBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.adapter.CustomBannerAdapter
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.PayTypeDialog
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.ImageUtil
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.ToastUtil

import de.greenrobot.event.EventBus

import java.util.HashMap

class VipCenterActivity : BaseKtActivity<AcVipCenterBinding>() {
    /**
     * Device from the launching intent. It stays null if the extra is missing, and then
     * vipLeftTime falls back to 0 and deviceId to an empty string wherever they are read.
     */
    var curDoll: BlueToothDeviceInfo? = null

    /**
     * Banner adapter for the plans. pay looks up the chosen plan in it by the pager's current
     * index, so its data order must match the pages.
     */
    private val vipAdapter: CustomBannerAdapter by lazy {
        CustomBannerAdapter(this@VipCenterActivity, R.layout.item_vip_item)
    }

    /**
     * Adapter for the rights list, filled from powerList in reqVipData.
     */
    private val adapter by lazy {
        MyAdapter(this@VipCenterActivity, R.layout.item_vip_rights)
    }

    // 初始化控件
    private fun initViews() {
        viewBinding.run {
            // 是否是永久会员
            if (KAPPUtils.isLifetime(curDoll?.vipLeftTime ?: 0L)) {
                // The lifetime branch shows only the result panel. The banner and list adapters
                // are not attached here, though reqVipData still fills them.
                showView(consShow)
                hideView(scroll, bottomContainer)
                ivImage.setImageResource(R.drawable.bb_baoao_svip_zs)
                tvTips.text = getString(R.string.you_are_a_lifetime_svip_member)
            } else {
                showView(scroll, bottomContainer)
                hideView(consShow)
                // Pager, adapter and indicator are wired to each other both ways, and the adapter
                // also supplies the navigator that the indicator draws.
                vpItemVip.setAdapter(vipAdapter)
                vipAdapter.setViewPager(vpItemVip)
                vipIndicator.setNavigator(vipAdapter.indicator)
                vpItemVip.bindIndicator(vipIndicator)

                rvVipRights.layoutManager = LinearLayoutManager(this@VipCenterActivity)
                rvVipRights.adapter = adapter
                rvVipRights.addItemDecoration(
                    LinearDivider(
                        0, resources.getDimensionPixelOffset(R.dimen.s20), 0
                    )
                )
                val txt_vip_xieyi_2 = getString(R.string.vip_xieyi_text_2)
                val txt_vip_xieyi = getString(R.string.vip_xieyi_text, txt_vip_xieyi_2)
                val managerSpan = SpannableString(txt_vip_xieyi)
                // The clickable range is the first occurrence of vip_xieyi_text_2 inside the
                // formatted agreement text. For example, the text "Agree to X" with X at index 9
                // and length 1 gives the range 9 to 10.
                val managerClickStart = txt_vip_xieyi.indexOf(txt_vip_xieyi_2)
                val managerClickEnd = managerClickStart + txt_vip_xieyi_2.length
                managerSpan.setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        WebViewActivity.toWebView(
                            this@VipCenterActivity, AppConfig.VIP_USERAGREEMENT
                        )
                        Log.i("TAG_onClick", "隐私保护声明")
                    }

                    // Draws the link in c_3268EB without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(this@VipCenterActivity, R.color.c_3268EB)
                        ds.isUnderlineText = false
                    }
                }, managerClickStart, managerClickEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // LinkMovementMethod is what lets the ClickableSpan receive taps, and the
                // transparent highlight hides the background shown on tap.
                tvXieyi.movementMethod = LinkMovementMethod.getInstance()
                @Suppress("DEPRECATION") tvXieyi.highlightColor =
                    resources.getColor(android.R.color.transparent)
                tvXieyi.text = managerSpan
                // ivCheck's selected state is the only record of agreement. It starts unchecked
                // each time the views are built, and the subscribe button checks it before paying.
                ivCheck.isSelected = false
                ivCheck.setOnClickListener {
                    ivCheck.isSelected = !ivCheck.isSelected
                }

                btnSubscribe.setOnClickListener {
                    if (!ivCheck.isSelected) {
                        ToastUtil.show(getString(R.string.please_agree_vip_agreement))
                        return@setOnClickListener
                    } else {
                        // Foreign builds skip the channel dialog and pay with an empty channel,
                        // which is passed on to APPUtils.getPayType.
                        if (AppConfig.IsForeign) {
                            pay("")
                        } else {
                            val newInstance = PayTypeDialog.newInstance()
                            newInstance.setOnclickListener(object : CompatDialogK.OnclickListener {
                                override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                                    if (code == CompatDialogK.ChooseCode.OK) {
                                        // The chosen label is compared with the localized
                                        // wechat_pay and alipay strings, and any other value falls
                                        // back to WECHAT.
                                        val payType = when (data) {
                                            getString(R.string.wechat_pay) -> {
                                                "WECHAT"
                                            }

                                            getString(R.string.alipay) -> {
                                                "ALIPAY"
                                            }

                                            else -> {
                                                "WECHAT"
                                            }
                                        }
                                        pay(payType)
                                    }
                                }
                            })
                            newInstance.showAllowingLoss(supportFragmentManager, "")
                        }
                        // Runs right after pay or right after the dialog opens. In the dialog
                        // branch, pay reads vpItemVip.currentItem only later, on confirmation.
                        vpItemVip.stop()
                    }
                }
            }
            // Set in both branches and closes the screen.
            btnOk.setOnClickListener {
                finish()
            }
        }
    }

    // 请求会员信息
    private fun reqVipData(deviceId: String) {
        App.retrofit.create(DollService::class.java).reqVipData(deviceId)
            .enqueue(object : Tcallback<BaseEntity<VipDataEntity>>(this) {
                override fun onCallback(t: BaseEntity<VipDataEntity>, code: Int) {
                    // Only a positive code is handled; otherwise nothing on screen changes and the
                    // banner keeps no data.
                    if (code > 0) {
                        viewBinding.run {
                            // The banner data is set in a posted runnable, so it is applied after
                            // the current message, while the autoplay restart below runs at once.
                            vpItemVip.post {
                                if (t.data.vipList.isNotEmpty()) {
                                    vipAdapter.setDataAndNotify(t.data.vipList)
                                }
                            }
                            vpItemVip.stopAuto()
                            vpItemVip.play(3000)
                            if (t.data.powerList.isNotEmpty()) {
                                adapter.setNewData(t.data.powerList)
                            }
                            t.data.vipConfigPic?.also {
                                if (!TextUtils.isEmpty(it.memberCenterPic)) {
                                    ImageUtil.loadImg(ivCharacter, it.memberCenterPic)
                                }
                                if (!TextUtils.isEmpty(it.memberChargePic)) {
                                    ImageUtil.loadImg(ivImage, it.memberChargePic)
                                }
                                // The lifetime picture goes into the same ivImage after
                                // memberChargePic, so for lifetime members it is the last image
                                // requested.
                                if (!TextUtils.isEmpty(it.memberForeverPic)) {
                                    if (KAPPUtils.isLifetime(curDoll?.vipLeftTime ?: 0L)) {
                                        ImageUtil.loadImg(ivImage, it.memberForeverPic)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun initData() {
        // curDoll must be read before initViews, which chooses the layout from its vipLeftTime.
        curDoll = intent.getParcelableExtra("curDoll")
        initViews()
        // Requested after the views exist, because the callback writes into the adapters and image
        // views.
        reqVipData(curDoll?.deviceId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, curDoll: BlueToothDeviceInfo) {
            val intent = Intent(context, VipCenterActivity::class.java)
            // This key must match the one read in initData.
            intent.putExtra("curDoll", curDoll)
            context.startActivity(intent)
        }
    }

    inner class MyAdapter constructor(val context: Context, layoutResId: Int) :
        RecyclerAdapter<VipDataEntity.PowerInfoVo>(context, layoutResId) {
        /**
         * Binds each right's name and icon, and a null helper skips the row.
         */
        override fun convert(helper: BaseViewHolder?, item: VipDataEntity.PowerInfoVo?) {
            helper?.run {
                setText(R.id.tv_rights_name, item?.name)
                setImageUrl(R.id.iv_icon, item?.icon)
            }
        }
    }

    fun pay(channel: String) {
        viewBinding.run {
            // The plan bought is the one on the banner's current page. If there is no item there,
            // the method returns without feedback.
            val payItem = vipAdapter.getItem(vpItemVip.currentItem)
            if (payItem == null) {
                return
            }
            // 下单
            val payTypeData: MutableMap<String, String> = HashMap<String, String>()
            payTypeData["vipLevel"] = payItem.vipLevel.toString()
            payTypeData["deviceId"] = curDoll?.deviceId ?: ""
            val req = PayReqV2()
            req.payType = APPUtils.getPayType(channel)
            req.productType = "3"
            req.isRefreshWechatConfig = false
            // Only foreign builds send the plan's thirdProductId and a fixed vipId.
            if (AppConfig.IsForeign) {
                req.productId = payItem.thirdProductId
                req.vipId = "baobao"
            }
            req.extra = JSON.toJSONString(payTypeData)
            ComposeManager.payV2(this@VipCenterActivity, req, object : PayAdapter() {
                override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                    if (success) {
                        // On success, EVENT_PAY_SUCCESS is broadcast and the screen switches to the
                        // member layout used for lifetime members.
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_PAY_SUCCESS))
                        showView(consShow)
                        hideView(scroll, bottomContainer)
                    }
                }
            })
        }
    }
}
