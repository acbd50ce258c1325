/*
 * A renew/purchase dialog. type picks between two artwork and layout variants, and feeType picks
 * the paid or free background. On view creation it requests the price for typeId: success shows
 * the price, and a code whose absolute value is 601 sets isExpire. Confirm then either switches
 * the dialog to a taken-down state with a single ok button, or opens the product-details page for
 * typeId and dismisses. With type 0, closing either way also finishes the host activity when that
 * activity is a DollChatActivity.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.GoodsInfoEntity
import com.landalix.app.databinding.DialogVipRenewBinding
import com.landalix.app.module.home.DollChatActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import kotlin.math.abs

class BuyDeviceDialog : CompatDialogK<DialogVipRenewBinding>() {

    companion object {
        fun newInstance(type: Int, typeId: String, feeType: Int): BuyDeviceDialog {
            val args = Bundle()
            val fragment = BuyDeviceDialog()
            fragment.arguments = args
            fragment.type = type
            fragment.typeId = typeId
            fragment.feeType = feeType
            return fragment
        }
    }

    /**
     * Set only inside the reqPrice callback and read on confirm, so a tap made before the response
     * arrives takes the non-expired path.
     */
    var isExpire: Boolean = false

    /**
     * Only 0 selects the first variant; every other value selects the second.
     */
    var type = 0

    var typeId = ""

    // 1是免费 2是收费
    var feeType = 1

    private fun reqPrice() {
        showLoading()
        App.retrofit.create(DollService::class.java)
            .reqDevicePrice(typeId)
            .enqueue(object : Tcallback<BaseEntity<GoodsInfoEntity>>(this) {
                override fun onCallback(result: BaseEntity<GoodsInfoEntity>, code: Int) {
                    dismissLoading()
                    // A positive code means success. abs lets both 601 and -601 count as expiry;
                    // any other failure leaves the dialog unchanged.
                    if (code > 0) {
                        viewBinding?.run {
                            showView(tvPrice)
                            // tvPrice becomes visible only here, after a successful response.
                            tvPrice.text = getString(R.string.price_text, "${result.data.price}")
                        }
                    } else {
                        if (abs(code) == 601) {
                            isExpire = true
                        }
                    }

                }
            }.showToast(false))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            // The params object is changed in place. verticalBias 0.75 for type 0 and 0.7
            // otherwise sets where the price sits vertically.
            val layoutParams = tvPrice.layoutParams as ConstraintLayout.LayoutParams
            if (type == 0) {
                if (feeType == 2) {
                    base.setImageResource(R.drawable.bb_renew_bg1)
                } else {
                    base.setImageResource(R.drawable.bb_renew_free_bg1)
                }

                ivBbIcon.setImageResource(R.drawable.bb_renew_baobao1)
                layoutParams.verticalBias = 0.75f
            } else {
                if (feeType == 2) {
                    base.setImageResource(R.drawable.bb_renew_bg2)
                } else {
                    base.setImageResource(R.drawable.bb_renew_free_bg2)
                }

                ivBbIcon.setImageResource(R.drawable.bb_renew_baobao2)
                layoutParams.verticalBias = 0.7f
                val layoutParams1 = negative.layoutParams as ConstraintLayout.LayoutParams
                // Only the second variant lifts the cancel button by the s35 dimension.
                layoutParams1.bottomMargin = resources.getDimensionPixelSize(R.dimen.s35)
            }

            negative.setOnClickListener {
                dismissAllowingStateLoss()
                if (type == 0) {
                    if (activity is DollChatActivity) {
                        activity?.finish()
                    }
                }
            }
            positive.setOnClickListener {
                if (isExpire) {
                    hideView(tvPrice, space, ivBbIcon, negative, positive)
                    showView(ok)
                    // ok gets its listener only once the taken-down state is shown, and it just
                    // dismisses.
                    ok.setOnClickListener {
                        dismissAllowingStateLoss()
                    }
                    base.setImageResource(R.drawable.bb_goods_take_down)
                    // Returning here keeps the dialog open in the taken-down state, without
                    // opening the page or finishing the activity.
                    return@setOnClickListener
                }
                // With no context the page is skipped, but the dialog still dismisses below.
                context?.let { context ->
                    WebViewActivity.toWebView(
                        context, String.format(
                            AppConfig.PRODUCTDETAILS_URL, typeId
                        )
                    )
                }
                dismissAllowingStateLoss()
                if (type == 0) {
                    if (activity is DollChatActivity) {
                        activity?.finish()
                    }
                }
            }
            // The request starts after all listeners are attached. Loading stays shown until the
            // callback calls dismissLoading.
            reqPrice()
        }


    }

}
