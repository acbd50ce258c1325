/*
 * Binds scanned wifi entries into recycler rows, showing each network's name, a signal icon picked
 * from its level and a frequency badge. The supportNet string decides whether a row's warning text
 * shows. Tapping a row with the warning visible only shows a toast; otherwise the tap opens the
 * password dialog for that SSID. findWifi and isExist search the current data by trimmed SSID.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.WifiDataEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.WifiInputPwdDialog
import com.talrera.compose.util.ToastUtil

class WifiAdapter(val context: Context, layout: Int) :
    RecyclerAdapter<WifiDataEntity>(context, layout) {
    //支持的网络
    var supportNet: String = "2.4G-wifi"

    override fun convertEmpty(holder: BaseViewHolder?) {
        holder?.setText(R.id.tv_loading_message, context?.getString(R.string.loading))
    }

    /**
     * 查找是否存在指定wifi
     */
    fun findWifi(ssid: String): WifiDataEntity? {
        // This is a linear scan that returns the first match, and spaces at either end are ignored
        // on both sides, so " ab " matches "ab".
        data.forEach {
            if (TextUtils.equals(it.SSID.trim(), ssid.trim())) {
                return it
            }
        }
        return null
    }

    /**
     * 是否已存在指定名称的wifi
     */
    fun isExist(key: String): Boolean {
        data.forEach {
            if (TextUtils.equals(it.SSID.trim(), key.trim())) {
                return true
            }
        }
        return false
    }

    override fun convert(helper: BaseViewHolder?, item: WifiDataEntity?) {
        helper ?: return
        item ?: return
        // It uses layoutPosition, so only the row at position 0 loses its divider line.
        helper.setVisible(R.id.line, helper.layoutPosition != 0)
        helper.setText(R.id.tv_wifi_name, item.SSID)
        //设置信号强弱
        val level = item.level
        // Bounds are checked from strongest down and the first one met wins: a level of -65 fails
        // -50, passes -70 and gets bb_wifi_2, while anything below -100 gets bb_wifi_5.
        when {
            level >= -50 -> helper.setImageResource(R.id.iv_wifi, R.drawable.bb_wifi_1)
            level >= -70 -> helper.setImageResource(R.id.iv_wifi, R.drawable.bb_wifi_2)
            level >= -80 -> helper.setImageResource(R.id.iv_wifi, R.drawable.bb_wifi_3)
            level >= -100 -> helper.setImageResource(R.id.iv_wifi, R.drawable.bb_wifi_4)
            else -> helper.setImageResource(R.id.iv_wifi, R.drawable.bb_wifi_5)
        }
        //设置频率
        val ivFrequencyIcon = helper.getView<ImageView>(R.id.iv_frequency_icon)
        val tvNotSupport24 = helper.getView<TextView>(R.id.tv_not_support_24)

        when (item.frequencyType) {
            1 -> {
                ivFrequencyIcon?.visibility = View.VISIBLE
                ivFrequencyIcon?.setImageResource(R.drawable.bb_wifi_icon_2_4g)
                // This uses contains rather than equality, so any supportNet holding the 2.4G
                // token hides the warning, including the default value.
                tvNotSupport24?.visibility = if (supportNet.contains("2.4G-wifi")) View.GONE else View.VISIBLE
            }
            2 -> {
                ivFrequencyIcon?.visibility = View.VISIBLE
                ivFrequencyIcon?.setImageResource(R.drawable.bb_wifi_icon_5g)
                // Here supportNet must equal the 5G token exactly, so the default value or a
                // combined string leaves the warning visible.
                tvNotSupport24?.visibility = if (TextUtils.equals(supportNet, "5G-wifi")) View.GONE else View.VISIBLE
            }
            3 -> {
                ivFrequencyIcon?.visibility = View.VISIBLE
                ivFrequencyIcon?.setImageResource(R.drawable.bb_wifi_icon_2_4g_5g)
                // Type 3 never shows the warning, whatever supportNet holds.
                tvNotSupport24?.visibility = View.GONE
            }
            else -> {
                ivFrequencyIcon?.visibility = View.GONE
                tvNotSupport24?.visibility = View.GONE
            }
        }
        //item 点击事件
        helper.itemView.setOnClickListener {
            if (tvNotSupport24!!.visibility == View.VISIBLE) {
                ToastUtil.show(context.getString(R.string.device_not_supported_wifi))
                return@setOnClickListener
            }
            val dialog = WifiInputPwdDialog.newInstance(item.SSID)
            // The adapter's context is cast to BaseKtActivity to reach its fragment manager, and
            // the dialog is shown with an empty tag.
            dialog.showAllowingLoss((context as BaseKtActivity<*>).supportFragmentManager, "")
        }
    }
}
