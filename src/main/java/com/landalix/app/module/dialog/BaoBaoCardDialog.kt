/*
 * Shows a read-only card for a BlueToothDeviceInfo: icon, name, skills, intimate value and
 * formatted createTime. Tapping outside the card closes it.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View

import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.databinding.DialogBaobaoCardBinding
import com.landalix.app.util.APPUtils
import com.landalix.app.util.ImageUtil

class BaoBaoCardDialog : CompatDialogK<DialogBaobaoCardBinding>() {

    /**
     * Assigned only by newInstance. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var info: BlueToothDeviceInfo

    companion object {
        fun newInstance(info: BlueToothDeviceInfo): BaoBaoCardDialog {
            val args = Bundle()
            val fragment = BaoBaoCardDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            //图片
            ImageUtil.loadInto(this@BaoBaoCardDialog, info.icon, ivImg)
            //名字
            tvName.text = info.deviceName
            //技能
            tvSkillContent.text = info.skills
            // 亲密度
            tvProgress.text = info.intimate.toString()
            //日期
            tvDate.text = APPUtils.formatTime(info.createTime)
            // Dismisses on taps that reach the root.
            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The empty listener makes base clickable, so taps on the card are consumed there and
            // never fall through to root's dismiss.
            base.setOnClickListener {

            }
        }
    }
}
