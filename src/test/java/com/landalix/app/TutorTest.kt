/*
 * Exercises the English tutor screens end to end against cloud. Records are seeded inside
 * cloud.records blocks, the user signs in as PHONE, and each test opens a screen, follows the
 * activities it starts and checks list rows, dialogs and stored records. tutor, withCard and
 * course build the shared state: the account's tutor entry, an active card, and a course planned
 * from a wish. rows reads one TextView id from each laid-out row of a RecyclerView. shown waits
 * for a fragment of a type and returns the single one.
 */
package com.landalix.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.module.dialog.HowClassDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachChatActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachCourseActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachCourseListActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachPackageActivity
import com.landalix.app.module.growthGuardian.EnglishPrivateTeachStudyActivity
import com.landalix.app.module.growthGuardian.EnglishTeachAchievementFragment
import com.landalix.app.module.growthGuardian.EnglishTeachContentFragment
import com.landalix.app.module.growthGuardian.GrowthGuardianActivity
import com.landalix.app.module.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CloudStandIn
import standin.PayArea

/** The English tutor: its hub, a course made by chat, the courses and their classes. */
class TutorTest : JobTest() {

    /**
     * Evaluated on every call rather than cached, so it reads whatever the records hold at that
     * moment.
     */
    private fun tutor() = cloud.pay.tutor(cloud.account(PHONE))

    /** The account holds a tutor card that runs for a month, as the server's records would. */
    private fun withCard() = cloud.records {
        tutor().card = PayArea.CARDS[0]
        // The duration is multiplied by 1000, so it counts in seconds while cardEnd counts in
        // milliseconds. For example, a duration of 2,592,000 seconds ends 2,592,000,000
        // milliseconds from now.
        tutor().cardEnd = System.currentTimeMillis() + PayArea.CARDS[0].duration * 1000
    }

