/*
 * Runs the app's own screens against the libraries they rely on under Robolectric, and checks that
 * a user path through each ends where the app expects. The paths cover location permission, a tab
 * strip, a tag flow, date and wheel pickers, an image picker, a voice-activity recorder, a BluFi
 * link over GATT and a QR frame analysis. Tests drive real views with clicks, touch events and
 * editor actions. They answer system requests themselves by feeding results, audio samples, GATT
 * services or camera frames through shadows and proxies. Outcomes are read from views, recorded
 * intents, shadow state or the log.
 */
package com.landalix.app

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.ImageFormat
import android.location.LocationManager
import android.media.Image
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.module.chat.VoiceRecorder
import com.landalix.app.module.chat.VoiceStatusListener
import com.landalix.app.module.dialog.SelectUsageDurationDialog
import com.landalix.app.module.growthGuardian.AddictionControlActivity
import com.landalix.app.module.growthGuardian.ArchiveActivity
import com.landalix.app.module.growthGuardian.GrowthGuardianActivity
import com.landalix.app.module.home.DiscoverFragment
import com.landalix.app.module.home.SearchActivity
import com.landalix.app.module.link.LinkNextActivity
import com.landalix.app.module.link.wifiConnect.CameraXScannerActivity
import com.landalix.app.module.link.wifiConnect.ChechLocalPermissionActivity
import com.landalix.app.util.FormatUtils
import com.landalix.app.view.KindTitleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

/** The replacements in stubs/ at work under the app's own screens. */
class ReplacementsTest : JobTest() {

