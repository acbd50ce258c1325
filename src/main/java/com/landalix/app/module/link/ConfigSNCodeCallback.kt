/*
 * Handles the reply to an SN code request for one device. It copies the returned snCode, icon and
 * typeName onto the BlueToothDeviceInfo it was given, then adds that device to StepActivity's
 * pager adapter. It writes straight into StepActivity's vpAdapter and viewBinding, so it must run
 * while that activity is alive and bound.
 */
package com.landalix.app.module.link

import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.SNCodeInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class ConfigSNCodeCallback(private val infos: BlueToothDeviceInfo, private val stepActivity: StepActivity) :
    Tcallback<BaseEntity<SNCodeInfo>>() {
    override fun onCallback(result: BaseEntity<SNCodeInfo>?, code: Int) {
        // Only a positive code counts as success; any other code changes nothing. snCode is always
        // overwritten, and becomes empty if the reply lacks it. icon and typeName keep their
        // earlier values when the reply's are empty.
        if (code > 0) {
            infos.snCode = result?.data?.snCode ?: ""
            if (!TextUtils.isEmpty(result?.data?.icon)) {
                infos.icon = result?.data?.icon  ?: ""
            }
            if (!TextUtils.isEmpty(result?.data?.typeName)) {
                infos.typeName = result?.data?.typeName ?: ""
            }
            stepActivity.vpAdapter.add(infos)
            val binding = stepActivity.viewBinding
            binding.tvFriendNumber.text = stepActivity.getString(R.string.select_you_partner, stepActivity.vpAdapter.dataSize)
            val dataSize = stepActivity.vpAdapter.dataSize
            // The GONE check means the switch from the search panel to the result panel happens
            // only for the first device added. Later devices update the count but do not move the
            // pager back to page 0.
            if (dataSize > 0 && binding.consFriendResult.visibility == View.GONE) {
                stepActivity.showView(binding.consFriendResult, binding.tvTip)
                stepActivity.hideView(binding.consFriendSearch)
                binding.tvNextStep.isSelected = true
                binding.vpDoll.setCurrentItem(0)
            }
        }

    }
}
