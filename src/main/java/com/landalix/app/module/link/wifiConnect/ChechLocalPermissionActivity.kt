/*
 * Checks the fine location permission when the screen is set up and again whenever it returns from
 * the background, and sets the single button's label and tap action from the result. A tips dialog
 * is shown while the permission is missing. Both permission results post EVENT_CLOSE_PERMISSION on
 * the default EventBus. isRequesting and isPause work together: a pause caused by the system
 * permission prompt is ignored, while any other pause, such as leaving for settings, makes
 * onResume check and request again.
 */
package com.landalix.app.module.link.wifiConnect

import android.Manifest
import android.content.Context
import android.content.Intent
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.AcLocalPermissionBinding
import com.landalix.app.module.dialog.PermissionFloatDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus
import unnamed.DeviceStatusUtils

class ChechLocalPermissionActivity : BaseKtActivity<AcLocalPermissionBinding>() {

    /**
     * Set only by a pause that happens while no request is in flight; onResume reads it and clears
     * it.
     */
    var isPause = false

    private var isRequesting = false

    private fun initView() {
        openLocate()
    }

    private fun openLocate() {
        val permissionGranted = XXPermissions.isGrantedPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The dialog only appears when permission is missing, but the request below runs in both
        // cases.
        if (!permissionGranted) {
            //show permission tips
            val tips = getString(R.string.permission_tips)
            PermissionFloatDialog.newInstance(tips)
                .showAllowingLoss(supportFragmentManager, null)
        }
        // Set before requesting so the pause caused by the system prompt does not mark isPause,
        // which would otherwise start another request on return.
        isRequesting = true
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    isRequesting = false
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
                    // With a single requested permission, allGranted is true here, so the button
                    // also reflects whether location services are on.
                    if (allGranted) {
                        val locationEnabled = DeviceStatusUtils.isLocationEnabled(this@ChechLocalPermissionActivity)
                        updateUI(true, locationEnabled)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    isRequesting = false
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
                    // Denial passes enable as false, but a missing permission alone decides the
                    // button action.
                    updateUI(false, false)
                }

            })
    }

    override fun initData() {
        initView()
    }

    override fun onPause() {
        super.onPause()
        // A pause during a request is the permission prompt covering the screen, so it does not
        // count as leaving.
        if (!isRequesting) {
            isPause = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            openLocate()
            isPause = false
        }
    }

    /**
     * Example: granted true and enable false shows open_settings and opens location settings.
     * granted false shows the same label but opens the permission page, whatever enable is.
     */
    fun updateUI(granted: Boolean, enable: Boolean) {
        if (granted && enable) {
            viewBinding.tvNext.text = getString(R.string.location_enabled)
            // Replaces any earlier settings listener, so a tap now does nothing.
            viewBinding.tvNext.setOnClickListener {
                //no operation
            }
            return
        }
        viewBinding.tvNext.text = getString(R.string.open_settings)
        if (!granted) {
            viewBinding.tvNext.setOnClickListener {
                //open permission activity
                XXPermissions.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return
        }
        if (!enable) {
            viewBinding.tvNext.setOnClickListener {
                DeviceStatusUtils.openLocationSettings(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChechLocalPermissionActivity::class.java))
        }
    }

}
