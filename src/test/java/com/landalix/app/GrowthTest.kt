package com.landalix.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.bean.EmotionNotifyEntity
import com.landalix.app.bean.HabitListEntity
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.AddTeachContentDialog
import com.landalix.app.module.dialog.AgeAppropriateDialog
import com.landalix.app.module.dialog.EdiTextDialog
import com.landalix.app.module.dialog.SelectSexDialog
import com.landalix.app.module.dialog.SelectTimeSlotDialog
import com.landalix.app.module.dialog.SelectUsageDurationDialog
import com.landalix.app.module.growthGuardian.AddictionControlActivity
import com.landalix.app.module.growthGuardian.ArchiveActivity
import com.landalix.app.module.growthGuardian.EmoticonNotificationActivity
import com.landalix.app.module.growthGuardian.EmotionEntity
import com.landalix.app.module.growthGuardian.GrowthGuardianActivity
import com.landalix.app.module.growthGuardian.HabitualTeachActivity
import com.landalix.app.module.growthGuardian.HabitualTeachResultActivity
import com.landalix.app.module.growthGuardian.HistoryReportActivity
import com.landalix.app.module.growthGuardian.ReportDetailsActivity
import com.landalix.app.module.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import standin.GrowthArea
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The growth guardian's jobs, each from a "baby" doll's button on Home. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class GrowthTest : JobTest() {

    private val phone = "13800138013"

    /** A doll of the "baby" group, bound a month ago, on the account, as the server's records hold it. */
    private fun babyDoll(): CloudStandIn.Doll = cloud.records {
        // 86,400,000 ms is one day, so this moves the bind time 30 days back from what the
        // constructor set.
        CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear").apply { groupLabel = "baby"; bindTime -= 30 * 86_400_000L }
            .also { cloud.account(phone).dolls.add(it) }
    }

    /**
     * A time counted back from now, in whole months and days, with seconds and milliseconds left
     * as they are.
     */
    private fun at(monthsAgo: Int, daysAgo: Int, hour: Int, minute: Int = 0): Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, -monthsAgo)
        // For past months the day is fixed at the 3rd, so going a day forward (the 4th) stays in
        // that month whatever today is. For example, on 31 March one month back clamps to 28
        // February, and this then sets the 3rd.
        if (monthsAgo > 0) set(Calendar.DAY_OF_MONTH, 3)
        // A negative daysAgo moves forward, so at(1, -1, 9) is 09:00 on the 4th of last month.
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }

    /**
     * Adds one turn to the doll's chats: its start, the question, a reply that repeats the
     * question, and its length (5 minutes is 300,000 ms).
     */
    private fun CloudStandIn.Doll.chat(at: Calendar, asked: String, minutes: Int) = cloud.records {
        chats.add(CloudStandIn.ChatTurn(at.timeInMillis, asked, "Here you are: $asked", minutes * 60_000L))
    }

    /**
     * Locale.US keeps digits and separators the same whatever the test machine's default locale
     * is.
     */
    private fun day(at: Calendar, pattern: String = "yyyy-MM-dd") = SimpleDateFormat(pattern, Locale.US).format(at.time)

    /** Home, then the growth guardian button of the doll on it. */
    private fun growthFromHome(): GrowthGuardianActivity {
        // Signing in comes before Home opens, so Home lists this account's dolls.
        signIn(phone)
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        // The growth guardian button sits on the doll card named "Bear"; next then returns the
        // screen that the click starts.
        deviceTab(home, "Bear").viewBinding!!.stGrowthGuardian.performClick()
        return next(home, GrowthGuardianActivity::class.java)
    }


    /**
     * Waits until a fragment of type T is attached, then returns the last one, the newest if an
     * earlier one is still held.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T {
        waitUntil("the dialog " + T::class.java.simpleName) { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Rows exist only once the list has laid them out after its asynchronous load, so this waits
     * for the holder before returning its view.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun dailyViewShowsTheDaysUseByHourAndAnotherDay() {
        val doll = babyDoll()
        doll.chat(at(0, 1, 8, 10), "Why is the sky blue?", 5)
        doll.chat(at(0, 1, 8, 30), "Why is the sky blue?", 2)
        doll.chat(at(0, 1, 9), "Tell me a story about the moon", 4)
        doll.chat(at(0, 2, 19), "Let's play a word game", 3)
        val screen = growthFromHome()
        val daily = screen.dailyUpdatesFrag
        // customData is indexed by hour, so index 8 holds yesterday's 08:10 and 08:30 chats; a
        // non-zero value there shows the day has loaded.
        waitUntil("yesterday's use") { daily.customData[8].duration > 0 }
        val b = daily.viewBinding!!
        // 5 + 2 minutes from the two chats in hour 8.
        assertEquals(7f, daily.customData[8].duration)
        assertEquals(4f, daily.customData[9].duration)
        // Yesterday's total is 5 + 2 + 4 = 11 minutes, which the screen shows as 11 × 60 = 660.
        assertEquals((11 * 60).toString(), b.ctAccompanyDuration.leftText.text.toString())
        assertEquals(screen.getString(R.string.today_flash, "Why is the sky blue?"), b.tvTopic.text.toString())
        // The question asked twice is the day's topic and is listed with its count of 2.
        assertTrue(texts(b.rvInterestsTopic.row(0)).any { it.contains("Why is the sky blue?, 2 times") })
        // Another day from the date chip.
        screen.viewBinding.stSelectDate.performClick()
        val content = ShadowDialog.getLatestDialog().window!!.decorView
        // Only the date of this value is used, two days back.
        val other = at(0, 2, 0)
        find(content, DatePicker::class.java).single().updateDate(other.get(Calendar.YEAR), other.get(Calendar.MONTH), other.get(Calendar.DAY_OF_MONTH))
        find(content, TextView::class.java).single { it.text == screen.getString(R.string.baocun) }.performClick()
        // That day has only the 3-minute chat at 19:00, so 3 × 60 = 180, and hour 8 is then empty.
        waitUntil("that day's use") { b.ctAccompanyDuration.leftText.text.toString() == (3 * 60).toString() }
        assertEquals(3f, daily.customData[19].duration)
        assertEquals(0f, daily.customData[8].duration)
    }

    @Test
    fun monthlyReportShowsLastMonth() {
        val doll = babyDoll()
        doll.chat(at(1, 0, 10), "Tell me a story about the moon", 6)
        doll.chat(at(1, 0, 11), "Tell me a story about the moon", 6)
        doll.chat(at(1, -1, 9), "Let's play a fun guessing game", 4)
        doll.chat(at(1, -1, 10), "Teach me English words for fruit", 5)
        doll.chat(at(1, -1, 18), "I am so happy today", 2)
        val screen = growthFromHome()
        screen.viewBinding.tvGrowthText.performClick()
        val report = screen.growthReportFrag
        val b = report.viewBinding!!
        // The report opens on last month, shown as yyyy-MM in the title's right text.
        val month = day(at(1, 0, 0), "yyyy-MM")
        waitUntil("the report") { b.ctTitle.rightText.text.toString() == month }
        assertEquals("Bear's growth in $month", b.tvTitle.text.toString())
        // Two of the five turns ask for a story, which matches the 40%.
        assertTrue(texts(b.rvTopics.row(0)).any { it.startsWith("Stories   40%") })
        assertEquals("1、Tell me a story about the moon", (b.rvLikeStory.row(0).findViewById<TextView>(R.id.tv_story_name)).text.toString())
        assertEquals("Let's play a fun guessing game", (b.rvInteractiveGame.row(0).findViewById<TextView>(R.id.tv_name)).text.toString())
        // The words of the doll's English answer that day.
        assertEquals(9, report.dailyDataList[at(1, -1, 0).get(Calendar.DAY_OF_MONTH) - 1].count)
        // The month's calendar cells. The 4th of last month holds the happy chat, and its row
        // shows the emotion image.
        val cells = (b.rvDate.adapter as RecyclerAdapter<EmotionEntity>).data
        val happyDay = cells.indexOfFirst { it.ymd == day(at(1, -1, 0)) }
        assertEquals(1, cells[happyDay].status)
        assertTrue(cells[happyDay].icon.endsWith("/1.png"))
        assertEquals(View.VISIBLE, b.rvDate.row(happyDay).findViewById<ImageView>(R.id.iv_emotion).visibility)
        // Only waits for the seventh weekday cell to be bound; the returned view is not checked.
        b.rvWeek.row(6)
        assertTrue(texts(b.rvEmotion.row(0)).contains(screen.getString(R.string.happy)))
    }

    @Test
    fun historyListsTheReportsAndOpensOne() {
        val doll = babyDoll()
        doll.chat(at(1, 0, 10), "Tell me a story", 6)
        // One chat in each of the last two months, and the history is expected to list two
        // reports.
        doll.chat(at(2, 0, 10), "Let's play a game", 6)
        val screen = growthFromHome()
        screen.viewBinding.tvGrowthText.performClick()
        screen.growthReportFrag.viewBinding!!.tvHistoryReport.performClick()
        val history = next(screen, HistoryReportActivity::class.java)
        val older = day(at(2, 0, 0), "yyyy-MM")
        waitUntil("the reports") { history.adapter.data.size == 2 }
        // Row 1 is the older month, with its title and month as the row's texts.
        assertEquals(listOf("Bear's growth in $older", older), texts(history.viewBinding.rvData.row(1)))
        history.viewBinding.rvData.row(1).performClick()
        val details = next(history, ReportDetailsActivity::class.java)
        // The opened report receives the first day of its month.
        assertEquals("$older-01", details.ymd)
        waitUntil("that month's report") { details.viewBinding.tvTitle.text.toString() == "Bear's growth in $older" }
    }

    @Test
    fun timeLimitsShowAndADurationReachesTheDoll() {
        val doll = babyDoll()
        // A slot from 08:00 to 20:00 on day list "1,3", switched on; the screen is expected to
        // show it as 08:00-20:00,Mon,Wed.
        cloud.records { doll.settings.putAll(mapOf("startUseTime" to "08:00", "endUseTime" to "20:00", "durationUseDayList" to "1,3", "enableTimeScopeUse" to "1")) }
        val screen = growthFromHome()
        screen.viewBinding.ivControl.performClick()
        val control = next(screen, AddictionControlActivity::class.java)
        val b = control.viewBinding
        waitUntil("the settings") { b.tvTimeSlot.text.toString() == "08:00-20:00,Mon,Wed" }
        // No duration settings are seeded, so only the slot's switch shows as on.
        assertTrue(b.ivTimeSlot.isSelected && !b.ivDuration.isSelected)
        // The switch sends the slot's times empty: the saved slot stays.
        b.ivTimeSlot.performClick()
        waitUntil("the slot switched off") { cloud.records { doll.settings["enableTimeScopeUse"] } == "0" }
        cloud.records { assertEquals(listOf("08:00", "20:00", "1,3"), listOf("startUseTime", "endUseTime", "durationUseDayList").map { doll.settings[it] }) }
        b.consUsageDuration.performClick()
        val dialog = control.dialog<SelectUsageDurationDialog>()
        // Week row 0 is Monday, which is saved as day list "1".
        dialog.viewBinding!!.rvWeek.row(0).performClick()
        dialog.viewBinding!!.tvSave.performClick()
        // Only a day was picked, so the 60 minutes are the dialog's own preselected value.
        waitUntil("the new duration") { b.tvUsageDuration.text.toString() == "60" + control.getString(R.string.minute) + ",Mon" }
        assertTrue(b.ivDuration.isSelected)
        // Saving also dismisses the dialog.
        assertFalse(control.supportFragmentManager.fragments.contains(dialog))
        cloud.records { assertEquals(listOf("60", "1", "1"), listOf("totalMinutesLimit", "totalMinutesDayList", "enableDurationUse").map { doll.settings[it] }) }
    }

    @Test
    fun aTimeSlotEndingBeforeItsStartIsRefused() {
        val doll = babyDoll()
        // A sleep aid slot from 21:00 to 07:00 on day list "5", so it ends before it starts.
        cloud.records { doll.settings.putAll(mapOf("sleepAidStartTime" to "21:00", "sleepAidEndTime" to "07:00", "sleepAidDayList" to "5")) }
        signIn(phone)
        // Opened directly with the doll's id rather than from Home.
        val control = open(AddictionControlActivity::class.java) { AddictionControlActivity.start(it, "D1") }
        waitUntil("the settings") { control.info != null }
        // The whole day, on Monday: taken.
        control.viewBinding.consUsageTimeSlot.performClick()
        val day = control.dialog<SelectTimeSlotDialog>()
        // Picking only Monday keeps the dialog's whole-day times, 00:00 to 23:59.
        day.viewBinding!!.rvWeek.row(0).performClick()
        day.viewBinding!!.tvSave.performClick()
        waitUntil("the slot") { control.viewBinding.tvTimeSlot.text.toString() == "00:00-23:59,Mon" }
        // From nine at night to seven in the morning: refused, and nothing is sent.
        control.viewBinding.consLullSleep.performClick()
        val night = control.dialog<SelectTimeSlotDialog>()
        // Saved as loaded, the night slot still ends before it starts.
        night.viewBinding!!.tvSave.performClick()
        assertEquals(control.getString(R.string.the_end_time_cannot_be_less_than_the_start_time), ShadowToast.getTextOfLatestToast())
        // A refused save leaves the dialog open.
        assertTrue(night.dialog!!.isShowing)
        cloud.records { assertNull(doll.settings["enableSleepAid"]) }
    }

    @Test
    fun childProfileChangesShowOnTheGrowthScreen() {
        babyDoll()
        val screen = growthFromHome()
        // The profile must be loaded on the growth screen before its card opens the archive.
        waitUntil("the profile") { screen.deviceUserInfo != null }
        screen.viewBinding.consInfo.performClick()
        val archive = next(screen, ArchiveActivity::class.java)
        val b = archive.viewBinding
        b.consName.performClick()
        archive.dialog<EdiTextDialog>().viewBinding!!.apply { edit.setText("Tom") }.positive.performClick()
        // Each edit is checked on the growth screen, which keeps running behind the archive.
        waitUntil("the name on the growth screen") { screen.viewBinding.tvNick.text.toString() == "Tom" }
        b.consSex.performClick()
        archive.dialog<SelectSexDialog>().viewBinding!!.apply { tvMan.performClick() }.tvSave.performClick()
        waitUntil("the sex on the growth screen") { screen.viewBinding.ivSex.isShown }
        assertEquals(archive.getString(R.string.man), b.tvSex.text.toString())
        b.consBirthday.performClick()
        val content = ShadowDialog.getLatestDialog().window!!.decorView
        // DatePicker months count from 0, so 5 is June and the date shows as 2019-06-01.
        find(content, DatePicker::class.java).single().updateDate(2019, 5, 1)
        find(content, TextView::class.java).single { it.text == archive.getString(R.string.baocun) }.performClick()
        waitUntil("the birthday on the growth screen") { screen.viewBinding.stBirthday.text.toString() == "2019-06-01" }
        b.consAgeAppropriate.performClick()
        archive.dialog<AgeAppropriateDialog>().viewBinding!!.apply { consPlaymate.performClick() }.positive.performClick()
        waitUntil("the age range") { b.tvAgeRange.text.toString() == archive.getString(R.string.aged_3_6) }
        // The avatar: the picked file goes up to the Qiniu stand-in, and its name to the profile.
        b.ivAvatar.performClick()
        val toPicker = shadowOf(archive).nextStartedActivityForResult
        // 2048 bytes counting 0 to 255 over and over, so the upload can be compared byte for byte.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val sent = photo.readBytes()
        shadowOf(archive).receiveResult(toPicker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The new avatar is a URL containing /qiniu/; the part after that is the upload's key.
        waitUntil("the avatar on the growth screen") { screen.deviceUserInfo?.avatar.orEmpty().contains("/qiniu/") }
        val key = screen.deviceUserInfo!!.avatar.substringAfter("/qiniu/")
        assertTrue(key.startsWith("MediaServerMblove/servlet/Proxy/PhotoServlet/") && key.endsWith(".jpg"))
        cloud.records { assertTrue(sent.contentEquals(cloud.growth.upload(key))) }
        cloud.records { assertEquals(1, cloud.account(phone).dolls.single().settings["ageAccept"]?.toInt()) }
    }

    @Test
    fun emotionAlertsSwitchAtTheStandIn() {
        babyDoll()
        val screen = growthFromHome()
        screen.viewBinding.tvNotification.performClick()
        val alerts = next(screen, EmoticonNotificationActivity::class.java)
        val b = alerts.viewBinding
        // The sensitive alert starts on, so its selection also shows the settings have loaded.
        waitUntil("the alerts") { b.ivSensitiveNotif.isSelected }
        b.ivSensitiveNotif.performClick()
        waitUntil("the sensitive alert off") { !b.ivSensitiveNotif.isSelected }
        // A lambda, so each call finds the row's current switch after the list redraws.
        val happy = { b.rvExpressionList.row(0).findViewById<View>(R.id.iv_switch) }
        assertTrue(happy().isSelected)
        assertEquals("Happy", b.rvExpressionList.row(0).findViewById<TextView>(R.id.tv_emoticon_name).text.toString())
        happy().performClick()
        waitUntil("the happy alert off") { !happy().isSelected }
        val setting = (b.rvExpressionList.adapter as RecyclerAdapter<EmotionNotifyEntity.EmotionNotifyItem>).data
        // Five emotion switches, with only the first, Happy, now off.
        assertEquals(listOf(0, 1, 1, 1, 1), setting.map { it.emotionNotifyEnabled })
    }

    @Test
    fun habitsAddSwitchOffDeleteAndTeachAgain() {
        babyDoll()
        cloud.records {
            // Started 21 days back, so the results screen reports 21 days of practice.
            cloud.growth.habits(cloud.account(phone)).add(GrowthArea.Habit("h1", "Say thank you").apply { startedAt -= 21 * 86_400_000L })
        }
        val screen = growthFromHome()
        screen.viewBinding.ivHabit.performClick()
        val habits = next(screen, HabitualTeachActivity::class.java)
        val b = habits.viewBinding
        // A lambda, so each check reads the adapter's current list.
        val rows = { (b.rvContent.adapter as RecyclerAdapter<HabitListEntity.HabitListItem>).data }
        waitUntil("the habits") { rows().size == 1 }
        b.tvAddTeachContent.performClick()
        habits.dialog<AddTeachContentDialog>().viewBinding!!.apply { edit.setText("Brush teeth") }.positive.performClick()
        waitUntil("the new habit") { rows().size == 2 }
        // A newly added habit starts at day 0.
        assertEquals(0, rows()[1].currentDay)
        b.rvContent.row(1).findViewById<View>(R.id.iv_content_switch).performClick()
        // Switching off changes the row's state to 2, and its switch then shows as unselected.
        waitUntil("the habit off") { rows()[1].state == 2 }
        assertFalse(b.rvContent.row(1).findViewById<View>(R.id.iv_content_switch).isSelected)
        b.rvContent.row(1).findViewById<View>(R.id.iv_delete).performClick()
        // Deleting the new habit leaves only the seeded one.
        waitUntil("the habit deleted") { rows().map { it.content } == listOf("Say thank you") }
        // The finished habit, taught again.
        b.tvTeachResult.performClick()
        val results = next(habits, HabitualTeachResultActivity::class.java)
        val resultRows = { (results.viewBinding.rvContent.adapter as RecyclerAdapter<HabitListEntity.HabitListItem>).data }
        waitUntil("the results") { resultRows().size == 1 }
        assertTrue(texts(results.viewBinding.rvContent.row(0)).contains("Practised for 21 days"))
        results.viewBinding.rvContent.row(0).findViewById<View>(R.id.st_re_education).performClick()
        // Teaching again takes it off the results and puts it back on the list at day 0.
        waitUntil("the habit started again") { resultRows().isEmpty() && rows().single().currentDay == 0 }
    }

    @Test
    fun aHabitPutBackInPlaceAfterADragLeavesTheOrder() {
        babyDoll()
        cloud.records { listOf("h0", "h1", "h2").forEach { cloud.growth.habits(cloud.account(phone)).add(GrowthArea.Habit(it, "Habit $it")) } }
        signIn(phone)
        val habits = open(HabitualTeachActivity::class.java) { HabitualTeachActivity.start(it, "Bear") }
        val list = habits.viewBinding.rvContent
        val order = { cloud.records { cloud.growth.habits(cloud.account(phone)).map { it.id } } }
        waitUntil("the habits") { (list.adapter as RecyclerAdapter<*>).data.size == 3 }
        // What ItemTouchHelper calls: the first habit dragged onto the second and dropped.
        val first = list.findViewHolderForAdapterPosition(0)!!
        habits.callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        habits.callback.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        habits.callback.clearView(list, first)
        // The drop sends the new order, with h0 and h1 swapped.
        waitUntil("the move") { order() == listOf("h1", "h0", "h2") }
        // The third picked up and dropped where it was.
        list.row(2)
        val third = list.findViewHolderForAdapterPosition(2)!!
        habits.callback.onSelectedChanged(third, ItemTouchHelper.ACTION_STATE_DRAG)
        // With no onMove between pick-up and drop, the position is unchanged.
        habits.callback.clearView(list, third)
        val again = open(HabitualTeachActivity::class.java) { HabitualTeachActivity.start(it, "Bear") }
        val rows = { (again.viewBinding.rvContent.adapter as RecyclerAdapter<HabitListEntity.HabitListItem>).data }
        waitUntil("the habits again") { rows().size == 3 }
        assertEquals(listOf("h1", "h0", "h2"), rows().map { it.id })
    }

    @Test
    fun habitAddButtonIsDisabledAtFive() {
        babyDoll()
        // Four habits, one short of five.
        cloud.records { repeat(4) { cloud.growth.habits(cloud.account(phone)).add(GrowthArea.Habit("h$it", "Habit $it")) } }
        signIn(phone)
        val habits = open(HabitualTeachActivity::class.java) { HabitualTeachActivity.start(it, "Bear") }
        val b = habits.viewBinding
        val rows = { (b.rvContent.adapter as RecyclerAdapter<HabitListEntity.HabitListItem>).data }
        waitUntil("four habits") { rows().size == 4 }
        // The add button is selected while there are fewer than five habits.
        assertTrue(b.tvAddTeachContent.isSelected)
        b.tvAddTeachContent.performClick()
        habits.dialog<AddTeachContentDialog>().viewBinding!!.apply { edit.setText("Tidy up") }.positive.performClick()
        waitUntil("five habits") { rows().size == 5 }
        assertFalse(b.tvAddTeachContent.isSelected)
        // The count before the click; with five habits the click must not add another dialog.
        val dialogs = habits.supportFragmentManager.fragments.count { it is AddTeachContentDialog }
        b.tvAddTeachContent.performClick()
        assertEquals(dialogs, habits.supportFragmentManager.fragments.count { it is AddTeachContentDialog })
    }
}
