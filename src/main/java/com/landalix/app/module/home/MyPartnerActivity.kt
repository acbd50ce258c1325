/*
 * Shows the account's device list from reqDeviceListOld and decides what a tap does based on which
 * screen opened it. start passes an origin code as the "from" extra, and initData reads it into
 * mFrom before initView lays out the screen and triggers reqData, so every layout and click
 * decision sees the final mode. A tap opens activation, a product page or the VIP center, or, in
 * selection mode, broadcasts the chosen device over EventBus and closes. Pay-success and
 * main-flush events delivered to onEventMainThread reload the list.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.GoodsInfoEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.OldBlueToothDeviceInfo
import com.landalix.app.common.LinearDivider
import com.landalix.app.databinding.AcMyPartnerBinding
import com.landalix.app.module.adapter.MyPartnerAdapter
import com.landalix.app.module.dialog.AddPartnerTypeDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.link.wifiConnect.ChoiceDeviceActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 *  我的伴侣选择列表
 */
class MyPartnerActivity : BaseKtActivity<AcMyPartnerBinding>() {
    /**
     * Stays From_HOME until initData overwrites it. From_MY turns the screen into management mode,
     * and FROM_DEVICE adds one extra broadcast when a device is picked.
     */
    var mFrom = From_HOME

    companion object {
        val From_HOME = 80
        val From_MY = 81
        val FROM_DEVICE = 82

        @JvmStatic
        fun start(context: Context, from:Int = From_HOME) {
            Intent(context, MyPartnerActivity::class.java).apply {
                putExtra("from", from)
                context.startActivity(this)
            }
        }
    }

    /**
     * Built lazily on first access in initView. Each row click hands its OldBlueToothDeviceInfo to
     * handleItemClick.
     */
    val adapter: MyPartnerAdapter by lazy {
        MyPartnerAdapter(this, R.layout.item_my_partner) {
            handleItemClick(it)
        }
    }

