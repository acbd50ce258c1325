/*
 * Walks the partner (doll) flows on Home: the partner card and its battery, choosing, activating
 * with a code, deleting, the intimacy record, the genuine check and memory sync. Each test first
 * puts dolls on the account with bind, signs in, and opens Home or a partner screen. Screens
 * started by a tap are taken from the shadow's recorded intents and launched. Changes the app
 * makes on the server are read back from `cloud.records`. What a doll would send, such as going
 * offline or a base report, is pushed through cloud. Two tests work on single parts on their own:
 * the time axis drawing and a failed archive download.
 */
package com.landalix.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.bean.SnInfoEntity
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.AddPartnerTypeDialog
import com.landalix.app.module.dialog.GenuinePiracyDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.SelectedModeDialog
import com.landalix.app.module.home.ActivatePartnerActivity
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.IntimacyActivity
import com.landalix.app.module.home.MyPartnerActivity
import com.landalix.app.module.home.NewMainFragment
import com.landalix.app.module.home.SynchronousMemoryActivity
import com.landalix.app.module.manage.DeviceActiveActivity
import com.landalix.app.view.TimeAxisPicker
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import java.util.Calendar

/** The partners on Home: the card, choosing, activating, deleting, intimacy, the genuine check, memory sync. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class PartnersTest : JobTest() {

    /**
     * The account every test signs in with, apart from the second account in
     * anotherAccountSigningInHearsItsOwnDoll.
     */
    private val phone = "13800138000"

    /** A doll that the factory made, bound to the account as the server's records hold it. */
    private fun bind(id: String, name: String, selected: Boolean = false, setUp: CloudStandIn.Doll.() -> Unit = {}): CloudStandIn.Doll {
        // The SN code comes from cloud.manufacture, so the factory records know it. The piracy
        // test builds a doll without this step.
        val doll = CloudStandIn.Doll(id, name, 1, "Plush Bear").apply { snCode = cloud.manufacture(1).snCode }
        cloud.records {
            // setUp runs inside the same records block that adds the doll, before the selected
            // device is set.
            doll.setUp()
            cloud.account(phone).dolls.add(doll)
            if (selected) cloud.account(phone).selectedDeviceId = id
        }
        return doll
    }

    private fun openHome(): ActivityController<HomeActivity> {
        val host = launch(Activity::class.java).get()
        HomeActivity.start(host, false)
        val home = launch(HomeActivity::class.java, shadowOf(host).nextStartedActivity)
        onTop(home.get())
        return home
    }

    /**
     * The partner card is the fragment under the DEVICE tag. The cast fails if that tag holds
     * another type.
     */
    private val HomeActivity.card get() = supportFragmentManager.findFragmentByTag(HomeActivity.DEVICE) as NewMainFragment

    /**
     * Null while the name view is hidden, so waits match a name only once the card shows it.
     */
    private fun cardName(home: HomeActivity) = home.card.getViewBinding()?.tvName?.takeIf { it.isShown }?.text?.toString()


    private fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity hands out each recorded start once, so the first non-null result is
        // kept and returned.
        waitUntil("the next screen") { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Waits for exactly count children. A list that keeps more rows never satisfies the wait.
        waitUntil("$count rows") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * A time on the day daysBack before today, at hour:minute. Seconds are zeroed, but
     * milliseconds keep the current clock's value.
     */
    private fun today(hour: Int, minute: Int, daysBack: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysBack)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0)
    }.timeInMillis

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun partnerCardShowsTheDollItsBatteryAndItsButtons() {
        // intimate 35 plus changeIntimacy(2) must show 37 and +2 against yesterday. Bound 4 days
        // ago, the card shows 5 days of company.
        bind("D1", "Bear", selected = true) {
            online = true; voltage = 87; groupLabel = "baby"; intimate = 35
            bindTime = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
            changeIntimacy(2)
        }
        signIn(phone)
        val home = openHome().get()
        waitUntil("the doll on the card") { cardName(home) == "Bear" }
        val card = home.card.getViewBinding()!!
        assertEquals(home.getString(R.string.online), card.tvOnline.text.toString())
        assertEquals("37", card.tvIntimacyValue.text.toString())
        assertEquals(home.getString(R.string.compare_yesterday, 2), card.tvYesterdayIntimacyValue.text.toString())
        assertEquals(home.getString(R.string.already_accompany_day, 5), card.tvAccompanyDay.text.toString())
        assertTrue(card.stTalkTalk.isShown && card.stGrowthGuardian.isShown)
        assertFalse("a bought doll is no trial", card.stTry.isShown)
        // The battery arrives through the socket, so it is awaited separately from the card's
        // other text.
        waitUntil("the battery from the socket's ping") { card.vBattery.battery == 87 }
        val window = home.window.decorView
        // True when the view has a size and its position in the window lies wholly within the
        // decor view.
        val inWindow = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) ->
            v.width > 0 && v.height > 0 && x >= 0 && y >= 0 && x + v.width <= window.width && y + v.height <= window.height } }
        assertTrue("the card's name and Talk lie within the window", inWindow(card.tvName) && inWindow(card.stTalkTalk))
        val tabs = home.viewBinding.tabhost.tabWidget
        // Home has three tabs, and each must have been laid out with a width.
        assertTrue("each tab has a width", tabs.tabCount == 3 && (0 until tabs.tabCount).all { tabs.getChildTabViewAt(it).width > 0 })
    }

    @Test
    fun withNoDollTheCardOffersOnlyToAddOne() {
        signIn(phone)
        val card = openHome().get().card.getViewBinding()!!
        waitUntil("the add button") { card.stAddDoll.isShown }
        assertFalse(card.stTalkTalk.isShown || card.stGrowthGuardian.isShown)
    }

    @Test
    fun aDollGoingOfflineGreysTheCardAndAPlainDollHasNoGuardian() {
        val doll = bind("D1", "Bear", selected = true) { online = true; voltage = 60 }
        val account = signIn(phone)
        val home = openHome().get()
        val card = home.card.getViewBinding()!!
        waitUntil("the battery") { card.vBattery.battery == 60 }
        assertFalse(card.stGrowthGuardian.isShown)
        // Going offline turns the label to offline and drops the battery to 0.
        cloud.partners.online(account, doll, false)
        waitUntil("the doll offline") { card.tvOnline.text.toString() == home.getString(R.string.offline) }
        assertEquals(0, card.vBattery.battery)
    }

    @Test
    fun anotherAccountSigningInHearsItsOwnDoll() {
        // The first account's doll reports 70 and the second's 40. After the first Home is
        // destroyed and the other account signs in, the card must show 40.
        bind("D1", "Bear", selected = true) { online = true; voltage = 70 }
        signIn(phone)
        val first = openHome()
        waitUntil("the first doll's battery") { first.get().card.getViewBinding()!!.vBattery.battery == 70 }
        first.pause().stop().destroy()
        val other = "13900139000"
        cloud.records { cloud.account(other).dolls.add(CloudStandIn.Doll("D2", "Rabbit", 2, "Plush Rabbit").apply { online = true; voltage = 40 }) }
        signIn(other)
        val home = openHome().get()
        waitUntil("the other doll's battery") { home.card.getViewBinding()!!.vBattery.battery == 40 }
    }

    @Test
    fun choosingAnotherPartnerPutsItOnTheCard() {
        bind("A", "Bear", selected = true)
        bind("B", "Rabbit")
        signIn(phone)
        val home = openHome().get()
        waitUntil("Bear on the card") { cardName(home) == "Bear" }
        // Tapping the doll's picture opens the partner list.
        home.card.getViewBinding()!!.civImg.performClick()
        val partners = next(home, MyPartnerActivity::class.java)
        val rows = rows(partners.viewBinding.rvPartner, 2)
        // Only the selected doll's row carries the current label.
        assertTrue(texts(rows[0]).contains(home.getString(R.string.current)))
        assertFalse(texts(rows[1]).contains(home.getString(R.string.current)))
        // Choosing a row closes the list, puts that doll on the card and saves it as the selected
        // device on the server.
        rows[1].performClick()
        waitUntil("the list to close") { partners.isFinishing }
        waitUntil("Rabbit on the card") { cardName(home) == "Rabbit" }
        assertEquals("B", cloud.records { cloud.account(phone).selectedDeviceId })
    }

    @Test
    fun activatingAPartnerWithItsCodeShowsTheGenuineScreen() {
        bind("A", "Bear", selected = true)
        // activate = 0 marks the doll as not activated, so tapping its row opens the activation
        // screen.
        val doll = bind("C", "Dragon") { activate = 0 }
        signIn(phone)
        val partners = open(MyPartnerActivity::class.java) { MyPartnerActivity.start(it) }
        rows(partners.viewBinding.rvPartner, 2)[1].performClick()
        val activate = next(partners, ActivatePartnerActivity::class.java)
        activate.viewBinding.stGoActive.performClick()
        val code = next(activate, DeviceActiveActivity::class.java)
        // No button is pressed: filling the boxes with the right code is enough for the screen to
        // submit it and move on to the genuine screen.
        type(code, cloud.partners.activationCode(doll))
        val genuine = nextIntent(code)
        assertEquals(GenuineDisplayActivity::class.java.name, genuine.component?.className)
        assertEquals("C", genuine.getStringExtra("deviceId"))
        assertEquals(1, doll.activate)
    }

    @Test
    fun aWrongActivationCodeIsRefused() {
        val doll = bind("C", "Dragon") { activate = 0 }
        signIn(phone)
        val info = com.landalix.app.bean.BlueToothDeviceInfo().apply { deviceId = "C"; typeName = "Plush Dragon" }
        val code = open(DeviceActiveActivity::class.java) { DeviceActiveActivity.start(it, info) }
        onTop(code)
        val right = cloud.partners.activationCode(doll)
        // Picks a six-digit code that cannot equal the right one.
        type(code, if (right == "123456") "654321" else "123456")
        // The server's refusal is shown as a toast. No screen starts, and the doll stays
        // unactivated.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong activation code" }
        assertNull(shadowOf(code).nextStartedActivity)
        assertEquals(0, doll.activate)
    }

    private fun type(screen: DeviceActiveActivity, digits: String) {
        val boxes = screen.viewBinding.etCode
        // Puts one character into each box in order, so etCode needs an EditText child at every
        // index up to the code's length.
        digits.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun deletingAPartnerWaitsThenTakesItOffTheAccount() {
        bind("A", "Bear", selected = true)
        bind("C", "Dragon") { activate = 0 }
        signIn(phone)
        val partners = open(MyPartnerActivity::class.java) { MyPartnerActivity.start(it) }
        rows(partners.viewBinding.rvPartner, 2)[1].performClick()
        val activate = next(partners, ActivatePartnerActivity::class.java)
        activate.viewBinding.tvDelete.performClick()
        waitUntil("the dialog") { activate.supportFragmentManager.fragments.any { it is MessageDialog } }
        // In this dialog the negative button is the confirm action.
        val confirm = activate.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single().requireView().findViewById<View>(R.id.negative)
        // The test checks that confirm starts disabled, then waits for it to become enabled before
        // clicking.
        assertFalse("confirm is locked at first", confirm.isEnabled)
        waitUntil("confirm unlocks") { confirm.isEnabled }
        confirm.performClick()
        waitUntil("the screen to close") { activate.isFinishing }
        // Only A remains in the server's records, and the open list shrinks to one row.
        assertEquals(listOf("A"), cloud.records { cloud.account(phone).dolls.map { it.deviceId } })
        waitUntil("the list without it") { partners.viewBinding.rvPartner.childCount == 1 }
    }

    @Test
    fun intimacyRecordShowsEachDayFromWhatHappened() {
        // intimate 45, then -5 at 20:00 yesterday and +15 at 10:30 today, leave 55. Today's axis
        // opens at 40 and yesterday's at 45, the values the asserts read.
        bind("D1", "Bear", selected = true) {
            intimate = 45
            changeIntimacy(-5, today(20, 0, daysBack = 1))
            changeIntimacy(15, today(10, 30))
            // This chat turn is what fills today's list below the axis.
            chats.add(CloudStandIn.ChatTurn(today(10, 30), "Hello", "Hi there", 900))
        }
        signIn(phone)
        val home = openHome().get()
        waitUntil("the doll on the card") { cardName(home) == "Bear" }
        home.card.getViewBinding()!!.stIntimacyBg.performClick()
        val record = next(home, IntimacyActivity::class.java)
        val b = record.viewBinding
        waitUntil("today's trend") { b.tvText2.text.toString() == record.getString(R.string.ours_tacit_understanding_added) }
        // Index 0 holds the day's opening value, and the +15 at 10:30 sits at index 6.
        assertEquals(listOf(40f, 15f), values(b.timeAxis).let { listOf(it[0], it[6]) })
        // The day's chat shows as two rows: the question, then the answer.
        assertEquals(listOf("Hello", "Hi there"), rows(b.rvIntimacyInfo, 2).map { texts(it).first() })
        // The date row holds 7 days. Index 5 is yesterday, so today is the last.
        rows(b.rvDate, 7)[5].performClick()
        waitUntil("yesterday's trend") { b.tvText2.text.toString() == record.getString(R.string.ours_tacit_understanding_reduced) }
        // Yesterday's -5 at 20:00 sits at index 10.
        assertEquals(listOf(45f, -5f), values(b.timeAxis).let { listOf(it[0], it[10]) })
    }

    @Test
    fun theChosenSectionOfTheIntimacyAxisIsDrawn() {
        val axis = TimeAxisPicker(RuntimeEnvironment.getApplication())
        // Laid out at 720 by 300 with section 3 selected, the axis is drawn on a canvas that
        // records each line's paint colour. At least one red line is expected.
        axis.layout(0, 0, 720, 300)
        axis.setSelectedSection(3)
        val colors = ArrayList<Int>()
        axis.draw(object : Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                colors += paint.color
                super.drawLine(startX, startY, stopX, stopY, paint)
            }
        })
        assertTrue(Color.RED in colors)
    }

    @Test
    fun aFigureArchiveThatCannotBeUnpackedIsReportedAsFailed() {
        // The server answers with a body that is not an archive, so unpacking must fail.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("not an archive")); start() }
        try {
            val host = launch(FragmentActivity::class.java).get()
            var result = 0
            // Progress callbacks are ignored, and any other line is taken as the end result.
            KAPPUtils.downloadResource(host, server.url("/bear.zip").toString(), "bear.zip") { line, _, _ ->
                if (line != KAPPUtils.DOWNLOAD_PROGRESS) result = line
            }
            // Waits while result is still 0.
            waitUntil("the download's end") { result != 0 }
            assertEquals(KAPPUtils.DOWNLOAD_FAIL, result)
        } finally {
            server.shutdown()
        }
    }

    /**
     * Reads the private values array by reflection, so it depends on that field's name.
     */
    private fun values(axis: TimeAxisPicker): FloatArray =
        TimeAxisPicker::class.java.getDeclaredField("values").apply { isAccessible = true }.get(axis) as FloatArray

    @Test
    fun genuineScreenSetsTheRoleAndReturnsHomeWithTheDoll() {
        bind("A", "Bear", selected = true)
        // Rabbit starts with Friend in use and Tutor, tagged baby, not in use.
        val doll = bind("B", "Rabbit") {
            roleList.add(mutableMapOf("roleId" to 1, "roleName" to "Friend", "roleTag" to "friend", "inUsing" to 1))
            roleList.add(mutableMapOf("roleId" to 2, "roleName" to "Tutor", "roleTag" to "baby", "inUsing" to 0))
        }
        signIn(phone)
        val homeController = openHome()
        val home = homeController.get()
        waitUntil("Bear on the card") { cardName(home) == "Bear" }
        // Home is switched to the My tab first, so coming back must switch it to the partner card.
        home.viewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        waitUntil("the my tab") { home.viewBinding.tabhost.currentTabTag == HomeActivity.MY }
        val genuine = open(GenuineDisplayActivity::class.java) { GenuineDisplayActivity.start(it, "B") }
        onTop(genuine)
        // The ID line shows "ID:" followed by the doll's SN code.
        waitUntil("the doll's ID") { genuine.viewBinding.tvId.text.toString() == "ID:" + doll.snCode }
        assertEquals("Rabbit", genuine.viewBinding.tvName.text.toString())
        genuine.viewBinding.stNext.performClick()
        waitUntil("the role dialog") { genuine.supportFragmentManager.fragments.any { it is SelectedModeDialog } }
        val dialog = genuine.supportFragmentManager.fragments.filterIsInstance<SelectedModeDialog>().single()
        // Row 1 is Tutor. Confirming puts it in use and returns to Home.
        rows(dialog.viewBinding!!.rvData, 2)[1].performClick()
        dialog.viewBinding!!.positive.performClick()
        val back = nextIntent(genuine)
        assertEquals(HomeActivity::class.java.name, back.component?.className)
        // inUsing flips: Friend goes to 0 and Tutor to 1.
        assertEquals(listOf(0, 1), cloud.records { doll.roleList.map { it["inUsing"] } })
        // Home is single-task: the system hands the intent to the open one.
        val info = home.packageManager.getActivityInfo(ComponentName(home, HomeActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        // Robolectric does not route the intent by launch mode. With the manifest confirmed
        // single-task, the test hands the intent to the open Home itself.
        homeController.newIntent(back)
        assertEquals(HomeActivity.DEVICE, home.viewBinding.tabhost.currentTabTag)
        waitUntil("Rabbit on the card") { cardName(home) == "Rabbit" }
        assertEquals("B", cloud.records { cloud.account(phone).selectedDeviceId })
        assertTrue("the tutor role brings the growth guardian", home.card.getViewBinding()!!.stGrowthGuardian.isShown)
    }

    @Test
    fun aDollTheFactoryNeverMadeSetOnItsBaseBringsThePiracyDialog() {
        // The SN code here is set directly rather than taken from cloud.manufacture, so the
        // factory records do not know it.
        val doll = CloudStandIn.Doll("F", "Bear", 1, "Plush Bear", online = true, voltage = 80).apply { snCode = "SN10000001" }
        cloud.records { cloud.account(phone).apply { dolls.add(doll); selectedDeviceId = "F" } }
        signIn(phone)
        val home = openHome().get()
        // The battery proves the chat socket is connected before the base report is sent.
        waitUntil("the chat socket's ping") { home.card.getViewBinding()!!.vBattery.battery == 80 }
        val genuine = open(GenuineDisplayActivity::class.java) { GenuineDisplayActivity.start(it, "F") }
        onTop(genuine)
        waitUntil("the doll's ID") { genuine.viewBinding.tvId.text.toString() == "ID:SN10000001" }
        // The doll, set on its base, tells the cloud.
        OkHttpClient().newCall(Request.Builder().url(cloud.baseUrl() + "robotcloud/device/baseReport?deviceId=F&onBase=1").build()).execute().close()
        // The app must answer the report with the piracy dialog on the genuine screen.
        waitUntil("the piracy dialog") { genuine.supportFragmentManager.fragments.any { it is GenuinePiracyDialog } }
    }

    @Test
    fun memorySyncHandsTheChosenDollsChatsToTheNewOne() {
        bind("O", "Bear", selected = true) { chats.add(CloudStandIn.ChatTurn(today(9, 0, daysBack = 2), "Sing", "La la", 800)) }
        bind("P", "Dragon")
        // N is the newly added doll that receives the memories.
        val fresh = bind("N", "Rabbit")
        signIn(phone)
        val partners = open(MyPartnerActivity::class.java) { MyPartnerActivity.start(it) }
        partners.viewBinding.ivAdd.performClick()
        waitUntil("the add dialog") { partners.supportFragmentManager.fragments.any { it is AddPartnerTypeDialog } }
        // What bindDevice answered for the scanned doll hands on to the memory check.
        partners.supportFragmentManager.fragments.filterIsInstance<AddPartnerTypeDialog>().single()
            .checkSynchronousMemory(SnInfoEntity().apply { deviceId = "N"; typeName = "Plush Rabbit" })
        val sync = next(partners, SynchronousMemoryActivity::class.java)
        val b = sync.viewBinding
        // tv2 opens the list of dolls to copy from. One row, Bear's, is expected.
        b.tv2.performClick()
        val row = rows(b.rvSynchronousDevice, 1).single()
        assertTrue(texts(row).contains("Bear"))
        // Choosing Bear and confirming copies its chats to N and moves on to N's genuine screen.
        row.performClick()
        b.positive.performClick()
        val genuine = nextIntent(sync)
        assertEquals(GenuineDisplayActivity::class.java.name, genuine.component?.className)
        assertEquals("N", genuine.getStringExtra("deviceId"))
        // N now holds the question from Bear's chat.
        assertEquals(listOf("Sing"), cloud.records { fresh.chats.map { it.asked } })
    }
}
