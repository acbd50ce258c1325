/*
 * Runs the launch screen. On first launch it waits for a tap on tvOpen; otherwise it goes through
 * the privacy check into doNext. doNext starts payment and deferred app setup, loads regions to
 * filter Constants.list, then posts a delayed Handler message. Message 100 is posted when a stored
 * token exists and logs in by token, then routes to home or age verification. Message 200 is
 * posted otherwise and picks the JVerification one-tap page or LoginActivity, while message 300
 * re-enables tvOpen. Deep links with toMine=1 are stored in MMKV under Save_DeepLink.
 */
package com.landalix.app.module.login

import android.annotation.SuppressLint
import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.base.MyContext
import com.landalix.app.bean.Data
import com.landalix.app.bean.LoginBean
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.databinding.AcWelcomeBinding
import com.landalix.app.kt.setHorizontalGradient
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.PrivacyDialog
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.ak.utils.Constants
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.responseV2
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.landalix.app.util.JGUtils
import kotlinx.coroutines.launch

class WelcomeActivity : BaseKtActivity<AcWelcomeBinding>() {

    /**
     * While true, doNext returns at once, so nothing proceeds until the tvOpen tap sets it false.
     */
    var isFirst200 = false

    override fun initData() {
        super.initData()
        // Defaults to true when the key was never written, so a fresh install shows tvOpen; doNext
        // writes false to the same key.
        isFirst200 = MMKV.defaultMMKV().getBoolean(MyContext.KEY_FIRST_V200, true)
        LogUtil.dx("welcom -> isFirst200=$isFirst200")
        val viewBinding = viewBinding
        APPUtils.checkAccount()
        // Runs before the branch below, so on first launch its doNext call returns early because
        // isFirst200 is still true.
        initPrivacy()
        if (isFirst200) {
            showView(viewBinding.tvOpen)
            viewBinding.tvOpen.setOnClickListener {
                // Disabled so repeated taps cannot start several doNext runs; message 300 enables
                // it again five seconds after doNext posts its messages.
                viewBinding.tvOpen.isEnabled = false
                isFirst200 = false
                doNext()
            }
        } else {
            hideView(viewBinding.tvOpen)
        }
        viewBinding.tvVersion.text = App.curVersion.lowercase()
        viewBinding.tvVersion.setHorizontalGradient(
            ContextCompat.getColor(this, R.color.c_FFE667),
            ContextCompat.getColor(this, R.color.c_FF9617)
        )

    }

    private fun checkAccount(): Boolean {
        // An account whose data is null or whose token is empty counts as logged out and leads to
        // message 200.
        return App.myAccount != null && App.myAccount.data != null
                && !TextUtils.isEmpty(App.myAccount.data.token)
    }

    private fun gotoHome() {
        // Finishing keeps the welcome screen off the back stack once home opens.
        HomeActivity.start(this, false)
        finish()
    }

    private fun initPrivacy() {
        // decodeBool yields false for an absent key, so the dialog shows until true is stored
        // under privacy_policy.
        if (!MMKV.defaultMMKV().decodeBool("privacy_policy")) {
            PrivacyDialog.newInstance().showAllowingLoss(supportFragmentManager, null)
        } else {
            doNext()
        }
    }