    /**
     * In From_MY mode the branches are checked in order. An unactivated type 0 item goes to
     * activation, type 1 goes to the price check, and feeType 2 with VIP enabled goes to the VIP
     * center; anything else is only logged. For example, type 0, activate 1, feeType 2 opens the
     * VIP center only when curVipOpen is true.
     */
    private fun handleItemClick(it: OldBlueToothDeviceInfo) {
        if (mFrom == From_MY) {
            val type = it.type
            if (type == 0 && it.activate == 0) {  // 未激活
                val info = it.toBlueToothDeviceInfo()
                ActivatePartnerActivity.start(this, info)
            } else if (type == 1) {
                determineTakeDown(it.typeId.toString())
            } else if (it.feeType == 2 && Account.curVipOpen()) {
                val info = BlueToothDeviceInfo()
                info.deviceId = it.deviceId
                info.vipLeftTime = it.vipLeftTime
                VipCenterActivity.start(this, info)
            } else {
                LogUtil.dx("vip入口没有开启或者feeType=${it.feeType}")
            }
            // Ends the management branch so a From_MY tap never reaches the switching logic below.
            return
        }
        // Only items with isSelect 0 can be switched to. With any other isSelect value, a tap
        // reacts only when the item is an unactivated type 0 device.
        if (it.isSelect == 0) {
            if (it.type == 0 && it.activate == 0) {
                val info = it.toBlueToothDeviceInfo()
                ActivatePartnerActivity.start(this, info)
            } else {
                // EVENT_SHIFT_DEVICE carries the chosen deviceId to listeners.
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHIFT_DEVICE, it.deviceId))
                // 从设备页进入时额外通知
                if (mFrom == FROM_DEVICE) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_DEVICE_DETAILS))
                }
                // The activity finishes 200 ms after the events are posted, using ivHead's message
                // queue.
                viewBinding.ivHead.postDelayed({
                    finish()
                }, 200)
            }
        } else if (it.type == 0 && it.activate == 0) {   // 已选中但未激活，跳转到激活界面
            val info = it.toBlueToothDeviceInfo()
            ActivatePartnerActivity.start(this, info)
        }
    }


    private fun initView() {
        with(viewBinding) {
            // Management mode hides the header, spacer and add button, then constrains the list's
            // top to the toolbar's bottom so it starts directly beneath it.
            if (mFrom == From_MY) {
                hideView(ivHead, space, ivAdd)
                this.toolbar.setBackgroundColor(ContextCompat.getColor(this@MyPartnerActivity, R.color.white))

                // 修改RecyclerView位置
                val layoutParams: ViewGroup.LayoutParams = this.rvPartner.layoutParams
                // 让RecyclerView从Toolbar下方开始
                (layoutParams as ConstraintLayout.LayoutParams).topToBottom = this.toolbar.id
            }
            rvPartner.layoutManager = LinearLayoutManager(this@MyPartnerActivity)

            rvPartner.adapter = adapter
            val topBottom = resources.getDimensionPixelSize(R.dimen.s8)
            val left = resources.getDimensionPixelSize(R.dimen.s16)
            val top = resources.getDimensionPixelSize(R.dimen.s9)
            val right = resources.getDimensionPixelSize(R.dimen.s16)
            // The divider receives the s16 and s8 dimensions as its two arguments.
            rvPartner.addItemDecoration(LinearDivider(right, topBottom))

            ivAdd.setOnClickListener {
                // AppConfig.IsForeign chooses between the device chooser screen and the add-type
                // dialog.
                if (AppConfig.IsForeign) {
                    // 国外频道入口
                    ChoiceDeviceActivity.start(this@MyPartnerActivity)
                } else {
                    // 国内频道入口
                    AddPartnerTypeDialog.newInstance()
                            .showAllowingLoss(supportFragmentManager, "")
                }
            }
        }
        // The list request starts only after the adapter is attached, so the result has somewhere
        // to land.
        reqData()
    }


    /**
     * The loading indicator is dismissed on every callback. Only a positive code replaces the
     * adapter data; on failure the rows already shown are kept.
     */
    private fun reqData() {
        showLoading()
        App.retrofit.create(DollService::class.java)
                .reqDeviceListOld()
                .enqueue(object : Tcallback<BaseEntity<List<OldBlueToothDeviceInfo>>>() {
                    override fun onCallback(
                        result: BaseEntity<List<OldBlueToothDeviceInfo>>,
                        code: Int
                    ) {
                        dismissLoading()
                        if (code > 0) {
                            adapter.setNewData(result.data)
                        }
                    }
                })
    }

    override fun initData() {
        // Must run before initView, because initView's layout branch depends on mFrom.
        mFrom = intent.getIntExtra("from", From_HOME)
        initView()
    }

    /**
     * Reloads the list for pay-success or main-flush events and ignores every other event.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            // EVENT_PAY_SUCCESS and EVENT_MAIN_FLUSH reload the device list.
            MyConstants.EVENT_PAY_SUCCESS, MyConstants.EVENT_MAIN_FLUSH -> {
                reqData()
            }
        }
    }

    /**
     * Requests the price for the device's typeId. A positive code opens the product page, and a
     * code of 601 or -601 shows the take-down dialog. Any other code only dismisses the loading
     * indicator.
     */
    fun determineTakeDown(typeId: String) {
        showLoading()

        App.retrofit.create(DollService::class.java)
                .reqDevicePrice(typeId)
                .enqueue(object : Tcallback<BaseEntity<GoodsInfoEntity?>>(this) {
                    override fun onCallback(result: BaseEntity<GoodsInfoEntity?>, code: Int) {
                        dismissLoading()
                        if (code > 0) {
                            // String.format inserts typeId into the URL pattern, so typeId "12"
                            // fills the pattern's placeholder with 12.
                            val url: String = AppConfig.PRODUCTDETAILS_URL
                            WebViewActivity.toWebView(
                                    this@MyPartnerActivity,
                                    String.format(url, typeId)
                            )
                        } else if (abs(code) == 601) {
                            // 商品已下架
                            MessageDialog.newInstance(R.layout.dialog_goods_take_down)
                                    .setButton("", getString(R.string.i_known))
                                    .showAllowingLoss(supportFragmentManager, "")
                        }
                    }
                }.showToast(false))
    }
}
