/*
 * Drives the My tab, Discover, the NFC story cards, help and support, the FAQ guides, the in-app
 * web pages and the privacy links through Robolectric, tapping as a signed-in user would. Each
 * test checks both the screens and what `cloud.records` holds afterwards. Each test seeds the
 * records first, then reaches a screen through helpers such as myTab, storyCards and home. Because
 * the app loads its data asynchronously, the tests wait on results with waitUntil. Robolectric
 * only records activity starts, so each tapped screen is taken from the shadow's
 * nextStartedActivity and launched by hand. The helpers at the end build NFC tags and dispatch
 * them the way the system would, and reach the page's JavaScript bridge inside the web screen.
 */
package com.landalix.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.EdiTextDialog
import com.landalix.app.module.dialog.GenuinePiracyDialog
import com.landalix.app.module.dialog.KefuDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.NFCTouchDialog
import com.landalix.app.module.dialog.PrivacyDialog
import com.landalix.app.module.home.ConfigGuideActivity
import com.landalix.app.module.home.DiscoverFragment
import com.landalix.app.module.home.FaqActivity
import com.landalix.app.module.home.GoodsFragment
import com.landalix.app.module.home.HelpFeedbackActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.MyFragment
import com.landalix.app.module.home.NfcActivity
import com.landalix.app.module.home.SpecialGoodsActivity
import com.landalix.app.module.login.WelcomeActivity
import com.landalix.app.module.net.AgreementActivity
import com.landalix.app.module.net.WebViewActivity
import com.landalix.app.module.net.WebViewFragment
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import standin.MyArea
import java.math.BigInteger
import java.security.MessageDigest

