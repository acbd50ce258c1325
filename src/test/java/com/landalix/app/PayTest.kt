/*
 * Drives the app's paying paths end to end under Robolectric: SVIP for doll D1 from the home
 * screen or the VIP centre, the tutor card from the English teach package screen, and the link
 * that returns from a payment. Each test seeds the signed-in account inside cloud.records and
 * opens a screen. It then pays through payWith, which clears PayManager's click debounce by
 * reflection and picks a row in PayTypeDialog. The outcome is read back from the single order in
 * cloud.pay.orders and from the views. Tests that set Wallets.paying see the order paid, the
 * others see it left unpaid, and the After method puts the flag back between tests.
 */
package com.landalix.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bubbot.app.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.module.dialog.BuyDeviceDialog
import com.landalix.app.module.dialog.PayTypeDialog
import com.landalix.app.module.dialog.RightsExpireDialog
import com.landalix.app.module.dialog.SvipServerPromptDialog
import com.landalix.app.module.dialog.VipGivenDialog
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachPackageActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.home.VipCenterActivity
import com.landalix.app.module.settings.SettingsActivity
import com.talrera.compose.main.MiddleAlipayActivity
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import standin.PayArea
import standin.Wallets
import java.time.Duration

/** Buying SVIP for a doll and the tutor's card, through the wallets' stand-ins. */
class PayTest : JobTest() {

    /**
     * Wallets.paying lives on a shared object, not on the test instance, so without this reset a
     * test that pays would leave the next test's order paid.
     */
    @After
    fun payerBacksOutAgain() {
        Wallets.paying = false
    }

    /**
     * Builds doll D1 named Bear, lets the caller set its fields and adds it to the account inside
     * cloud.records. The same object is returned, so a test can later read the fields the app
     * changed on it, such as vipLeftTime or svipState.
     */
    private fun dollOnAccount(setUp: CloudStandIn.Doll.() -> Unit): CloudStandIn.Doll = cloud.records {
        CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear").apply(setUp).also { cloud.account(PHONE).dolls.add(it) }
    }

    /** Home as the app opens it after sign-in, with its device tab. */
    private fun home(): Pair<HomeActivity, androidx.fragment.app.Fragment> {
        signIn(PHONE)
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        // The tab is looked up by the name Bear, which must match the doll's name in
        // dollOnAccount.
        return home to deviceTab(home, "Bear")
    }

    /**
     * Pays through the pay-type dialog: [row] 0 is WeChat, 1 Alipay. The pay debounce outlives a
     * test while the clock starts anew each test, so it starts anew too, and more than a second
     * passes first, as on a phone that has been on a while.
     */
    private fun payWith(screen: FragmentActivity, row: Int, buy: View) {
        // payManager is a private field of the ComposeManager object, so it is read by reflection;
        // renaming either field breaks every pay test here.
        val manager = ComposeManager::class.java.getDeclaredField("payManager").apply { isAccessible = true }.get(ComposeManager)
        PayManager::class.java.getDeclaredField("localClickTime").apply { isAccessible = true }.setLong(manager, 0)
        // With the last click set to 0 and the looper clock moved on by 1100 ms, the gap is 1100
        // ms, so the click below is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        buy.performClick()
        // The dialog is a fragment of the screen itself, so the screen's own fragment manager is
        // searched; single() fails if a second click opened a second dialog.
        waitUntil("the pay types") { screen.supportFragmentManager.fragments.any { it is PayTypeDialog } }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PayTypeDialog>().single()
        // The list fills after the dialog shows, so both rows are awaited before the chosen one is
        // clicked and positive confirms it.
        waitUntil("the rows") { dialog.viewBinding!!.rvType.childCount == 2 }
        dialog.viewBinding!!.rvType.getChildAt(row).performClick()
        dialog.viewBinding!!.positive.performClick()
    }

