package com.landalix.app

import android.os.Looper
import com.landalix.app.base.AppConfig
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CloudStandIn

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
    }

    @After
    fun stopCloud() {
        cloud.shutdown()
    }

    /** Runs the main looper until [done] holds: the stand-in answers on other threads. */
    protected fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
