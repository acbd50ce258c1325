package com.landalix.app

import android.app.Activity
import android.app.ActivityManager
import android.os.Looper
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        System.setProperty("app.baseUrl", cloud.start())
        System.setProperty("app.wssUrl", cloud.wsUrl())
        AppConfig.initRetrofit()
        // Statics outlive the Application that Robolectric makes anew for each test.
        App.myAccount = null
    }

    @After
    fun stopCloud() {
        cloud.shutdown()
    }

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
