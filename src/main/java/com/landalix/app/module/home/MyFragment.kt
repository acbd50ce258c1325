/*
 * Shows the signed-in account's nickname, user id and avatar, plus a horizontal list of bound
 * partner devices, and sends taps to settings, help, orders, device binding, product and VIP
 * pages. initData wires the views and listeners, shows the empty-partner state through noDevices,
 * then calls reqData, which either fills MyAdapter or falls back to noDevices. The list reloads
 * when the fragment is shown again and on EventBus refresh, payment and flush events, which arrive
 * between onCreate and onDestroy. Nickname edits go from a dialog to modifyNick, which changes the
 * label and App.myAccount only after a positive result code.
 */
package com.landalix.app.module.home

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.GoodsInfoEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.OldBlueToothDeviceInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.FrMyBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.AddPartnerTypeDialog
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.EdiTextDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.link.wifiConnect.ChoiceDeviceActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.module.settings.SettingsActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment
import de.greenrobot.event.EventBus
import org.json.JSONObject
import kotlin.math.abs

class MyFragment : BaseKtFragment<FrMyBinding>() {

    /**
     * Lazy, so the adapter is first built inside initData; as an inner class it can call the
     * fragment's getString and determineTakeDown.
     */
    val adapter by lazy { MyAdapter(context, R.layout.item_wd_my_partner) }

    /**
     * 玩偶是否下架，成功则进入商品详情
     */
    fun determineTakeDown(typeId: String) {
        // The loading indicator shown here is dismissed in the callback for every result code,
        // before any branching.
        showLoading()
        App.retrofit.create(DollService::class.java).reqDevicePrice(typeId).enqueue(object : Tcallback<BaseEntity<GoodsInfoEntity>>(this) {
            override fun onCallback(result: BaseEntity<GoodsInfoEntity>, code: Int) {
                dismissLoading()
                // A positive code opens the product page, built by formatting typeId into
                // AppConfig.PRODUCTDETAILS_URL.
                if (code > 0) {
                    WebViewActivity.toWebView(context!!, String.format(AppConfig.PRODUCTDETAILS_URL, typeId))
                } else {
                    //玩偶已下架
                    if (abs(code) == 601) {
                        // Only a code of 601 or -601 reaches this dialog; any other non-positive
                        // code ends with just the loading indicator dismissed.
                        MessageDialog.newInstance(R.layout.dialog_goods_take_down)
                            .setButton("", getString(R.string.i_known))
                            .showAllowingLoss(childFragmentManager, "")
                    }
                }
            }
        }.showToast(false))

    }

