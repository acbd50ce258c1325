package com.landalix.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.NewMainFragment
import com.landalix.app.net.DollService
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import standin.CloudStandIn
import java.time.Duration

/**
 * Base of the job tests: the app runs under Robolectric against the cloud stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    protected lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        // The same port for each test of this JVM: the app's chat socket keeps the address it first had.
        System.setProperty("app.baseUrl", cloud.start(port))
        port = cloud.port
        System.setProperty("app.wssUrl", cloud.wsUrl())
        System.setProperty("qiniu.upHost", cloud.growth.upHost())
        AppConfig.initRetrofit()
        // Statics outlive the Application that Robolectric makes anew for each test.
        App.myAccount = null
        // EventBus keeps the last test's subscribers, and a main-thread delivery that the looper's reset
        // dropped leaves its poster waiting for good: each test gets a bus of its own.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopCloud() {
        leaveScreens()
        cloud.shutdown()
    }

    /** The screens that the test started. */
    private val started = ArrayList<ActivityController<*>>()

    /** The user leaves each screen that the test started, so that none goes on answering later tests. */
    protected fun leaveScreens() {
        started.asReversed().forEach { it.close() }
        started.clear()
    }

    /** Starts [type] with [intent] as the system does, up to resumed; it is left at the test's end. */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { started += it }.setup()

    /** The screen that [from] starts next, opened with the intent it sent. */
    protected fun <T : Activity> next(from: Activity, type: Class<T>): T = next(type) { shadowOf(from).nextStartedActivity }

    /** The screen that the app starts next, from whichever screen, opened with the intent it sent. */
    protected fun <T : Activity> next(type: Class<T>): T = next(type) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    private fun <T : Activity> next(type: Class<T>, started: () -> Intent?): T {
        var intent: Intent? = null
        waitUntil("${type.simpleName} to start") { intent = started(); intent != null }
        assertEquals(type.name, intent!!.component?.className)
        return launch(type, intent).get().also { onTop(it) }
    }

    companion object {
        private var port = 0
    }

    /** Runs [call] from a host screen and opens the screen that it starts, with the intent it sent. */
    protected fun <T : Activity> open(type: Class<T>, call: (Activity) -> Unit): T {
        val host = launch(Activity::class.java).get()
        call(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent).get()
    }

    /** Signs in by phone through the stand-in and keeps the account as the login screen does. */
    protected fun signIn(phone: String = "13800138000"): CloudStandIn.Account {
        val service = App.retrofit.create(DollService::class.java)
        service.reqSMSCode(phone, "LOGIN").execute()
        val login = hashMapOf("loginToken" to phone, "loginType" to "phone", "verifyCode" to cloud.lastSmsCode(phone)!!)
        App.myAccount = Account().apply { data = service.login(login).execute().body()!!.data }
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))
        return cloud.account(phone)
    }

    /** Home's device tab, once its card shows the doll called [name]. */
    protected fun deviceTab(home: HomeActivity, name: String): NewMainFragment {
        val tab = { home.supportFragmentManager.findFragmentByTag(HomeActivity.DEVICE) as NewMainFragment? }
        waitUntil("$name on Home") { tab()?.viewBinding?.tvName?.text?.toString() == name }
        return tab()!!
    }

    /** Opens the screen that [intent] names, which must be [T]. */
    protected inline fun <reified T : Activity> start(intent: Intent?): T {
        assertEquals(T::class.java.name, intent?.component?.className)
        return launch(T::class.java, intent).get()
    }

    /** The views of [type] in [root] and below it. */
    protected fun <T> find(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList()

    /** The texts that [view] shows. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Robolectric's own TabHost and TabSpec shadows fake the tabs (the TabWidget stays empty): these let the real ones run. */
    @Implements(TabHost::class)
    class RealTabHost : ShadowViewGroup()

    @Implements(TabHost.TabSpec::class)
    class RealTabSpec


    /** What the system's task list tells the app: [activity] is the one on top. */
    protected fun onTop(activity: Activity) {
        val tasks = activity.getSystemService(ActivityManager::class.java)
        shadowOf(tasks).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = activity.componentName }))
    }

    /**
     * Runs the main looper, its clock moving on, until [done] holds: the stand-in answers on other
     * threads, and the app's own delays pass.
     */
    protected fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
