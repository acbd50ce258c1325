/*
 * Drives single app screens under Robolectric. Each test opens one activity through the static
 * start call that the app itself uses, sets platform state through shadows (permissions, location,
 * Bluetooth, Wi-Fi), and reads the outcome from the view binding, the fragment managers or a drawn
 * canvas. The shared doll record is the device handed to screens that need one. open, waitUntil,
 * signIn, texts and cloud are inherited from JobTest. Results that arrive asynchronously are
 * awaited with waitUntil instead of being asserted at once.
 */
package com.landalix.app

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.VoiceVo
import com.landalix.app.module.dialog.ChatModeDialog
import com.landalix.app.module.dialog.SmartModeDialog
import com.landalix.app.module.growthGuardian.DailyUpdatesFragment
import com.landalix.app.module.growthGuardian.GrowthGuardianActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.link.LinkNextActivity
import com.landalix.app.module.link.StepActivity
import com.landalix.app.module.link.WifiLinkActivity
import com.landalix.app.module.manage.DeviceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowWifiInfo

/** Each screen opens from the call that the app makes, and shows what it should. */
class ScreensTest : JobTest() {

    /**
     * This record is reused by four tests. Its deviceId, deviceName, langName and voiceName are
     * the exact strings those tests assert back, so editing a value here means editing the
     * matching assertion too.
     */
    private val doll = BlueToothDeviceInfo().apply {
        deviceId = "D1"; deviceName = "Bear"; typeName = "Plush Bear"; enableChangeMode = 1
        voiceType = VoiceVo().apply { langName = "English"; voiceName = "Kid" }
    }

