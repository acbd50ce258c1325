/*
 * Drives the app as a user who adds and manages dolls, on Robolectric screens, while `cloud` from
 * JobTest answers the app's network calls and keeps their state. Each test signs in first, opens
 * Home through open(), and then moves on by clicking views. It opens each screen from the intent
 * the app sent (nextOf) and polls with waitUntil for answers that arrive on other threads. Checks
 * read both the views and the cloud's state, which the tests read inside cloud.records. The
 * helpers rely on home() coming first; deviceTab, addDialog and details all start from it, and
 * shown() polls a fragment manager until a dialog of the requested type is there. The RealTabHost
 * and RealTabSpec shadows let Home's real tab widgets run.
 */
package com.landalix.app

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.landalix.app.bean.VoiceTypeVo
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.AddPartnerTypeDialog
import com.landalix.app.module.dialog.ChatModeDialog
import com.landalix.app.module.dialog.DeviceInputDialog
import com.landalix.app.module.dialog.FirmwareUpdateDialog
import com.landalix.app.module.dialog.RemoveDeviceDialog
import com.landalix.app.module.dialog.RestoreFactoryDialog
import com.landalix.app.module.dialog.SmartModeDialog
import com.landalix.app.module.dialog.WakeUpStudyDialog
import com.landalix.app.module.dialog.WifiInputPwdDialog
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.MyPartnerActivity
import com.landalix.app.module.home.NewMainFragment
import com.landalix.app.module.link.ActiveFriendActivity
import com.landalix.app.module.link.StepActivity
import com.landalix.app.module.link.wifiConnect.CameraXScannerActivity
import com.landalix.app.module.manage.DeviceDetailActivity
import com.landalix.app.module.manage.HardwareInfoActivity
import com.landalix.app.module.manage.LanguageSettingsActivity
import com.landalix.app.module.manage.VoiceSettingsActivity
import com.landalix.app.module.manage.WakeUpSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn

