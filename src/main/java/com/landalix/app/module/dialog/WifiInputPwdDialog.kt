/*
 * Shows a password prompt for one Wi-Fi network and passes the entered password to the host
 * activity's connectDevice. Saved passwords live in MMKV under MyContext.KEY_NET_PWD as one JSON
 * object that maps each network name to its password. When the view is built, that JSON is parsed
 * into netKV and used to prefill the field for ssid. On confirm, the password is checked for being
 * non-empty, written back into the map if the save toggle is on, and then reqData hands it on and
 * closes the dialog.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.MyContext
import com.landalix.app.databinding.DialogWifiInputPwdBinding
import com.landalix.app.module.link.StepActivity
import com.alibaba.fastjson.JSON
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV

//输入wifi密码
class WifiInputPwdDialog : CompatDialogK<DialogWifiInputPwdBinding>() {
    /**
     * Parsed map of network name to password. It is filled in onViewCreated and read again on
     * confirm, so a save rewrites every stored entry along with the current one.
     */
    var netKV: MutableMap<String, String>? = null
    var ssid: String = ""

    companion object {
        /**
         * ssid is set straight on the field, and the Bundle attached as arguments stays empty.
         */
        fun newInstance(ssid: String): WifiInputPwdDialog {
            val args = Bundle()
            val fragment = WifiInputPwdDialog()
            fragment.ssid = ssid
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The cast means the host activity must be a StepActivity, or this throws ClassCastException.
     */
    private fun reqData(pwd: String) {
        (activity as StepActivity).connectDevice(ssid, pwd)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            //wifi密码
            val netPwd = MMKV.defaultMMKV().getString(MyContext.KEY_NET_PWD, "")
            LogUtil.dx("获取本地wifi缓存(pwd)")
            // Empty storage gives an empty map. Otherwise fastjson turns a stored value such as
            // {"HomeNet":"abc12345"} into a map with one entry.
            val kv =
                if (!TextUtils.isEmpty(netPwd)) {
                    JSON.parseObject(netPwd, MutableMap::class.java) as MutableMap<String, String>
                } else {
                    mutableMapOf<String, String>()
                }
            netKV = kv

            // The save toggle starts selected, so the password is stored unless the user deselects
            // it.
            tvSavePwd.isSelected = true
            tvSavePwd.setOnClickListener {
                tvSavePwd.isSelected = !tvSavePwd.isSelected
            }

            //拿wifi密码
            netKV?.forEach {
                val k = it.key
                val v = it.value
                if (TextUtils.equals(k, ssid)) {
                    etPwd.setText(v)
                }
            }

            tvTitle.text = getString(R.string.input_x_pwd, ssid)
            positive.setOnClickListener {
                val inputContent = etPwd.text.toString().trim()
                //校验内容
                if (inputContent.isEmpty()) {
                    showToast(1, getString(R.string.input_empty))
                    return@setOnClickListener
                }
                // put replaces any older password for ssid. The whole map is then serialized and
                // overwrites the previous MMKV string.
                if (tvSavePwd.isSelected) {
                    netKV?.put(ssid, inputContent)
                    val saveJsonStr = JSON.toJSONString(netKV)
                    LogUtil.dx("写入本地wifi缓存(pwd)")
                    MMKV.defaultMMKV().putString(MyContext.KEY_NET_PWD, saveJsonStr)
                }

                reqData(etPwd.text.toString().trim())
            }
            ivEye.setOnClickListener {
                ivEye.isSelected = !ivEye.isSelected
                // Each tap flips the eye state. Selected shows plain text and unselected masks the
                // input.
                etPwd.transformationMethod = if (ivEye.isSelected) {
                    // 显示密码
                    HideReturnsTransformationMethod.getInstance()
                } else{
                    // 隐藏密码
                    PasswordTransformationMethod.getInstance()
                }
            }
        }
    }
}