    /**
     * Read on each use, so it is the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun xxPermissionsLocationRefusedThenGrantedInSettings() {
        // Location is reported as switched on, so the screen's first step is the permission
        // request.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val controller = launch(ChechLocalPermissionActivity::class.java)
        val screen = controller.get()
        waitUntil("the permission request") { shadowOf(screen).lastRequestedPermission != null }
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Robolectric records the request but answers nothing, so the refusal is handed to the
        // screen directly with the recorded request code.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        val button = screen.viewBinding.tvNext
        waitUntil("the refused state") { button.text == screen.getString(R.string.open_settings) }
        button.performClick()
        // The open-settings button must start the app details page for this package, as the action
        // and the package: data show.
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Pause and resume play the return from Settings; the screen must recheck the now granted
        // permission on resume.
        controller.pause().resume()
        waitUntil("the granted state") { button.text == screen.getString(R.string.location_enabled) }
    }

    @Test
    fun locationRefusedInTheSystemDialogIsNotAskedForAgainOnReturn() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val controller = launch(ChechLocalPermissionActivity::class.java)
        val screen = controller.get()
        waitUntil("the permission request") { shadowOf(screen).lastRequestedPermission != null }
        val asked = shadowOf(screen).lastRequestedPermission
        // The system dialog covers the screen while it asks; the screen comes back once refused.
        controller.pause()
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        controller.resume()
        waitUntil("the refused state") { screen.viewBinding.tvNext.text == screen.getString(R.string.open_settings) }
        // The same recorded request object proves that resuming after a refusal made no second
        // request.
        assertSame(asked, shadowOf(screen).lastRequestedPermission)
    }

    @Test
    fun magicIndicatorDiscoverStripShowsItsPageSelected() {
        // A bare FragmentActivity hosts DiscoverFragment alone, so only the fragment's own tab
        // strip is under test.
        val host = launch(FragmentActivity::class.java).get()
        val discover = DiscoverFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, discover).commitNow()
        val b = discover.viewBinding!!
        waitUntil("the tab strip") { find(b.indicator, KindTitleView::class.java).isNotEmpty() }
        val title = find(b.indicator, KindTitleView::class.java).single()
        assertEquals(host.getString(R.string.popular_experiences), title.textView.text.toString())
        // The only title is the pager's current page, so it must be activated and shown at the s18
        // size; clicking it keeps page 0.
        assertTrue("the pager's page is the selected title", title.textView.isActivated)
        assertEquals(host.resources.getDimension(R.dimen.s18), title.textView.textSize, 0.01f)
        title.performClick()
        assertEquals(0, b.vp.currentItem)
    }

    @Test
    fun tagFlowSearchHistoryFillsAndATagSearchesAgain() {
        val search = launch(SearchActivity::class.java).get()
        val b = search.viewBinding
        // Each term is typed and submitted with the search action, as the keyboard would do.
        for (term in listOf("bear", "cat")) {
            b.etSearch.setText(term)
            b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitUntil("the history tags") { b.tagFlow.childCount == 2 }
        // Newest first: bear was searched first, so it is the second tag, and clicking it puts
        // bear back in the box.
        assertEquals(listOf("cat", "bear"), (0 until 2).map { find(b.tagFlow.getChildAt(it), TextView::class.java).single().text.toString() })
        b.tagFlow.getChildAt(1).performClick()
        assertEquals("bear", b.etSearch.text.toString())
    }

    @Test
    fun timePickerGrowthGuardianDatePicksTheDay() {
        // Bound 30 days back at 86,400,000 ms a day, so the day picked below, five days ago, falls
        // after the bind time.
        val doll = BlueToothDeviceInfo().apply { deviceId = "D1"; deviceName = "Bear"; bindTime = System.currentTimeMillis() - 30 * 86_400_000L }
        val screen = open(GrowthGuardianActivity::class.java) { GrowthGuardianActivity.start(it, doll) }
        screen.viewBinding.stSelectDate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -5) }
        // DatePicker takes a zero-based month like Calendar, so the fields pass over unchanged.
        find(content, DatePicker::class.java).single().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Save is the only TextView carrying the baocun text.
        find(content, TextView::class.java).single { it.text == screen.getString(R.string.baocun) }.performClick()
        assertFalse(dialog.isShowing)
        // Saving closes the dialog and writes the picked day in the form
        // FormatUtils.transformToDateMD gives.
        assertEquals(FormatUtils.transformToDateMD(day.timeInMillis), screen.viewBinding.stSelectDate.text.toString())
    }

    @Test
    fun wheelPickerUsageDurationTakesTheDraggedHours() {
        val screen = launch(AddictionControlActivity::class.java, Intent().putExtra("deviceId", "D1")).get()
        screen.viewBinding.consUsageDuration.performClick()
        waitUntil("the duration dialog") { screen.supportFragmentManager.fragments.any { it is SelectUsageDurationDialog } }
        val b = screen.supportFragmentManager.fragments.filterIsInstance<SelectUsageDurationDialog>().single().viewBinding!!
        waitUntil("the week days") { b.rvWeek.findViewHolderForAdapterPosition(0) != null }
        // The first week day is chosen before the hours; after saving, the screen's day list reads
        // "1".
        b.rvWeek.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The user drags the hour wheel up to its end and lets go.
        val t = SystemClock.uptimeMillis()
        val wheel = b.startHour
        // The finger goes down at y 400, jumps 5000 px up to -4600 within 50 ms, then holds still
        // until 10 ms before lifting; the hold leaves no fling speed, so the wheel settles at its
        // end.
        for ((action, at, y) in listOf(Triple(MotionEvent.ACTION_DOWN, t, 400f), Triple(MotionEvent.ACTION_MOVE, t + 50, -4600f),
                Triple(MotionEvent.ACTION_MOVE, t + 1_990, -4600f), Triple(MotionEvent.ACTION_UP, t + 2_000, -4600f))) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, at, action, 40f, y, 0))
        }
        b.tvSave.performClick()
        // The wheel's end, 23 hours, is kept in minutes: 23 × 60 = 1380.
        assertEquals((23 * 60).toString(), screen.totalMinutesLimit)
        assertEquals("1", screen.totalMinutesDayList)
    }

    @Test
    fun imagePickerArchiveAvatarComesBackAsAFileUri() {
        val archive = launch(ArchiveActivity::class.java, Intent().putExtra("deviceId", "D1")).get()
        archive.viewBinding.ivAvatar.performClick()
        // The archive asks the picker for a result; the same intent is handed back to the archive
        // below so its request code matches.
        val toPicker = shadowOf(archive).nextStartedActivityForResult
        val picker = launch(ImagePickerActivity::class.java, toPicker.intent).get()
        val toGallery = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, toGallery.action)
        // A real 300 by 200 PNG in the cache dir, so the file the picker returns has content.
        val photo = File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The gallery answers with a file URI to that photo.
        shadowOf(picker).receiveResult(toGallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.data!!
        assertEquals("file", picked.scheme)
        assertTrue(File(picked.path!!).length() > 0)
        shadowOf(archive).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The archive's handling of the result shows only in the log, which must mention the
        // picked path.
        assertTrue("the archive takes the picked file up", ShadowLog.getLogs().any { it.msg.contains(picked.path!!) })
    }

    @Test
    fun vadRecorderHearsSpeechThenTheEndOfIt() {
        val loud = AtomicBoolean(true)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // size counts bytes and each sample takes two, so size / 2 samples are written.
                for (i in 0 until size / 2) {
                    // A 2 kHz tone at 16 kHz, or silence.
                    val s = if (loud.get()) (8000 * sin(2 * PI * (i + 0.5) / 8)).toInt() else 0
                    // 16-bit PCM is little-endian: low byte first, then the high byte.
                    data[offset + 2 * i] = s.toByte()
                    data[offset + 2 * i + 1] = (s shr 8).toByte()
                }
                return size
            }
        })
        // The listener is called from an IO thread while the test thread reads, hence a concurrent
        // list.
        val heard = CopyOnWriteArrayList<String>()
        val recorder = VoiceRecorder(CoroutineScope(Dispatchers.IO), object : VoiceStatusListener {
            override fun isSpeaking() { heard += "speaking" }
            override fun interrupt() { heard += "interrupt" }
            override fun stopSpeak() { heard += "stop" }
        })
        try {
            recorder.startRecording()
            waitUntil("speech") { "speaking" in heard }
            assertFalse(heard.contains("stop"))
            loud.set(false)
            waitUntil("the end of the utterance") { "stop" in heard }
            // The recorder must report interrupt before it reports speaking.
            assertEquals("interrupt", heard.first())
        } finally {
            // Release and clear the source even on failure, so neither a running recorder nor the
            // tone source carries into later tests.
            recorder.releaseRecording()
            ShadowAudioRecord.clearSource()
        }
    }

    /** A doll's BluFi service (0xFFFF): reads the frames that the app writes to it. */
    private class Doll {
        /**
         * Every value written to the write characteristic, in the order written.
         */
        val frames = CopyOnWriteArrayList<ByteArray>()
        /**
         * Builds the Bluetooth base UUID around a 16-bit id, e.g. 0xFF01 gives
         * 0000ff01-0000-1000-8000-00805f9b34fb.
         */
        private fun uuid(id: Int) = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id))
        /**
         * The notify characteristic carries the 0x2902 descriptor, which the app writes to switch
         * notifications on.
         */
        val notify = BluetoothGattCharacteristic(uuid(0xFF02), PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val service = BluetoothGattService(uuid(0xFFFF), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            // The write characteristic records each value as it is set; copyOf keeps a frame
            // intact if the caller reuses its array.
            addCharacteristic(object : BluetoothGattCharacteristic(uuid(0xFF01), PROPERTY_WRITE, PERMISSION_WRITE) {
                @Deprecated("Deprecated in Java")
                override fun setValue(value: ByteArray?): Boolean {
                    value?.let { frames += it.copyOf() }
                    return super.setValue(value)
                }
            })
            addCharacteristic(notify)
        }
        /** The data of the frames of [type] (0 control, 1 data) and [subtype]. */
        fun data(type: Int, subtype: Int) = frames.filter { (it[0].toInt() and 0xff) == ((subtype shl 2) or type) }
            .map { String(it, 4, it[3].toInt(), Charsets.UTF_8) }
    }

    @Test
    fun bluFiLinkScreenSendsTheWifiToTheDoll() {
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        val device = adapter.getRemoteDevice("24:0A:C4:00:00:01")
        val doll = Doll()
        // When the app connects, the interceptor serves the doll's service on that GATT and lets
        // the notify characteristic be enabled.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(doll.service)
            shadowOf(gatt).allowCharacteristicNotification(doll.notify)
        }
        val info = BlueToothDeviceInfo().apply { typeName = "Plush Bear"; board = "lv"; uuid = "240ac4000001"; blueDevice = device }
        val screen = open(LinkNextActivity::class.java) { LinkNextActivity.start(it, "HomeNet", "secret12", info) }
        // The connection change is reported only after the app has opened its GATT, so there is a
        // link to deliver it to.
        waitUntil("the GATT link") { shadowOf(device).bluetoothGatts.isNotEmpty() }
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The control frame of subtype 0x03 is awaited as the last step; by then the network name
        // must be in data subtype 0x02 and the password in 0x03.
        waitUntil("the join command") { doll.data(0, 0x03).isNotEmpty() }
        assertEquals(listOf("HomeNet"), doll.data(1, 0x02))
        assertEquals(listOf("secret12"), doll.data(1, 0x03))
        assertEquals(screen.getString(R.string.zzfswifi), screen.viewBinding.tvDesc.text.toString())
    }

    @Test
    fun mlKitScannerAnalysisDecodesAQrFrame() {
        // CameraX binds no use case without a camera, so the frame goes to the analysis code the analyzer calls.
        val screen = launch(CameraXScannerActivity::class.java).get()
        val matrix = QRCodeWriter().encode("SN-20240001", BarcodeFormat.QR_CODE, 240, 240)
        // Row-major Y plane: byte it holds pixel (it % 240, it / 240), 0 for a dark module and -1,
        // that is 0xFF, for a light one.
        val luma = ByteArray(240 * 240) { if (matrix.get(it % 240, it / 240)) 0 else -1 }
        // Only the Y plane is given, with rows of 240 bytes and no padding between pixels.
        val plane = object : Image.Plane() {
            override fun getRowStride() = 240
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luma)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 240
            override fun getHeight() = 240
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Image.Plane>(plane)
            override fun close() {}
        }
        val closed = AtomicBoolean()
        // The proxies answer only the calls named here; any other method returns null.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, m, _ ->
            if (m.name == "getRotationDegrees") 0 else null
        }
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getImage" -> image; "getImageInfo" -> info; "close" -> closed.set(true).let { null }; else -> null }
        } as ImageProxy
        // processImage is private, so reflection calls it directly with the frame.
        CameraXScannerActivity::class.java.getDeclaredMethod("processImage", ImageProxy::class.java)
            .apply { isAccessible = true }.invoke(screen, frame)
        // A decoded code finishes the screen with RESULT_OK and puts the text under SN_CODE.
        waitUntil("the scanned SN") { screen.isFinishing }
        assertTrue(closed.get())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("SN-20240001", shadowOf(screen).resultIntent.getStringExtra(CameraXScannerActivity.SN_CODE))
    }
}