/** Adding a doll (over Bluetooth or by its SN) and setting it up, from Home as the user does. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class LinkTest : JobTest() {

    /**
     * This is Robolectric's application for the current test, used for permissions, system
     * services and string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var account: CloudStandIn.Account

    @Before
    fun signInFirst() {
        account = signIn()
    }

    // ---- 1. Over Bluetooth ----

    @Test
    fun bluFiDollGetsTheWifiAndIsBoundThenHomeOpens() {
        // made carries the uuid and snCode that the bound record is compared with at the end.
        val made = cloud.manufacture(1)
        // The pair is the doll's network; linkOverBluetooth puts its first value in the Wi-Fi scan
        // results.
        val doll = FakeDoll(made, "lv", "HomeNet" to "secret12")
        val step = linkOverBluetooth(made, doll, "secret12")
        // The step screen finishing is the sign that it has handed over to the next screen.
        waitUntil("Home") { step.isFinishing }
        assertEquals("HomeNet" to "secret12", doll.heard)
        // nextStartedActivity removes the intent it returns, so it can be read only once.
        assertEquals(HomeActivity::class.java.name, shadowOf(step).nextStartedActivity.component?.className)
        // single() fails if no doll, or more than one, was bound.
        val bound = cloud.records { account.dolls.single() }
        assertEquals(made.uuid, bound.deviceId)
        assertEquals(made.snCode, bound.snCode)
    }

    @Test
    fun wrongPasswordShowsTheFailureAndRetryTriesAgain() {
        val made = cloud.manufacture(1)
        val doll = FakeDoll(made, "lv", "HomeNet" to "secret12")
        val step = linkOverBluetooth(made, doll, "secret99")
        val b = step.viewBinding
        // Waits for the result pane; its text must be the wrong-password message, with the button
        // turned into Retry.
        waitUntil("the failure") { b.consConnectResult.isShown }
        assertEquals(step.getString(R.string.wifi_pwd_error2), b.tvResultText1.text.toString())
        assertEquals(step.getString(R.string.retry), b.tvNextStep.text.toString())
        // A failed join must leave the account with no doll.
        assertTrue(cloud.records { account.dolls.isEmpty() })
        // Retry brings back the network pane, so the same list and password dialog can be used
        // again.
        b.tvNextStep.performClick()
        assertTrue(b.consConnectNet.isShown)
        enterPassword(step, "secret12")
        waitUntil("Home") { step.isFinishing }
        assertEquals(made.uuid, cloud.records { account.dolls.single().deviceId })
    }

    @Test
    fun weichuangDollIsBoundByItsMacThenActivatedByItsCode() {
        // With activeOnBinding false, the record is bound with activate 0 until the code is
        // entered.
        val made = cloud.manufacture(2).apply { activeOnBinding = false }
        val doll = FakeDoll(made, "weichuang", "HomeNet" to "secret12")
        val step = linkOverBluetooth(made, doll, "secret12")
        val b = step.viewBinding
        waitUntil("the activation step") { b.consActive.isShown }
        assertEquals("HomeNet" to "secret12", doll.heard)
        assertEquals("Plush Rabbit", b.tvActiveName.text.toString())
        val bound = cloud.records { account.dolls.single() }
        assertEquals(0, bound.activate)
        // The six-digit code that came with the doll activates it; the genuine screen follows.
        cloud.partners.activationCode(bound).forEachIndexed { i, c -> (b.etActiveCode.getChildAt(i) as EditText).setText(c.toString()) }
        // Each EditText in etActiveCode takes one character of the code. The step finishes once
        // the genuine screen is started.
        waitUntil("the genuine screen") { step.isFinishing }
        // The doll goes by its MAC, as the app read it.
        assertEquals(made.uuid.lowercase(), shadowOf(step).nextStartedActivity.getStringExtra("deviceId"))
        // Activation turns the record's activate from 0 to 1.
        assertEquals(1, cloud.records { bound.activate })
    }

    @Test
    fun fajueDollIsFoundByItsAdvertisedIdAndBoundEvenOnAShortNetworkName() {
        val made = cloud.manufacture(3)
        // A frame under 16 bytes: its length still takes one byte.
        val doll = FakeDoll(made, "fajue", "Z" to "secret12")
        val step = linkOverBluetooth(made, doll, "secret12")
        waitUntil("Home") { step.isFinishing }
        assertEquals("Z" to "secret12", doll.heard)
        assertEquals(made.uuid, cloud.records { account.dolls.single().deviceId })
    }

    @Test
    fun fajueDollThatRefusesTheLargerMtuStillGetsTheWifi() {
        val made = cloud.manufacture(3)
        // The doll turns down the MTU request; the Wi-Fi details must still arrive.
        val doll = FakeDoll(made, "fajue", "HomeNet" to "secret12").apply { refusesMtu = true }
        val step = linkOverBluetooth(made, doll, "secret12")
        waitUntil("Home") { step.isFinishing }
        assertEquals("HomeNet" to "secret12", doll.heard)
    }

    @Test
    fun dollThatDropsTheBluetoothLinkOnJoiningTheWifiIsStillBound() {
        val made = cloud.manufacture(3)
        // The link drops while the doll joins the network, and the binding must still be made.
        val doll = FakeDoll(made, "fajue", "HomeNet" to "secret12").apply { dropsLinkOnJoining = true }
        val step = linkOverBluetooth(made, doll, "secret12")
        waitUntil("Home") { step.isFinishing }
        assertEquals(made.uuid, cloud.records { account.dolls.single().deviceId })
    }

    /** Home's add button → Bluetooth: the doll is found, its network is picked and [password] typed. */
    private fun linkOverBluetooth(made: CloudStandIn.Made, doll: FakeDoll, password: String): StepActivity {
        // Grants StepActivity's location permissions plus scanning and connecting up front, so no
        // permission prompt stops the flow.
        shadowOf(app).grantPermissions(*(StepActivity.locationListOf + listOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)).toTypedArray())
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val bluetooth = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        // One scan result named after the doll's network, which makes it row 0, the row
        // enterPassword clicks.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setScanResults(listOf(ShadowScanResult.newInstance(doll.network.first, "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -45, 2437)))
        val home = home()
        addDialog(home).viewBinding!!.stBluetooth.performClick()
        // nextOf passes over any other screens Home starts first.
        val step = nextOf(home, StepActivity::class.java)
        // The doll advertises only after the app has registered a BLE scan callback.
        waitUntil("the BLE scan") { shadowOf(bluetooth.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        doll.advertise()
        // The pager shows the found doll as "ID:" followed by its SN.
        waitUntil("the doll on the page") { texts(step.viewBinding.vpDoll).contains("ID:" + made.snCode) }
        step.viewBinding.tvNextStep.performClick()
        enterPassword(step, password)
        return step
    }

    private fun enterPassword(step: StepActivity, password: String) {
        val list = step.viewBinding.rvWifiData
        // The list fills only after the network scan arrives, so row 0 has to be waited for.
        waitUntil("the Wi-Fi list") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = shown<WifiInputPwdDialog>(step.supportFragmentManager)
        dialog.viewBinding!!.etPwd.setText(password)
        dialog.viewBinding!!.positive.performClick()
    }

    // ---- 2. By the SN ----

    @Test
    fun typedSnBindsTheDollThenTheGenuineScreenOpens() {
        val made = cloud.manufacture(1)
        val home = home()
        addBySn(home, addDialog(home), made.snCode)
        val genuine = nextOf(home, GenuineDisplayActivity::class.java)
        // Here the deviceId extra is the uuid unchanged, unlike the lowercased MAC in the
        // Bluetooth activation test.
        assertEquals(made.uuid, genuine.intent.getStringExtra("deviceId"))
        assertEquals(made.uuid, cloud.records { account.dolls.single().deviceId })
    }

    @Test
    fun snBoundToThisUserIsRefusedAndOneOfAnotherUserNamesTheirPhone() {
        // Both dolls are bound directly in the cloud: one to this account and one to another user.
        val mine = cloud.manufacture(1).also { cloud.link.bind(account, it) }
        val other = cloud.account("13900139000")
        val theirs = cloud.manufacture(2).also { cloud.link.bind(other, it) }
        // With a doll on Home, another is added from My partners.
        val partners = open(MyPartnerActivity::class.java) { MyPartnerActivity.start(it) }
        partners.viewBinding.ivAdd.performClick()
        val dialog = shown<AddPartnerTypeDialog>(partners.supportFragmentManager)
        addBySn(partners, dialog, mine.snCode)
        // A doll already bound to this user only shows a toast; no screen is started.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.you_have_already_bound_this_device) }
        // The same dialog is used again for the second SN.
        addBySn(partners, dialog, theirs.snCode)
        val friend = nextOf(partners, ActiveFriendActivity::class.java)
        assertEquals(app.getString(R.string.please_contact_the_original_owner, other.phone), friend.viewBinding.tvOriginalPhone.text.toString())
        // Neither attempt changed either user's bindings.
        assertEquals(listOf(mine.uuid), cloud.records { account.dolls.map { it.deviceId } })
        assertEquals(listOf(theirs.uuid), cloud.records { other.dolls.map { it.deviceId } })
    }

    /** The scanner screen from the dialog, with the camera allowed; the SN typed there comes back to the dialog. */
    private fun addBySn(home: Activity, dialog: AddPartnerTypeDialog, sn: String) {
        shadowOf(app).grantPermissions(CAMERA)
        dialog.viewBinding!!.svScanBg.performClick()
        // This gives the intent the dialog sent for a result; the scanner is launched with that
        // same intent.
        val request = shadowOf(home).nextStartedActivityForResult
        val scanner = launch(CameraXScannerActivity::class.java, request.intent).get()
        scanner.viewBinding.tvManualInput.performClick()
        scanner.viewBinding.etSn.setText(sn)
        scanner.viewBinding.tvAdd.performClick()
        // tvAdd must finish the scanner, with its result already set.
        assertTrue(scanner.isFinishing)
        // receiveResult matches the intent to its request code and delivers the scanner's code and
        // data to the host.
        shadowOf(home).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    // ---- 3. Device details ----

    @Test
    fun deviceDetailsChangeTheVolumeNameAndChatModeAndUnbind() {
        // bind returns the record that the later checks read through cloud.records.
        val doll = cloud.link.bind(account, cloud.manufacture(1))
        val details = details(home(), doll.deviceName)
        val b = details.viewBinding
        b.ivAdd.performClick()
        // One tap on ivAdd takes the recorded volume to 51.
        waitUntil("the louder doll") { cloud.records { doll.volume } == 51 }
        // A DOWN and an UP at 20% of the width set the progress to that point, which must land
        // below 51.
        b.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.seekbar.width * 0.2f, b.seekbar.height / 2f, 0))
        b.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, b.seekbar.width * 0.2f, b.seekbar.height / 2f, 0))
        // Waits until the cloud holds exactly the bar's progress.
        waitUntil("the dragged volume") { cloud.records { doll.volume } == b.seekbar.progress && b.seekbar.progress < 51 }
        b.ivEdit.performClick()
        val rename = shown<DeviceInputDialog>(details.supportFragmentManager)
        rename.viewBinding!!.etContent.setText("Teddy")
        rename.viewBinding!!.positive.performClick()
        waitUntil("the new name") { b.tvTitle.text.toString() == "Teddy" }
        assertEquals("Teddy", cloud.records { doll.deviceName })
        // The smart chat mode (changeChatMode), confirmed in its own dialog.
        b.space5.performClick()
        val mode = shown<ChatModeDialog>(details.supportFragmentManager)
        waitUntil("the modes") { mode.viewBinding!!.rvList.findViewHolderForAdapterPosition(1) != null }
        mode.viewBinding!!.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        mode.viewBinding!!.positive.performClick()
        shown<SmartModeDialog>(mode.childFragmentManager).viewBinding!!.positive.performClick()
        waitUntil("the smart mode") { b.tvMsName.text.toString() == details.getString(R.string.znms) }
        // Choosing the smart mode records "continuous".
        assertEquals("continuous", cloud.records { doll.chatMode })
        // Unbinding (removeDevice), then how to reset the doll, with its picture.
        b.negative.performClick()
        val remove = shown<RemoveDeviceDialog>(details.supportFragmentManager)
        // The remove button starts disabled and has to be waited on.
        waitUntil("the unlocked button") { remove.viewBinding!!.positive.isEnabled }
        remove.viewBinding!!.positive.performClick()
        // clEmpety appears once the doll is gone; the reset dialog then follows.
        waitUntil("the unbound doll") { b.clEmpety.isShown }
        shown<RestoreFactoryDialog>(details.supportFragmentManager)
        // The reset picture counts only once the cloud has served it.
        waitUntil("the reset picture") { "reset-1.png" in cloud.link.served }
        assertTrue(cloud.records { account.dolls.isEmpty() })
    }

    @Test
    fun volumeTappedFromTheTopToZeroLeavesTheLouderButtonOn() {
        val doll = cloud.link.bind(account, cloud.manufacture(1))
        val b = details(home(), doll.deviceName).viewBinding
        // Taps at the full width and then at 0, so the progress goes to the top and then back to
        // zero.
        for (x in listOf(b.seekbar.width.toFloat(), 0f)) {
            b.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, b.seekbar.height / 2f, 0))
            b.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, b.seekbar.height / 2f, 0))
        }
        // At zero, ivAdd stays enabled and ivPlus is turned off.
        assertEquals(0, b.seekbar.progress)
        assertTrue(b.ivAdd.isEnabled)
        assertFalse(b.ivPlus.isEnabled)
    }

    @Test
    fun renameAndChatModeAnswersAfterTheirDialogsClosedAreTakenQuietly() {
        val doll = cloud.link.bind(account, cloud.manufacture(1))
        val details = details(home(), doll.deviceName)
        val b = details.viewBinding
        b.ivEdit.performClick()
        val rename = shown<DeviceInputDialog>(details.supportFragmentManager)
        rename.viewBinding!!.etContent.setText("Teddy")
        rename.viewBinding!!.positive.performClick()
        // Closing right after confirming removes the dialog before the answer arrives.
        rename.viewBinding!!.negative.performClick()
        // The dialog is gone before the answer comes.
        details.supportFragmentManager.executePendingTransactions()
        // The answer must still update details.info with no dialog there to take it.
        waitUntil("the new name") { details.info.deviceName == "Teddy" }
        assertEquals("Teddy", cloud.records { doll.deviceName })
        b.space5.performClick()
        val mode = shown<ChatModeDialog>(details.supportFragmentManager)
        waitUntil("the modes") { mode.viewBinding!!.rvList.findViewHolderForAdapterPosition(1) != null }
        mode.viewBinding!!.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        mode.viewBinding!!.positive.performClick()
        shown<SmartModeDialog>(mode.childFragmentManager).viewBinding!!.positive.performClick()
        mode.viewBinding!!.negative.performClick()
        // Same as for the rename: the mode dialog is removed before the answer arrives.
        details.supportFragmentManager.executePendingTransactions()
        waitUntil("the smart mode") { details.info.chatMode == "continuous" }
        // The late answer must not bring the dialog back.
        assertFalse(mode.isAdded)
    }

    // ---- 4. Chat language, voice, wake word ----

    @Test
    fun languageAndVoiceAreChosenAndTheWakeWordLearnt() {
        val doll = cloud.link.bind(account, cloud.manufacture(1))
        val home = home()
        val details = details(home, doll.deviceName)
        val b = details.viewBinding
        b.space3.performClick()
        val language = nextOf(details, LanguageSettingsActivity::class.java)
        waitUntil("the languages") { texts(language.viewBinding.rvList).contains("English") }
        // Row 1 is clicked; the details must then show English, and the cloud must hold en-US.
        language.viewBinding.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.viewBinding.tvOk.performClick()
        waitUntil("the language on the details") { b.tvLanguageName.text.toString() == "English" }
        assertEquals("en-US", cloud.records { doll.chatLanguage!!["language"] })

        b.space4.performClick()
        val voice = nextOf(details, VoiceSettingsActivity::class.java)
        val rows = voice.viewBinding.rvList
        fun max() = rows.findViewHolderForAdapterPosition(1)?.itemView
        // scrollToPosition on each poll keeps row 1 laid out, so its view holder exists.
        waitUntil("Max") { rows.scrollToPosition(1); (max()?.findViewById<TextView>(R.id.tv_name))?.text?.toString() == "Max" }
        // iv_bf on that row starts the preview.
        max()!!.findViewById<View>(R.id.iv_bf).performClick()
        // The served preview plays to its end; a file that the player can't play ends in an error.
        val preview = (rows.adapter as RecyclerAdapter<*>).data[1] as VoiceTypeVo
        // playStatus is 1 straight after the tap, and goes back to 0 once the file has played.
        assertEquals(1, preview.playStatus)
        waitUntil("the preview") { "voice-en-boy.wav" in cloud.link.served && preview.playStatus == 0 }
        // A file the player could not play would have left the play_error toast.
        assertNotEquals(app.getString(R.string.play_error), ShadowToast.getTextOfLatestToast())
        voice.viewBinding.tvOk.performClick()
        waitUntil("the voice on the details") { b.tvYsName.text.toString() == "Max" }
        assertEquals("en-boy", cloud.records { doll.voiceType!!["voiceId"] })

        b.space2.performClick()
        val wake = nextOf(details, WakeUpSettings::class.java)
        // Confirming starts learning: the cloud marks the doll as learning and the study dialog
        // opens.
        wake.viewBinding.tvOk.performClick()
        val study = shown<WakeUpStudyDialog>(wake.supportFragmentManager)
        assertTrue(cloud.link.isLearning(doll.deviceId))
        // Polls until reportLearning returns true.
        waitUntil("the doll's report") { cloud.link.reportLearning(doll.deviceId, "complete") }
        // The dialog shows wake_up_6, and then closes once the doll is no longer learning.
        waitUntil("the learnt word") { study.viewBinding?.tvContent?.text?.toString() == app.getString(R.string.wake_up_6) }
        waitUntil("the dialog closing") { !cloud.link.isLearning(doll.deviceId) }
        assertFalse(study.isAdded)
    }

    // ---- 5. Firmware ----

    @Test
    fun newerFirmwareIsOfferedOnHomeAndInstalled() {
        val doll = cloud.link.bind(account, cloud.manufacture(1))
        // Newer firmware fields on the record make Home offer the update.
        cloud.records { doll.newFirmVersion = "1.1.0"; doll.newFirmDescribe = "Hears better" }
        val home = home()
        // The offer is a child dialog of the device tab; its text is the firmware description.
        val offer = shown<FirmwareUpdateDialog>(deviceTab(home).childFragmentManager)
        assertEquals("Hears better", offer.viewBinding!!.tvDesc.text.toString())
        offer.viewBinding!!.positive.performClick()
        val update = nextOf(home, HardwareInfoActivity::class.java)
        waitUntil("the update") { update.viewBinding.clUpdate.isShown }
        // Starting the update sets otaState to 1; reportOta with 2 then completes it.
        assertEquals(1, cloud.records { doll.otaState })
        waitUntil("the doll's report") { cloud.link.reportOta(doll.deviceId, 2) }
        // The expected text is the sjwc string filled with the sj string.
        val done = update.getString(R.string.sjwc, update.getString(R.string.sj))
        waitUntil("done") { update.viewBinding.tvTips.text.toString() == done }
        // Completing the update moves the new version into curFirmVersion.
        assertEquals("1.1.0", cloud.records { doll.curFirmVersion })
        update.viewBinding.tvOk.performClick()
        assertTrue(update.isFinishing)
    }

    // ---- Home ----

    private fun home(): HomeActivity = open(HomeActivity::class.java) { HomeActivity.start(it, false) }

    /**
     * Polls until the fragment tagged DEVICE exists and its view is shown, keeping the last one
     * found.
     */
    private fun deviceTab(home: HomeActivity): NewMainFragment {
        lateinit var tab: NewMainFragment
        waitUntil("the device tab") {
            (home.supportFragmentManager.findFragmentByTag(HomeActivity.DEVICE) as? NewMainFragment)?.also { tab = it }?.view?.isShown == true
        }
        return tab
    }

    /** Home's add button, with no doll yet. */
    private fun addDialog(home: HomeActivity): AddPartnerTypeDialog {
        // The add button is shown only when there is no doll, so it has to be waited for.
        val tab = deviceTab(home)
        waitUntil("the add button") { tab.viewBinding.stAddDoll.isShown }
        tab.viewBinding.stAddDoll.performClick()
        return shown(tab.childFragmentManager)
    }

    /** The gear on Home's card of the doll [name]. */
    private fun details(home: HomeActivity, name: String): DeviceDetailActivity {
        // ivAdd on the card is the way into the details here, opened once the card shows name.
        val tab = deviceTab(home)
        waitUntil("the doll on Home") { tab.viewBinding.tvName.text.toString() == name }
        tab.viewBinding.ivAdd.performClick()
        return nextOf(home, DeviceDetailActivity::class.java)
    }

    /**
     * Returns the first fragment of type T in the manager; T is reified, so the type is kept at
     * run time.
     */
    private inline fun <reified T : Fragment> shown(fragments: FragmentManager): T {
        var dialog: T? = null
        waitUntil(T::class.java.simpleName) { fragments.fragments.filterIsInstance<T>().firstOrNull().also { dialog = it } != null }
        return dialog!!
    }

    /** The screen of [type] that [from] starts, opened: the screens that it starts before are passed over. */
    private fun <T : Activity> nextOf(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil(type.simpleName) {
            // Drains the started intents until one names type; any others are consumed and lost.
            // Example: if Home starts A and then StepActivity, A is dropped.
            do intent = shadowOf(from).nextStartedActivity while (intent != null && intent!!.component?.className != type.name)
            intent != null
        }
        // The screen is launched with the intent the app sent, so its extras match what the app
        // meant.
        return launch(type, intent).get()
    }
}
