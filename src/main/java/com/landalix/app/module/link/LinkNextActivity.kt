/*
 * Runs Bluetooth provisioning for one device: it takes a Wi-Fi name, a password and a
 * BlueToothDeviceInfo, connects over BLE, sends the credentials by one of three paths chosen from
 * the device's board, then registers the device with the server. Progress is kept in step (1
 * connecting, 2 sending Wi-Fi, 3 binding, 4 done) and in state. Every advance goes through
 * nextStep, which updates the views and, on reaching binding, schedules sendToServer. GATT and
 * library callbacks arrive off the main thread and move the flow forward through the main-looper
 * handler, through step increments or through showStepError. The flow starts in initData and is
 * torn down in onDestroy.
 */
package com.landalix.app.module.link

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import blufi.espressif.BlufiCallback
import blufi.espressif.BlufiClient
import blufi.espressif.params.BlufiConfigureParams
import blufi.espressif.params.BlufiParameter
import blufi.espressif.response.BlufiStatusResponse
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.databinding.AcLinkNextBinding
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.module.manage.DeviceActiveActivity
import com.landalix.app.net.DollService
import com.airbnb.lottie.LottieDrawable
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.welrelix.libwtronline.WTROnlineCallback
import com.welrelix.libwtronline.WTROnlineClient
import com.welrelix.libwtronline.WTROnlineParameter
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32

/**
 * @Description 蓝牙配网
 */
@SuppressLint("MissingPermission")
class LinkNextActivity : BaseKtActivity<AcLinkNextBinding>() {
    /**
     * Read from the "id" extra in initData; every path in sendWifiConfig sends it as the network
     * name.
     */
    private lateinit var wifiName: String
    /**
     * Read from the "source" extra; used as the Wi-Fi password and, for the hand-built packet, as
     * the first part of the CRC input.
     */
    private lateinit var pwd: String
    /**
     * Lazy, so the adapter is fetched on first use in initData or onResume.
     */
    private val blueAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    /**
     * Client for the WC path; it is created in onServicesDiscovered and dropped on every reconnect
     * or connection failure.
     */
    private var mClient: WTROnlineClient? = null
    /**
     * Client for the LV path; it is created in lvConnectBlueTooth, and its GATT events come back
     * through the same InnerGattCallback.
     */
    private var lvClient: BlufiClient? = null
    private var linkDevice: BluetoothDevice? = null
    /**
     * Set only for FJ, when the matching characteristic is found during discovery; sendWifiConfig
     * writes nothing while it is null.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Holds the GATT returned by connectGatt for WC and FJ; the LV path connects through lvClient
     * and does not assign this field.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * A single callback instance serves both the direct GATT connection and the BlufiClient.
     */
    private val callback: InnerGattCallback by lazy { InnerGattCallback() }

    private var info: BlueToothDeviceInfo? = null
    /**
     * Phase of provisioning: 1 and 2 both show the Wi-Fi text at 33%, 3 shows binding at 66%, and
     * 4 shows success. It is only incremented, or reset to 1 after some errors.
     */
    private var step = 1
    /**
     * 是否已激活
     */
    private var activate = false
    /**
     * Device id sent to the server. It starts from the intent's info; for WC it is always
     * replaced, and for LV replaced only when empty, by the MAC-derived value in
     * onConnectionStateChange.
     */
    private var uuid: String? = null
    /**
     * Order matters: playAEAnimation uses index 0 for scanning and binding, 1 for success and 2
     * for error.
     */
    private val aeJson = arrayOf("saomiaozhong.json", "chenggong.json", "shibai.json")
    /**
     * Selects the animation and guards errors, since showStepError acts only while state is not
     * already Error.
     */
    private var state = ScanState.Scanning
    private var company = Company.WC
    /**
     * Five-second countdown started on success; it is cancelled before either button-driven
     * navigation and in onDestroy.
     */
    private var timer: MyTimer? = null
    //判断是否已经发送了服务器，如果发送了服务器，则不管什么情况下，都应该继续下一步
    private var hasSendToServer = false
    //赛博的wifi配置是否发送成功
    private var lvPostWifiSuccess = false

