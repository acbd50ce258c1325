/*
 * Shows the English tutoring package screen. A request for the VIP item list fills a header card
 * with the current package state and a horizontal list of cards to buy, and picking a card updates
 * the price button and the detail images under it. After each load the first card is preselected.
 * Taps move the single select flag through the shared card list, and pay later reads that flag to
 * pick the product. Buying either pays at once with an empty channel when AppConfig.IsForeign is
 * set, or first asks for WeChat or Alipay in a dialog, and a successful payment reloads the list.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.VipItemListEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcEnglishPrivateTeachPackageBinding
import com.landalix.app.module.adapter.CommonImageAdapter
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.PayTypeDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.FormatUtils
import com.landalix.app.view.ComposeTextView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import de.greenrobot.event.EventBus

/**
 * Opened through start with no extras; initData runs initView, which wires the views and sends the
 * first list request.
 */
class EnglishPrivateTeachPackageActivity : BaseKtActivity<AcEnglishPrivateTeachPackageBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EnglishPrivateTeachPackageActivity::class.java))
        }
    }

    /**
     * Lazy, so it is built on first use in initView; cardBuyItem fills its card list and pay reads
     * from it.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_teach_package)
    }
    private val detailsAdapter: CommonImageAdapter by lazy {
        CommonImageAdapter(this, R.layout.item_common_details_image)
    }

    /**
     * Selects the first card and pushes its price and detail images to the views before handing
     * the whole list to the adapter; on a null or empty list the adapter still gets the list, but
     * the button and images keep their previous content.
     */
    private fun cardBuyItem(data: VipItemListEntity) {
        if (!data.cardList.isNullOrEmpty()) {
            // The flag is set before setNewData, so the first row already has its check mark when
            // it is first bound.
            data.cardList[0].select = true
            refreshButton(data.cardList[0])
            refreshDetailsImage(data.cardList[0].detailImg)
        }
        adapter.setNewData(data.cardList)
    }

    private fun handleTryButton(data: VipItemListEntity) = viewBinding.run {
    }

    private fun initView() = viewBinding.run {
        llBuy.setOnClickListener {
            // This path skips the type dialog and calls pay with an empty channel string, which
            // pay passes to APPUtils.getPayType.
            if (AppConfig.IsForeign) {
                pay("")
            } else {
                val payTypeDialog = PayTypeDialog.newInstance()
                payTypeDialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code == CompatDialogK.ChooseCode.OK) {
                            // The dialog hands back the chosen label, which is compared with the
                            // localized strings: the Alipay label gives "ALIPAY", and any label
                            // that does not match falls back to "WECHAT".
                            val payString = when (data) {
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
                            pay(payString)
                        }
                    }

                })
                payTypeDialog.showAllowingLoss(supportFragmentManager, "")
            }
        }
        rvPackageList.layoutManager = LinearLayoutManager(
            this@EnglishPrivateTeachPackageActivity,
            RecyclerView.HORIZONTAL, false
        )
        rvPackageList.adapter = adapter
        val space = resources.getDimensionPixelOffset(R.dimen.s0)
        rvPackageList.addItemDecoration(LinearDivider(0, space))
        rvPackageListDetails.adapter = detailsAdapter
        // The request goes out only after both adapters are attached, so its callback has
        // somewhere to put the cards and images.
        reqVipItemList()
    }


    /**
     * Fills the buy button from the given card; the struck-through original price shows only when
     * originalPrice is above zero, so an originalPrice of 0 hides it.
     */
    private fun refreshButton(item: VipItemListEntity.CardListItem) = viewBinding.run {
        tvBuy.text = getString(R.string.activate_now_yuan, item.price)
        if (item.originalPrice > 0) {
            showView(tvOriginalBuy)
            tvOriginalBuy.text = getString(R.string.x_yuan, item.originalPrice.toString())
            // ORing in the flag keeps the view's other paint flags.
            tvOriginalBuy.paintFlags =
                tvOriginalBuy.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
        } else {
            hideView(tvOriginalBuy)
        }
    }

    /**
     * Turns a comma-separated image string into one adapter entry per segment: "a,b" gives two
     * entries and "a" gives one, while null or empty clears the list; split keeps empty segments,
     * so "a," gives "a" and "".
     */
    private fun refreshDetailsImage(images: String?) = viewBinding.run {
        if (!TextUtils.isEmpty(images)) {
            if (images?.contains(",") == true) {
                val imageList = images.split(",").toList()
                detailsAdapter.setNewData(imageList)
            } else {
                images?.let {
                    detailsAdapter.setNewData(arrayListOf(it))
                }
            }
        } else {
            detailsAdapter.setNewData(arrayListOf())
        }
    }

    /**
     * Called on start and again after a successful payment; only a positive code touches the
     * views, with the header filled before the card list, and any other code leaves the screen as
     * it was.
     */
    private fun reqVipItemList() {
        App.retrofit.create(DollService::class.java)
            .reqVipItemList()
            .enqueue(object : Tcallback<BaseEntity<VipItemListEntity>>() {
                override fun onCallback(result: BaseEntity<VipItemListEntity>, code: Int) {
                    viewBinding.run {
                        if (code > 0) {
                            updateCardInfo(result.data)
                            cardBuyItem(result.data)
                        }
                    }
                }
            }.showToast(false))
    }

    /**
     * Each response first shows the deadline and the my-package block, so only the last branch,
     * which also swaps the card name for a generic title, hides them again.
     */
    private fun updateCardInfo(data: VipItemListEntity) = viewBinding.run {
        tvPackageName.text = data.cardName
        showView(consMyPackage, tvPackageDeadline)
        when (data.status) {
            1 -> {
                // 1 已过期
                ivPackageBg.setImageResource(R.drawable.bb_english_tutor_package_bg)
                tvPackageDeadline.text = getString(R.string.ygq)
                handleTryButton(data)
            }

            2 -> {
                // 2 有效
                if (data.cardType == 1) {
                    ivPackageBg.setImageResource(R.drawable.bb_english_tutor_package_bg2)
                } else {
                    ivPackageBg.setImageResource(R.drawable.bb_english_tutor_package_bg)
                }
                // endTime is multiplied by 1000 before formatting, so it is read as seconds; for
                // example 90 becomes 90000 ms.
                tvPackageDeadline.text = getString(
                    R.string.expired_time_x,
                    FormatUtils.transformToDateY_M_D_2(data.endTime * 1000)
                )
            }

            else -> {
                // 未购买
                tvPackageName.text =
                    getString(R.string.tailor_made_private_coaching_courses_for_ta)
                ivPackageBg.setImageResource(R.drawable.bb_english_tutor_package_bg)
                hideView(tvPackageDeadline, consMyPackage)
                handleTryButton(data)
            }
        }

    }

    /**
     * Inner, so row taps can call the activity's refreshButton and refreshDetailsImage directly.
     */
    inner class MyAdapter(val context: Context, layoutResId: Int) :
        RecyclerAdapter<VipItemListEntity.CardListItem>(context, layoutResId) {

        override fun convert(helper: BaseViewHolder?, item: VipItemListEntity.CardListItem?) {
            if (helper == null) return
            with(helper) {
                item?.apply {
                    // cardType 2 gets the year artwork and text color; every other type, including
                    // 1, gets the month style.
                    if (cardType == 2) {
                        setImageResource(R.id.base, R.drawable.bb_english_tutor_package_year)
                        setTextColor(
                            R.id.tv_package_name,
                            ContextCompat.getColor(
                                this@EnglishPrivateTeachPackageActivity,
                                R.color.c_C07E0C
                            )
                        )
                    } else {
                        setImageResource(R.id.base, R.drawable.bb_english_tutor_package_month)
                        setTextColor(
                            R.id.tv_package_name,
                            ContextCompat.getColor(
                                this@EnglishPrivateTeachPackageActivity,
                                R.color.c_D0794A
                            )
                        )
                    }

                    setVisible(R.id.iv_choice, select)
                    setText(R.id.tv_package_name, cardName)
                    (getView(R.id.tv_price) as ComposeTextView).setRightText(price)
                    // Clears every card's flag, marks this one, updates the button and images,
                    // then redraws all rows so exactly one check mark shows; map is used only for
                    // its side effect.
                    helper.itemView.setOnClickListener {
                        // 选择
                        data.map { it: VipItemListEntity.CardListItem ->
                            it.select = false
                        }
                        select = true
                        refreshButton(this)
                        refreshDetailsImage(detailImg)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun pay(channel: String) = viewBinding.run {
        // Takes the card marked by cardBuyItem or by a tap; first throws if no card in the list is
        // selected.
        val item = adapter.data.first {
            it.select
        }
        val payType = APPUtils.getPayType(channel)
        val params = PayReqV2()
        params.payType = payType
        params.productType = "4" // 商品类型
        params.isRefreshWechatConfig = false
        // Only this path sets productId and vipId; both paths send productId as the string extra.
        if (AppConfig.IsForeign) {
            params.productId = item.productId
            params.vipId = "baobao"
        }
        params.extra = item.productId.toString()
        ComposeManager.payV2(this@EnglishPrivateTeachPackageActivity, params, object :
            PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                // Only a successful payment posts EVENT_PAY_SUCCESS and reloads the list, so the
                // status and deadline show the new purchase. A failure changes nothing.
                if (success) {
                    EventBus.getDefault()
                        .post(MsgEvent.obtain(MyConstants.EVENT_PAY_SUCCESS))
                    reqVipItemList()
                }
            }
        })
    }

    override fun initData() {
        initView()
    }
}
