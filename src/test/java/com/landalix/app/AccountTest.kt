/*
 * Drives the account and settings screens under Robolectric as a user would, tapping views and
 * then checking both the screens and what the server's records hold. Tests build on JobTest's
 * open, start, signIn and cloud.records, and wrap every check that depends on background work in
 * waitUntil. The private helpers here walk Home to its my tab and to Settings, find the newest
 * message or update dialog, and take the next Intent a screen started. Together they let each test
 * read as a sequence of taps and checks. The @After hook restores the default locale that the
 * language test changes.
 */
package com.landalix.app

import android.app.Activity
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.base.App
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.UpdateDialog
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.MyFragment
import com.landalix.app.module.login.LoginActivity
import com.landalix.app.module.login.RegisterActivity
import com.landalix.app.module.login.ResetPwdActivity
import com.landalix.app.module.settings.LanguageActivity
import com.landalix.app.module.settings.SettingsActivity
import com.landalix.app.module.topic.AddTopicActivity
import com.landalix.app.module.topic.MyTopicActivity
import com.landalix.app.net.DollService
import com.landalix.app.service.LogService
import com.landalix.app.service.UploadService
import com.landalix.app.util.APPUtils
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import java.io.File
import java.util.Locale

/** The account and the app's settings, as a user goes through them. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class AccountTest : JobTest() {

    /**
     * The server's records key this account with the prefix, as "+86$phone".
     */
    private val phone = "13800138000"

    /**
     * Runs after every test, so each test starts in US English whatever the one before it chose.
     */
    @After
    fun englishAgain() {
        // The language switch sets the process's default locale, which outlives the test.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun registerThenResetThePassword() {
        val register = open(RegisterActivity::class.java) { RegisterActivity.start(it) }
        val b = register.viewBinding
        b.etPhone.setText(phone)
        // Tapping the code button requests an SMS code, and the test reads that code from the
        // server's records.
        b.tvCode.performClick()
        waitUntil("the SMS code") { cloud.lastSmsCode("+86$phone") != null }
        b.etCode.setText(cloud.lastSmsCode("+86$phone"))
        b.etPwd.setText("secret12")
        b.etPwd2.setText("secret12")
        // The next assertion checks that, once viewCheck is clicked and every field is filled,
        // stRegister is enabled.
        b.viewCheck.performClick()
        assertTrue(b.stRegister.isEnabled)
        b.stRegister.performClick()
        assertEquals(HomeActivity::class.java.name, next(register).component?.className)
        // The stored password value is kept only so the reset can be shown to change it; its form
        // is not checked.
        val registered = cloud.records { cloud.settings.passwords["+86$phone"] }
        assertNotNull("the password is set for the account", registered)

        val reset = open(ResetPwdActivity::class.java) { ResetPwdActivity.start(it) }
        // The reset screen shows the signed-in phone with its +86 prefix.
        assertEquals("+86$phone", reset.viewBinding.tvPhone.text.toString())
        reset.viewBinding.etPwd.setText("another34")
        reset.viewBinding.etPwd2.setText("another34")
        reset.viewBinding.stPwd.performClick()
        assertEquals(HomeActivity::class.java.name, next(reset).component?.className)
        assertNotEquals(registered, cloud.records { cloud.settings.passwords["+86$phone"] })
    }

    @Test
    fun mismatchedPasswordsAreRefused() {
        val register = open(RegisterActivity::class.java) { RegisterActivity.start(it) }
        register.viewBinding.apply {
            // The two passwords differ in their last digit.
            etPhone.setText(phone); etCode.setText("123456"); etPwd.setText("secret12"); etPwd2.setText("secret13")
            viewCheck.performClick()
            stRegister.performClick()
        }
        assertEquals(register.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast())
        // Signs in so the reset screen has an account. ShadowToast.reset clears the registration
        // toast, so the next assertion can pass only on a toast from the reset screen.
        signIn()
        ShadowToast.reset()
        val reset = open(ResetPwdActivity::class.java) { ResetPwdActivity.start(it) }
        reset.viewBinding.apply { etPwd.setText("secret12"); etPwd2.setText("secret13"); stPwd.performClick() }
        assertEquals(reset.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast())
        // Neither screen moved on, and the server holds no password at all.
        assertNull(shadowOf(register).nextStartedActivity)
        assertNull(shadowOf(reset).nextStartedActivity)
        assertTrue(cloud.records { cloud.settings.passwords.isEmpty() })
    }

    @Test
    fun logOutFromSettingsEndsTheSession() {
        val account = signIn(phone)
        // The token is kept to be tried again after logout.
        val token = App.myAccount.data.token
        val settings = settings()
        assertEquals(settings.getString(R.string.log_out), settings.viewBinding.tvExit.text.toString())
        settings.viewBinding.tvExit.performClick()
        // On this dialog the logout is confirmed with the negative button.
        messageDialog(settings).requireView().findViewById<View>(R.id.negative).performClick()
        assertEquals(LoginActivity::class.java.name, next(settings).component?.className)
        // Logout removes the saved account stored under save_my_account_data in MMKV.
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"))
        // The server side of the logout arrives later; the account's sessionId empties once it
        // has.
        waitUntil("the server's logout") { cloud.records { account.sessionId.isEmpty() } }
        // Signs in straight through DollService with the old token; any code other than 200 counts
        // as refused.
        val again = App.retrofit.create(DollService::class.java)
            .login(hashMapOf("loginToken" to token, "loginType" to "sysToken")).execute().body()!!
        assertNotEquals("the old token no longer signs in", 200, again.code)
    }

    @Test
    fun deleteTheAccountAfterTheCountdown() {
        // Puts a doll on the account before sign-in, so the test can show that deleting the
        // account removes it.
        cloud.records { cloud.account(phone).dolls.add(CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear")) }
        val account = signIn(phone)
        val settings = settings()
        assertEquals(settings.getString(R.string.zxzh), settings.viewBinding.tvZs.text.toString())
        settings.viewBinding.tvZs.performClick()
        // The confirm button starts disabled and is enabled only when the countdown ends.
        val confirm = messageDialog(settings).requireView().findViewById<View>(R.id.negative)
        assertFalse("the countdown holds the button", confirm.isEnabled)
        waitUntil("the countdown") { confirm.isEnabled }
        confirm.performClick()
        assertEquals(LoginActivity::class.java.name, next(settings).component?.className)
        assertNull(App.myAccount)
        // Reading the phone's account again gives a different userId and no dolls, which shows the
        // old account was removed.
        val fresh = cloud.account(phone)
        assertNotEquals("the account is gone", account.userId, fresh.userId)
        assertTrue(fresh.dolls.isEmpty())
    }

    @Test
    fun newerVersionShowsTheBadgeAndTheUpdateDialog() {
        // The server offers version 9.9.9 with release notes.
        cloud.settings.release("9.9.9", "Faster replies")
        signIn()
        val settings = settings()
        // stVersionNew is the badge that marks a newer version.
        assertTrue(settings.viewBinding.stVersionNew.isShown)
        settings.viewBinding.tvVersionName.performClick()
        var dialog = updateDialog(settings)
        assertEquals("9.9.9", dialog.viewBinding!!.tvVersion.text.toString())
        assertEquals("Faster replies", dialog.viewBinding!!.tvDesc.text.toString())
        // Positive opens the store page for this package with ACTION_VIEW.
        dialog.viewBinding!!.positive.performClick()
        val market = next(settings)
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("https://play.google.com/store/apps/details?id=${settings.packageName}", market.dataString)

        settings.viewBinding.tvVersionName.performClick()
        dialog = updateDialog(settings)
        // Declining with negative stores today's date under update_reminder.
        dialog.viewBinding!!.negative.performClick()
        assertEquals(APPUtils.getCurrentDateString(), MMKV.defaultMMKV().decodeString("update_reminder"))
    }

    @Test
    fun noUpdateIsToldAndAForcedOneCannotBeDeclined() {
        signIn()
        val settings = settings()
        assertFalse(settings.viewBinding.stVersionNew.isShown)
        settings.viewBinding.tvVersionName.performClick()
        // With no newer release, the version tap shows the dqyjzx toast instead of a dialog.
        assertEquals(settings.getString(R.string.dqyjzx), ShadowToast.getTextOfLatestToast())

        // forceUpdate = 1 publishes a forced release, and the user signs in again afterwards.
        cloud.settings.release("9.9.9", "Required", forceUpdate = 1)
        signIn()
        // The reminder date is set to today, yet Home still shows the dialog: a forced update does
        // not wait on it.
        MMKV.defaultMMKV().encode("update_reminder", APPUtils.getCurrentDateString())
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        val dialog = updateDialog(home)
        dialog.viewBinding!!.apply {
            assertTrue(stUpdateNow.isShown && tvTips.isShown)
            // The forced dialog hides both ordinary buttons and offers only stUpdateNow and its
            // tip.
            assertFalse(negative.isShown || positive.isShown)
            stUpdateNow.performClick()
        }
        assertEquals(Intent.ACTION_VIEW, next(home).action)
        // The dialog is still added after the store opens.
        assertTrue("a forced update stays open", dialog.isAdded)
    }

    @Test
    fun chineseChosenInLanguageStaysAfterANewStart() {
        val account = signIn()
        val settings = settings()
        settings.viewBinding.tvLanguage.performClick()
        val language = start<LanguageActivity>(next(settings))
        val list = language.viewBinding.rvList
        // Both counts must be 2: the adapter holds both languages and both rows are laid out, so
        // texts can read them.
        waitUntil("the languages") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        // texts returns blank texts too; filtering leaves the two names, with Chinese first, at
        // row 0.
        assertEquals(listOf("中文", "English"), texts(list).filter { it.isNotEmpty() })
        row(list, 0).performClick()
        val home = next(language)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // Home starts with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays in the old
        // language.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The choice reaches the server as "chs", keyed by the account's phone.
        assertEquals("chs", cloud.records { cloud.settings.languages[account.phone] })
        val my = myTab(start(home)).requireView()
        assertEquals("设置", my.findViewById<TextView>(R.id.st_settings).text.toString())
        assertEquals("帮助", my.findViewById<TextView>(R.id.st_help).text.toString())

        // A new start: the process begins in the system's language.
        Locale.setDefault(Locale.US)
        // Puts the application's resources back to US English, as a fresh process would have them;
        // the English text of zxzh proves the reset worked.
        val app = RuntimeEnvironment.getApplication()
        app.resources.configuration.setLocale(Locale.US)
        app.resources.updateConfiguration(app.resources.configuration, app.resources.displayMetrics)
        assertEquals("Delete account", app.getString(R.string.zxzh))
        (app as App).onCreate()
        // Settings shows zxzh in Chinese after App.onCreate runs again, so the saved choice was
        // applied at start.
        val again = open(SettingsActivity::class.java) { SettingsActivity.start(it) }
        assertEquals("注销账号", again.viewBinding.tvZs.text.toString())
    }

    @Test
    fun topicsListedDeletedReorderedAddedAndEdited() {
        cloud.records { cloud.account(phone).dolls.add(CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear")) }
        signIn(phone)
        cloud.records {
            // Adds three custom topics in order and one tagged science. The screen is opened for
            // "custom", so only three rows appear.
            listOf("Tell a story", "Count to ten", "Sing a song").forEach { cloud.settings.addTopic("D1", it) }
            cloud.settings.addTopic("D1", "Dinosaurs", "science")
        }
        val screen = open(MyTopicActivity::class.java) { MyTopicActivity.start(it, "D1", "custom") }
        val list = screen.viewBinding.rvList
        waitUntil("the topics") { list.childCount == 3 }
        assertEquals(listOf("Tell a story", "Count to ten", "Sing a song"), topics(list))

        row(list, 0).performClick()
        // Tapping a row asks to delete it, and this dialog confirms with its positive button.
        messageDialog(screen).requireView().findViewById<View>(R.id.positive).performClick()
        waitUntil("the delete") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Count to ten", "Sing a song"), serverTopics())

        // tvOrder enters reorder mode. dataMove(0, 1) moves the first row below the second,
        // turning [Count to ten, Sing a song] into [Sing a song, Count to ten], and stOk saves.
        screen.viewBinding.tvOrder.performClick()
        (list.adapter as MyTopicActivity.MyAdapter).dataMove(0, 1)
        screen.viewBinding.stOk.performClick()
        // tvOrder shows again once the screen has left reorder mode after saving.
        waitUntil("the order saved") { screen.viewBinding.tvOrder.isShown }
        assertEquals(listOf("Sing a song", "Count to ten"), serverTopics())

        screen.viewBinding.stAdd.performClick()
        val add = start<AddTopicActivity>(next(screen))
        // The surrounding spaces are trimmed, so the topic is listed as "Dance".
        add.viewBinding.etContent.setText("  Dance  ")
        add.viewBinding.stOk.performClick()
        waitUntil("the topic added") { add.isFinishing }
        // The new topic is appended after the existing two.
        waitUntil("the list reloaded") { topics(list) == listOf("Sing a song", "Count to ten", "Dance") }

        // tv_edit on the third row opens AddTopicActivity filled with that topic's text.
        row(list, 2).findViewById<View>(R.id.tv_edit).performClick()
        val edit = start<AddTopicActivity>(next(screen))
        assertEquals("Dance", edit.viewBinding.etContent.text.toString())
        edit.viewBinding.etContent.setText("Dance together")
        edit.viewBinding.stOk.performClick()
        waitUntil("the topic edited") { edit.isFinishing }
        assertEquals(listOf("Sing a song", "Count to ten", "Dance together"), serverTopics())
        // The science topic is left untouched throughout.
        assertEquals(listOf("Dinosaurs"), serverTopics("science"))
    }

    @Test
    fun logsWrittenWhileSignedInAreUploadedFromHome() {
        val account = signIn()
        // Opening Settings while signed in writes a log entry that names SettingsActivity.
        open(SettingsActivity::class.java) { SettingsActivity.start(it) }
        // LogService runs only when runServices invokes it. Its file lands in the private l_o_g
        // directory, in a folder per user.
        runServices(LogService::class.java)
        val dir = File(RuntimeEnvironment.getApplication().getDir("l_o_g", Context.MODE_PRIVATE), "log_${account.userId}")
        val log = dir.listFiles()!!.single()
        // The file name is the account data's currentTime, then the userId, then .txt.
        assertEquals("${App.myAccount.data.currentTime}_${account.userId}.txt", log.name)
        val written = log.readText()
        assertTrue(written.contains("SettingsActivity"))

        open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        // Opening Home started an upload, which runServices now runs.
        runServices(UploadService::class.java)
        waitUntil("the report") { cloud.records { cloud.settings.logReports.isNotEmpty() } }
        val report = cloud.records { cloud.settings.logReports.single() }
        assertEquals(account.userId, report.userId)
        // The server names the stored file "log/" plus the file name plus "_0".
        assertEquals("log/${log.name}_0", report.fileId)
        // The uploaded bytes match the file's text exactly.
        assertEquals(written, cloud.records { cloud.growth.upload(report.fileId) }?.decodeToString())
        assertFalse("the uploaded file is deleted", log.exists())
    }

    /** Runs the services that the app started, of [type], as the system would. */
    private fun <T : IntentService> runServices(type: Class<T>) {
        // Robolectric records services that were started instead of running them.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits for at least one recorded start. Every recorded start is then drained, and only
        // those for type are built, created and given their Intent; the rest are dropped.
        waitUntil("the services") { app.peekNextStartedService() != null }
        generateSequence { app.nextStartedService }.filter { it.component?.className == type.name }.forEach {
            val service = Robolectric.buildService(type, it).create().get()
            type.getMethod("onHandleIntent", Intent::class.java).invoke(service, it)
        }
    }

    /** Home, its "my" tab, then Settings, as the user goes. */
    private fun settings(): SettingsActivity {
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        // Clicks st_settings in the my tab.
        myTab(home).requireView().findViewById<View>(R.id.st_settings).performClick()
        // Home may start other screens; the filter takes the first intent for SettingsActivity.
        return start(next(home) { it.component?.className == SettingsActivity::class.java.name })
    }

    private fun myTab(home: HomeActivity): MyFragment {
        // Tab 2 is the my tab; its fragment is fetched by HomeActivity.MY once its view shows.
        home.viewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        waitUntil("the my tab") { home.supportFragmentManager.findFragmentByTag(HomeActivity.MY)?.view?.isShown == true }
        return home.supportFragmentManager.findFragmentByTag(HomeActivity.MY) as MyFragment
    }

    private fun messageDialog(activity: FragmentActivity): MessageDialog {
        // Waits for a MessageDialog with a view, then returns the last one added, the newest when
        // several exist.
        waitUntil("the dialog") { activity.supportFragmentManager.fragments.any { it is MessageDialog && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().last()
    }

    private fun updateDialog(activity: FragmentActivity): UpdateDialog {
        waitUntil("the update dialog") { activity.supportFragmentManager.fragments.any { it is UpdateDialog && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().last()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition stays null until that row is laid out.
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun topics(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }

    private fun serverTopics(tag: String = "custom"): List<String> = cloud.records {
        // Topics of the given tag, in sortOrder, as the server orders them.
        cloud.settings.topics["D1"].orEmpty().filter { it.tag == tag }.sortedBy { it.sortOrder }.map { it.topic }
    }

    /** The next screen [activity] starts (skipping others until [which] holds). */
    private fun next(activity: Activity, which: (Intent) -> Boolean = { true }): Intent {
        var found: Intent? = null
        waitUntil("the next screen") {
            // Each poll drains started intents until one passes which or none remain, and the
            // rejected ones are lost. Example: if A then Settings were started and which looks for
            // Settings, A is discarded and Settings is returned.
            do found = shadowOf(activity).nextStartedActivity while (found != null && !which(found!!))
            found != null
        }
        return found!!
    }
}