    @Test
    fun stepActivityFindsADollNearby() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // The grant covers StepActivity.locationListOf plus the two Bluetooth scan and connect
        // permissions. They are spread into one vararg array so that none is missing when the
        // screen begins scanning.
        shadowOf(app).grantPermissions(*(StepActivity.locationListOf + listOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)).toTypedArray())
        // Location and the adapter are both switched on before open(), so the activity sees them
        // from its first frame.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val bluetooth = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        // The cloud makes one doll. Its bleName is the name the injected advertisement carries
        // below, and its snCode is what the page must show once the doll is found.
        val made = cloud.manufacture(1)
        val step = open(StepActivity::class.java) { StepActivity.start(it) }
        val b = step.viewBinding
        // Before any doll is heard, the friend section and its searching state are visible and the
        // environment section is not.
        assertTrue(b.consFriend.isShown && b.consFriendSearch.isShown)
        assertFalse(b.consEnv.isShown)
        val scanner = shadowOf(bluetooth.bluetoothLeScanner)
        // The scanner shadow records every callback passed to startScan. One being present proves
        // the activity started scanning, and that callback is the one used below to inject a
        // result.
        waitUntil("the BLE scan") { scanner.scanCallbacks.isNotEmpty() }
        // The remote device sits at a fixed MAC address. Its name is set to the manufactured
        // bleName, so the result matches the doll the cloud made.
        val device = bluetooth.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName(made.bleName) }
        // What the Bluetooth stack hands the app when the doll's advertisement is heard.
        scanner.scanCallbacks.first().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0L))
        // The page is ready once the pager's text holds "ID:" followed by the serial. At that
        // point the searching state must be gone.
        waitUntil("the doll on the page") { texts(b.vpDoll).contains("ID:" + made.snCode) }
        assertFalse(b.consFriendSearch.isShown)
        // Exactly one doll was heard, so the count string select_you_partner is formatted with 1.
        assertEquals(step.getString(R.string.select_you_partner, 1), b.tvFriendNumber.text.toString())
        // Next step moves on to the network section. It hides the friend section and also the
        // next-step button itself.
        b.tvNextStep.performClick()
        assertTrue(b.consConnectNet.isShown)
        assertFalse(b.consFriend.isShown || b.tvNextStep.isShown)
    }

    @Test
    fun wifiLinkActivityHandsTheNetworkToTheLinkScreen() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        // The Wi-Fi connection info is set before the activity opens, so tvWifiName can be filled
        // from its SSID.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") })
        val screen = open(WifiLinkActivity::class.java) { WifiLinkActivity.start(it, doll) }
        assertEquals("HomeNet", screen.viewBinding.tvWifiName.text.toString())
        screen.viewBinding.etPwd.setText("secret12")
        screen.viewBinding.tvOk.performClick()
        // nextStartedActivity is the intent the screen started when OK was tapped. Its extras
        // carry the SSID under "id", the typed password under "source" and the doll under "data".
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LinkNextActivity::class.java.name, next.component?.className)
        assertEquals("HomeNet", next.getStringExtra("id"))
        assertEquals("secret12", next.getStringExtra("source"))
        assertEquals("D1", next.getParcelableExtra<BlueToothDeviceInfo>("data")!!.deviceId)
    }

    @Test
    fun deviceDetailActivityShowsTheDoll() {
        // The title, language and voice fields show the doll's deviceName, langName and voiceName
        // as given.
        val screen = open(DeviceDetailActivity::class.java) { DeviceDetailActivity.start(it, 0, doll) }
        assertEquals("Bear", screen.viewBinding.tvTitle.text.toString())
        assertEquals("English", screen.viewBinding.tvLanguageName.text.toString())
        assertEquals("Kid", screen.viewBinding.tvYsName.text.toString())
    }

    @Test
    fun smartModeDialogOpensFromTheChatModeDialog() {
        val screen = open(DeviceDetailActivity::class.java) { DeviceDetailActivity.start(it, 0, doll) }
        // Tapping space5 opens ChatModeDialog in the activity's fragment manager. The dialog
        // arrives asynchronously, hence the wait.
        screen.viewBinding.space5.performClick()
        waitUntil("the chat mode dialog") { screen.supportFragmentManager.fragments.any { it is ChatModeDialog } }
        val chat = screen.supportFragmentManager.fragments.filterIsInstance<ChatModeDialog>().single()
        // The positive button opens SmartModeDialog as a child of the chat dialog rather than of
        // the activity, so it is looked up in childFragmentManager.
        chat.viewBinding!!.positive.performClick()
        waitUntil("the smart mode dialog") { chat.childFragmentManager.fragments.any { it is SmartModeDialog } }
        val smart = chat.childFragmentManager.fragments.filterIsInstance<SmartModeDialog>().single()
        assertTrue(smart.dialog!!.isShowing)
        assertTrue(texts(smart.requireView()).containsAll(listOf(screen.getString(R.string.znms), screen.getString(R.string.ms_tips_2))))
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun homeActivityShowsItsTabsAndSwitches() {
        signIn()
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        val tabs = home.viewBinding.tabhost
        val fm = home.supportFragmentManager
        // There are three tabs, and DEVICE is the current tab on open.
        assertEquals(3, tabs.tabWidget.tabCount)
        assertEquals(HomeActivity.DEVICE, tabs.currentTabTag)
        waitUntil("the device tab") { fm.findFragmentByTag(HomeActivity.DEVICE)?.view?.isShown == true }
        // Clicking the tab view at index 1 selects DISCOVER. The DEVICE fragment is then detached
        // rather than removed, so findFragmentByTag still returns it.
        tabs.tabWidget.getChildTabViewAt(1).performClick()
        waitUntil("the discover tab") { fm.findFragmentByTag(HomeActivity.DISCOVER)?.view?.isShown == true }
        assertEquals(HomeActivity.DISCOVER, tabs.currentTabTag)
        assertTrue(fm.findFragmentByTag(HomeActivity.DEVICE)!!.isDetached)
    }

    @Test
    fun dailyUpdatesFragmentFeedsTheHourBars() {
        signIn()
        val screen = open(GrowthGuardianActivity::class.java) { GrowthGuardianActivity.start(it, doll) }
        waitUntil("the daily page") { screen.supportFragmentManager.fragments.any { it is DailyUpdatesFragment } }
        val daily = screen.supportFragmentManager.fragments.filterIsInstance<DailyUpdatesFragment>().single()
        val chart = daily.viewBinding!!.usageDuration
        // The chart is measured and laid out by hand at 720 by 300 pixels, giving it a size before
        // it is drawn onto a bitmap of the same size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 720, 300)
        val canvas = Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        // The legacy canvas shadow records drawing calls. 24 round rects means one bar per hour,
        // and the first drawn text is the 00:00 label.
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        assertEquals(24, drawn.roundRectPaintHistoryCount)
        assertEquals("00:00", drawn.getDrawnTextEvent(0).text)
    }
}
