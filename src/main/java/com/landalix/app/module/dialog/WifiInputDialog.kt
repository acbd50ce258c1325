/*
 * Collects a Wi-Fi SSID and password, optionally remembers them, and hands them to the host
 * StepActivity's connectDevice before closing. Saved credentials live in the default MMKV store
 * under MyContext.KEY_NET_PWD as a single JSON object mapping SSID to password. onViewCreated
 * loads that object into netKV. A save adds the new pair and rewrites the whole string. The save
 * toggle starts selected, and the eye icon switches the password field between hidden and plain
 * text.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.landalix.app.R
import com.landalix.app.base.MyContext
import com.landalix.app.databinding.DialogWifiInputBinding
import com.landalix.app.module.link.StepActivity
import com.alibaba.fastjson.JSON
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV

class WifiInputDialog : CompatDialogK<DialogWifiInputBinding>() {

    /**
     * netKV is null until onViewCreated, and an empty map when nothing was cached.
     */
    var netKV: MutableMap<String, String>? = null

    companion object {
        fun newInstance(): WifiInputDialog {
            val args = Bundle()
            val fragment = WifiInputDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun reqData(ssid: String, pwd: String) {
        (activity as StepActivity).connectDevice(ssid, pwd)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cachePwd = MMKV.defaultMMKV().getString(MyContext.KEY_NET_PWD, "")
        LogUtil.dx("wifi获取缓存(ssid+pwd)")
        // A missing or empty cache gives a fresh empty map, so the first save creates the JSON
        // object.
        netKV = if (!TextUtils.isEmpty(cachePwd))
            JSON.parseObject(cachePwd, Map::class.java) as MutableMap<String, String>
        else mutableMapOf()

        viewBinding?.apply {
            positive.setOnClickListener {
                // Both inputs are trimmed. A password of only spaces is rejected as empty, and
                // surrounding spaces are never passed on.
                val ssid = etContent.text.trim().toString()
                if (ssid.isEmpty()) {
                    showToast(1, getString(R.string.input_empty))
                    return@setOnClickListener
                }
                val pwd = etPwd.text.trim().toString()
                if (pwd.isEmpty()) {
                    showToast(1, getString(R.string.input_pwd_empty))
                    return@setOnClickListener
                }
                // With the toggle off, nothing is written and earlier entries stay as they were.
                if(tvSavePwd.isSelected){
                    // An SSID already in the map has its password replaced, not duplicated.
                    netKV?.put(ssid, pwd)
                    val netStr = JSON.toJSONString(netKV)
                    LogUtil.dx("wifi保存(ssid+pwd)")
                    MMKV.defaultMMKV().putString(MyContext.KEY_NET_PWD, netStr)
                }

                reqData(ssid, pwd)
            }

            // Saving is on by default each time the view is created.
            tvSavePwd.isSelected = true
            tvSavePwd.setOnClickListener {
                tvSavePwd.isSelected = !tvSavePwd.isSelected
            }
            ivEye.setOnClickListener {
                ivEye.isSelected = !ivEye.isSelected
                // When the eye is selected, the password is shown as plain text; otherwise it is
                // masked.
                etPwd.transformationMethod = if(ivEye.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            }
        }
    }
}