/** The My page, Discover, the NFC story cards, help and support, and the web pages, as a user goes through them. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class MyTest : JobTest() {

    /**
     * Read through RuntimeEnvironment on each access, so it returns the application of the test
     * now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun myTabShowsTheAccountChangesTheNicknameAndOpensOrders() {
        // The freshly signed-in account carries the nickname User8000, which the assertions below
        // expect.
        val account = signIn()
        // Bound two days before now, the doll must show 3 days of company, so the count includes
        // the day of binding.
        cloud.records { account.dolls.add(CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear").apply { bindTime -= 2 * 86_400_000L }) }
        val (home, my) = myTab()
        val b = my.viewBinding!!
        waitUntil("the partners") { texts(b.rvMyPartner).contains("Bear") }
        assertTrue(texts(b.rvMyPartner).contains(home.getString(R.string.alread_accompany_day, 3)))
        assertEquals("User8000", b.tvNick.text.toString())
        // The second line under the nickname shows the account's user ID.
        assertEquals(account.userId, b.tvPhone.text.toString())

        val dialog = editNick(my, "Mia")
        waitUntil("the new nickname") { b.tvNick.text.toString() == "Mia" }
        // A valid nickname dismisses the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded)
        // Signing in again reloads the account from the server records, so the next check proves
        // the nickname was saved there and not only shown on screen.
        signIn()
        assertEquals("the nickname is kept", "Mia", App.myAccount.data.userNick)

        // Each row starts a web screen whose url extra is the matching page constant.
        b.stOrder.performClick()
        assertEquals(AppConfig.My_Order, shadowOf(home).nextStartedActivity.getStringExtra("url"))
        b.consExchangeOrder.performClick()
        assertEquals(AppConfig.Exchange_List, shadowOf(home).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun aNicknameOutsideTheRuleIsRefused() {
        val account = signIn()
        val (home, my) = myTab()
        // The "!" breaks the nickname rule. The app toasts the tip, keeps the dialog open and
        // changes neither the server record nor the shown name.
        val dialog = editNick(my, "Mia!")
        assertEquals(home.getString(R.string.motify_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("User8000", account.nick)
        assertEquals("User8000", my.viewBinding!!.tvNick.text.toString())
    }

    @Test
    fun discoverTabShowsTheGoodsLoadsTheNextPageAndOpensAProduct() {
        signIn()
        // Adds 22 goods to what the records already hold. The first page must bring at least 20
        // and the second ends at 25, so three items come from the existing records.
        cloud.records { repeat(22) { cloud.my.goods.add(mapOf("seriesName" to "Festival", "typeId" to 10 + it, "typeName" to "Lantern $it")) } }
        val home = home()
        // Tab index 1 is Discover.
        home.viewBinding.tabhost.tabWidget.getChildTabViewAt(1).performClick()
        waitUntil("the discover tab") { home.supportFragmentManager.findFragmentByTag(HomeActivity.DISCOVER)?.view?.isShown == true }
        // The goods grid lives in a child fragment of DiscoverFragment, so it is looked up there
        // rather than in the activity.
        val goods = fragment<GoodsFragment>(home.supportFragmentManager.findFragmentByTag(HomeActivity.DISCOVER) as DiscoverFragment)
        val grid = goods.viewBinding!!.rvData
        val adapter = grid.adapter as RecyclerAdapter<*>
        waitUntil("the first page") { adapter.dataSize >= 20 }
        assertTrue(texts(grid).containsAll(listOf("Plush Bear", "Classic")))
        // Scrolling to the last item makes the adapter ask for the next page.
        grid.scrollToPosition(adapter.itemCount - 1)
        waitUntil("the next page") { adapter.dataSize == 25 }
        // Rows are recycled, so the test scrolls back and waits for position 0 to have a view
        // holder before clicking it.
        grid.scrollToPosition(0)
        waitUntil("the first row") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first product has type ID 1, which fills the product-details URL pattern.
        assertEquals(String.format(AppConfig.PRODUCTDETAILS_URL, 1), shadowOf(home).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun aHiddenStoryCardOpensItsGiftWhichIsRedeemed() {
        val account = nfc(enabled = true)
        val (nfc, controller) = storyCards()
        // A URI record for the hidden card. Instead of a story page, the app starts the gift
        // screen.
        touch(nfc, controller, "https://story.example/story/?id=TERENA01#/")
        val gift = shadowOf(nfc).nextStartedActivity
        assertEquals(SpecialGoodsActivity::class.java.name, gift.component?.className)
        assertEquals("TERENA01", gift.getStringExtra("snCode"))
        // nfcCardId is the tag ID built in touch, written in upper-case hex: bytes 04 A1 B2 C3
        // give 04A1B2C3.
        assertEquals("04A1B2C3", gift.getStringExtra("nfcCardId"))
        // Opening the gift screen is what redeems the card, and the server record then names this
        // user.
        val special = launch(SpecialGoodsActivity::class.java, gift).get()
        assertEquals("Moon Rabbit", special.viewBinding.tvNick.text.toString())
        waitUntil("the redemption") { cloud.records { cloud.my.cards.getValue("TERENA01").redeemedBy } == account.userId }
        // Exchange opens the hidden-series page for this SN code and finishes the gift screen.
        special.viewBinding.tvExchange.performClick()
        assertEquals(String.format(AppConfig.Hide_Series_Exchange, "TERENA01"), shadowOf(special).nextStartedActivity.getStringExtra("url"))
        assertTrue(special.isFinishing)

        // After a pause and resume of the story list, the test expects the redeemed label on the
        // card.
        controller.pause().resume()
        waitUntil("the redeemed story") { texts(nfc.viewBinding.rvData).contains(nfc.getString(R.string.redeemed)) }
    }

    @Test
    fun cardsWithoutAGiftOpenTheirStoryAndAFakeOneIsCalledOut() {
        nfc(enabled = true)
        val (nfc, controller) = storyCards()
        // A plain text record holding only the SN code works as well as a URI. A card without a
        // gift opens its story URL with the card ID added as nfcCardId.
        touch(nfc, controller, "TERENA02")
        assertEquals("https://story.example/story/?id=TERENA02&nfcCardId=04A1B2C3#/", shadowOf(nfc).nextStartedActivity.getStringExtra("url"))

        // FAKE0001 has no card in the records, so the app shows the piracy dialog instead.
        touch(nfc, controller, "https://story.example/story/?id=FAKE0001#/")
        val piracy = dialog<GenuinePiracyDialog>(nfc)
        assertTrue(texts(piracy.requireView()).contains(nfc.getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member)))
    }

    @Test
    fun withNfcOffTheCardButtonAsksToTurnItOn() {
        nfc(enabled = false)
        val (nfc, _) = storyCards()
        // Registers an activity for the NFC settings action, so the intent resolves when the
        // dialog's positive button starts it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_NFC_SETTINGS), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "NfcSettings" }
        })
        // With NFC off, the card button shows a MessageDialog instead of the touch dialog.
        nfc.viewBinding.bnTouch.performClick()
        val off = dialog<MessageDialog>(nfc)
        assertTrue(texts(off.requireView()).contains(nfc.getString(R.string.nfc_switch_not_turned_on)))
        off.requireView().findViewById<View>(R.id.positive).performClick()
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(nfc).nextStartedActivity.action)
    }

    @Test
    fun helpOpensSupportWithItsContactsAndTheGuidePages() {
        signIn()
        val (home, my) = myTab()
        my.viewBinding!!.stHelp.performClick()
        val help = launch(HelpFeedbackActivity::class.java, shadowOf(home).nextStartedActivity).get()
        // The greeting fills hello_x with the account's nickname.
        assertEquals(help.getString(R.string.hello_x, "User8000"), help.viewBinding.tvGreeting.text.toString())
        val rows = help.viewBinding.rvHelpList
        // Row 0 opens the support dialog. Rows 1 and 2 open the usage and question pages, each URL
        // formatted with the current language.
        rows.getChildAt(0).performClick()
        val kefu = dialog<KefuDialog>(help)
        // The contacts come from the server, so the test waits for the phone number before
        // checking the online-support line.
        waitUntil("the support contacts") { kefu.viewBinding!!.messageCall.text.contains("4001234567") }
        assertEquals(help.getString(R.string.online_support2, "support@example.com"), kefu.viewBinding!!.messageInfo.text.toString())

        val lang = MultiLanguageUtil.getInstance().languageType
        rows.getChildAt(1).performClick()
        assertEquals(String.format(AppConfig.USING_URL, lang), shadowOf(help).nextStartedActivity.getStringExtra("url"))
        rows.getChildAt(2).performClick()
        assertEquals(String.format(AppConfig.QUESTION_URL, lang), shadowOf(help).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun faqListsTheSeriesAndShowsTheirSetUpGuides() {
        signIn()
        val faq = open(FaqActivity::class.java) { FaqActivity.start(it) }
        val series = faq.viewBinding.rvDeviceSeries
        // Two series come from the server, and Classic is listed first.
        waitUntil("the series") { series.adapter!!.itemCount == 2 && texts(series).firstOrNull() == "Classic" }
        series.getChildAt(0).performClick()
        val guide = launch(ConfigGuideActivity::class.java, shadowOf(faq).nextStartedActivity).get()
        val pages = guide.viewBinding.rvGuide
        waitUntil("the guide") { pages.adapter!!.itemCount == 3 }
        // Guide page URLs are built on the cloud's base URL, so the first page points at the
        // server this test runs against.
        assertEquals(cloud.baseUrl() + "files/guide-1p1.png", (pages.adapter as RecyclerAdapter<*>).getItem(0))
        // Pictures load asynchronously. The wait ends once the first image is a bitmap not made
        // from the default resource wd_touxiang.
        waitUntil("the pictures") {
            val picture = pages.getChildAt(0)?.findViewById<ImageView>(R.id.iv_image)?.drawable
            picture is BitmapDrawable && shadowOf(picture).createdFromResId != R.drawable.wd_touxiang
        }
    }

    @Test
    fun aWebPageLoadsWithItsLanguageAndHeadersAndTheBridgeAnswers() {
        val account = signIn()
        val web = open(WebViewActivity::class.java) { WebViewActivity.toWebView(it, AppConfig.My_Order) }
        val page = shadowOf(systemWebView(web))
        val lang = MultiLanguageUtil.getInstance().languageType
        // The page URL gets lang and nationShort query parameters appended before loading.
        assertEquals(AppConfig.My_Order + "?lang=$lang&nationShort=EN", page.lastLoadedUrl)
        val headers = page.lastAdditionalHttpHeaders
        // The page load carries sessionId, timestamp, key and sign headers. sign is the MD5 of
        // (the MD5 of timestamp, user ID and secret) followed by key, recomputed here with md5.
        assertEquals(account.sessionId, headers["sessionId"])
        assertEquals(md5(md5(headers["timestamp"] + account.userId + "SIGN_SECRET_PLACEHOLDER") + headers["key"]), headers["sign"])

        // The bridge is registered under the name client, the name page scripts call it by.
        val client = page.getJavascriptInterface("client") as WebViewFragment.AndroidJavaScript
        // enterUrl answers asynchronously by loading a javascript: URL that calls app.getUserInfo
        // with the user as JSON.
        client.enterUrl()
        waitUntil("the user info") { page.lastLoadedUrl.startsWith("javascript:app.getUserInfo(") }
        assertTrue(page.lastLoadedUrl.contains("\"userId\":\"${account.userId}\""))
        // getSign appends &key= and the secret to the given query and hashes it once.
        assertEquals(md5("a=1&key=SIGN_SECRET_PLACEHOLDER"), client.getSign("a=1"))
        client.copyText("ORDER-1")
        assertEquals("ORDER-1", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // goToWebView starts another web screen for the given URL, and pageBack finishes this one.
        client.goToWebView(AppConfig.Exchange_List)
        assertEquals(AppConfig.Exchange_List, shadowOf(web).nextStartedActivity.getStringExtra("url"))
        client.pageBack()
        waitUntil("the page closes") { web.isFinishing }
    }

    @Test
    fun theBridgeGivesItsInfoBeforeSignIn() {
        // Nobody signs in here, yet enterUrl still answers with app.getUserInfo.
        val url = String.format(AppConfig.USERAGREEMENT_URL, MultiLanguageUtil.getInstance().languageType)
        val web = open(WebViewActivity::class.java) { WebViewActivity.toWebView(it, url) }
        val page = shadowOf(systemWebView(web))
        (page.getJavascriptInterface("client") as WebViewFragment.AndroidJavaScript).enterUrl()
        waitUntil("the info") { page.lastLoadedUrl.startsWith("javascript:app.getUserInfo(") }
    }

    @Test
    fun onlyTheAppsOwnPagesOpenFromALinkAndGetTheSign() {
        // A link to a host outside the app's own pages closes the screen at once.
        val other = launch(WebViewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("link://other.example/claim"))).get()
        assertTrue(other.isFinishing)
        // A link to the app's own host opens the matching page, with the same query parameters as
        // a page opened from inside the app.
        val web = launch(WebViewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("link://h5.example/mall/myOrder"))).get()
        val view = systemWebView(web)
        val lang = MultiLanguageUtil.getInstance().languageType
        assertEquals(AppConfig.My_Order + "?lang=$lang&nationShort=EN", shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).getJavascriptInterface("client") as WebViewFragment.AndroidJavaScript
        assertEquals(md5("a=1&key=SIGN_SECRET_PLACEHOLDER"), client.getSign("a=1"))
        // The user follows a link off the app's pages.
        shadowOf(view).webViewClient.onPageStarted(view, "https://other.example/", null)
        // Once a page outside the app's own has started, getSign answers with an empty string
        // instead of a signature.
        assertEquals("", client.getSign("a=1"))
    }

    @Test
    fun trialPlayFromAWebPageReturnsHome() {
        signIn()
        val web = open(WebViewActivity::class.java) { WebViewActivity.toWebView(it, AppConfig.My_Order) }
        // EventBus calls onEvent on registered objects. Unregistering in finally keeps a failing
        // call from leaving the subscriber on the shared bus.
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            (shadowOf(systemWebView(web)).getJavascriptInterface("client") as WebViewFragment.AndroidJavaScript).trialPlay("D1")
        } finally {
            EventBus.getDefault().unregister(events)
        }
        // The test only checks that some MsgEvent with what 1035 was posted. The web screen must
        // also finish and start Home.
        assertTrue(events.got.any { it.what == 1035 })
        assertTrue(web.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)
    }

    @Test
    fun thePrivacyDialogsLinksOpenTheAgreements() {
        // WelcomeActivity shows a single PrivacyDialog at launch; single() fails if there is none
        // or more than one.
        val welcome = launch(WelcomeActivity::class.java).get()
        val privacy = welcome.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        val text = privacy.viewBinding!!.tvXieyi
        // The agreement text holds its links as ClickableSpans. The first opens the user agreement
        // and the second the privacy agreement.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val lang = MultiLanguageUtil.getInstance().languageType
        links.forEachIndexed { i, link ->
            link.onClick(text)
            val agreement = launch(AgreementActivity::class.java, shadowOf(welcome).nextStartedActivity).get()
            val url = String.format(if (i == 0) AppConfig.USERAGREEMENT_URL else AppConfig.PRIVACY_USERAGREEMENT_URL, lang)
            assertEquals(url, shadowOf(agreement.viewBinding.webview).lastLoadedUrl)
        }
        // Checked after the loop, the count catches a text with fewer than two links, which the
        // loop alone would let pass.
        assertEquals(2, links.size)
    }

    /**
     * Starts Home through HomeActivity.start from a plain host activity, then launches the
     * recorded intent, so Home receives the extras start puts on it.
     */
    private fun home(): HomeActivity {
        val host = launch(Activity::class.java).get()
        HomeActivity.start(host, false)
        return launch(HomeActivity::class.java, shadowOf(host).nextStartedActivity).get()
    }

    /** What the app posts on its event bus. */
    class Events {
        /**
         * Every MsgEvent received, in posting order.
         */
        val got = ArrayList<MsgEvent>()
        /**
         * EventBus finds this method by its name and argument type.
         */
        fun onEvent(e: MsgEvent) { got.add(e) }
    }

    /** Signs in and opens Home's "my" tab as the user taps it. */
    private fun myTab(): Pair<HomeActivity, MyFragment> {
        val home = home()
        onTop(home)
        // Tab index 2 is the My tab.
        home.viewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        // The tab switch is not immediate, so the fragment counts as open only once its view is
        // shown.
        waitUntil("the my tab") { home.supportFragmentManager.findFragmentByTag(HomeActivity.MY)?.view?.isShown == true }
        return home to home.supportFragmentManager.findFragmentByTag(HomeActivity.MY) as MyFragment
    }

    /** Taps the pencil, types [nick] and confirms. */
    private fun editNick(my: MyFragment, nick: String): EdiTextDialog {
        my.viewBinding!!.ivEdit.performClick()
        // The dialog is shown from MyFragment's child fragment manager, not the activity's.
        waitUntil("the name dialog") { my.childFragmentManager.fragments.any { it is EdiTextDialog } }
        val dialog = my.childFragmentManager.fragments.filterIsInstance<EdiTextDialog>().single()
        // The nickname goes straight into the edit field. positive submits it, and the caller
        // checks the outcome.
        dialog.viewBinding!!.edit.setText(nick)
        dialog.viewBinding!!.positive.performClick()
        return dialog
    }

    /** The phone has an NFC reader, on or off; the stand-in's factory made a hidden gift card and a story card, and the user checked the story card before. */
    private fun nfc(enabled: Boolean): CloudStandIn.Account {
        // The feature flag and the hardware flag let getDefaultAdapter return an adapter. enabled
        // decides whether NFC counts as on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(enabled)
        val account = signIn()
        cloud.records {
            // TERENA01 is hidden, so it leads to a gift. TERENA02 is already in this user's story
            // list.
            cloud.my.cards["TERENA01"] = MyArea.Card("TERENA01", "T1", "Moon Rabbit", hidden = true)
            cloud.my.cards["TERENA02"] = MyArea.Card("TERENA02", "T2", "Star Bear", hidden = false)
            cloud.my.stories[account.userId] = mutableListOf("TERENA02")
        }
        return account
    }

    /** My's story button opens the story cards, which list the user's stories. */
    private fun storyCards(): Pair<NfcActivity, ActivityController<NfcActivity>> {
        val (home, my) = myTab()
        my.viewBinding!!.stStory.performClick()
        val controller = launch(NfcActivity::class.java, shadowOf(home).nextStartedActivity)
        val nfc = controller.get()
        onTop(nfc)
        // The touch button is shown only once the stories have loaded.
        waitUntil("the stories") { nfc.viewBinding.bnTouch.isShown }
        return nfc to controller
    }

    /** Taps the card button, then holds a card whose NDEF record reads [text] to the phone: the reader hands it to the screen. */
    private fun touch(nfc: NfcActivity, controller: ActivityController<NfcActivity>, text: String) {
        nfc.viewBinding.bnTouch.performClick()
        dialog<NFCTouchDialog>(nfc)
        // Texts starting with http go in as URI records, and anything else as an English text
        // record.
        val record = if (text.startsWith("http")) NdefRecord.createUri(text) else NdefRecord.createTextRecord("en", text)
        // A mock tag with ID bytes 04 A1 B2 C3 and no technologies. The screens report its ID as
        // the card ID.
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), intArrayOf(), arrayOf<Bundle>(), 0L)
        val found = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(record)))
        // Fires the PendingIntent the screen registered for foreground dispatch, the way the
        // system hands over a discovered tag.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).intent.send(app, 0, found)
        // Sending the PendingIntent only records a start, so the recorded intent is delivered to
        // the running screen through newIntent.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        // The touch dialog closes once the card has been read and answered.
        waitUntil("the card's answer") { nfc.supportFragmentManager.fragments.none { it is NFCTouchDialog } }
    }

    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        // Waits for a showing dialog of type T, not just an added fragment. single() then fails if
        // two of that type exist.
        waitUntil("the ${T::class.java.simpleName}") { activity.supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private inline fun <reified T : Fragment> fragment(parent: Fragment): T {
        // A child fragment counts only once its view exists.
        waitUntil("the ${T::class.java.simpleName}") { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The system WebView that the page's X5 view runs on. */
    private fun systemWebView(web: WebViewActivity): WebView {
        val fragment = web.supportFragmentManager.findFragmentByTag("web") as WebViewFragment
        // Depth-first search from the fragment's web view: it returns that view if it is a
        // WebView, else the first WebView among its descendants.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(fragment.viewBinding!!.webView)!!
    }

    /**
     * BigInteger drops leading zero digits, so the hex is padded back to 32 characters. A digest
     * starting with byte 0x0f would otherwise give 31.
     */
    private fun md5(s: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())).toString(16).padStart(32, '0')
}