    override fun initData() {
        // All view setup runs only while the binding is non-null, so a call after the view is gone
        // does nothing.
        viewBinding?.let { binding ->
            binding.tvNick.setText(App.myAccount.data.nick)
            binding.tvPhone.text = App.myAccount.data.userId
            ImageUtil.loadInto(context, Account.curAvatar(), binding.ivAvatar)
            binding.rvMyPartner.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvMyPartner.adapter = adapter
            val p16 = resources.getDimensionPixelSize(R.dimen.s16)
            val p13 = resources.getDimensionPixelSize(R.dimen.s13)
            binding.rvMyPartner.addItemDecoration(LinearDivider(p16, p13, p16))
            binding.ivEdit.setOnClickListener {
                val dialog = EdiTextDialog.newInstance(getString(R.string.update_name))
                dialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        // Only an OK choice renames, and the entered value goes through
                        // data.toString(); empty text is not filtered here.
                        if (code == CompatDialogK.ChooseCode.OK) {
                            modifyNick(data.toString())
                        }
                    }
                })
                dialog.showAllowingLoss(childFragmentManager, "")
            }
            binding.stGoBind.setOnClickListener {
                context?.let {
                    // Foreign builds go straight to device selection; others first pick a partner
                    // type in a dialog.
                    if (AppConfig.IsForeign) {
                        ChoiceDeviceActivity.start(it)
                    } else {
                        //把选择设备的类型弹出来
                        AddPartnerTypeDialog.newInstance().showAllowingLoss(childFragmentManager, "")
                    }
                }
            }
            binding.top.setOnClickListener {
            }

            binding.stSettings.setOnClickListener {
                SettingsActivity.start(requireActivity())
            }

            binding.stHelp.setOnClickListener {
                context?.let { HelpFeedbackActivity.start(it) }
            }
            binding.consVip.setOnClickListener {
            }
            binding.stOrder.setOnClickListener {
                context?.let { WebViewActivity.toWebView(it, AppConfig.My_Order) }
            }
            binding.more.setOnClickListener {
                context?.let { MyPartnerActivity.start(it, MyPartnerActivity.From_MY) }
            }
            binding.stStory.setOnClickListener {
                context?.let { NfcActivity.start(it) }
            }
            // The exchange-order listener is set only when the row is shown.
            if (AppConfig.IsForeign) {
                hide(binding.consExchangeOrder)
            } else {
                show(binding.consExchangeOrder)
                binding.consExchangeOrder.setOnClickListener {
                    context?.let { WebViewActivity.toWebView(it, AppConfig.Exchange_List) }
                }
            }
            // The empty state is shown first and stays if the request fails, because reqData only
            // changes the views when code > 0.
            noDevices()
            reqData()
            // These rows keep the listeners set above but are hidden in foreign builds.
            if (AppConfig.IsForeign) {
                hide(binding.stOrder, binding.orderArrow)
                hide(binding.stStory, binding.arrowStory)
            }

        }
    }

    fun modifyNick(nick: String) {
        showLoading()
        // Only the result code is checked here; the response data is never read.
        App.retrofit.create(DollService::class.java).reqSettingUser(nick).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                dismissLoading()
                // Both updates sit inside viewBinding?.let, so on failure, or if the view is
                // already gone, the label and App.myAccount keep the old nick.
                if (code > 0) {
                    viewBinding?.let {
                        it.tvNick.text = nick
                        App.myAccount.data.nick = nick
                    }
                }
            }

        }.acceptNullData(true))
    }

    /**
     * Runs without a loading indicator; on a non-positive code the current list or empty state
     * stays on screen.
     */
    private fun reqData() {
        LogUtil.dx("MyFragment 请求列表数据")
        App.retrofit.create(DollService::class.java).reqDeviceListOld().enqueue(object : Tcallback<BaseEntity<List<OldBlueToothDeviceInfo>>>() {
            override fun onCallback(result: BaseEntity<List<OldBlueToothDeviceInfo>>, code: Int) {
                if (code > 0) {
                    viewBinding?.let { binding ->
                        result.data.let {
                            // The response can arrive after the fragment is detached, and
                            // getString would then throw IllegalStateException, so nothing is
                            // touched unless isAdded.
                            if (isAdded) {
                                if (it.isNotEmpty()) {
                                    show(binding.rvMyPartner)
                                    hide(binding.stGoBind)
                                    binding.ivBg.setImageResource(R.drawable.bb_wd_partner_large)
                                    // setNewData replaces the whole list; with 3 devices, the
                                    // count text is our_partner_count formatted with 3.
                                    adapter.setNewData(it)
                                    binding.tvPartnerText2.text = getString(R.string.our_partner_count, it.size)
                                } else {
                                    noDevices()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Resets the partner area to its empty look; used both before the first load and when the
     * server returns an empty list.
     */
    fun noDevices() {
        viewBinding?.let { binding ->
            show(binding.stGoBind)
            hide(binding.rvMyPartner)
            binding.ivBg.setImageResource(R.drawable.bb_wd_partner_small)
            binding.tvPartnerText2.text = getString(R.string.not_partner)
        }
    }

    inner class MyAdapter(val context: Context?, layoutResId: Int) : RecyclerAdapter<OldBlueToothDeviceInfo>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: OldBlueToothDeviceInfo?) {
            helper?.let { helper ->
                item?.let { item ->
                    helper.setVisible(R.id.iv_svip, true)
                    helper.setVisible(R.id.view_mask, false)
                    helper.setVisible(R.id.tv_day, true)
                    // Branches are tested in order, so a type 1 item shows the trial label even
                    // when activate is 0.
                    if (item.type == 1) {//体验版设备
                        helper.setVisible(R.id.iv_svip, false)
                        helper.setVisible(R.id.tv_try, true)
                        // isSpeakLimit of 1 shows the ended text; any other value shows the
                        // in-progress text.
                        helper.setText(R.id.tv_try, getString(if (item.isSpeakLimit == 1) R.string.trial_ended else R.string.trial_in_progress))
                        helper.setBackgroundRes(R.id.tv_try, R.drawable.shape_0f0f14_bg)
                    } else if (item.activate == 0) {
                        helper.setVisible(R.id.tv_try, true)
                        helper.setVisible(R.id.iv_svip, false)
                        helper.setText(R.id.tv_try, getString(R.string.pending_activation))
                        helper.setBackgroundRes(R.id.tv_try, R.drawable.shape_ff8800_bg)
                        helper.setVisible(R.id.tv_day, false)
                        helper.setVisible(R.id.view_mask, true)
                    } else if (item.type == 0 && item.vipLeftTime > 0) {
                        helper.setVisible(R.id.tv_try, false)
                        if (item.feeType == 2) {
                            val isPermanent = KAPPUtils.isLifetime(item.vipLeftTime)
                            if (isPermanent) {
                                //永久 SVIP
                                helper.setImageResource(R.id.iv_svip, R.drawable.bb_my_svip_icon_permanent)
                            } else {
                                helper.setImageResource(R.id.iv_svip, R.drawable.bb_my_svip_icon)
                            }
                        } else {
                            helper.setVisible(R.id.iv_svip, false)
                        }
                    } else {
                        // For example, an activated type 0 item with vipLeftTime 0 shows neither
                        // the trial label nor the badge.
                        helper.setVisible(R.id.tv_try, false)
                        helper.setVisible(R.id.iv_svip, false)
                    }
                    // A null or empty icon falls back to the bundled avatar drawable.
                    if (item.icon.isNullOrEmpty()) {
                        helper.setImageResource(R.id.iv_image, R.drawable.wd_touxiang)
                    } else {
                        ImageUtil.loadInto(context, item.icon, helper.getView(R.id.iv_image))
                    }
                    helper.setText(R.id.tv_day, getString(R.string.alread_accompany_day, item.togetherDay))
                    helper.setText(R.id.tv_name, item.deviceName)
                }
                // The listener is attached outside item?.let, so a null item still gets one and
                // always lands in the last branch.
                helper.itemView.setOnClickListener {
                    // Click routing is tested in its own order: activation only for type 0 with
                    // activate 0, then trial items, then feeType 2 items, and everything else
                    // opens the partner list.
                    if (item != null && item.type == 0 && item.activate == 0) {
                        ActivatePartnerActivity.start(context!!, item.toBlueToothDeviceInfo())
                    } else if (item != null && item.type == 1) {
                        determineTakeDown(item.typeId.toString())
                    } else if (item != null && item.feeType == 2) {
                        // When the VIP entry is closed, the tap only logs and opens nothing.
                        if (Account.curVipOpen()) {
                            // Only deviceId and vipLeftTime are copied into the info passed to the
                            // VIP center.
                            val entity = BlueToothDeviceInfo().also {
                                it.deviceId = item.deviceId
                                it.vipLeftTime = item.vipLeftTime
                            }
                            context?.let { VipCenterActivity.start(it, entity) }
                        } else {
                            LogUtil.dx("vip入口没有开启")
                        }
                    } else {
                        context?.let { MyPartnerActivity.start(it, MyPartnerActivity.From_MY) }
                    }
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is destroyed; the handlers guard with viewBinding and isAdded.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread for each MsgEvent. EVENT_REFRESH_VIRTUAL_DEVICES
     * re-applies the virtual-device layout; EVENT_REFRESH_DEVICE_LIST, EVENT_PAY_SUCCESS and
     * EVENT_MAIN_FLUSH reload the partner list.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_REFRESH_VIRTUAL_DEVICES -> {
                handleVirtual()
            }
            MyConstants.EVENT_REFRESH_DEVICE_LIST, MyConstants.EVENT_PAY_SUCCESS, MyConstants.EVENT_MAIN_FLUSH -> {
                reqData()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The fragment is switched with show and hide, so each return to visible refetches the
        // list.
        if (!hidden) {
            reqData()
        }
    }

    private fun handleVirtual() {
        viewBinding?.let { binding ->
            if (Account.curVirtualDevice()) {
                hide(binding.consVip, binding.consMyPartner, binding.consAccompanyDay)
            } else {
                show(binding.consVip, binding.consMyPartner, binding.consAccompanyDay)
            }
        }
    }
}
