/*
 * Drives a phone-number registration screen where the user enters a phone number, an SMS code and
 * the password twice, and must tick the agreement box before the register button enables. Tapping
 * the code button requests an SMS and locks that button behind a 60-second countdown kept in the
 * timer field, which onDestroy cancels. Registering first logs in with the phone number and code
 * and saves the returned account globally and in MMKV. Only if that login succeeds does it send
 * the hashed password and open the home screen. Every text watcher and the agreement toggle route
 * through one enable check, so the button state tracks all fields.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.databinding.AcRegisterBinding
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.responseV2
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.MD5
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.json.JSONObject

class RegisterActivity : BaseKtActivity<AcRegisterBinding>() {

    /**
     * Holds the most recent countdown so onDestroy can cancel it; it stays null until a code
     * request succeeds.
     */
    private var timer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches this screen with no extras.
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    /**
     * Enables register only when phone, both passwords and code each still have text after
     * trimming and the agreement icon is selected, so a phone field of "   " counts as empty. It
     * is recomputed from scratch after every edit and agreement toggle.
     */
    private fun checkLoginStatus(view: AcRegisterBinding) {
        view.stRegister.isEnabled = view.etPhone.text.toString().trim().length > 0
                && view.etPwd.text.toString().trim().length > 0 && view.etPwd2.text.toString().trim().length > 0
                && view.etCode.text.toString().trim().length > 0 && view.ivCheck.isSelected
    }

    /**
     * Runs checks the enable rule does not: the phone format via APPUtils and an exact match of
     * both password fields. Either failure shows a toast and stops before any network call.
     */
    private fun login(view: AcRegisterBinding) {
        if (!APPUtils.verifyPhoneNumber(view.etPhone.text.trim().toString())) {
            1.showToast(getString(R.string.please_input_right))
            return
        }

        val pwd1 = view.etPwd.text.trim()
        val pwd2 = view.etPwd2.text.trim()
        // Logs only the trimmed lengths, not the password text.
        LogUtil.d("---->密码1长度为${pwd1.length}, 密码2长度为${pwd2.length}")
        // Compares the untrimmed texts, so "abc" and "abc " differ here even though both pass the
        // enable check.
        if (!TextUtils.equals(view.etPwd.text.toString(), view.etPwd2.text.toString())) {
            1.showToast(getString(R.string.pwd_not_same))
            return
        }
        // The area text is prefixed directly with no separator, e.g. "+1" and "5551234" give
        // "+15551234".
        val phone = view.tvArea.text.toString() + view.etPhone.text.toString().trim()
        val code = view.etCode.text.toString().trim()
        // The raw password with a fixed suffix appended is MD5-hashed and lowercased, and resetPwd
        // sends this digest rather than the plain text.
        val pwd = MD5.hexDigest(view.etPwd.text.toString() + "W9RcV5rdBztY0SlWi8F").lowercase()
        // Login and password setting run in order in the activity's lifecycle scope, so both are
        // cancelled if the activity is destroyed. The password is sent only after login returns
        // true.
        lifecycleScope.launch {
            val loginSuccess = loginNext(phone, code)
            if (loginSuccess) {
                resetPwd(pwd)
            }
        }
    }

    /**
     * Logs in by SMS code with loginToken set to the full prefixed number, and success means a
     * non-null entity with code 200. The response data is wrapped in a new Account, set as
     * App.myAccount and saved as JSON under "save_my_account_data". Any other result returns false
     * and leaves the stored account unchanged.
     */
    private suspend fun loginNext(phone: String, code: String): Boolean {
        val map = HashMap<String, String>()
        map["loginToken"] = phone
        map["loginType"] = "phone"
        map["verifyCode"] = code
        val entity = App.retrofit.create(DollService::class.java).login(map).responseV2()
        if (entity != null && entity.code == 200) {
            entity.let {
                val account = Account()
                account.data = entity.data
                App.myAccount = account
                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))
            }
            return true
        }
        return false
    }

    /**
     * Requests an SMS code of type "LOGIN" for the same prefixed number that login uses, enqueued
     * asynchronously.
     */
    private fun reqCode(view: AcRegisterBinding) {
        val account: String = view.tvArea.text.toString() + view.etPhone.text.trim()
        App.retrofit.create(DollService::class.java).reqSMSCode(account, "LOGIN").enqueue(object : Tcallback<BaseEntity<JSONObject?>>() {

            override fun onCallback(result: BaseEntity<JSONObject?>, code: Int) {
                // Only a positive code starts the countdown; otherwise the button stays enabled
                // for another try.
                if (code > 0) {
                    // Runs 60000 ms with 1000 ms ticks, and each tick shows whole seconds left by
                    // integer division, e.g. 58999 ms shows "58S".
                    timer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            view.tvCode.text = (millisUntilFinished / 1000).toString() + "S"
                        }

                        // After the full minute, the button is re-enabled with retry text.
                        override fun onFinish() {
                            view.tvCode.isEnabled = true
                            view.tvCode.text = getString(R.string.retry_get)
                        }
                    }
                    timer?.start()
                    // Disabling the button during the countdown blocks a second request, which
                    // would otherwise create another timer replacing this one in the field.
                    view.tvCode.isEnabled = false
                }
            }
        }.acceptNullData(true))
    }

    /**
     * Sends the hashed password with responseV2(true); on code 200 it opens HomeActivity and then
     * calls App.cleanBeforeKick. On failure the user stays here, with the login already saved.
     */
    private suspend fun resetPwd(pwd: String) {
        val entity = App.retrofit.create(DollService::class.java).reqResetPwd(pwd).responseV2(true)
        if (entity != null && entity.code == 200) {
            startActivity(Intent(this, HomeActivity::class.java))
            App.cleanBeforeKick()
        }
    }

    override fun initData() {
        super.initData()
        val view = viewBinding
        // Starts disabled because no field has text yet and the agreement is unticked.
        view.stRegister.isEnabled = false
        val explain = getString(R.string.login_xieyi_text)
        val spannableString = SpannableString(explain)
        val userStr = getString(R.string.user_agreement_)
        val privacyStr = getString(R.string.privacy_agreement_)
        // Each span covers where an agreement title appears inside the explanation text, e.g. a
        // title found at index 9 with length 14 gives span 9..23.
        val start = explain.indexOf(userStr)
        val end = start + userStr.length
        val userClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.i("TAG_onClick", "用户使用协议")
                // The values 2 and 3 select which document jumpUserPrivacy opens.
                APPUtils.jumpUserPrivacy(this@RegisterActivity, 2)
            }

            // Draws the link in the link colour without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.c_3268EB)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(userClickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val start2 = explain.indexOf(privacyStr)
        val end2 = start2 + privacyStr.length
        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.i("TAG_onClick", "隐私保护声明")
                APPUtils.jumpUserPrivacy(this@RegisterActivity, 3)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.c_3268EB)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(privacyClickableSpan, start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets
        // ClickableSpan receive clicks in a TextView.
        view.tvXieyi.highlightColor = resources.getColor(android.R.color.transparent)
        view.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        view.tvXieyi.text = spannableString

        //隐私协议
        view.viewCheck.setOnClickListener {
            // Toggling the agreement changes one of the enable conditions, so the check re-runs
            // immediately.
            view.ivCheck.isSelected = !view.ivCheck.isSelected
            checkLoginStatus(view)
        }

        //显示/隐藏密码
        view.vEye.setOnClickListener {
            // A selected eye shows plain text and an unselected one masks it.
            view.ivEye.isSelected = !view.ivEye.isSelected
            view.etPwd.transformationMethod =
                if (view.ivEye.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            //            设置edittext文字查看完后view后就不会跳到开始处,而是保持选中前的状态
            view.etPwd.setSelection(view.etPwd.text.toString().length)
        }

        //显示/隐藏密码
        view.vEye2.setOnClickListener {
            // Same toggle for the confirmation field, independent of the first field's eye.
            view.ivEye2.isSelected = !view.ivEye2.isSelected
            view.etPwd2.transformationMethod =
                if (view.ivEye2.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            //            设置edittext文字查看完后view后就不会跳到开始处,而是保持选中前的状态
            view.etPwd2.setSelection(view.etPwd2.text.toString().length)
        }

        //注册
        view.stRegister.setOnClickListener { login(view) }

        //获取验证码
        view.tvCode.setOnClickListener {
            // An empty phone gets its own message before the format check runs.
            if (view.etPhone.text.trim().isEmpty()) {
                1.showToast(getString(R.string.please_input_phone))
                return@setOnClickListener
            }

            if (!APPUtils.verifyPhoneNumber(view.etPhone.text.trim().toString())) {
                1.showToast(getString(R.string.please_input_right))
                return@setOnClickListener
            }
            reqCode(view)
        }

        //文字监听
        view.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher only re-runs the enable check after the edit.
                checkLoginStatus(view)
            }
        })

        //文字监听
        view.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkLoginStatus(view)
            }
        })

        //文字监听
        view.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkLoginStatus(view)
            }
        })

        //文字监听
        view.etPwd2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkLoginStatus(view)
            }
        })
    }

    override fun onDestroy() {
        // Cancelled before super so no later tick or finish touches the views of a destroyed
        // activity.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
