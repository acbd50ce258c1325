/*
 * Lets a signed-in user set a new password. The screen has two password fields with show/hide
 * toggles and a submit button that is enabled only while both fields hold non-blank text, and it
 * checks that the two entries match before sending anything. On submit, the first field's text is
 * salted, MD5-hashed and lowercased, then sent to the reset endpoint. A positive result code opens
 * HomeActivity and calls App.cleanBeforeKick. initData must run first because it wires every
 * listener and starts the button disabled.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcResetPwdBinding
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.MD5
import org.json.JSONObject

class ResetPwdActivity : BaseKtActivity<AcResetPwdBinding>() {

    /**
     * Runs after every edit of either field. Because of trim, a field holding only spaces counts
     * as empty and keeps the button disabled, although the match check and the hash later use the
     * untrimmed text.
     */
    private fun checkLoginStatus(binding: AcResetPwdBinding) {
        binding.stPwd.isEnabled = binding.etPwd.text.toString().trim().isNotEmpty()
                && binding.etPwd2.text.toString().trim().isNotEmpty()
    }

    private fun resetPwd(binding: AcResetPwdBinding) {
        // The password is sent as the lowercase MD5 of the input plus a salt
        val pwdMd5 = MD5.hexDigest(binding.etPwd.text.toString() + "PASSWORD_SALT_PLACEHOLDER")
        App.retrofit.create(DollService::class.java).reqResetPwd(pwdMd5.lowercase())
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    // A zero or negative code does nothing here, so the screen stays open and the
                    // user can submit again.
                    if (code > 0) {
                        val intent = Intent(this@ResetPwdActivity, HomeActivity::class.java)
                        startActivity(intent)
                        App.cleanBeforeKick()
                    }
                }
            }.acceptNullData(true))
    }

    override fun initData() {
        super.initData()

        viewBinding.apply {
            tvPhone.text = App.myAccount.data.phone
            // Only the two text watchers can enable the button, once each field has non-blank
            // text.
            stPwd.isEnabled = false

            vEye.setOnClickListener {
                ivEye.apply {
                    // The icon's selected state decides the field's mode: selected shows plain
                    // text, unselected masks it.
                    isSelected = !isSelected
                }
                etPwd.apply {
                    transformationMethod = if (ivEye.isSelected) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // Puts the cursor after the last character so typing continues at the end once
                    // the display mode changes.
                    setSelection(etPwd.text.toString().length)
                }
            }

            vEye2.setOnClickListener {
                ivEye2.apply {
                    isSelected = !isSelected
                }
                etPwd2.apply {
                    transformationMethod = if (ivEye2.isSelected) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    setSelection(etPwd2.text.toString().length)
                }
            }

            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // this@apply is the whole binding, so the shared check reads both fields
                    // whichever one changed.
                    checkLoginStatus(this@apply)
                }
            })
            etPwd2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkLoginStatus(this@apply)
                }
            })

            stPwd.setOnClickListener {

                // The comparison is exact and case-sensitive on the untrimmed text, so "abc " and
                // "abc" count as different and only a toast is shown.
                if (!TextUtils.equals(etPwd.text.toString(), etPwd2.text.toString())) {
                    showToast(1, getString(R.string.pwd_not_same))
                    return@setOnClickListener
                }
                resetPwd(this@apply)
            }
        }


    }

    companion object {
        /**
         * Takes no extras; the phone number shown on screen comes from App.myAccount.
         */
        fun start(context: Context) {
            val intent = Intent(context, ResetPwdActivity::class.java)
            context.startActivity(intent)
        }
    }


}