    override fun initData() {
        super.initData()
        val vb = viewBinding

        info = intent.getParcelableExtra("data")
        // Both extras are asserted non-null, so launching without them, as start() supplies,
        // crashes here.
        wifiName = intent.getStringExtra("id")!!
        pwd = intent.getStringExtra("source")!!
        // Any board other than the two listed, including a null info, selects the LV path.
        company = when (info?.board) {
            "fajue" -> Company.FJ
            "weichuang" -> Company.WC
            else -> Company.LV
        }
        vb.tvName.text = info?.typeName
        // state is still Scanning here, so the looping scanning animation plays from the start.
        playAEAnimation()

        // With Bluetooth off, only a toast is shown and the flow stays at step 1; onResume's
        // checkPermission asks the user to turn it on.
        if (!blueAdapter.isEnabled) {
            showToast(1, resources.getString(R.string.error_tip))
            LogUtil.dx(" ------->扫描： 蓝牙功能未开启或者scanner位空")
        } else {
            linkDevice = info?.blueDevice
            uuid = info?.uuid
            // Shows step 1 before connecting; the handler later moves to step 2 once the link is
            // ready.
            nextStep()
            connectBlueTooth()
        }

        vb.stOk.setOnClickListener {
            // The action is picked from the button's current label, which nextStep and
            // showStepError set. A label outside the four checked closes the screen, for example
            // the back label shown for a step-2 error.
            val txt = vb.stOk.text.toString()
            if (txt == resources.getString(R.string.zcsm) || txt == resources.getString(R.string.retry)) {
                // A binding error keeps the BLE work already done, so retrying only re-runs
                // nextStep, which schedules sendToServer again; other errors reconnect from
                // scratch.
                if (this.step == 3) {
                    nextStep()
                } else {
                    nextStep()
                    connectBlueTooth()
                }

            } else if (txt == getString(R.string.greate)) {
                timer?.cancel()
                HomeActivity.start(this, false)
            } else if (txt == getString(R.string.go_active)) {
                timer?.cancel()
                jumpToDeviceActive()
            } else {
                finish()
            }
        }
    }