    private fun reqParentStatus() {
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus()
            .enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
                override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                    dismissLoading()
                    // A non-positive code is ignored, leaving this screen open after the loading
                    // indicator is dismissed.
                    if (code > 0) {
                        // A null data or blank birthday sends the user to the age verification
                        // screen, started by class name.
                        if (!result.data?.birthday.isNullOrEmpty()) {
                            gotoHome()
                        } else {
                            KAPPUtils.startIntent(
                                this@WelcomeActivity,
                                "com.landalix.app.module.childrenProtection.AgeVerificationActivity"
                            )
                            finish()
                        }
                    }
                }
            }.acceptNullData(true))
    }

    private suspend fun reqRegion() {
        // doNext awaits this call before posting any message; a null result or a non-200 code
        // leaves Constants.list untouched.
        App.retrofit.create(DollService::class.java).reqRegions().responseV2()?.let {
            if (it.code == 200) {
                Constants.setCountryList()
                // Example: if Constants.list holds codeName A, B and C and the regions return A
                // and B, the filter keeps only A and B.
                val conData = it.data.map { item -> item.contryCode }.toSet()
                Constants.list =
                    Constants.list.filter { conData.contains(it.codeName) }.toMutableList()
            }
        }
    }

    internal fun reqTokenLogin() {
        val loginParams = LoginBean()
        App.retrofit.create(DollService::class.java).login(loginParams.toMap())
            .enqueue(object : Tcallback<BaseEntity<Data>>() {
                override fun onCallback(result: BaseEntity<Data>, code: Int) {
                    if (code > 0) {
                        // The returned data replaces the account data and is saved as JSON under
                        // save_my_account_data before routing.
                        App.myAccount.data = result.data
                        @Suppress("DEPRECATION")
                        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))
                        // With IsForeign set, the parent status check decides the next screen;
                        // otherwise home opens directly.
                        if (AppConfig.IsForeign) {
                            reqParentStatus()
                        } else {
                            gotoHome()
                        }
                    } else {

                        LoginActivity.start(this@WelcomeActivity)
                    }
                }
            })
    }

    /**
     * Lazy, so it is first created when doNext posts to it; bound to the main looper, so view
     * changes in the handler run on the UI thread.
     */
    private val handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    100 -> reqTokenLogin()
                    200 -> {
                        val isInitSuccess = JVerificationInterface.isInitSuccess()
                        val checkSmsEnable = JVerificationInterface.checkSmsEnable(this@WelcomeActivity)
                        val enable = JVerificationInterface.checkVerifyEnable(this@WelcomeActivity)
                        LogUtil.dx("极光：初始化${isInitSuccess}, SMS${checkSmsEnable},可用${enable}")
                        // One-tap login needs all three SDK checks to pass and is never used when
                        // IsForeign is set; any failing check opens LoginActivity and finishes
                        // this screen.
                        if (isInitSuccess && checkSmsEnable && enable && !AppConfig.IsForeign) {
                            JGUtils.gotoJgLoginPage(this@WelcomeActivity)
                        }else{
                            LoginActivity.start(this@WelcomeActivity)
                            finish()
                        }
                    }

                    300 -> viewBinding.tvOpen.isEnabled = true
                }
            }
        }
    }
    /**
     * Milliseconds to wait before message 100 or 200 is handled, counted after regions finish
     * loading.
     */
    private val delyTime = 1000L

    fun doNext() {
        if (isFirst200) return
        ComposeManager.initGooglePay(this@WelcomeActivity)
        lifecycleScope.launch {
            // The flag is cleared first, so later launches skip the tvOpen tap even if the steps
            // below do not finish.
            MMKV.defaultMMKV().putBoolean(MyContext.KEY_FIRST_V200, false)
            if (!App.hasInit) {
                App.mContext.delayRun()
            }
            showLoading()
            reqRegion()
            dismissLoading()
            if (checkAccount()) {
                handler.sendEmptyMessageDelayed(100, delyTime)
            } else {
                handler.sendEmptyMessageDelayed(200, delyTime)
            }
            // Posted on every doNext run, so tvOpen becomes usable again after five seconds if the
            // screen is still open.
            handler.sendEmptyMessageDelayed(300, 5000L)
        }
    }

    override fun onDestroy() {
        // Drops pending 100, 200 and 300 messages so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WelcomeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links are read both here and in onNewIntent, so a link delivered to a running instance
        // is handled as well.
        handleDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        handleDeepLink(intent)
    }

    /**
     * 处理深度链接
     */
    private fun handleDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            val data: Uri? = intent.data
            LogUtil.dx("DeepLink -> 收到深度链接: $data")
            if (data != null) {
                // Example: a link ending in ?toMine=1 yields 1; without the parameter the value is
                // null and is only logged.
                val toMineValue = data.getQueryParameter("toMine")
                LogUtil.dx("DeepLink -> toMine参数值: $toMineValue")
                handleToMineParameter(toMineValue)
            }
        }
    }

    /**
     * 处理toMine参数
     * @param toMine 参数值，"1"表示进入"我的"界面
     */
    private fun handleToMineParameter(toMine: String?) {
        // Only the exact string 1 stores the flag, and the stored value is the text toMine, not
        // the parameter.
        when (toMine) {
            "1" -> {
                // 存储toMine参数
                MMKV.defaultMMKV().putString("Save_DeepLink", "toMine")
            }

            else -> {
                LogUtil.dx("DeepLink -> 未知的toMine参数: $toMine")
            }
        }
    }
}
