/*
 * Shows the user's devices in a pull-to-refresh list loaded from DollService, with each row
 * showing activation and svip state. initData sets up the refresh layout and list, then calls
 * reqData. The request callback stops the spinner, shows or hides the check titles and passes the
 * data to the adapter. onEventMainThread reacts to MsgEvent messages by removing one row or
 * reloading the whole list. With no devices, the empty view offers a button that opens
 * DeviceSearchActivity.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.OldBlueToothDeviceInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcManageListBinding
import com.landalix.app.module.link.DeviceSearchActivity
import com.landalix.app.net.DollService
import com.landalix.app.view.ShapeText
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class ManageListActivity : BaseKtActivity<AcManageListBinding>() {
    /**
     * Built lazily on first use, which happens in initData when it is attached to the list.
     */
    private val adapter by lazy { MyAdapter(this, R.layout.item_manage_list) }

    override fun initData() {
        super.initData()
        with(viewBinding) {
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
            swipeLayout.setOnRefreshListener { reqData() }
            // Programmatically setting the refreshing flag does not fire the refresh listener, so
            // reqData is called directly below to start the first load.
            swipeLayout.isRefreshing = true

            rvList.layoutManager = LinearLayoutManager(this@ManageListActivity)
            rvList.adapter = adapter
            val s16 = resources.getDimensionPixelSize(R.dimen.s16)
            // Spaces the rows by the s16 dimension, converted to pixels.
            rvList.addItemDecoration(LinearDivider(s16))
        }
        reqData()
    }

    inner class MyAdapter(context: Context?, layoutId: Int) :
        RecyclerAdapter<OldBlueToothDeviceInfo>(context, layoutId) {
        /**
         * Empty state: the jump button is made visible and opens the device search screen.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            helper.setVisible(R.id.bn_jump, true)
            helper.setText(R.id.empty_all, getString(R.string.no_device))
            helper.setOnClickListener(R.id.bn_jump) { DeviceSearchActivity.start(this@ManageListActivity) }
        }

        override fun convert(helper: BaseViewHolder, item: OldBlueToothDeviceInfo) {
            helper.setText(R.id.tv_name, item.deviceName.toString())
            helper.setImageUrl(R.id.iv_avatar, item.icon)

            //绑定后的状态
            helper.setSelected(R.id.tv_status, item.activate > 0)
            // Only activate > 0 counts as active; 0 and negative values both show the not-active
            // text.
            helper.setText(
                R.id.tv_status,
                if (item.activate > 0) getString(R.string.has_active) else getString(R.string.no_active)
            )
            // The select-active button appears only for exactly 0, so a negative activate shows
            // neither the active text nor the button.
            helper.setVisible(R.id.st_select_active, item.activate == 0)

            //绑定后且开通了svip的状态
            helper.setVisible(R.id.st_vip, item.activate > 0 && item.svipState > 0)
            // The badge has three bands on vipLeftTime in seconds: 0 or less is expired and gray,
            // under 7 days (604800 s) is red, and anything longer is orange with whole days.
            if (item.activate > 0 && item.svipState > 0) {
                //vip显示文案
                val vipLeftText: String
                //vip背景色
                val vipBkgColor: String
                //vip文字颜色
                val vipTextColor: String

                // Each branch assigns all three vals, so the compiler accepts the later reads.
                val drawable: Drawable? = if (item.vipLeftTime <= 0) {
                    vipBkgColor = "#E9E9EB" //vip过期背景色
                    vipTextColor = "#ACACB2"    //vip过期文字颜色
                    vipLeftText = getString(R.string.ygq)//已过期
                    ContextCompat.getDrawable(mContext, R.drawable.svip_gray)
                } else if (item.vipLeftTime < TimeUnit.DAYS.toSeconds(7)) {
                    //快过期显示的背景色为红色
                    vipBkgColor = "#FFE0E0"
                    vipTextColor = "#FF2323"
                    // toDays truncates, for example 90000 s gives 1 and the text reads 1 plus the
                    // day string, while 50000 s gives 0 and uses the about-to-expire string
                    // instead.
                    val vipLeftDay =
                        TimeUnit.SECONDS.toDays(item.vipLeftTime)
                    //快要过期显示红色字样
                    vipLeftText =
                        if (vipLeftDay < 1) getString(R.string.jjgq) else "$vipLeftDay${getString(R.string.day)}"

                    ContextCompat.getDrawable(mContext, R.drawable.svip_red)
                } else {
                    //显示的背景色为橘色
                    vipBkgColor = "#FFECBC"
                    vipTextColor = "#E08C2A"
                    //vip还有多天过期
                    vipLeftText =
                        TimeUnit.SECONDS.toDays(item.vipLeftTime)
                            .toString() + getString(R.string.day)

                    ContextCompat.getDrawable(mContext, R.drawable.bb_svip)
                }

                // Styling runs only for active svip rows; other rows hide st_vip above, so old
                // styling left on a recycled view is never seen.
                val shapeText: ShapeText = helper.getView(R.id.st_vip)
                shapeText.setText(vipLeftText)
                shapeText.setTextColor(Color.parseColor(vipTextColor))
                shapeText.setColor(Color.parseColor(vipBkgColor))
                shapeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            // 选中激活
            helper.setOnClickListener(R.id.st_select_active) { item.typeName = item.deviceName }
            // 联网和直连
            helper.setOnClickListener(R.id.st_net) {
            }

            helper.setOnItemClickListener {
            }
        }
    }

    /**
     * index comes straight from the event's arg and must be a valid adapter position.
     */
    private fun removeDevice(index: Int) {
        adapter.remove(index)
        // Once the last row is removed, the titles are hidden to match the empty list.
        if (adapter.dataSize == 0) {
            viewBinding.apply {
                hideView(tvCheckTitle, tvCheckSubtitle)
            }
        }
    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java).reqDeviceListOld()
            .enqueue(object : Tcallback<BaseEntity<MutableList<OldBlueToothDeviceInfo>>>() {
                override fun onCallback(
                    result: BaseEntity<MutableList<OldBlueToothDeviceInfo>>,
                    code: Int
                ) {
                    // The spinner is stopped before the code check, so failed calls also end the
                    // refresh.
                    viewBinding.swipeLayout.isRefreshing = false
                    // On a non-positive code the current list is kept as it is.
                    if (code <= 0) return

                    result.data?.apply {
                        // The check titles are only ever shown here, for a non-empty list.
                        // An empty list hides them here, and removeDevice hides them once the list empties.
                        if (this.isNotEmpty()) viewBinding.apply { showView(tvCheckTitle, tvCheckSubtitle) }
                        else viewBinding.apply { hideView(tvCheckTitle, tvCheckSubtitle) }
                    }
                    // Replaces the whole list, including on each pull-to-refresh.
                    adapter.setNewData(result.data)
                }
            })
    }

    fun onEventMainThread(msg: MsgEvent) {
        // EVENT_REMOVE_DEVICE removes the device at msg.arg; EVENT_FLUSH_DEVICE_LIST and
        // EVENT_DETAIL_FLUSH reload the list
        when (msg.what) {
            MyConstants.EVENT_REMOVE_DEVICE -> removeDevice(msg.arg)
            MyConstants.EVENT_FLUSH_DEVICE_LIST, MyConstants.EVENT_DETAIL_FLUSH -> reqData()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens with a plain intent and no extras, because the screen loads everything itself.
            context.startActivity(Intent(context, ManageListActivity::class.java))
        }
    }
}