    /**
     * 状态交换的handler
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MsgConnected) {
                step++
                nextStep()
                sendWifiConfig()
            }
        }
    }

    /**
     * 校验蓝牙状态
     */
    private fun checkPermission() {
        // Only asks the user to enable Bluetooth, using request code 99.
        if (!blueAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, 99)
        }
    }

    override fun onResume() {
        super.onResume()
        checkPermission()
    }

    /**
     * 连接蓝牙
     */
    private fun connectBlueTooth() {
        // Everything from an earlier attempt is closed first, so a retry never talks through an
        // old client or GATT.
        mClient?.requestCloseConnection()
        mClient = null
        lvClient?.close()
        bluetoothGatt?.let {
            it.disconnect()
            it.close()
        }
        // WC and FJ connect the GATT directly over LE with autoConnect false; LV hands the
        // connection to BlufiClient.
        if (company != Company.LV) {
            bluetoothGatt = linkDevice?.connectGatt(
                App.mContext, false, callback,
                BluetoothDevice.TRANSPORT_LE
            )
        } else {
            lvConnectBlueTooth()
        }
    }

    /**
     * 赛博的连接方式
     */
    private fun lvConnectBlueTooth() {
        // Both callbacks are registered before connect() so the first connection events reach
        // InnerGattCallback and BlufiCallbackMain.
        lvClient = BlufiClient(App.mContext, linkDevice)
        //设置回调
        lvClient?.setGattCallback(callback)
        lvClient?.setBlufiCallback(BlufiCallbackMain())
        //设置GATT层回调等待超时的时间
        lvClient?.setGattWriteTimeout(5000)
        //连接设备
        lvClient?.connect()
    }

    /**
     * Used on the LV path after the MTU exchange. hasMessages drops a second request while one is
     * still pending, and the message fires one second later.
     */
    private fun onGattServiceCharacteristicDiscovered() {
        if (!handler.hasMessages(MsgConnected)) {
            handler.sendEmptyMessageDelayed(MsgConnected, 1000)

        }
    }

    private fun jumpToDeviceActive() {
        LogUtil.dx("准备去激活页面")
        // info is asserted non-null; on the success path, sendToServer has already stored uuid
        // into its deviceId.
        DeviceActiveActivity.start(this, info!!)
    }

    private fun nextStep() {
        val vb = viewBinding
        // The include panel is visible only after a step-1 error switched layouts, so any later
        // step restores the progress-bar layout.
        if (vb.clInclude.root.visibility == View.VISIBLE) {
            adjustButtonParams()
        }
        var desc = ""
        var progress = 100
        // Example: step 3 gives the binding text at 66%, and step 4 keeps progress at 100 with the
        // success text.
        when (step) {
            1, 2 -> {
                desc = resources.getString(R.string.zzfswifi)
                progress = 33
            }
            3 -> {
                desc = resources.getString(R.string.zzbdsb)
                progress = 66
            }
            else -> {
                desc = resources.getString(R.string.sbpzcg)
            }
        }
        vb.progressBar.progress = progress
        vb.tvDesc.text = desc
        // On success it shows the countdown and a button whose label depends on whether the server
        // reported the device as activated; the click listener dispatches on that label.
        if (step > 3) {
            state = ScanState.Success
            showView(vb.tvTime, vb.stOk)
            vb.stOk.text = if (activate) getString(R.string.greate) else getString(R.string.go_active)
            timer = MyTimer(5000, 1000)
            timer?.start()
            playAEAnimation()
        } else {
            // When coming back from an error, the animation is restarted because the error
            // animation was set to play once; otherwise the current looping animation keeps
            // running.
            if (this.state == ScanState.Error) {
                this.state = if (step == 3) ScanState.Binding else ScanState.Scanning
                playAEAnimation()
            } else {
                this.state = if (step == 3) ScanState.Binding else ScanState.Scanning
            }
            hideView(vb.tvTime, vb.stOk)
            // The server call is delayed one second on the main looper; onDestroy's
            // removeCallbacksAndMessages cancels it if the screen closes first.
            if (this.state == ScanState.Binding) {
                handler.postDelayed({
                    sendToServer()
                }, 1000)
            }
        }
    }

    private fun playAEAnimation() {
        val vb = viewBinding
        vb.aeIcon.cancelAnimation()
        val name = when (this.state) {
            ScanState.Success -> aeJson[1]
            ScanState.Error -> aeJson[2]
            else -> aeJson[0]
        }
        viewBinding.aeIcon.setAnimation(name)
        // Scanning and Binding loop until the state changes; Success and Error play a single time.
        vb.aeIcon.repeatCount = if (this.state == ScanState.Scanning || this.state == ScanState.Binding) LottieDrawable.INFINITE else 1
        vb.aeIcon.playAnimation()
    }


    /**
     * 等一下，开始发wifi配置了
     */
    private fun sendWifiConfig() {
        LogUtil.dx("------->发送的wifi名称：$wifiName")
        // company chooses the transport: WC and LV leave framing to their libraries, and the
        // remaining FJ case builds the bytes itself.
        when (company) {
            Company.WC -> {
                //微创的
                LogUtil.dx("------->mClient是否不为空：${mClient != null}")
                mClient?.startConfigNetwork(wifiName, pwd)
            }
            Company.LV -> {
                //赛博的
                val params = BlufiConfigureParams()
                // Station mode, in which the device joins the given access point.
                params.opMode = BlufiParameter.OP_MODE_STA
                // The SSID goes as UTF-8 bytes, the default charset of Kotlin's toByteArray.
                params.staSSIDBytes = "$wifiName".toByteArray()
                params.staPassword = "$pwd"
                lvClient?.configure(params)
            }
            else -> {
                //自研的
                writeCharacteristic?.let {
                    // 封包：c606 + 包长度 + 密码 + 1f + wifi名称 + CRC低8位
                    val total = "$pwd$wifiName"
                    // total is the password followed by the unprocessed name, and it is used only
                    // as the CRC input.
                    val hexPwd = toHex(pwd)
                    val content = "c606${hexPwd}1f${toHex(processString(wifiName))}${calculateCRC32Low8Hex(total)}"
                    // The length byte counts the whole packet including itself: content has no
                    // length byte yet, so its byte count plus one is used. Example: password
                    // "12345678" (16 hex chars) and name "ab" (processed to 4 bytes, 8 hex chars)
                    // give 4+16+2+8+2 = 32 hex chars, which is 16 bytes, so the length is 17 and
                    // is written "11".
                    val pkgLenStr = (content.length / 2 + 1).toString(16).padStart(2, '0')
                    // Same pieces as content, with the length byte inserted after the header;
                    // padStart only pads, so lengths up to 255 fit the single length byte.
                    val formattedContent = "c606$pkgLenStr${toHex(pwd)}1f${toHex(processString(wifiName))}${calculateCRC32Low8Hex(total)}"
                    LogUtil.dx("------->发送的内容：$formattedContent")
                    // The hex string has even length because every part is built from whole bytes.
                    val byteArray = formattedContent.hexStringToByteArray()
                    //输出
                    LogUtil.dx("------->发送的字节数组内容：${Arrays.toString(byteArray)}")
                    it.value = byteArray
                    // The write result comes back in onCharacteristicWrite; the device's reply
                    // arrives as a notification in onCharacteristicChanged.
                    bluetoothGatt?.writeCharacteristic(it)
                }
            }
        }
    }

    private fun processString(input: String): String {
        val result = StringBuilder()
        var byteCount = 0

        for (char in input) {
            if (byteCount >= 32) break

            when {
                char.isDigit() -> {
                    result.append(char)
                    byteCount += char.toString().toByteArray().size
                }

                isChineseChar(char) -> {
                    result.append('\u001E') // 中文前加RS标记
                    result.append(char)
                    byteCount += char.toString().toByteArray().size
                }

                char.isLetter() -> {
                    result.append('\u001D') // 字母前加GS标记
                    result.append(char)
                    byteCount += char.toString().toByteArray().size
                }

                else -> {
                    result.append(char)
                    byteCount += char.toString().toByteArray().size
                }
            }
        }

        return result.toString()
    }

    // 判断是否为中文字符
    private fun isChineseChar(char: Char): Boolean {
        // Only these three blocks count; full-width punctuation such as '，' lies in another block,
        // is not a letter, and falls to the else branch of processString.
        val unicodeBlock = Character.UnicodeBlock.of(char)
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
    }


    /**
     * Masks with 0xFF so every byte gives two unsigned digits; for example, -1 becomes "ff" and 10
     * becomes "0a". The reply codes in the callbacks are matched against this form.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (byte in bytes) {
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * 将字符串按UTF-8字节转换为16进制
     */
    private fun toHex(input: String): String {
        // toByteArray uses UTF-8, so a CJK character becomes three bytes and six hex digits.
        val bytes = input.toByteArray()
        return toHexString(bytes)
    }

    private fun test() {
        val total = "$pwd$wifiName"
        val hexPwd = toHex(pwd)
        val crc = calculateCRC32Low8Hex(total)
        val content = "c606${hexPwd}1f${toHex(processString(wifiName))}$crc"
        val pkgLenStr = (content.length / 2 + 1).toString(16)
        val length = toHex(pkgLenStr)
        val finalContent = "c606$length${toHex(pwd)}1f${toHex(processString(wifiName))}$crc"
        LogUtil.dx("------->发送的内容：$finalContent")
    }

    /**
     * Example: a CRC value of 0x1234ABCD yields "cd", and a low byte of 0x05 is padded to "05".
     */
    private fun calculateCRC32Low8Hex(input: String): String {
        val crc = CRC32()
        crc.update(input.toByteArray()) // 将字符串转换为字节数组并更新 CRC 值
        return (crc.value and 0xFF).toString(16).padStart(2, '0') // 只取 CRC 值的低8位并转换为16进制
    }

    /**
     * 将字节数组转换为16进制字符串
     */
    private fun toHexString(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (b in bytes) {
            // For a Byte argument, %x prints the unsigned value, so -1 gives "ff".
            val hex = String.format("%02x", b)
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * 扩展函数：将16进制字符串转换为ByteArray
     */
    private fun String.hexStringToByteArray(): ByteArray {
        // Reads two characters per byte, so the input must be valid hex; toInt(16) throws on any
        // other character.
        return this.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    /**
     * 发送服务器
     */
    private fun sendToServer() {
        // Without a uuid the request is skipped, and the screen stays in the binding state with no
        // error shown.
        if (uuid.isNullOrEmpty()) {
            LogUtil.dx("-------> uuid为空")
            return
        }
        val service = App.retrofit.create(DollService::class.java)
        service.addDevice(uuid!!, info!!.typeName, info!!.typeId).enqueue(object : Tcallback<BaseEntity<SimpleInfo>>() {
            override fun onCallback(result: BaseEntity<SimpleInfo>, code: Int) {
                // Any positive code counts as success.
                if (code > 0) {
                    // Once this is set, showStepError ignores later errors and back is blocked
                    // while the device is not activated, so a late BLE failure cannot undo a
                    // completed binding.
                    hasSendToServer = true
                    activate = result.data.activate
                    //首先要拿到id
                    info?.deviceId = uuid
                    if (!activate) {
                        // Removing the toolbar icon, together with onBackPressed, keeps the user
                        // here until they go to activation.
                        viewBinding.toolbar.navigationIcon = null
                    }
                    // Moves step from 3 to 4, so nextStep shows the success view and starts the
                    // countdown.
                    step++
                    nextStep()
                } else {
                    showStepError()
                }
            }
        }.showToast(false))


    }

    /**
     * Switches the button between two anchorings. true restores the progress bar and pins the
     * button to the parent bottom; false shows the include panel and places the button under it,
     * each with an s40 margin. The other constraint is cleared each time so the two never apply
     * together.
     */
    private fun adjustButtonParams(isUploadState: Boolean = true) {
        val vb = viewBinding
        // 获取 ConstraintLayout.LayoutParams
        val params = vb.stOk.layoutParams as ConstraintLayout.LayoutParams
        if (isUploadState) {
            showView(vb.progressBar)
            hideView(vb.clInclude.root)
            // 设置新的参数
            params.topMargin = 0
            // -1 has the same value as UNSET.
            params.topToBottom = -1  // 清除之前的设置
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID  // 设置 bottomToBottom
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.s40)  // 设置底部边距
        } else {
            showView(vb.clInclude.root, vb.clInclude.ivLight, vb.clInclude.tvLight)
            hideView(vb.progressBar)
            // 重置参数
            params.bottomMargin = 0
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET  // 清除之前的设置
            params.topToBottom = vb.clInclude.root.id  // 设置新的约束
            params.topMargin = resources.getDimensionPixelSize(R.dimen.s40)
        }
        // 应用新的参数
        vb.stOk.layoutParams = params
    }

    override fun onBackPressed() {
        // Back does nothing once binding has succeeded for a device that is not activated.
        if (hasSendToServer && !activate) {
            return
        }
        // After success, back goes home just as the button does, instead of returning to the
        // previous screen.
        if (state == ScanState.Success) {
            HomeActivity.start(this, false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 只有在显示失败的时候才显示返回按钮，其余情况下都不能退出
     */
    private fun showStepError() {

        // Called from GATT and library callback threads, so view updates are posted to the UI
        // thread.
        runOnUiThread {
            val vb = viewBinding
            // Only the first error per attempt is shown, and errors at step 4 or after the server
            // accepted the device are ignored; nextStep clears the Error state on retry.
            if (state != ScanState.Error && step <= 3 && !hasSendToServer) {
                state = ScanState.Error
                var txt = ""
                var btTxt = ""
                // The label chosen here decides what the click listener does: retry and the zcsm
                // label restart the flow, while back finishes the screen.
                when (step) {
                    0 -> {
                        txt = getString(R.string.wsmdfjsb)
                        btTxt = getString(R.string.zcsm)
                    }
                    1 -> {
                        txt = getString(R.string.fswifi_error)
                        btTxt = getString(R.string.retry)
                    }
                    2 -> {
                        txt = getString(R.string.wifi_pwd_error)
                        btTxt = getString(R.string.back)
                    }
                    3 -> {
                        txt = getString(R.string.sbybqtsjbd)
                        btTxt = getString(R.string.retry)
                    }
                }
                showView(vb.stOk)
                vb.tvDesc.text = txt
                vb.stOk.text = btTxt
                // A step-1 error shows the include panel instead of the progress bar; nextStep
                // switches back on retry.
                if (this.step == 1) {
                    adjustButtonParams(false)
                }
                playAEAnimation()
                LogUtil.dx("-------> 发生错误，步骤：$step,内容：$txt")
            }
        }
    }

    override fun onDestroy() {
        // Removes a pending MsgConnected or a delayed sendToServer so neither runs against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
        disconnect()
        super.onDestroy()
    }

    private fun disconnect() {
        // Any exception while closing is only printed, so onDestroy still reaches super.
        try {
            bluetoothGatt?.let {
                it.disconnect()
                it.close()
            }
            mClient?.requestCloseConnection()
            lvClient?.requestCloseConnection()
            lvClient?.close()
            bluetoothGatt = null

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives GATT events for both the direct connection and the BlufiClient it was registered
     * on. For WC it routes notifications into WTROnlineClient; for FJ it reads reply codes itself.
     * After connecting, it triggers discovery and then an MTU request whose result releases the
     * next step.
     */
    inner class InnerGattCallback : BluetoothGattCallback() {
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            val metadata = bytesToHex(characteristic.value)
            LogUtil.dx("------->收到数据:$metadata")
            // FJ replies are compared as whole lowercase hex strings; a code that is not listed is
            // only logged.
            if (company == Company.FJ) {
                // 发卡平台的回复
                this@LinkNextActivity.runOnUiThread {
                    // The success code moves step from 2 to 3. Codes in the next two groups reset
                    // a step of 2 or more to 1, so showStepError shows the step-1 send error with
                    // a retry label. The last code leaves step at 2 and gets the step-2 text with
                    // a back label.
                    when (metadata) {
                        "c60902cd" -> {
                            //代表和发新平台的wifi连接成功了
                            step++
                            nextStep()
                        }

                        "c60703c2", "c60705c4", "c60706c7", "c60707c6", "c60803cd" -> {
                            // 需要退回到连接wifi前的页面
                            if (step >= 2) {
                                step = 1
                            }
                            showStepError()
                        }
                        "c60603c3", "c60604c4" -> {
                            // 需要退回到连接wifi前的页面
                            if (step >= 2) {
                                step = 1
                            }
                            showStepError()
                        }
                        "c60704c5" -> {
                            showStepError()
                        }
                    }
                }
            } else if (mClient != null) {
                // Only the library's notify characteristic is decoded; decode failures are logged
                // and not reported as a step error.
                if (characteristic.uuid.compareTo(WTROnlineParameter.UUID_NETWORK_NOTIFY_CHARACTERISTIC) == 0) {
                    val rawData = characteristic.value
                    try {
                        mClient!!.decodeData(rawData)
                    } catch (e: Exception) {
                        LogUtil.dx("------->link error ${e.message}")
                    }
                }
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            LogUtil.dx("------->Read状态$status")
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.dx("------->读取：${characteristic?.value}")
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            LogUtil.dx("------->数据发送状态$status")
            // A failed write ends the connection and shows the error for the current step.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect()
                showStepError()
            }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Discovery starts only on a successful connect; high priority asks for a shorter
            // connection interval first.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                gatt.discoverServices()
            }

            if (company == Company.WC) {
                // The id is the MAC without colons, in lowercase; for example, "AA:BB:CC:11:22:33"
                // becomes "aabbcc112233". FJ keeps the uuid from the intent.
                uuid = gatt.device.address.replace(":", "").trim().lowercase(Locale.ROOT)
            } else if (company == Company.LV && uuid.isNullOrEmpty()) {
                uuid = gatt.device.address.replace(":", "").trim().lowercase(Locale.ROOT)
            }
            LogUtil.dx(
                String.format(
                    Locale.ENGLISH,
                    "------->onConnectionStateChange addr=%s, status=%d, newState=%d, uuid=%s",
                    gatt.device.address, status, newState, uuid
                )
            )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {

                    }
                    // A clean disconnect only releases this GATT and shows no error.
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        gatt.close()
                    }
                }
            } else {
                // Any non-success status tears down both clients. Before binding starts, it also
                // resets to step 1 and shows the connection error.
                gatt.close()
                disconnect()
                mClient?.close()
                mClient = null
                // A failure while sending Wi-Fi returns step to 1 so that retry reconnects; from
                // step 3 on, the failure is not reported.
                if (step == 2) {
                    step = 1
                }
                if (step < 3) {
                    showStepError()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            LogUtil.dx(
                String.format(
                    Locale.ENGLISH,
                    "------->onServicesDiscovered status=%d",
                    status
                )
            )
            LogUtil.dx("------->服务数量:${gatt.services.size}，company为${company.toString()}")
            if (company == Company.WC) {
                try {
                    //设备连接成功，尝事初始化信息
                    mClient = WTROnlineClient(App.mContext, gatt, status)
                    val callbackMain = WTROnlineCallbackMain()
                    mClient!!.setBleCallback(callbackMain)
                    //发现服务
                    callbackMain.onGattPrepared(mClient!!, gatt)
                } catch (ex: RuntimeException) {
                    LogUtil.dx("------->异常:${ex.message}")
                    gatt.disconnect()
                    gatt.close()
                    mClient?.close()
                    mClient = null
                }
            } else if (company == Company.FJ) {
                //连接成功，开始配网
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Finds the write and notify characteristics by fixed UUIDs, comparing
                    // lowercase strings so the case of the constants does not matter; afterwards a
                    // 512-byte MTU is requested.
                    for (service in gatt.services) {
                        LogUtil.dx("------->服务:${service.uuid}")
                        if (service.uuid.toString()
                                .lowercase(Locale.ROOT) == "0000A002-0000-1000-8000-00805F9B34FB".lowercase(
                                Locale.ROOT
                            )
                        ) {
                            for (characteristic in service.characteristics) {
                                if (characteristic.uuid.toString()
                                        .lowercase(Locale.ROOT) == "0000C304-0000-1000-8000-00805F9B34FB".lowercase(
                                        Locale.ROOT
                                    )
                                ) {
                                    LogUtil.dx("------->写入特征:${characteristic.uuid}")
                                    writeCharacteristic = characteristic
                                } else if (characteristic.uuid.toString()
                                        .lowercase(Locale.ROOT) == "0000C305-0000-1000-8000-00805F9B34FB".lowercase(
                                        Locale.ROOT
                                    )
                                ) {
                                    LogUtil.dx("------->订阅特征:${characteristic.uuid}")
                                    // 订阅通知
                                    bluetoothGatt?.setCharacteristicNotification(
                                        characteristic,
                                        true
                                    )
                                    val descriptor = characteristic.getDescriptor(
                                        UUID.fromString(
                                            "00002902-0000-1000-8000-00805F9B34FB"
                                        )
                                    )
                                    if (descriptor != null) {
                                        descriptor.value =
                                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                        bluetoothGatt?.writeDescriptor(descriptor)
                                    }
                                } else {
                                    LogUtil.dx("------->其他特征:${characteristic.uuid}")
                                }
                            }
                        }
                    }

                    // 修改 MTU 大小
                    gatt.requestMtu(512)
                }
            }
        }

        @TargetApi(21)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // Both outcomes continue; on failure, the clients' packet length limit is first
            // lowered to 128. WC and FJ send MsgConnected at once, while LV goes through the
            // delayed, deduplicated path.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.dx("------->MTU 修改成功，新的 MTU 值为: $mtu")
                if (company == Company.WC || company == Company.FJ) {
                    handler.sendEmptyMessage(MsgConnected)
                } else if (company == Company.LV) {
                    onGattServiceCharacteristicDiscovered()
                }
            } else {
                LogUtil.dx("------->MTU 修改失败，错误码: $status")
                mClient?.setPostPackageLengthLimit(128)
                lvClient?.setPostPackageLengthLimit(128)
                if (company == Company.WC || company == Company.FJ) {
                    handler.sendEmptyMessage(MsgConnected)
                } else if (company == Company.LV) {
                    onGattServiceCharacteristicDiscovered()
                }
            }
        }
    }

    /**
     * Handles BlufiClient events on the LV path: service lookup leads to the MTU request, security
     * negotiation releases MsgConnected, and the device's custom-data reply decides success.
     */
    inner class BlufiCallbackMain : BlufiCallback() {

        override fun onGattPrepared(
            client: BlufiClient?,
            gatt: BluetoothGatt?,
            service: BluetoothGattService?,
            writeChar: BluetoothGattCharacteristic?,
            notifyChar: BluetoothGattCharacteristic?
        ) {
            // A missing service, write characteristic or notify characteristic ends the attempt
            // with the step error.
            if (service == null || writeChar == null || notifyChar == null) {
                LogUtil.dx("------->Discover service failed")
                showStepError()
                return
            }
            gatt?.requestMtu(512)
        }

        override fun onDeviceStatusResponse(
            client: BlufiClient?,
            status: Int,
            response: BlufiStatusResponse
        ) {
            super.onDeviceStatusResponse(client, status, response)
            LogUtil.dx("------->获取状态：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            if (status == STATUS_SUCCESS && response.opMode == BlufiParameter.OP_MODE_STA) {
                LogUtil.dx("------->Station模式下的内容：${response.staConnectionStatus}，${response.staSSID}，${response.staBSSID}")
            }
        }

        override fun onNegotiateSecurityResult(client: BlufiClient?, status: Int) {
            super.onNegotiateSecurityResult(client, status)
            LogUtil.dx("------->协商结果：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            if (status == STATUS_SUCCESS) {
                handler.sendEmptyMessage(MsgConnected)
            } else {
                showStepError()
            }
        }

        override fun onPostConfigureParams(client: BlufiClient?, status: Int) {
            super.onPostConfigureParams(client, status)
            LogUtil.dx("------->发送配置信息：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            // Remembered for onReceiveCustomData, which accepts replies only after the
            // configuration was posted successfully.
            lvPostWifiSuccess = status == STATUS_SUCCESS
        }

        override fun onReceiveCustomData(client: BlufiClient?, status: Int, data: ByteArray?) {
            super.onReceiveCustomData(client, status, data)
            // Custom data that arrives before a successful post counts as failure; after one, data
            // with a non-success status is ignored.
            if (lvPostWifiSuccess) {
                if (status == STATUS_SUCCESS) {
                    //自定义数据。现在就判断收到的数据是哪个
                    val hexStr = bytesToHex(data!!)
                    LogUtil.dx("------->自研的收到数据:$hexStr")
                    // Either of these two exact replies moves step from 2 to 3; any other reply
                    // with a success status shows the error.
                    if (hexStr == "c60902cd" || hexStr == "303030303030303030303030") {
                        //wifi发送完成
                        step++
                        nextStep()
                    } else {
                        showStepError()
                    }
                }
            } else {
                showStepError()
            }
        }
    }

    /**
     * Handles WC library events: the prepared GATT requests the MTU, and the configuration result
     * advances or fails the step.
     */
    inner class WTROnlineCallbackMain : WTROnlineCallback() {

        override fun onError(client: WTROnlineClient, errCode: Int) {
            LogUtil.dx("------->$errCode")
            if (errCode == -4000) {
                client.requestCloseConnection()
            }
        }

        override fun onGattPrepared(client: WTROnlineClient, gatt: BluetoothGatt) {
            LogUtil.dx("------->Discover service and characteristics success")
            // The MTU result sends MsgConnected, and the handler then calls startConfigNetwork.
            gatt.requestMtu(512)
            super.onGattPrepared(client, gatt)
        }

        override fun onReceiveConfigNetworkResult(client: WTROnlineClient, success: Boolean) {
            super.onReceiveConfigNetworkResult(client, success)
            LogUtil.dx("------->" + if (success) "配置发送成功,请等待指示灯变化" else "配置失败")
            // Success moves step from 2 to 3 and schedules binding; the connection is closed in
            // both cases.
            if (success) {
                step++
                nextStep()
            } else {
                showStepError()
            }
            //配网结束，断开蓝牙连接
            mClient?.requestCloseConnection()
        }

    }

    /**
     * Counts down five seconds after success, then goes home when the device is activated, or to
     * activation otherwise.
     */
    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The argument is milliseconds left, so dividing by 1000 shows whole seconds; for example,
         * 3999 ms shows 3.
         */
        override fun onTick(seconds: Long) {
            val time = seconds / 1000
            viewBinding.tvTime.text = if (activate) getString(R.string.xsback, time) else getString(R.string.after_active, time)
        }

        override fun onFinish() {
            if (activate) {
                HomeActivity.start(this@LinkNextActivity, false)
            } else {
                jumpToDeviceActive()
            }
        }
    }

    /**
     * playAEAnimation maps Success and Error to one-shot animations, while Scanning and Binding
     * loop.
     */
    enum class ScanState {
        Scanning,
        Success,
        Error,
        Binding
    }

    /**
     * Chosen from info.board in initData; each value selects a connection path and a way of
     * sending Wi-Fi.
     */
    enum class Company {
        WC, //微创
        FJ, //发卡平台
        LV, //赛博
    }

    companion object {
        /**
         * The only message the handler acts on; it moves step from 1 to 2 and sends the Wi-Fi
         * configuration.
         */
        const val MsgConnected = 101
        @JvmStatic
        fun start(context: Context, wifiName: String, wifiPwd: String, info: BlueToothDeviceInfo) {
            val intent = Intent(context, LinkNextActivity::class.java)
            intent.putExtra("id", wifiName)
            intent.putExtra("source", wifiPwd)
            intent.putExtra("data", info)
            context.startActivity(intent)
        }
    }


}
