/*
 * Runs the doll chat end to end under Robolectric: Home's Talk button opens DollChatActivity, text
 * goes through ChatTextListDialog and voice through a faked microphone. Results are checked on
 * screen, in the server's records and in the app's local message history. The microphone is a
 * ShadowAudioRecord source that the loud flag switches between tone and silence, so each test
 * decides when the child speaks. Helpers start Home through a host activity, wait for the doll's
 * device page, tap Talk and find showing dialogs. The @After hook leaves the screens before the
 * source is cleared.
 */
package com.landalix.app

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.media.AudioRecord
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.landalix.app.base.App
import com.landalix.app.bean.chat.Message
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.module.dialog.BuyDeviceDialog
import com.landalix.app.module.dialog.ChatModeDialog
import com.landalix.app.module.dialog.ChatTextListDialog
import com.landalix.app.module.dialog.RightsExpireDialog
import com.landalix.app.module.dialog.SmartModeDialog
import com.landalix.app.module.home.DollChatActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.manage.DeviceDetailActivity
import com.landalix.app.room.AppDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn

/** Chat with the doll: from Home's Talk button, by text and by voice; the chat mode; a trial doll's limit. */
@Config(shadows = [JobTest.RealTabHost::class, JobTest.RealTabSpec::class])
class ChatTest : JobTest() {

    /** The microphone: a 2 kHz tone while [loud], else silence; nothing while the app has it stopped. */
    private val loud = AtomicBoolean(false)

    @After
    fun leave() {
        // Left before the microphone goes, so that no screen of theirs goes on listening.
        leaveScreens()
        ShadowAudioRecord.clearSource()
    }