    @Test
    fun aPayReturnLinkBringsBackOnlyTheHomeScreen() {
        fun link(screen: Class<*>) = Intent(Intent.ACTION_VIEW, Uri.parse("link://pay?name=${screen.name}/done"))
        val other = launch(MiddleAlipayActivity::class.java, link(SettingsActivity::class.java)).get()
        // The link naming Settings finishes MiddleAlipayActivity and starts nothing.
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
        val back = launch(MiddleAlipayActivity::class.java, link(HomeActivity::class.java)).get()
        // The link naming Home starts HomeActivity, read back from the intent the shadow recorded.
        assertEquals(HomeActivity::class.java.name, shadowOf(back).nextStartedActivity.component?.className)
    }

    /** WeChat's answer, as the stand-in WeChat hands it to the app's entry screen. */
    private fun weChatAnswers() {
        // The entry screen must finish by itself once it has handled the answer, or the test fails
        // here.
        assertTrue(next(WXPayEntryActivity::class.java).isFinishing)
    }

    /**
     * single() throws on no order and on two, so each caller also checks that exactly one order
     * was placed.
     */
    private fun order(): PayArea.Order = cloud.records { cloud.pay.orders.values.single() }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun svipRunOutOnHomeLeadsToTheVipCentreWhereWeChatLeavesItUnpaid() {
        // Fee type 2 with svipState 1 and no time left are the settings under which Home shows
        // RightsExpireDialog below.
        val doll = dollOnAccount { feeType = 2; svipState = 1; vipLeftTime = 0 }
        val (home, main) = home()
        // The expiry dialog hangs off the device tab's child fragment manager, not the activity's.
        waitUntil("the expiry dialog") { main.childFragmentManager.fragments.any { it is RightsExpireDialog } }
        main.childFragmentManager.fragments.filterIsInstance<RightsExpireDialog>().single().viewBinding!!.positive.performClick()
        val vip = next(VipCenterActivity::class.java)
        val b = vip.viewBinding
        // Plans and rights arrive from the cloud after the screen opens, so their texts are
        // awaited; the pager check catches a plans pager laid out with zero height.
        waitUntil("the plans and rights") { texts(b.root).containsAll(listOf("SVIP month", "Unlimited chats", "Growth reports")) }
        assertTrue("the plans' pager has a height", b.vpItemVip.height > 0)

        // With the agreement not yet ticked, the subscribe button must only show the
        // please_agree_vip_agreement toast and open no pay dialog.
        b.btnSubscribe.performClick()
        assertEquals(vip.getString(R.string.please_agree_vip_agreement), ShadowToast.getTextOfLatestToast())
        assertTrue(vip.supportFragmentManager.fragments.none { it is PayTypeDialog })

        b.ivCheck.performClick()
        payWith(vip, 0, b.btnSubscribe)
        weChatAnswers()
        // The answer reaches the VIP centre through posted work, so the looper is drained before
        // the order and views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val order = order()
        // The order keeps its type and the WeChat channel with paid still false, since
        // Wallets.paying was not set.
        assertEquals(listOf("3", PayArea.WECHAT, false), listOf(order.type, order.channel, order.paid))
        // relatedId is a JSON object; Gson turns it into a map so key order does not matter, and
        // deviceId ties the order to D1.
        assertEquals(mapOf("vipLevel" to "1", "deviceId" to "D1"), Gson().fromJson(order.relatedId, Map::class.java))
        // Unpaid, the screen keeps the plan list and subscribe bar, hides the member view, and the
        // doll's time stays at 0.
        assertTrue(b.scroll.isShown && b.bottomContainer.isShown)
        assertFalse(b.consShow.isShown)
        assertEquals(0L, doll.vipLeftTime)
    }

