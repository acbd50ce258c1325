/*
 * Abstract base for screens: onCreate locks portrait, sets system UI flags, shows the subclass's
 * getRoot() view, registers with EventBus and App's activity list, then calls initData() before
 * wiring the toolbar and creating the NFC helper. On recreation it first re-registers, reloads the
 * account stored by onSaveInstanceState, drops restored fragments and fills App.ComposeDir if it
 * is empty. One LoadingDialog is shared by the show and dismiss methods, and a main-looper Handler
 * times delayed dismissals; onDestroy unregisters, dismisses and clears pending callbacks. The
 * onEventMainThread handlers turn error codes and signal info into toasts or a logout.
 */
package com.landalix.app.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.landalix.app.R
import com.landalix.app.bean.Account
import com.landalix.app.bean.ErrorCode
import com.landalix.app.service.LogService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.LoadingDialog
import com.landalix.app.util.NfcReaderHelper
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.talrera.compose.bean.IMSignalInfo
import com.talrera.compose.bean.LogInfo
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Asks ActivityManager for one running task and matches by substring, so a top class named
         * "com.x.MainActivity" counts for an activity whose simple name is "MainActivity".
         */
        fun isTopActivity(activity: Activity): Boolean {
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks = activityManager.getRunningTasks(1)
            val topActivity = tasks[0].topActivity
            return topActivity?.className?.contains(activity.javaClass.simpleName) == true
        }
    }

    /**
     * Nulled on every dismissal, so the next showLoading builds a new dialog with that call's
     * cancelable flag.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Bound to the main looper so delayed dismissals run on the UI thread and can all be dropped
     * in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until the end of onCreate, which is why onResume and onPause call it through ?.
     */
    var nfcHelper: NfcReaderHelper? = null

    /**
     * Removes every fragment the manager restored except Glide's request-manager fragment;
     * commitNow applies this synchronously, so it is done before setContentView and initData run.
     */
    fun clearExistFragments() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNullOrEmpty()) return
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            if (fragment !is SupportRequestManagerFragment) {
                transaction.remove(fragment)
            }
        }
        transaction.commitNow()
    }

    /**
     * Runs only when savedInstanceState is non-null, before the content view is set; the
     * isRegistered guard keeps the later registration in onCreate from registering twice.
     */
    fun onCreateWithSavedState(savedInstanceState: Bundle) {
        LogService.writeLogx("channel BaseActivity重建")

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Reads the value written under "Account" by onSaveInstanceState; yields null if the key
        // is absent.
        App.myAccount = savedInstanceState.getSerializable("Account") as Account?
        clearExistFragments()
        App.mContext.delayRun()
        // Only fills an empty ComposeDir; the activity's own context is tried only when the
        // application context returned a directory whose path is still empty.
        if (TextUtils.isEmpty(App.ComposeDir)) {
            var dir = App.mContext.getExternalFilesDir("compose")
            if (dir != null) {
                App.ComposeDir = dir.absolutePath
                if (TextUtils.isEmpty(App.ComposeDir)) {
                    dir = this@BaseActivity.getExternalFilesDir("compose")
                    if (dir != null) {
                        App.ComposeDir = dir.absolutePath
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)


        // An instance launched with this flag finishes at once, skipping registration,
        // App.addActivity and initData.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        if (savedInstanceState != null) {
            onCreateWithSavedState(savedInstanceState)
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // One device check adds sticky immersive mode and a hidden navigation bar to the
        // layout-fullscreen flag; all branches then add light status bar icons.
        var flag: Int =
            if (APPUtils.isXiaoMi()) View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.window.decorView.systemUiVisibility = flag

        // 去掉系统状态栏的半透明底色
        try {
            // Writes a private DecorView field by reflection; any exception is swallowed, leaving
            // the default status bar tint.
            val decorViewClazz =
                Class.forName("com.android.internal.policy.DecorView")
            val field =
                decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field.isAccessible = true
            field.setInt(this.window.decorView, Color.TRANSPARENT)
        } catch (e: Exception) {
        }


        // getRoot() is called only here, so a subclass must have its view ready before calling
        // super.onCreate.
        setContentView(getRoot())

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        App.addActivity(this)
        // Called after the content view and registrations exist but before the toolbar and
        // nfcHelper are set up, so nfcHelper is still null inside initData.
        initData()

        // 1. 先获取 Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // 2. 将 Toolbar 设置为支持的 ActionBar (这是关键步骤)
        if (toolbar != null) {
            // Only done when the layout contains R.id.toolbar; otherwise no support action bar is
            // set.
            setSupportActionBar(toolbar)
            // 3. 现在才能安全地隐藏默认标题
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // 设置不让系统自动处理 Window Insets
        WindowCompat.setDecorFitsSystemWindows(window, false)


        nfcHelper = NfcReaderHelper(this)

    }

    /**
     * Posted to the UI thread so it can be called from any thread; the reference is cleared even
     * if the dialog was not showing.
     */
    private fun dismissLoadingImmediately() {
        runOnUiThread {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            loadingDialog = null
        }
    }

    /**
     * For example dismissLoading(2000) posts the dismissal 2 s later unless onDestroy removes it
     * first; zero or negative delays dismiss now.
     */
    fun dismissLoading(delay: Long = 0) {
        if (delay > 0) {
            handler.postDelayed({ dismissLoadingImmediately() }, delay)
        } else {
            dismissLoadingImmediately()
        }
    }

    fun hideView(vararg views: View) {
        for (v in views) {
            v.visibility = View.GONE
        }
    }

    fun showInvisible(vararg views: View) {
        for (v in views) {
            v.visibility = View.INVISIBLE
        }
    }

    fun showView(vararg views: View) {
        for (v in views) {
            v.visibility = View.VISIBLE
        }
    }


    abstract fun getRoot(): View?

    abstract fun initData()

    /**
     * Returns true for every item, consuming it; only the home button triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }


    /**
     * NFC foreground dispatch is enabled only while resumed and turned off again in onPause.
     */
    public override fun onResume() {
        super.onResume()
        nfcHelper?.enableForegroundDispatch()
        MyContext.onResume(this)
        LogService.writeLog(this, "${javaClass}-onResume")
    }

    public override fun onPause() {
        super.onPause()
        nfcHelper?.disableForegroundDispatch()
    }


    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        App.remove(this)
        // The dialog is dismissed and pending delayed dismissals removed before super.onDestroy.
        dismissLoadingImmediately()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * With defaults the dialog shows for 2000 ms, then the delayed dismissal closes it.
     */
    fun showLoadingWithAutoDismiss(message: String = "加载中...", duration: Long = 2000L) {
        showLoading(message)
        dismissLoading(duration)
    }

    /**
     * cancelable only takes effect when a new dialog is created; the message is reapplied on each
     * call, so a showing dialog just gets new text.
     */
    fun showLoading(message: String = App.mContext.getString(R.string.loading), cancelable: Boolean = false) {
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).apply {
                    setMessage(message)
                    setCancelable(cancelable)
                    setCanceledOnTouchOutside(cancelable)
                }
            }

            // Checked after creation, so a finishing activity may hold a dialog that is never
            // shown.
            if (isFinishing || isDestroyed) {
                return@runOnUiThread
            }

            loadingDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
                // 更新消息
                it.setMessage(message)
            }
        }
    }


    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogService.writeLogx("channel BaseActivity 保存")
        try {
            // Pairs with onCreateWithSavedState; a serialization exception is only printed and the
            // bundle lacks the account.
            outState.putSerializable("Account", App.myAccount)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onEventMainThread(logInfo: LogInfo) {
        // Only the activity MyContext reports as current writes the log, so each message is logged
        // once.
        if (MyContext.isCurrentAct(this)) {
            LogService.writeLog(this, logInfo.message)
        }
    }

    fun onEventMainThread(imSignalInfo: IMSignalInfo) {
        // Code 0 is treated as an expired credential and triggers the logout flow.
        if (MyContext.isCurrentAct(this) && imSignalInfo.code == 0) {
            handleKickOrInvalid("凭证已过期，请重新登录！")
        }
    }

    fun onEventMainThread(errorCode: ErrorCode?) {
        if (errorCode == null) return

        LogUtil.d("--ErrorCode-----" + errorCode.code)
        // Code 302 is ignored; 303 and 304 log out, 300 shows the server message, any other code
        // does nothing.
        if (isTopActivity(this) && errorCode.code != 302) {
            when (errorCode.code) {
                303, 304 -> {
                    // 登录信息无效
                    LogUtil.d("--ErrorCode----登录失效-")
                    handleKickOrInvalid(resources.getString(R.string.error))
                    return
                }

                300 -> {
                    // 业务错误，显示服务器返回的具体错误信息
                    ToastUtil.show(errorCode.msg)
                    return
                }

            }
        }
    }



    // 统一处理登录信息无效和账号被踢的逻辑
    private fun handleKickOrInvalid(msg: String) {
        // Repeats the top-activity check so only the visible screen shows the toast, clears the
        // account and calls App.cleanAndKick.
        if (isTopActivity(this)) {
            ToastUtil.show(msg)
            APPUtils.exitAccount()
            App.cleanAndKick(this)
        }
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Sets the locale on the configuration from the context's resources and applies it as an
     * override on a theme wrapper with theme id 0.
     */
    private fun wrapContext(context: Context, locale: Locale): ContextWrapper {
        val res = context.resources
        val config = res.configuration

        config.setLocale(locale)

        val wrappedContext = ContextThemeWrapper(context, 0)
        wrappedContext.applyOverrideConfiguration(config)
        // 返回一个新的 ContextWrapper 包装它
        return wrappedContext
    }
}
