/*
 * Handles the second step of sign-in by phone or email. It reads the target and a region code from
 * the launching intent, requests a code at once, and signs in as soon as the code view reports
 * complete input. A region code of "email" switches both the code request and the login type to
 * email. On success the account goes into App.myAccount and is persisted to MMKV as JSON. Foreign
 * builds then fetch the parent verification status and open age verification when no birthday is
 * on record; other builds go straight home. A 60-second CountDownTimer blocks resending and is
 * cancelled in onDestroy.
 */
package com.landalix.app.module.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.Data
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.databinding.AcSmsCodeBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.view.code.VerificationCodeView
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.dorsavik.push.MixPushManager
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class SMSCodeActivity : BaseKtActivity<AcSmsCodeBinding>() {

    /**
     * Comes from the "regionCode" extra and holds "email" for email sign-in; it is sent as the
     * login's regionCode either way, with null sent as empty.
     */
    private var regionCode: String? = null

    /**
     * Holds the phone number or email address from the "data" extra and is sent as both the code
     * target and the loginToken.
     */
    private var phone: String? = null
    private var isEmailLogin: Boolean = false

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private var timer: CountDownTimer? = null

    private fun gotoHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        App.cleanBeforeKick()
    }

    private fun login(binding: AcSmsCodeBinding) {
        val parms = hashMapOf<String, String>()
        // Requires the "data" extra; start always supplies it.
        parms["loginToken"] = phone!!
        parms["loginType"] = if (isEmailLogin) "email" else "phone"
        parms["regionCode"] = regionCode ?: ""
        // This runs from the input-complete callback, so it holds the full code the user typed.
        parms["verifyCode"] = binding.etCode.inputContent
        // Sends the push channel type and token with the login request.
        parms["channelName"] = MixPushManager.getInstance().pushType
        parms["channelToken"] = MixPushManager.getInstance().pushToken
        App.retrofit.create(DollService::class.java).login(parms)
            .enqueue(object : Tcallback<BaseEntity<Data>>() {
                override fun onCallback(result: BaseEntity<Data>, code: Int) {
                    if (code > 0) {
                        APPUtils.hideKeyBoard(this@SMSCodeActivity)
                        App.myAccount = Account().apply {
                            this.data = result.data
                        }
                        // Stores the account as JSON under this key so it outlives the process.
                        MMKV.defaultMMKV()
                            .encode("save_my_account_data", JSON.toJSONString(App.myAccount))

                        // Returning here skips gotoHome; reqParentStatus then decides where the
                        // user goes.
                        if (AppConfig.IsForeign) {
                            reqParentStatus()
                            return
                        }

                        gotoHome()
                    }
                }
            })
    }

    private fun reqCode(binding: AcSmsCodeBinding) {
        App.retrofit.create(DollService::class.java).reqSMSCode(phone, "LOGIN")
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    if (code > 0) {
                        showCountDown()
                    }
                }
            }.acceptNullData(true))
    }


    private fun reqEmailCode(binding: AcSmsCodeBinding) {
        App.retrofit.create(DollService::class.java).reqEmailCode(phone, "LOGIN")
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    if (code > 0) {
                        showCountDown()
                    }
                }
            }.acceptNullData(true))
    }

    private fun reqParentStatus() {
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus()
            .enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
                override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                    dismissLoading()
                    if (code > 0) {
                        // Null data and a null or empty birthday both count as missing, because
                        // result.data?. yields null and isEmpty(null) is true.
                        if (TextUtils.isEmpty(result.data?.birthday)) {
                            // Opens the activity by its class-name string rather than a class
                            // reference.
                            KAPPUtils.startIntent(
                                this@SMSCodeActivity,
                                "com.landalix.app.module.childrenProtection.AgeVerificationActivity"
                            )
                        } else {
                            gotoHome()
                        }
                    }
                }
            }.acceptNullData(true))
    }


    private fun showCountDown() {

        viewBinding.tvTime.apply {
            showView(this)
        }

        // Counts down 60,000 ms in 1,000 ms ticks. Integer division sets the label: for example,
        // 42,300 ms left shows 42.
        timer = object : CountDownTimer(60 * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvTime.text =
                    getString(R.string.retry_send_m, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                viewBinding.tvTime.text = getString(R.string.retry_get)
                viewBinding.tvTime.isEnabled = true
            }
        }.apply {
            start()
        }
        // Stays disabled until onFinish, so tapping tvTime cannot request another code during the
        // countdown.
        viewBinding.tvTime.isEnabled = false
    }

    override fun initData() {
        super.initData()

        viewBinding.apply {
            phone = intent.getStringExtra("data")
            regionCode = intent.getStringExtra("regionCode")

            LogUtil.dx("SMSCodeActivity -> regionCode=${regionCode}")

            // TextUtils.equals gives false for a null regionCode, which falls back to the phone
            // flow.
            isEmailLogin = TextUtils.equals(regionCode, "email")

            tvTitle.text = getString(R.string.yzmyfs, phone)

            etCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
                override fun inputComplete() {
                    login(this@apply)
                }

                override fun deleteContent() {}
            })

            tvTime.setOnClickListener {
                if (isEmailLogin) {
                    reqEmailCode(this@apply)
                } else {
                    reqCode(this@apply)
                }
            }

            // The first code is requested as soon as the screen opens; tvTime's listener repeats
            // the same email-or-phone choice for resends.
            if (isEmailLogin) {
                reqEmailCode(this@apply)
            } else {
                reqCode(this@apply)
            }

        }
    }

    override fun onDestroy() {
        // Cancels before super so no tick or finish callback writes to views after destruction.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        /**
         * The regionCode argument also picks the mode: passing "email" selects email code requests
         * and email login.
         */
        fun start(context: Context, phone: String, regionCode: String) {
            val intent = Intent(context, SMSCodeActivity::class.java)
            intent.putExtra("data", phone)
            intent.putExtra("regionCode", regionCode)
            context.startActivity(intent)
        }

    }
}