    private fun course(wish: String, createdAgo: Long = 0): PayArea.Course = cloud.records {
        // createTime is moved back by createdAgo, so tests can make one course older than another.
        // The planned course is also attached to the tutor.
        cloud.pay.plan(wish).also { it.createTime -= createdAgo; tutor().courses.add(it) }
    }

    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private inline fun <reified T> FragmentActivity.shown(what: String): T {
        waitUntil(what) { supportFragmentManager.fragments.any { it is T } }
        // single() fails if more than one fragment of the type is present.
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    @Config(shadows = [RealTabHost::class, RealTabSpec::class])
    fun growthGuardianOpensTheHubThatExplainsItselfOnce() {
        // Seeding one doll and one public course before sign-in gives the device tab and the hub's
        // public list something to show.
        cloud.records {
            cloud.account(PHONE).dolls.add(CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear").apply { groupLabel = "baby" })
            cloud.pay.publicCourses.add(cloud.pay.plan("Colours: red, blue", PayArea.PUBLIC))
        }
        signIn(PHONE)
        val home = open(HomeActivity::class.java) { HomeActivity.start(it, false) }
        deviceTab(home, "Bear").viewBinding!!.stGrowthGuardian.performClick()
        next(GrowthGuardianActivity::class.java).viewBinding.ivAiTeach.performClick()
        val hub = next(EnglishPrivateTeachActivity::class.java)
        val b = hub.viewBinding

        // HowClassDialog opens on the first visit and turns a page on each positive click. Two
        // clicks reach the last page, whose button reads i_known, and a third click closes it.
        val how = hub.shown<HowClassDialog>("how a class works").viewBinding!!
        waitUntil("the first page") { how.tvTitle.text == "Tell the tutor" }
        how.positive.performClick()
        how.positive.performClick()
        assertEquals(listOf("Practise with the doll", hub.getString(R.string.i_known)), listOf(how.tvTitle.text.toString(), how.positive.text.toString()))
        how.positive.performClick()
        waitUntil("the dialog to close") { hub.supportFragmentManager.fragments.none { it is HowClassDialog } }

        // The tvGoUse label becomes try_it_now once the card state has loaded.
        waitUntil("the card") { b.tvGoUse.text == hub.getString(R.string.try_it_now) }
        assertEquals(hub.getString(R.string.tailor_made_private_coaching_courses_for_ta), b.tvName.text.toString())
        // The plan title "Colours: red, blue" is shown as "English: colours, red, blue", with the
        // whole wish reduced to comma-separated words.
        waitUntil("the public courses") { rows(b.rvPubicCourseList, R.id.tv_course_name) == listOf("English: colours, red, blue") }
        assertTrue(b.tvPublicCourseText.isShown)
        assertEquals(emptyList<String>(), rows(b.rvMyCourseList, R.id.tv_course_name))

        // A second launch must not open the dialog again, so having seen it persists across
        // activity instances.
        val again = launch(EnglishPrivateTeachActivity::class.java).get()
        waitUntil("the card again") { again.viewBinding.tvGoUse.text == hub.getString(R.string.try_it_now) }
        assertTrue(again.supportFragmentManager.fragments.none { it is HowClassDialog })
    }

    @Test
    fun wishTypedInTheHubBecomesACourseByChat() {
        signIn(PHONE)
        val hub = open(EnglishPrivateTeachActivity::class.java) { EnglishPrivateTeachActivity.start(it) }
        val b = hub.viewBinding
        waitUntil("the card") { b.tvGoUse.text == hub.getString(R.string.try_it_now) }
        val wish = "Teach my 5 year old cat, dog and bird"
        b.edit.setText(wish)
        b.tvGoUse.performClick()
        val chat = next(EnglishPrivateTeachChatActivity::class.java)
        // The wish travels to the chat screen in the "text" extra, and the hub's input is cleared.
        assertEquals(wish, chat.intent.getStringExtra("text"))
        assertEquals("", b.edit.text.toString())

        val list = chat.viewBinding.rvChatList
        // From "Teach my 5 year old cat, dog and bird", the card shows title "English: cat, dog,
        // bird" and age range 5-6, and the reply ends with "Chapter 2: bird".
        waitUntil("the course card") { rows(list, R.id.tv_course_name) == listOf("English: cat, dog, bird") }
        val reply = rows(list, R.id.tv_markdown).single()
        assertTrue(reply, reply.contains(wish) && reply.contains("Chapter 2: bird"))
        assertEquals("5-6", rows(list, R.id.tv_age_range).single())
        // The chat input is enabled again only after the reply has finished.
        waitUntil("the input again") { chat.viewBinding.edit.isEnabled }

        // Tapping the card finishes the chat screen and opens the course with the new courseNo.
        // Making that course used up the trial, so trialUsed becomes true.
        list.findViewById<View>(R.id.cons_course).performClick()
        assertTrue(chat.isFinishing)
        val course = next(EnglishPrivateTeachCourseActivity::class.java)
        assertEquals(tutor().courses.single().courseNo, course.intent.getStringExtra("courseNo"))
        waitUntil("the chapters") {
            rows(course.viewBinding.rvCourseList, R.id.tv_chapter_name) == listOf("Chapter 1: cat and dog", "Chapter 2: bird")
        }
        assertTrue(tutor().trialUsed)
    }

    @Test
    fun courseListSortsAndOpensACourseThatCanBeDeleted() {
        withCard()
        // Pushing apple's createTime back by 60_000 makes zebra the newer course, so the default
        // sort lists zebra first.
        course("apple", createdAgo = 60_000)
        val zebra = course("zebra")
        signIn(PHONE)
        val hub = open(EnglishPrivateTeachActivity::class.java) { EnglishPrivateTeachActivity.start(it) }
        hub.viewBinding.tvMyCourseList.performClick()
        val list = next(EnglishPrivateTeachCourseListActivity::class.java)
        val rv = list.viewBinding.rvMyCourseList
        waitUntil("the courses, last studied first") { rows(rv, R.id.tv_course_name) == listOf("English: zebra", "English: apple") }

        list.viewBinding.tvSort.performClick()
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        // The sort popup holds three entries. The third sorts by title and sets the label to
        // initial.
        waitUntil("the sorts") { sorts.childCount == 3 }
        sorts.getChildAt(2).performClick()
        waitUntil("the courses by title") { rows(rv, R.id.tv_course_name) == listOf("English: apple", "English: zebra") }
        assertEquals(list.getString(R.string.initial), list.viewBinding.tvSort.text.toString())

        // After sorting by title, child 1 is zebra.
        rv.getChildAt(1).performClick()
        val screen = next(EnglishPrivateTeachCourseActivity::class.java)
        waitUntil("the chapter") { rows(screen.viewBinding.rvCourseList, R.id.tv_chapter_name) == listOf("Chapter 1: zebra") }
        assertEquals(zebra.title, screen.viewBinding.tvTitle.text.toString())
        // The popup's base item asks for confirmation. Confirming deletes zebra from the records
        // and finishes the screen.
        screen.viewBinding.ivMore.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.base).performClick()
        screen.shown<MessageDialog>("the confirmation").requireView().findViewById<View>(R.id.positive).performClick()
        waitUntil("the course to go") { screen.isFinishing }
        assertEquals(listOf("English: apple"), cloud.records { tutor().courses.map { it.title } })
    }

    @Test
    fun courseListNamesTheSortItOpensWith() {
        withCard()
        course("apple")
        signIn(PHONE)
        val list = open(EnglishPrivateTeachCourseListActivity::class.java) { EnglishPrivateTeachCourseListActivity.start(it) }
        waitUntil("the course") { rows(list.viewBinding.rvMyCourseList, R.id.tv_course_name) == listOf("English: apple") }
        // With no sort chosen, the list opens labelled study_time.
        assertEquals(list.getString(R.string.study_time), list.viewBinding.tvSort.text.toString())
    }

    @Test
    fun classIsWrittenWhenOpenedAndShowsWhatTheChildSaid() {
        withCard()
        val course = course("apple and pear")
        signIn(PHONE)
        val screen = open(EnglishPrivateTeachCourseActivity::class.java) { EnglishPrivateTeachCourseActivity.start(it, course.id) }
        val sections = screen.viewBinding.rvCourseList
        // Until the chapters come, the list holds only its foot view.
        waitUntil("the classes") { sections.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_section)?.let { rows(it, R.id.tv_section_name).size == 2 } == true }
        // The first class of the first chapter opens the study screen, and its lesson is written
        // on opening.
        sections.getChildAt(0).findViewById<RecyclerView>(R.id.rv_section).getChildAt(0).performClick()
        val study = next(EnglishPrivateTeachStudyActivity::class.java)
        val b = study.viewBinding

        val content = study.shown<EnglishTeachContentFragment>("the lesson")
        // Writing is done when consGenerating hides and the content title spells apple as
        // "a-p-p-l-e". The written content is stored on the course's first lesson.
        waitUntil("the lesson to be written") { !b.consGenerating.isShown && content.viewBinding!!.tvTitle.text.contains("a-p-p-l-e") }
        assertEquals("Meet apple and pear", b.tvTitle.text.toString())
        assertTrue(course.lessons[0].content.isNotEmpty())

        // The chat turn is added after the lesson, as if the child talked to the doll. Its 4_000
        // duration shows as 00:00:04.
        cloud.records {
            cloud.account(PHONE).dolls.add(CloudStandIn.Doll("D1", "Bear", 1, "Plush Bear").apply {
                chats.add(CloudStandIn.ChatTurn(System.currentTimeMillis(), "I like the apple", "Apples are sweet", 4_000))
            })
        }
        b.tvTeachAchievement.performClick()
        val result = study.shown<EnglishTeachAchievementFragment>("the result").viewBinding!!
        waitUntil("the result") { result.scrollContent.isShown }
        assertEquals("00:00:04", result.tvDuration.text.toString())
        // Only one of the course's two words, apple, appears in what the child said. The result
        // shows 50 and marks pear as not said yet.
        assertTrue(texts(result.tvScore).contains("50"))
        val mastery = result.tvText.text.toString()
        assertTrue(mastery, mastery.contains("apple: said 1x") && mastery.contains("pear: not said yet"))
    }

