/*
 * Renders a list of paired devices with name, avatar, firmware upgrade badge, a membership status
 * label and a selection marker, and reports taps through onItemClick. convert first resets the
 * status label and icon to a default look. It then picks one status branch from type, activate and
 * vipLeftTime, and finally lets feeType hide the membership views. The selected look follows
 * isSelect, so the owner changes selection by updating the data and rebinding.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.bean.OldBlueToothDeviceInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.util.APPUtils
import com.landalix.app.util.ImageUtil

class MyPartnerAdapter(val context: Context, layout: Int, val onItemClick: (OldBlueToothDeviceInfo) -> Unit) :
    RecyclerAdapter<OldBlueToothDeviceInfo>(context, layout) {

    override fun convert(helper: BaseViewHolder?, item: OldBlueToothDeviceInfo?) {
        item ?: return
        helper ?: return
        helper.setText(R.id.tv_name, "" + item.deviceName)
        // Entries without an icon URL fall back to the bundled wd_touxiang drawable instead of
        // loading an empty address.
        if (TextUtils.isEmpty(item.icon)) {
            helper.setImageResource(R.id.iv_image, R.drawable.wd_touxiang)
        } else {
            ImageUtil.loadInto(
                context,
                item.icon,
                helper.getView<ImageView>(R.id.iv_image)
            )
        }
        // The upgrade badge needs both a firmware difference reported by needUpgrade and type 0,
        // so type 1 rows never show it.
        val shouldUpgrade = APPUtils.needUpgrade(item.curFirmVersion, item.newFirmVersion)
        helper.setVisible(R.id.st_upgradable, shouldUpgrade && item.type == 0)
        // Rows are recycled, so the label's visibility, grey colour, transparent background and
        // s10 size are reset first; the branches below then change only what they need.
        helper.setVisible(R.id.tv_vip_date, true)
        helper.setVisible(R.id.iv_svip, true)
        helper.setTextColor(
            R.id.tv_vip_date,
            ContextCompat.getColor(context, R.color.c_86868B)
        )
        helper.setBackgroundRes(R.id.tv_vip_date, R.color.transparent)
        helper.setTextColor(
            R.id.tv_vip_date,
            ContextCompat.getColor(context, R.color.c_86868B)
        )
        helper.setTextSize(
            R.id.tv_vip_date,
            context.resources.getDimensionPixelSize(R.dimen.s10)
        )
        helper.setVisible(R.id.tv_doll_id, true)
        // Type 1 takes precedence over activation and membership. It shows only the trial state:
        // ended when isSpeakLimit is 1, in progress otherwise. It also hides both the membership
        // icon and the device ID.
        if (item.type == 1) {
            if (item.isSpeakLimit == 1) {
                helper.setTextSize(
                    R.id.tv_vip_date,
                    context.resources.getDimensionPixelSize(R.dimen.s12)
                )
                helper.setText(R.id.tv_vip_date, context.getString(R.string.trial_ended))
            } else {
                helper.setText(
                    R.id.tv_vip_date, context.getString(R.string.trial_in_progress)
                )
                helper.setTextColor(
                    R.id.tv_vip_date,
                    ContextCompat.getColor(context, R.color.white)
                )
                helper.setBackgroundRes(R.id.tv_vip_date, R.drawable.shape_0f0f14_bg)

            }
            helper.setVisible(R.id.iv_svip, false)
            helper.setVisible(R.id.tv_doll_id, false)
        } else if (item.activate == 0) {
            helper.setText(
                R.id.tv_vip_date, context.getString(R.string.pending_activation)
            )
            helper.setTextColor(
                R.id.tv_vip_date,
                ContextCompat.getColor(context, R.color.white)
            )
            helper.setBackgroundRes(R.id.tv_vip_date, R.drawable.shape_ff8800_bg)
            helper.setVisible(R.id.iv_svip, false)
        } else {
            if (item.vipLeftTime > 0) {
                helper.setVisible(R.id.iv_svip, true)
                helper.setVisible(R.id.tv_vip_date, true)
                // A lifetime membership is shown only by the permanent icon, so the countdown
                // label is hidden.
                if (KAPPUtils.isLifetime(item.vipLeftTime)) {
                    helper.setImageResource(
                        R.id.iv_svip,
                        R.drawable.bb_my_svip_icon_permanent
                    )
                    helper.setVisible(R.id.tv_vip_date, false)
                } else {
                    helper.setImageResource(R.id.iv_svip, R.drawable.bb_my_svip_icon)
                    val date = KAPPUtils.convertSecondsToDays(item.vipLeftTime)
                    // Exactly half a day keeps its fraction and turns the label orange-red, so 0.5
                    // is passed as "0.5". Any other value is truncated by toInt, so 3.7 becomes
                    // "3".
                    if (date == 0.5) {
                        helper.setTextColor(
                            R.id.tv_vip_date,
                            ContextCompat.getColor(context, R.color.c_FF4D00)
                        )
                        helper.setText(
                            R.id.tv_vip_date, context.getString(
                                R.string.countdown_day, date.toString()
                            )
                        )
                    } else {
                        helper.setText(
                            R.id.tv_vip_date, context.getString(
                                R.string.countdown_day, date.toInt().toString()
                            )
                        )
                    }
                }

            } else {
                // A zero or negative remaining time takes this branch: the larger s12 expired text
                // replaces the membership icon.
                helper.setVisible(R.id.tv_vip_date, true)
                helper.setTextSize(
                    R.id.tv_vip_date,
                    context.resources.getDimensionPixelSize(R.dimen.s12)
                )
                helper.setText(R.id.tv_vip_date, context.getString(R.string.svip_expited))
                helper.setVisible(R.id.iv_svip, false)
            }
            // feeType 1 overrides whatever the membership branch chose and hides both the icon and
            // the label.
            if (item.feeType==1){
                helper.setVisible(R.id.iv_svip, false)
                helper.setVisible(R.id.tv_vip_date, false)
            }
        }
        helper.setText(R.id.tv_doll_id, "ID: " + item.snCode)
        helper.setSelected(R.id.tv_selected, item.isSelect == 1)
        helper.setVisible(R.id.tv_selected, true)
        val textView = helper.getView<TextView>(R.id.tv_selected)
        val imageView = helper.getView<ImageView>(R.id.base)
        // Only the selected entry keeps tv_selected visible, with the check drawable and the
        // current label. Other rows get the plain background, and their label text is set but then
        // hidden.
        if (item.isSelect == 1) {
            imageView.setBackgroundResource(R.drawable.bb_partner_select_bg)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.bb_my_friend_selected,
                0,
                0,
                0
            )
            helper.setText(R.id.tv_selected, context.getString(R.string.current))
        } else {
            imageView.setBackgroundResource(R.drawable.bb_partner_bg)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            helper.setText(R.id.tv_selected, context.getString(R.string.shift))
            helper.setVisible(R.id.tv_selected, false)

        }
        // The callback receives the whole entry, so the owner gets every field without looking it
        // up by position.
        helper.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun convertEmpty(holder: BaseViewHolder?) {
        super.convertEmpty(holder)
        holder?.let {
            holder.setImageResource(
                R.id.empty_photo,
                R.drawable.bb_main_bbao
            )
            holder.setText(R.id.empty_all, context.getString(R.string.no_data))
        }
    }
}
