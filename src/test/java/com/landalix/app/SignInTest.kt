/*
 * Walks the launch and sign-in flow the way a user would. The path runs through WelcomeActivity
 * with its privacy dialog, then LoginActivity, PhoneLoginActivity and SMSCodeActivity. Each screen
 * is reached by taking the intent the previous one started and starting it. Sign-in state lives in
 * MMKV (the privacy_policy flag and the saved account JSON) and in App.myAccount, which the
 * returning-user test seeds by hand. smsScreen chains the steps up to the code screen, so the
 * successful and the wrong-code tests share one setup.
 */
package com.landalix.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ak.utils.Constants
import com.alibaba.fastjson.JSON
import com.landalix.app.base.App
import com.landalix.app.bean.Account
import com.landalix.app.bean.Data
import com.landalix.app.module.dialog.PrivacyDialog
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.login.LoginActivity
import com.landalix.app.module.login.PhoneLoginActivity
import com.landalix.app.module.login.SMSCodeActivity
import com.landalix.app.module.login.WelcomeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Launch and sign-in, as a user goes through them. */
class SignInTest : JobTest() {

    /**
     * SMS codes are looked up in the cloud under "+1" followed by these ten digits. For waitUntil
     * to see a code, the app must send the number with that prefix.
     */
    private val phone = "2015550123"

    @Test
    fun firstLaunchAcceptsPrivacyOpensAndSignsInWithOneTap() {
        val welcome = launch()
        val privacy = welcome.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        // Accepting the privacy dialog sets the privacy_policy flag that is checked at the end of
        // this test.
        privacy.requireView().findViewById<View>(R.id.positive).performClick()
        val open = welcome.findViewById<View>(R.id.tv_open)
        assertTrue("the open button shows on first launch", open.isShown)
        // tv_open reaches home without a phone sign-in. It still leaves an account stored under
        // save_my_account_data.
        open.performClick()

        val home = next(welcome)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(MMKV.defaultMMKV().decodeBool("privacy_policy"))
        assertEquals("the regions that the cloud serves", 12, Constants.list.size)
        assertNotNull("the one-tap account is kept", MMKV.defaultMMKV().decodeString("save_my_account_data"))
    }

    @Test
    fun laterLaunchWithTheSavedTokenGoesHome() {
        // A real sign-in comes first, to get a token the cloud accepts. The in-memory account is
        // then cleared, so only the saved copy remains, as after a restart.
        val token = signInByPhone()
        App.myAccount = null
        MMKV.defaultMMKV().putBoolean("privacy_policy", true)
        // With the policy already accepted and KEY_FIRST_V200 false, the welcome screen takes its
        // returning-user path.
        MMKV.defaultMMKV().putBoolean(com.landalix.app.base.MyContext.KEY_FIRST_V200, false)
        // The saved account JSON holds nothing but the token, so App.myAccount has to be rebuilt
        // from it during launch.
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(Account().apply {
            data = Data().apply { this.token = token }
        }))

        val welcome = launch()
        assertEquals(HomeActivity::class.java.name, next(welcome).component?.className)
        assertEquals("the refreshed session is kept", token, App.myAccount.data.token)
    }

    @Test
    fun phoneAndSmsCodeSignIn() {
        assertNotNull(signInByPhone())
    }

    @Test
    fun invalidPhoneNumberIsRefused() {
        val phoneLogin = launch(PhoneLoginActivity::class.java).get()
        // The agreement box is ticked first, as in the valid flow, so the refusal can only come
        // from the number itself. No screen starts.
        phoneLogin.findViewById<View>(R.id.view_check).performClick()
        phoneLogin.findViewById<EditText>(R.id.et_phone).setText("12345")
        phoneLogin.findViewById<View>(R.id.st_login).performClick()
        assertEquals(phoneLogin.getString(R.string.please_input_right), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(phoneLogin).nextStartedActivity)
    }

    @Test
    fun aNumberTooShortToReadIsRefused() {
        val phoneLogin = launch(PhoneLoginActivity::class.java).get()
        // A one-digit number fails the same check and gives the same please_input_right toast.
        phoneLogin.findViewById<View>(R.id.view_check).performClick()
        phoneLogin.findViewById<EditText>(R.id.et_phone).setText("1")
        phoneLogin.findViewById<View>(R.id.st_login).performClick()
        assertEquals(phoneLogin.getString(R.string.please_input_right), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(phoneLogin).nextStartedActivity)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val sms = smsScreen()
        val code = cloud.lastSmsCode("+1$phone")!!
        onTop(sms)
        // The wrong code is chosen to differ from the real one. For example, if the real code is
        // 000000 the test types 111111; otherwise it types 000000.
        enterCode(sms, if (code == "000000") "111111" else "000000")
        // Any non-blank toast counts as the refusal; the message text itself is not pinned.
        // App.myAccount must stay null.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
        assertNull(shadowOf(sms).nextStartedActivity)
        assertNull(App.myAccount)
    }

    /** Login screen, agreement, phone number, SMS code: returns the account's token. */
    private fun signInByPhone(): String {
        val sms = smsScreen()
        // Typing the real code completes sign-in, starts HomeActivity and fills App.myAccount.
        enterCode(sms, cloud.lastSmsCode("+1$phone")!!)
        assertEquals(HomeActivity::class.java.name, next(sms).component?.className)
        return App.myAccount.data.token
    }

    private fun smsScreen(): SMSCodeActivity {
        val login = launch(LoginActivity::class.java).get()
        // The agreement box is ticked on each screen before its login button, as the flow
        // requires.
        login.findViewById<View>(R.id.view_check).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        val phoneLogin = start<PhoneLoginActivity>(shadowOf(login).nextStartedActivity)
        phoneLogin.findViewById<EditText>(R.id.et_phone).setText(phone)
        phoneLogin.findViewById<View>(R.id.view_check).performClick()
        phoneLogin.findViewById<View>(R.id.st_login).performClick()
        val sms = start<SMSCodeActivity>(shadowOf(phoneLogin).nextStartedActivity)
        // Waiting for lastSmsCode makes sure the code request reached the cloud before any caller
        // reads the code.
        waitUntil("the SMS code") { cloud.lastSmsCode("+1$phone") != null }
        return sms
    }

    private fun enterCode(sms: Activity, code: String) {
        // et_code is a container of single-character boxes. Each character of code goes into its
        // own box in order, so code must not be longer than the number of boxes.
        val boxes = editTexts(sms.findViewById(R.id.et_code))
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    /**
     * Collects EditTexts depth-first in child order, so boxes[0] is the leftmost box.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launch(): WelcomeActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return launch(WelcomeActivity::class.java, intent).get()
    }

    private fun next(activity: Activity): Intent {
        // peek does not consume the intent while the wait is running; nextStartedActivity then
        // removes it and returns it.
        waitUntil("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }
}
