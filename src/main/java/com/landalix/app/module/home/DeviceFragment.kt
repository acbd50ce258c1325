/*
 * Fragment with two buttons: one opens device search and the other opens the device management
 * list.
 */
package com.landalix.app.module.home

import com.landalix.app.databinding.FrDeviceBinding
import com.landalix.app.module.link.DeviceSearchActivity
import com.landalix.app.module.manage.ManageListActivity
import com.dorsavik.ukaka.module.base.BaseKtFragment

/**
 * 废弃
 */
@Deprecated(message = "废弃")
class DeviceFragment:BaseKtFragment<FrDeviceBinding>() {
    override fun initData() {
        viewBinding?.apply {
            stAddDevice.setOnClickListener {
                // The non-null assertion requires the fragment to be attached to an activity when
                // the button is tapped.
                DeviceSearchActivity.start(activity!!)
            }
            stManageDevice.setOnClickListener {
                ManageListActivity.start(activity!!)
            }
        }
    }


    fun reqOnlineDevice() {

    }
}