    private fun microphone() {
        // Recording is allowed only once RECORD_AUDIO is granted, and this source then feeds every
        // AudioRecord the app creates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO)
        ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                /**
                 * Fills size bytes as 16-bit little-endian samples that repeat every 8 samples.
                 * Example: i = 0 gives 8000·sin(π/8) ≈ 3061, written as bytes 0xF5 then 0x0B.
                 */
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // Returns 0 while the app's recording is stopped, so nothing arrives after a
                    // stop.
                    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return 0
                    for (i in 0 until size / 2) {
                        // With the +0.5 phase no loud sample is exactly 0; each read starts again
                        // at phase 0.
                        val s = if (loud.get()) (8000 * sin(2 * PI * (i + 0.5) / 8)).toInt() else 0
                        data[offset + 2 * i] = s.toByte()
                        data[offset + 2 * i + 1] = (s shr 8).toByte()
                    }
                    // Reports the full size as read, even for silence, as a live microphone would.
                    return size
                }
            }
        }
    }

    /** Signs in with a doll on the account, as the server's records hold it; each test's doll is new to the app's history. */
    private fun signInWithDoll(setUp: CloudStandIn.Doll.() -> Unit = {}): CloudStandIn.Doll {
        val doll = CloudStandIn.Doll("D" + System.nanoTime(), "Bear", 1, "Plush Bear").apply(setUp)
        // The doll is added to the server's records before signIn, so the app loads it with the
        // account.
        cloud.records { cloud.account(PHONE).dolls.add(doll) }
        signIn(PHONE)
        return doll
    }

    private fun home(): ActivityController<HomeActivity> {
        // HomeActivity.start needs an activity to start from; a bare Activity serves as host, and
        // the intent it recorded is then launched as Home.
        val host = launch(Activity::class.java).get()
        HomeActivity.start(host, false)
        return launch(HomeActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /** Home's device page once the doll has loaded. */
    private fun devicePage(home: HomeActivity, doll: CloudStandIn.Doll): View {
        val fm = home.supportFragmentManager
        // Waits until the DEVICE fragment's view lists the doll's deviceName among its texts.
        waitUntil("the doll on Home") { fm.findFragmentByTag(HomeActivity.DEVICE)?.view?.let { doll.deviceName in texts(it) } == true }
        return fm.findFragmentByTag(HomeActivity.DEVICE)!!.requireView()
    }

    /** Taps Talk on Home, and opens the screen that it starts. */
    private fun talk(home: HomeActivity, doll: CloudStandIn.Doll): DollChatActivity {
        val talk = devicePage(home, doll).findViewById<View>(R.id.st_talk_talk)
        waitUntil("the Talk button") { talk.isShown }
        talk.performClick()
        var started: Intent? = null
        // Takes the first intent Home starts after the tap; it must be for DollChatActivity.
        waitUntil("the chat screen") { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        assertEquals(DollChatActivity::class.java.name, started!!.component?.className)
        return launch(DollChatActivity::class.java, started).get()
    }

    private inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T {
        // Only a dialog that is showing matches; the last one added of that type is returned.
        waitUntil(T::class.java.simpleName) { fm.fragments.any { it is T && it.dialog?.isShowing == true } }
        return fm.fragments.filterIsInstance<T>().last()
    }

    /** Opens the text chat, types [text] and sends it. */
    private fun send(chat: DollChatActivity, text: String): ChatTextListDialog {
        // An open text dialog is reused; ivText is tapped only when chatTextListDialog is null.
        if (chat.chatTextListDialog == null) chat.viewBinding.ivText.performClick()
        val dialog = dialog<ChatTextListDialog>(chat.supportFragmentManager)
        dialog.viewBinding!!.etChat.setText(text)
        dialog.viewBinding!!.ivSend.performClick()
        return dialog
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(dialog: ChatTextListDialog) =
        (dialog.viewBinding!!.rvMessage.adapter as RecyclerAdapter<Message>).data.map { it.isUser to it.body }

    @Test
    fun textChatStreamsTheAnswerIntoTheListAndKeepsIt() {
        microphone()
        val doll = signInWithDoll()
        val chat = talk(home().get(), doll)
        val dialog = send(chat, " Where do the stars sleep? ")
        // All three must hold: the server logged the chat, the list has two rows, and row 1 equals
        // the full answer, which means the streaming has finished.
        waitUntil("the doll's answer") { doll.chats.isNotEmpty() && rows(dialog).size == 2 && rows(dialog)[1].second == doll.chats[0].answered }
        // The question reaches the server trimmed.
        assertEquals("Where do the stars sleep?", doll.chats[0].asked)
        assertEquals(true to "Where do the stars sleep?", rows(dialog)[0])
        // The chat raised the doll's intimacy: the screen shows the rise.
        waitUntil("the rise in intimacy") { chat.viewBinding.tvValue.isShown && chat.viewBinding.tvValue.text.toString() == "+1" }
        assertEquals(1, doll.intimate)
        assertTrue(chat.viewBinding.ivVoice.isSelected)
        dialog.dismiss()
        // Closed, the dialog gives the microphone back.
        assertFalse(chat.viewBinding.ivVoice.isSelected)
        chat.viewBinding.ivText.performClick()
        val again = dialog<ChatTextListDialog>(chat.supportFragmentManager)
        // A new dialog instance, yet it shows the first exchange, loaded again from the local
        // history.
        assertTrue(again !== dialog)
        assertEquals(listOf(true to doll.chats[0].asked, false to doll.chats[0].answered), rows(again))
        // Two messages are stored for this doll and user: the question and the answer.
        assertEquals(2, AppDatabase.getInstance(chat).messageDao().load(doll.deviceId, App.myAccount.data.userId).size)
    }

    @Test
    fun anEmptyMessageIsRefused() {
        microphone()
        val doll = signInWithDoll()
        val chat = talk(home().get(), doll)
        // Text of only spaces is refused as empty.
        val dialog = send(chat, "   ")
        assertEquals(chat.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), rows(dialog))
        assertTrue(doll.chats.isEmpty())
    }

    @Test
    fun voiceChatHearsTheChildAndPlaysTheAnswer() {
        microphone()
        val played = AtomicInteger()
        // Counts the bytes the app writes to any AudioTrack; finally removes the listener so later
        // tests do not count into it.
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ -> played.addAndGet(bytes.size) }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            val doll = signInWithDoll()
            val chat = talk(home().get(), doll)
            val screen = chat.viewBinding
            val shown = CopyOnWriteArrayList<Pair<Boolean, String>>()
            // Records every text the chat line shows, with its selected mark, so the child's words
            // can be found after the answer replaces them.
            screen.tvChatMessage.doAfterTextChanged { shown += screen.tvChatMessage.isSelected to it.toString() }
            loud.set(true)
            // Speaks until the server has received more than 5 frames, then silence follows.
            waitUntil("the child's voice at the doll") { cloud.chat.frames > 5 }
            loud.set(false)
            waitUntil("the doll's answer on the screen") { doll.chats.isNotEmpty() && screen.tvChatMessage.text.toString() == doll.chats[0].answered }
            // The child's words showed first, marked as the child's.
            assertTrue(shown.toString(), (true to doll.chats[0].asked) in shown)
            waitUntil("the answer played") { played.get() > 0 }
            // After playback the screen returns to listening with the chat line empty.
            waitUntil("listening again") { screen.consListening.isShown && screen.tvChatMessage.text.isEmpty() }
            assertEquals(chat.getString(R.string.listenning), screen.tvListening.text.toString())
            val history = AppDatabase.getInstance(chat).messageDao().load(doll.deviceId, App.myAccount.data.userId)
            assertEquals(listOf(true to doll.chats[0].asked, false to doll.chats[0].answered), history.map { it.isUser to it.body })
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker)
        }
    }

    @Test
    fun muteStopsTheFrames() {
        microphone()
        val doll = signInWithDoll()
        val chat = talk(home().get(), doll)
        // Tapping ivVoice mutes, and tvListening shows your_slience.
        chat.viewBinding.ivVoice.performClick()
        assertEquals(chat.getString(R.string.your_slience), chat.viewBinding.tvListening.text.toString())
        loud.set(true)
        // One second of loud tone while muted must send no frames to the server.
        val end = System.currentTimeMillis() + 1000
        waitUntil("a second of talking") { System.currentTimeMillis() > end }
        assertEquals(0, cloud.chat.frames)
        chat.viewBinding.ivVoice.performClick()
        // Tapping ivVoice again unmutes, and the tone, still loud, reaches the server.
        waitUntil("the voice heard again") { cloud.chat.frames > 0 }
    }

    @Test
    fun chatModeReachesTheDollAndItsRow() {
        val doll = signInWithDoll()
        val home = home().get()
        // iv_add on the device page opens DeviceDetailActivity.
        devicePage(home, doll).findViewById<View>(R.id.iv_add).performClick()
        val details = launch(DeviceDetailActivity::class.java, shadowOf(home).nextStartedActivity).get()
        assertEquals(details.getString(R.string.jcms), details.viewBinding.tvMsName.text.toString())
        details.viewBinding.space5.performClick()
        val modes = dialog<ChatModeDialog>(details.supportFragmentManager)
        val list = modes.viewBinding!!.rvList
        // The dialog's list is measured and laid out by hand at 1080 pixels wide, so row 1 has a
        // view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        modes.viewBinding!!.positive.performClick()
        // Confirming opens a SmartModeDialog as a child of the mode dialog, and its positive
        // button completes the switch.
        waitUntil("the smart mode dialog") { modes.childFragmentManager.fragments.any { it is SmartModeDialog } }
        modes.childFragmentManager.fragments.filterIsInstance<SmartModeDialog>().single().viewBinding!!.positive.performClick()
        waitUntil("the new mode on the row") { details.viewBinding.tvMsName.text.toString() == details.getString(R.string.znms) }
        // The server now holds "continuous", and the row shows znms.
        assertEquals("continuous", doll.chatMode)
    }

    @Test
    fun aTrialDollsChatsRunOut() {
        microphone()
        // type 1 with speakLimitNum 1 gives a doll with a single chat left.
        val doll = signInWithDoll { type = 1; speakLimitNum = 1 }
        val home = home()
        val chat = talk(home.get(), doll)
        // Home is paused and stopped, as it would be under the chat screen.
        home.pause().stop()
        assertEquals(chat.getString(R.string.remain_x_time, 1), chat.viewBinding.stRemainTime.text.toString())
        send(chat, "Hello doll")
        waitUntil("the last chat") { doll.chats.size == 1 }
        send(chat, "Hello again")
        // The second send opens RightsExpireDialog, and the server still holds only one chat.
        dialog<RightsExpireDialog>(chat.supportFragmentManager)
        assertEquals(1, doll.chats.size)
        chat.finish()
        // Home resumes after the chat closes and reloads the doll; intimacy showing 1 proves the
        // reload.
        home.restart().resume()
        val page = devicePage(home.get(), doll)
        waitUntil("the doll reloaded") { page.findViewById<TextView>(R.id.tv_intimacy_value).text.toString() == "1" }
        val talk = page.findViewById<View>(R.id.st_talk_talk)
        talk.performClick()
        // Talk now opens BuyDeviceDialog in the device fragment's child manager instead of the
        // chat screen.
        dialog<BuyDeviceDialog>(home.get().supportFragmentManager.findFragmentByTag(HomeActivity.DEVICE)!!.childFragmentManager)
    }

    companion object {
        private const val PHONE = "13800138012"
    }
}