    @Test
    fun weChatPaidMakesTheDollSvip() {
        val doll = dollOnAccount { feeType = 2; svipState = 1; vipLeftTime = 0 }
        signIn(PHONE)
        val vip = open(VipCenterActivity::class.java) { VipCenterActivity.start(it, BlueToothDeviceInfo().apply { deviceId = "D1"; feeType = 2 }) }
        val b = vip.viewBinding
        waitUntil("the plans") { texts(b.root).contains("SVIP month") }
        b.ivCheck.performClick()
        // Set before paying, so the wallet reports success and the order is marked paid.
        Wallets.paying = true
        payWith(vip, 0, b.btnSubscribe)
        weChatAnswers()
        // After a paid order the VIP centre swaps the plan list for the member view consShow.
        waitUntil("the member view") { b.consShow.isShown }
        assertFalse(b.scroll.isShown)
        assertTrue(order().paid)
        // The doll started with 0 left, so its time now equals exactly the first plan's duration.
        assertEquals(PayArea.PLANS[0].duration, doll.vipLeftTime)
    }

    @Test
    fun alipayBackedOutLeavesTheVipCentreAsItWas() {
        dollOnAccount { feeType = 2; svipState = 1; vipLeftTime = 0 }
        signIn(PHONE)
        val vip = open(VipCenterActivity::class.java) { VipCenterActivity.start(it, BlueToothDeviceInfo().apply { deviceId = "D1"; feeType = 2 }) }
        val b = vip.viewBinding
        waitUntil("the plans") { texts(b.root).contains("SVIP month") }
        b.ivCheck.performClick()
        // Row 1 picks Alipay; without Wallets.paying the wallet cancels and the app shows the
        // Payment cancelled toast.
        payWith(vip, 1, b.btnSubscribe)
        waitUntil("Alipay's answer") { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        // The Alipay order still exists, unpaid, and the screen stays on the plans.
        assertEquals(listOf(PayArea.ALIPAY, false), listOf(order().channel, order().paid))
        assertTrue(b.scroll.isShown)
        assertFalse(b.consShow.isShown)
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun talkingToADollWhoseSvipRanOutLeadsToTheVipCentre() {
        dollOnAccount { feeType = 2; svipState = 1; vipLeftTime = 0 }
        val (_, main) = home()
        // Tapping talk on a doll whose SVIP ran out raises SvipServerPromptDialog; its positive
        // button must start the VIP centre, which next requires.
        main.requireView().findViewById<View>(R.id.st_talk_talk).performClick()
        waitUntil("the SVIP prompt") { main.childFragmentManager.fragments.any { it is SvipServerPromptDialog } }
        main.childFragmentManager.fragments.filterIsInstance<SvipServerPromptDialog>().single().viewBinding!!.positive.performClick()
        next(VipCenterActivity::class.java)
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun newSvipDollShowsItsGiftWithACountdown() {
        // svipState 0 on a fee type 2 doll makes Home offer the gift; after showing it, the app
        // moves the doll's svipState to 1 on the cloud.
        val doll = dollOnAccount { feeType = 2; svipState = 0 }
        val (_, main) = home()
        waitUntil("the gift") { main.childFragmentManager.fragments.any { it is VipGivenDialog } }
        val gift = main.childFragmentManager.fragments.filterIsInstance<VipGivenDialog>().single().viewBinding!!
        assertEquals(listOf(PayArea.GIFT.name, PayArea.GIFT.description), listOf(gift.tvTitle.text.toString(), gift.tvTips.text.toString()))
        // The looper clock moves 1.5 s so the countdown has ticked before its day, hour and minute
        // fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf("06", "23", "59"), listOf(gift.stDay, gift.stHour, gift.stMin).map { it.text.toString() })
        assertEquals(1, doll.svipState)
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun homeRecreatedWhileTheGiftCountsDownComesBack() {
        dollOnAccount { feeType = 2; svipState = 0 }
        signIn(PHONE)
        // HomeActivity.start runs on a plain host so that HomeActivity is launched with the intent
        // it builds; the controller is kept so the screen can be recreated.
        val host = launch(Activity::class.java).get()
        HomeActivity.start(host, false)
        val screen = launch(HomeActivity::class.java, shadowOf(host).nextStartedActivity)
        val main = deviceTab(screen.get(), "Bear")
        waitUntil("the gift") { main.childFragmentManager.fragments.any { it is VipGivenDialog } }
        // Recreating while the gift dialog is up restores the dialog fragment; the recreated Home
        // must still build its device tab for Bear.
        screen.recreate()
        deviceTab(screen.get(), "Bear")
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun trialDollAtItsLimitOffersTheDollForSale() {
        // A trial doll, type 1, that has used all 20 of its speak allowance; talk then offers the
        // doll for sale.
        dollOnAccount { type = 1; speakLimitNum = 20; speakNum = 20 }
        val (_, main) = home()
        main.requireView().findViewById<View>(R.id.st_talk_talk).performClick()
        waitUntil("the offer") { main.childFragmentManager.fragments.any { it is BuyDeviceDialog } }
        val offer = main.childFragmentManager.fragments.filterIsInstance<BuyDeviceDialog>().single().viewBinding!!
        // The price arrives after the dialog shows, so both visibility and text are awaited before
        // the exact string is checked.
        waitUntil("the price") { offer.tvPrice.isShown && offer.tvPrice.text.isNotEmpty() }
        assertEquals("¥299.0", offer.tvPrice.text.toString())
    }

    @Test
    fun tutorCardBackedOutInWeChatLeavesThePackageAsItWas() {
        signIn(PHONE)
        val hub = open(EnglishPrivateTeachActivity::class.java) { EnglishPrivateTeachActivity.start(it) }
        // The VIP card background on the hub starts the package screen, which next picks up.
        hub.viewBinding.ivVipCardBg.performClick()
        val pack = next(EnglishPrivateTeachPackageActivity::class.java)
        val b = pack.viewBinding
        // The first card is chosen on load, so the buy button reads activate_now_yuan with 29.9
        // once the cards arrive; no pay is tried before that.
        waitUntil("the first card chosen") { b.tvBuy.text == pack.getString(R.string.activate_now_yuan, "29.9") }
        assertTrue(texts(b.rvPackageList).contains(PayArea.CARDS[0].name))
        assertFalse(b.consMyPackage.isShown)
        payWith(pack, 0, b.llBuy)
        weChatAnswers()
        shadowOf(Looper.getMainLooper()).idle()
        // The WeChat order is kept unpaid, with the tutor type and the month card's relatedId, and
        // the account gets no card.
        assertEquals(listOf("4", PayArea.WECHAT, "tutor-month", false), order().let { listOf(it.type, it.channel, it.relatedId, it.paid) })
        assertFalse(b.consMyPackage.isShown)
        assertEquals(null, cloud.records { cloud.pay.tutor(cloud.account(PHONE)).card })
    }

    @Test
    fun tutorCardPaidByAlipayShowsItsEnd() {
        signIn(PHONE)
        val pack = open(EnglishPrivateTeachPackageActivity::class.java) { EnglishPrivateTeachPackageActivity.start(it) }
        val b = pack.viewBinding
        waitUntil("the cards") { b.tvBuy.text == pack.getString(R.string.activate_now_yuan, "29.9") }
        // RecyclerView makes a holder only for a laid-out row, so the list is scrolled and the
        // holder awaited before the year card is clicked.
        b.rvPackageList.scrollToPosition(1)
        waitUntil("the year's card") { b.rvPackageList.findViewHolderForAdapterPosition(1) != null }
        b.rvPackageList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing the year card moves the buy button to 199.
        assertEquals(pack.getString(R.string.activate_now_yuan, "199"), b.tvBuy.text.toString())
        Wallets.paying = true
        payWith(pack, 1, b.llBuy)
        // A paid card shows the my-package block with the card's name and an end date.
        waitUntil("the card") { b.consMyPackage.isShown }
        assertEquals("Tutor card, year", b.tvPackageName.text.toString())
        assertTrue(b.tvPackageDeadline.text.startsWith("Expires on"))
        assertEquals(listOf(PayArea.ALIPAY, "tutor-year", true), order().let { listOf(it.channel, it.relatedId, it.paid) })
    }

    companion object {
        /**
         * The number every test signs in with; dollOnAccount and the tutor lookup use its account.
         */
        const val PHONE = "13900139000"
    }
}