    @Test
    fun lessonShowsOnceWhenTheUserComesBackToTheClass() {
        withCard()
        val course = course("apple and pear")
        signIn(PHONE)
        // A plain Activity issues the start call, so the started intent can be launched with a
        // controller that supports pause and resume.
        val host = launch(Activity::class.java).get()
        EnglishPrivateTeachStudyActivity.start(host, course.lessons[0].id, course.title, course.lessons[0].title)
        val screen = launch(EnglishPrivateTeachStudyActivity::class.java, shadowOf(host).nextStartedActivity)
        val study = screen.get()
        val content = study.shown<EnglishTeachContentFragment>("the lesson").viewBinding!!
        waitUntil("the lesson to be written") { !study.viewBinding.consGenerating.isShown && content.tvTitle.text.contains("a-p-p-l-e") }
        val lesson = content.tvTitle.text.toString()
        val before = study.classData
        // Resuming replaces classData, which the identity check confirms. The title must stay the
        // same, so coming back shows the stored lesson instead of writing a new one.
        screen.pause().resume()
        waitUntil("the class again") { study.classData !== before }
        waitUntil("the lesson again") { !study.viewBinding.consLoadding.isShown }
        assertEquals(lesson, content.tvTitle.text.toString())
    }

    @Test
    fun classBeyondTheTrialAsksForTheCard() {
        // The course is a trial course and the trial is already used, so lesson 1, the second
        // lesson, is locked.
        val course = course("apple and pear").also { cloud.records { it.trial = true; tutor().trialUsed = true } }
        signIn(PHONE)
        val study = open(EnglishPrivateTeachStudyActivity::class.java) {
            EnglishPrivateTeachStudyActivity.start(it, course.lessons[1].id, course.title, course.lessons[1].title)
        }
        waitUntil("the prompt") { study.viewBinding.consOpenVip.isShown }
        assertEquals(study.getString(R.string.please_click_below_to_activate_the_ai_private_tutoring_card), study.viewBinding.tvTips.text.toString())
        // The prompt's button opens the package screen. No content is written for the locked
        // lesson.
        study.viewBinding.consOpenVip.performClick()
        next(EnglishPrivateTeachPackageActivity::class.java)
        assertFalse(course.lessons[1].content.isNotEmpty())
    }

    companion object {
        /**
         * Every test here signs in with this number, and tutor() looks up the account by it.
         */
        const val PHONE = "13700137000"
    }
}
