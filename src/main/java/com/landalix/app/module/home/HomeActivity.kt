/*
 * Main tabbed screen that hosts the device, discover and my fragments in a fragment tab host with
 * Lottie tab icons. initData picks the tab set (two tabs when AppConfig.IsForeign is set, without
 * discover), builds the tabs and chooses the start tab from a stored deep link. It then wires up
 * the icon animations and back handling and runs afterLogin. Each onStart asks the server whether
 * an unactivated device exists and shows a dot on the last tab if so. Back opens an exit dialog
 * whose cancel listener ends the process through kill.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.Data
import com.landalix.app.bean.LoginBean
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.bean.VersionInfo
import com.landalix.app.databinding.AcHomeBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.net.DollService
import com.landalix.app.service.LogService
import com.landalix.app.view.ShapeView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.im.IgnorFirstConnect
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

class HomeActivity : BaseKtActivity<AcHomeBinding>(), IgnorFirstConnect {

    /**
     * This array and the next two are indexed together by tab position and must keep the same
     * length; initData may replace all three.
     */
    private var fragmentArray: Array<Class<*>> = arrayOf(
        NewMainFragment::class.java,
        DiscoverFragment::class.java,
        MyFragment::class.java
    )

    private var mLottieJsonArray: Array<String> = arrayOf(
        "huoban.json", "faxian.json", "wode.json"
    )
    /**
     * Tab tags; currentTabId holds the tag delivered by the most recent tab change.
     */
    private var mTextviewArray = arrayOf(DEVICE, DISCOVER, MY)
    private var currentTabId = DEVICE

    /**
     * Dot on the last tab's view, set in getTabItemView; it stays null until the tabs are built,
     * hence the safe calls.
     */
    private var stDot: ShapeView? = null

    companion object {
        const val DEVICE = "device"
        const val DISCOVER = "discover"
        const val MY = "my"

        @JvmStatic
        fun start(context: Context, needLogin: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("open", needLogin)
            context.startActivity(intent)
        }
    }

    /**
     * Runs from every onStart, so the dot state is refreshed each time the screen comes back to
     * the foreground.
     */
    private fun activeDevice() {
        App.retrofit.create(DollService::class.java).reqUnactiveDevice()
            .enqueue(object : Tcallback<BaseEntity<Map<String, String>>>() {
                override fun onCallback(result: BaseEntity<Map<String, String>>, code: Int) {
                    if (code > 0) {
                        // The dot shows only when "exists" is the string "true";
                        // EVENT_REFRESH_DEVICE_LIST is posted each time it is shown, which can be
                        // on every onStart.
                        stDot?.visibility = if (result.data["exists"] == "true") View.VISIBLE else View.GONE
                        if (stDot?.visibility == View.VISIBLE){
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_DEVICE_LIST))
                        }
                    }
                }
            })
    }

    /**
     * Creates an empty Account with empty Data when none exists, then sets a default VersionInfo,
     * reports the user id and uploads logs. It also shows or hides the tips view by the AI switch
     * and, when AppConfig.IsForeign is set, checks the parent verification status.
     */
    private fun afterLogin() {
        if (App.myAccount == null) {
            App.myAccount = Account()
            App.myAccount.data = Data()
        }

        if (App.myAccount.data != null) {
            ComposeManager.injectBuglyInfo(MyConstants.IMEI, App.myAccount.data.userId)
        }

        LogUtil.d("标志：" + viewBinding.tabhost.currentTabTag)
        if (App.myAccount.data != null && App.myAccount.data.appVersionVo == null) {
            App.myAccount.data.appVersionVo = VersionInfo()
        }

        // 获取设备信息
        LUtils.getDeviceInfo()

        LogService.uploadLog(this)
        viewBinding.run {
            if (Account.curAiSwitch()) {
                showView(tvTips)
            } else {
                hideView(tvTips)
            }
        }

        if (AppConfig.IsForeign) {
            reqParentStatus()
        }
    }

    private fun getTabItemView(index: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.home_tab, null)
        val icon = view.findViewById<LottieAnimationView>(R.id.icon)
        // View state saving is turned off, so the icon's animation state is not restored from
        // saved state.
        icon.isSaveEnabled = false
        icon.setAnimation(mLottieJsonArray[index])
        // Only the last tab gets the dot reference; that tab is "my" in both the three-tab and
        // two-tab sets.
        if (index == mLottieJsonArray.size - 1) {
            stDot = view.findViewById(R.id.st_dot)
        }
        return view
    }

    private fun handleLottieAnimation(binding: AcHomeBinding) {
        // Every icon is cancelled and rewound to progress zero first, so only the newly selected
        // tab's icon plays.
        stopAnimation(binding)

        val tabItemView = binding.tabhost.tabWidget.getChildTabViewAt(binding.tabhost.currentTab)
        val icon = tabItemView.findViewById<LottieAnimationView>(R.id.icon)

        showAnimation(icon)
    }

    private fun showAnimation(lt: LottieAnimationView) {
        lt.playAnimation()
    }

    private fun stopAnimation(binding: AcHomeBinding) {
        val tabCount = binding.tabhost.tabWidget.childCount
        for (i in 0 until tabCount) {
            val view = binding.tabhost.tabWidget.getChildTabViewAt(i)
            val icon = view.findViewById<LottieAnimationView>(R.id.icon)
            icon.cancelAnimation()
            icon.progress = 0f
        }
    }

    private fun reqParentStatus() {
        // The loading indicator is dismissed at the start of the callback, whatever the result
        // code.
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus()
            .enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
                override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                    dismissLoading()
                    if (code > 0) {
                        // Statuses 1, 2 and 4 open the dialog by class name through KAPPUtils; any
                        // other status or null data shows nothing.
                        if (result.data?.parentStatus == 1 || result.data?.parentStatus == 2 || result.data?.parentStatus == 4) {
                            KAPPUtils.showDialog(this@HomeActivity, "com.landalix.app.module.dialog.VerifiedRrNotTipsDialog")
                        }
                    }
                }
            }.acceptNullData(true))
    }

    fun back() {
        MessageDialog.newInstance()
            .setTitle(getString(R.string.do_you_want_to_exit_the_app))
            .setButton(getString(R.string.exit), getString(R.string.cancel))
            .setOnCancelListener { kill() }
            .showAllowingLoss(supportFragmentManager, null)
    }

    var needLogin = false

    /**
     * Lets hosted fragments hide or show the bottom tab bar.
     */
    fun handleTabVisible(hide: Boolean) {
        viewBinding.run {
            clBottomTab.visibility = if (hide) View.GONE else View.VISIBLE
        }

    }

    override fun initData() {
        super.initData()
        // The arrays are swapped before any tab is created, so the loop below builds two tabs.
        if (AppConfig.IsForeign) {
            fragmentArray = arrayOf(
                NewMainFragment::class.java,
                MyFragment::class.java
            )

            mLottieJsonArray = arrayOf(
                "huoban.json",
                "wode.json"
            )

            mTextviewArray = arrayOf(
                DEVICE,
                MY
            )
        }

        viewBinding.run {
            needLogin = intent.getBooleanExtra("open", false)

            tabhost.setup(this@HomeActivity, supportFragmentManager, R.id.contentPanel)

            // 使用 mTextviewArray 和 mLottieJsonArray 动态创建 Tab
            for (i in fragmentArray.indices) {
                val tabSpec = tabhost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i))
                tabhost.addTab(tabSpec, fragmentArray[i], null)
                tabhost.tabWidget.setDividerDrawable(null)
            }

            // A stored deep link of "toMine" opens the last tab; any other value opens the first.
            // The value is cleared right afterwards, so it applies to one launch only.
            var currentIndex = 0
            val mDeepLink = MMKV.defaultMMKV().getString("Save_DeepLink", "")
            LogUtil.dx("Save_DeepLink ："+ mDeepLink)
            if (mDeepLink == "toMine") {
                currentIndex = fragmentArray.size -1
            }else{
                currentIndex = 0
            }
            tabhost.setCurrentTab(currentIndex)
            MMKV.defaultMMKV().putString("Save_DeepLink","")

            // The tab-change listener is attached after setCurrentTab, so the first selected icon
            // is started here by hand.
            val tabItemView = tabhost.currentTabView
            val icon = tabItemView.findViewById<LottieAnimationView>(R.id.icon)
            icon.playAnimation()


            tabhost.setOnTabChangedListener {
                currentTabId = it
                handleLottieAnimation(this)
            }

            // Pressing back always opens the exit dialog instead of finishing the activity.
            onBackPressedDispatcher.addCallback {
                back()
            }

            afterLogin()
        }
    }

    val isDevicePage get() = TextUtils.equals(currentTabId, DEVICE)

    fun kill() {
        // Cleanup and the process kill run 10 ms later on the tab host's message queue rather than
        // inside the caller.
        viewBinding.tabhost.postDelayed({
            App.cleanBeforeKick()
            Process.killProcess(Process.myPid())
        }, 10)
    }

    /**
     * Logs in with a new LoginBean and puts the returned data into App.myAccount. It then saves
     * the account as JSON in MMKV under save_my_account_data and runs afterLogin again.
     */
    fun login() {
        val loginBean = LoginBean()
        App.retrofit.create(DollService::class.java).login(loginBean.toMap())
            .enqueue(object : Tcallback<BaseEntity<Data>>() {
                override fun onCallback(result: BaseEntity<Data>, code: Int) {
                    if (code > 0) {
                        App.myAccount.data = result.data
                        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))
                        afterLogin()
                    }
                }
            })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that carry an NFC tag are left alone; other intents switch to the tab given by
        // the "pos" extra, or the first tab when it is absent.
        val rawMsgs = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        if (rawMsgs != null || tag != null) {
            // no need
        } else {
            val pos = intent.getIntExtra("pos", 0)
            viewBinding.tabhost.currentTab = pos
        }
    }

    override fun onStart() {
        super.onStart()
        activeDevice()
    }
}
