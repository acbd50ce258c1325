/*
 * Runs one Bluetooth Wi‑Fi provisioning pass for a device and then registers it with the server.
 * The board string in initData picks one of three families: FJ frames written on a raw GATT
 * characteristic, WC through WTROnlineClient, and LV through BlufiClient. initData resets the
 * shared state, arms a 60 s timeout and connects. GATT, Blufi and WTROnline callbacks then report
 * back by raising step and calling nextStep, or by calling showStepError. step goes from 1
 * (connecting) to 2 (config sent) to 3 (binding, sendToServer after 1 s) to 4 (finished). All
 * state sits in this singleton, so every run overwrites it, and statusCallback should be set
 * before initData.
 */
package com.landalix.app.util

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
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import blufi.espressif.BlufiCallback
import blufi.espressif.BlufiClient
import blufi.espressif.params.BlufiConfigureParams
import blufi.espressif.params.BlufiParameter
import blufi.espressif.response.BlufiStatusResponse

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.module.link.LinkNextActivity
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.welrelix.libwtronline.WTROnlineCallback
import com.welrelix.libwtronline.WTROnlineClient
import com.welrelix.libwtronline.WTROnlineParameter

import java.lang.Character.UnicodeBlock
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32

@SuppressLint("MissingPermission")
object LinkDeviceTools {

    /**
     * Resolved on first use. initData checks isEnabled on it before any connection is tried.
     */
    private val blueAdapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Used for FJ notification setup and writes. For FJ and WC it comes from connectGatt; for LV
     * it is taken in onConnectionStateChange, because BlufiClient opens that connection.
     * disconnect() closes it and sets it to null.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Created in onServicesDiscovered for WC only. onCharacteristicChanged hands matching
     * notifications to it, and it is closed and nulled on reconnect, on GATT errors and when WC
     * setup throws.
     */
    private var mClient: WTROnlineClient? = null
    /**
     * One instance is passed to connectGatt and to BlufiClient, so MTU, connection-state and
     * notification events of all three families meet here and branch on company.
     */
    private val callback: InnerGattCallback by lazy {
        InnerGattCallback()
    }

    /**
     * The FJ write characteristic found in onServicesDiscovered. While it is null, sendWifiConfig
     * sends nothing for FJ.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var info: BlueToothDeviceInfo? = null
    private var simpleInfo: SimpleInfo? = null
    private var company = LinkNextActivity.Company.WC
    /**
     * Device id sent to addDevice. initData copies info.uuid. onConnectionStateChange always
     * replaces it for WC and fills it only when empty for LV, using the MAC in lower case without
     * colons, e.g. "AA:BB:CC:11:22:33" gives "aabbcc112233".
     */
    private var uuid: String = ""
    private var wifiName: String = ""
    private var pwd: String = ""
    private var linkDevice: BluetoothDevice? = null
    /**
     * Progress counter: 1 connecting, 2 Wi‑Fi config sent, 3 binding with the server, above 3
     * finished. Callbacks raise it and then call nextStep, which maps it to a status.
     */
    private var step = 1
    /**
     * Set only after a positive addDevice code. From then on showStepError stays silent.
     */
    private var hasSendToServer = false
    /**
     * Set by the timeout message, so nextStep ignores any progress that arrives later.
     */
    private var isTimeout = false

    private var lvClient: BlufiClient? = null
    /**
     * Result of the last Blufi configure post. onReceiveCustomData treats any custom data received
     * while it is false as an error.
     */
    private var lvPostWifiSuccess = false

    /**
     * Posted by initData 60 s ahead. LinkNextActivity.MsgConnected is the other what-value; it
     * advances to config sending.
     */
    val msgTimeout = 102
    /**
     * Checksum byte for the FJ frame: CRC32 over the UTF‑8 bytes, keeping only the lowest 8 bits
     * as lowercase hex. A low byte of 0x07 gives "7", padded to "07".
     */
    private fun calculateCRC32Low8Hex(data: String): String {
        val crc = CRC32()
        val bytes = data.toByteArray(Charsets.UTF_8)
        crc.update(bytes)
        val crc32Value = crc.value
        val low8Bits = (crc32Value and 0xFF).toInt()
        val hexString = Integer.toHexString(low8Bits)
        return hexString.padStart(2, '0') // 确保是两位
    }

    /**
     * Turns each pair of hex digits into one byte, so "c606" becomes 0xC6, 0x06 (-58 and 6 as
     * signed bytes). A trailing single digit on odd-length input is parsed as a byte of its own.
     */
    private fun hexStringToByteArray(hex: String): ByteArray {
        return hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    /**
     * Scanning covers steps 1 and 2, Binding step 3 and Success anything past 3. Error makes
     * showStepError ignore further errors until nextStep or initData sets another state.
     */
    enum class ScanState {
        Scanning, Success, Error, Binding
    }

    private var state: ScanState = ScanState.Scanning

    /**
     * BlufiClient opens the GATT itself, with the shared InnerGattCallback as its GATT callback
     * and a 5000 ms write timeout. linkDevice must already be set.
     */
    private fun lvConnectBlueTooth() {
        lvClient = BlufiClient(App.mContext, linkDevice)
        lvClient?.setGattCallback(callback)
        lvClient?.setBlufiCallback(BlufiCallbackMain())
        lvClient?.setGattWriteTimeout(5000)
        lvClient?.connect()
    }

    /**
     * LV events. A successful security negotiation moves the flow on, and custom data from the
     * device then reports how the Wi‑Fi configuration went.
     */
    class BlufiCallbackMain : BlufiCallback() {

        /**
         * Only logs. The status response changes neither step nor state.
         */
        override fun onDeviceStatusResponse(
            gatt: BlufiClient?,
            status: Int,
            response: BlufiStatusResponse
        ) {
            super.onDeviceStatusResponse(gatt, status, response)
            LogUtil.dx("Blufi ------->LinkDeviceTools: 获取状态：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            if (status == STATUS_SUCCESS && response.opMode == BlufiParameter.OP_MODE_STA) {
                LogUtil.dx("Blufi------->LinkDeviceTools: Station模式下的内容：" +
                        "${response.staConnectionStatus}，${response.staSSID}，${response.staBSSID}")
            }
        }

        override fun onGattPrepared(
            client: BlufiClient?,
            gatt: BluetoothGatt?,
            service: BluetoothGattService?,
            writeChar: BluetoothGattCharacteristic?,
            notifyChar: BluetoothGattCharacteristic?
        ) {
            // The service and both characteristics are all required. If any is missing, the run
            // fails at the current step.
            if (service == null || writeChar == null || notifyChar == null) {
                LogUtil.dx("Blufi ------->LinkDeviceTools:  Discover service failed")
                showStepError()
                return
            }
            // The MTU result arrives in InnerGattCallback.onMtuChanged, which sends LV on to
            // onGattServiceCharacteristicDiscovered whether or not the change worked.
            gatt?.requestMtu(512)
        }

        override fun onNegotiateSecurityResult(gatt: BlufiClient?, status: Int) {
            super.onNegotiateSecurityResult(gatt, status)
            LogUtil.dx("Blufi ------->LinkDeviceTools: 协商结果：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            if (status == STATUS_SUCCESS) {
                // MsgConnected raises step to 2 and sends the Blufi station config.
                handler.sendEmptyMessage(LinkNextActivity.MsgConnected)
            } else {
                showStepError()
            }
        }

        override fun onPostConfigureParams(gatt: BlufiClient?, status: Int) {
            super.onPostConfigureParams(gatt, status)
            LogUtil.dx("Blufi ------->LinkDeviceTools: 发送配置信息：${if (status == STATUS_SUCCESS) "成功" else "失败"}")
            // Stored for onReceiveCustomData, which uses it to tell a device reply from a config
            // post that failed.
            lvPostWifiSuccess = status == STATUS_SUCCESS
        }

        override fun onReceiveCustomData(gatt: BlufiClient?, status: Int, data: ByteArray?) {
            super.onReceiveCustomData(gatt, status, data)
            // Checked before status, so a failed post is reported even when this data's own status
            // is not success.
            if (!lvPostWifiSuccess) {
                showStepError()
                return
            }
            if (status != STATUS_SUCCESS) {
                return
            }
            val customStr = bytesToHex(data!!)
            LogUtil.dx("Blufi ------->LinkDeviceTools: 自研的收到数据:$customStr")
            // Replies are compared as lowercase hex from bytesToHex. Two values advance to step 3.
            // Three map to codes 3, 201 and 202, which showStepError turns into step‑2 messages;
            // "c606cac3", for example, gives 202 and IncorrectPWD. Any other value reports a
            // generic error.
            when (customStr) {
                "303030303030303030303030" -> {
                    step++
                    nextStep()
                }

                "c60603c3" -> showStepError(3)
                "c606c9c3" -> showStepError(201)
                "c606cac3" -> showStepError(202)
                "c60902cd" -> {
                    step++
                    nextStep()
                }

                else -> showStepError()
            }
        }
    }

    /**
     * GATT callback shared by FJ, WC and LV. Each handler branches on company.
     */
    class InnerGattCallback : BluetoothGattCallback() {

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            val content = characteristic.value
            val customStr = bytesToHex(content)
            LogUtil.dx("Inner------->LinkDeviceTools: 收到数据:${customStr}")
            // FJ replies are handled only here and never reach mClient. The listed error replies
            // move step back to 1, so the step‑1 message is shown. "c60704c5" reports at the
            // current step, "c60902cd" advances, and any other value is ignored.
            if (company == LinkNextActivity.Company.FJ) {
                when (customStr) {
                    "c60603c3",
                    "c60604c4",
                    "c60703c2",
                    "c60705c4",
                    "c60706c7",
                    "c60707c6",
                    "c60803cd" -> {
                        if (step >= 2) step = 1
                        showStepError()
                    }

                    "c60902cd" -> {
                        step++
                        nextStep()
                    }

                    "c60704c5" -> showStepError()
                }
                return
            }
            val client = mClient
            // For WC and LV, notifications on the WTROnline notify characteristic go to mClient
            // for decoding. Decode exceptions are logged and dropped.
            if (client != null && characteristic.uuid.compareTo(WTROnlineParameter.UUID_NETWORK_NOTIFY_CHARACTERISTIC) == 0) {
                val value = characteristic.value
                try {
                    client.decodeData(value)
                } catch (error: Exception) {
                    LogUtil.dx("Inner------->LinkDeviceTools: error ${error.message}")
                }
            }

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.dx("Inner------->LinkDeviceTools: MTU 修改成功，新的 MTU 值为: $mtu")
                // WC and FJ advance right away. LV goes through the delayed, de-duplicated
                // MsgConnected in onGattServiceCharacteristicDiscovered.
                if (company == LinkNextActivity.Company.WC || company == LinkNextActivity.Company.FJ) {
                    handler.sendEmptyMessage(LinkNextActivity.MsgConnected)
                } else if (company == LinkNextActivity.Company.LV) {
                    onGattServiceCharacteristicDiscovered()
                }
            } else {
                LogUtil.dx("------->LinkDeviceTools: MTU 修改失败，错误码: $status")
                // With a smaller MTU the clients split posts into packets of at most 128 bytes. The
                // flow then advances as on success.
                mClient?.setPostPackageLengthLimit(128)
                lvClient?.setPostPackageLengthLimit(128)
                if (company == LinkNextActivity.Company.WC || company == LinkNextActivity.Company.FJ) {
                    handler.sendEmptyMessage(LinkNextActivity.MsgConnected)
                } else if (company == LinkNextActivity.Company.LV) {
                    onGattServiceCharacteristicDiscovered()
                }
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            // Only logs. Reads take no part in the flow.
            super.onCharacteristicRead(gatt, characteristic, status)
            LogUtil.dx("Inner------->LinkDeviceTools: Read状态" + status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.dx("Inner------->LinkDeviceTools: 读取：" + characteristic?.value)
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            LogUtil.dx("Inner------->LinkDeviceTools: 数据发送状态" + status)
            // A failed write ends the connection and reports an error at the current step. After a
            // successful write, the flow waits for the reply in onCharacteristicChanged.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect()
                showStepError()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            LogUtil.dx("Inner------->LinkDeviceTools: 服务数量:" + gatt.services.size + "，company为" + company + " status=" + status)
            // WC builds the client from the discovered GATT and calls onGattPrepared directly,
            // which requests MTU 512; onMtuChanged then posts MsgConnected. If construction
            // throws, GATT and client are released and no error is reported, so only the timeout
            // ends the run.
            if (company == LinkNextActivity.Company.WC) {
                try {
                    mClient = WTROnlineClient(App.mContext, gatt, status)
                    val callback = WTROnlineCallbackMain()
                    mClient?.setBleCallback(callback)
                    callback.onGattPrepared(mClient!!, gatt)
                } catch (error: RuntimeException) {
                    LogUtil.dx("Inner-------> LinkDeviceTools: 异常:" + error.message)
                    gatt.disconnect()
                    gatt.close()
                    mClient?.close()
                    mClient = null
                }
            } else if (company == LinkNextActivity.Company.FJ) {
                // On a non-success status FJ neither requests an MTU nor reports an error here.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    gatt.services.forEach { service ->
                        LogUtil.dx("Inner------->LinkDeviceTools: 服务:" + service.uuid)
                        // UUIDs are compared as lowercase strings, so the letter case of the
                        // platform's UUID text does not matter.
                        if (service.uuid.toString().lowercase(Locale.ROOT) == "0000A002-0000-1000-8000-00805F9B34FB".lowercase(
                                Locale.ROOT
                            )
                        ) {
                            service.characteristics.forEach { characteristic ->
                                if (characteristic.uuid.toString()
                                        .lowercase(Locale.ROOT) == "0000C304-0000-1000-8000-00805F9B34FB".lowercase(
                                        Locale.ROOT
                                    )
                                ) {
                                    LogUtil.dx("Inner------->LinkDeviceTools: 写入特征:" + characteristic.uuid)
                                    writeCharacteristic = characteristic
                                } else if (characteristic.uuid.toString()
                                        .lowercase(Locale.ROOT) == "0000C305-0000-1000-8000-00805F9B34FB".lowercase(
                                        Locale.ROOT
                                    )
                                ) {
                                    LogUtil.dx("Inner------->LinkDeviceTools: 订阅特征:" + characteristic.uuid)
                                    bluetoothGatt?.setCharacteristicNotification(characteristic, true)
                                    // Under the GATT standard the peripheral sends notifications
                                    // only after ENABLE_NOTIFICATION_VALUE is written to this
                                    // descriptor. The local setCharacteristicNotification alone
                                    // only routes them to the callback.
                                    val descriptor =
                                        characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
                                    if (descriptor != null) {
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                        bluetoothGatt?.writeDescriptor(descriptor)
                                    }
                                } else {
                                    LogUtil.dx("Inner------->LinkDeviceTools: 其他特征:" + characteristic.uuid)
                                }
                            }
                        }
                    }
                    // A successful MTU change posts MsgConnected, which sends the FJ config frame.
                    gatt.requestMtu(512)
                }
            }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // After a successful connect, a high-priority connection is requested before service
            // discovery, whose result arrives in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                gatt.discoverServices()
            }
            // FJ keeps the uuid given by initData.
            val address = gatt.device.address
            if (company == LinkNextActivity.Company.WC) {
                uuid = address.replace(":", "").trim().lowercase(Locale.ROOT)
            } else if (company == LinkNextActivity.Company.LV) {
                if (uuid.isEmpty()) {
                    uuid = address.replace(":", "").trim().lowercase(Locale.ROOT)
                }
                // BlufiClient owns the LV connection, so its GATT is kept here for disconnect() to
                // close.
                bluetoothGatt = gatt
            }
            val format = String.format(
                Locale.ENGLISH,
                "Inner------->LinkDeviceTools: onConnectionStateChange addr=%s, status=%d, newState=%d, uuid=%s",
                address,
                status,
                newState,
                uuid
            )
            LogUtil.dx(format)
            // A clean disconnect only releases the GATT. Any non-success status tears down every
            // client. Before binding starts, it also reports an error, with step 2 reset to 1.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close()
                }
            } else {
                // 连接出错，释放连接并提示失败
                gatt.close()
                disconnect()
                mClient?.close()
                mClient = null
                if (step == 2) step = 1
                if (step < 3) showStepError()
            }
        }
    }

    /**
     * Only these three blocks count. processString checks this before isLetter, because ideographs
     * are letters as well and would otherwise get the letter marker.
     */
    private fun isChineseChar(char: Char): Boolean {
        val ub = UnicodeBlock.of(char)
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
    }

    /**
     * Maps step to a status for statusCallback. Steps 1 and 2 report SendingConfig. Step 3 reports
     * BindingDevice and schedules sendToServer 1 s later. Anything above 3 reports Finished with
     * the server's SimpleInfo, which is then cleared, and cancels the timeout.
     */
    private fun nextStep() {
        if (isTimeout) {
            LogUtil.dx(" ------->LinkDeviceTools： step=$step 超时，不处理")
            return
        }
        LogUtil.dx(" ------->LinkDeviceTools： step=$step")
        val content: String
        when (step) {
            1 -> {
                content = App.mContext.getString(R.string.connecting_wait)
                statusCallback.invoke(CallbackLinkStatus.SendingConfig, content, null)
            }

            2 -> {
                content = App.mContext.getString(R.string.connecting_wait)
                statusCallback.invoke(CallbackLinkStatus.SendingConfig, content, null)
            }

            3 -> {
                content = App.mContext.getString(R.string.zzbdsb)
                statusCallback.invoke(CallbackLinkStatus.BindingDevice, content, null)
            }

            else -> {
                content = App.mContext.getString(R.string.sbpzcg)
                statusCallback.invoke(CallbackLinkStatus.Finished, content, simpleInfo)
                simpleInfo = null
                handler.removeMessages(msgTimeout)
            }
        }
        LogUtil.dx(" ------->LinkDeviceTools： content=$content")
        // Returns before the Binding check, so finishing never schedules another server call.
        if (step > 3) {
            state = ScanState.Success
            return
        }
        // Leaving Error here lets showStepError report again if a later step fails.
        state = if (state == ScanState.Error) {
            // 错误后重新连接
            if (step == 3) ScanState.Binding else ScanState.Scanning
        } else {
            // 正常流程
            if (step == 3) ScanState.Binding else ScanState.Scanning
        }
        if (state == ScanState.Binding) {
            handler.postDelayed({
                sendToServer()
            }, 1000)
        }
    }

    /**
     * 连接状态回调
     */
    var statusCallback: (status: CallbackLinkStatus, result: String, simpleInfo: SimpleInfo?) -> Unit =
        { _, _, _ -> }

    /**
     * 显示连接步骤的错误
     */
    private fun showStepError(code: Int = 0) {
        // Reports at most one error per run: it returns once state is Error, once finished, or
        // once the server has accepted the device. It cancels the timeout so the timeout can't
        // report as well.
        if (state == ScanState.Error || step > 3 || hasSendToServer) {
            return
        }
        handler.removeMessages(msgTimeout)
        state = ScanState.Error
        // The message depends on step; code matters only at step 2, where 3 and unknown codes give
        // ConnectFail, 201 AccountOrWifiFail and 202 IncorrectPWD. At step 3 every error is
        // AlreadyBind.
        val content = when (step) {
            0 -> {
                App.mContext.getString(R.string.wsmdfjsb)
                    .also { statusCallback.invoke(CallbackLinkStatus.AgainScan, it, null) }
            }

            1 -> {
                App.mContext.getString(R.string.fswifi_error2)
                    .also { statusCallback.invoke(CallbackLinkStatus.Again, it, null) }
            }

            2 -> {
                if (code == 3) {
                    App.mContext.getString(R.string.connect_net_fail)
                        .also { statusCallback.invoke(CallbackLinkStatus.ConnectFail, it, null) }
                } else if (code == 201) {
                    App.mContext.getString(R.string.account_error_or_wifi_fail).also { statusCallback.invoke(
                        CallbackLinkStatus.AccountOrWifiFail, it, null) }
                } else if (code == 202) {
                    App.mContext.getString(R.string.wifi_pwd_error2)
                        .also { statusCallback.invoke(CallbackLinkStatus.IncorrectPWD, it, null) }
                } else {
                    App.mContext
                        .getString(R.string.connect_net_fail)
                        .also { statusCallback.invoke(CallbackLinkStatus.ConnectFail, it, null) }
                }
            }

            3 -> {
                App.mContext
                    .getString(R.string.sbybqtsjbd)
                    .also { statusCallback.invoke(CallbackLinkStatus.AlreadyBind, it, null) }
            }

            else -> {
                ""
            }
        }
        LogUtil.dx("------->LinkDeviceTools: 发生错误，步骤：" + step + ",内容：" + content)
    }

    /**
     * Runs on the main looper and carries MsgConnected and the timeout. The callbacks declared
     * above refer to it.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == LinkNextActivity.MsgConnected) {
                // MsgConnected moves step 1 to 2, reports SendingConfig and then sends the config
                // for the current company.
                step++
                nextStep()
                sendWifiConfig()
            } else if (msg.what == msgTimeout) {
                LogUtil.dx("------->LinkDeviceTools: 超时，连接失败")
                // Forcing step 2 makes showStepError give the step‑2 ConnectFail message, and
                // isTimeout stops later callbacks from moving the flow on.
                isTimeout = true
                step = 2
                showStepError()
            }
        }
    }

    private fun onGattServiceCharacteristicDiscovered() {
        // Posts only if no MsgConnected is pending, 1 s later.
        if (!handler.hasMessages(LinkNextActivity.MsgConnected)) {
            handler.sendEmptyMessageDelayed(LinkNextActivity.MsgConnected, 1000)
        }
    }

    /**
     * Sends the credentials after MsgConnected: WC through startConfigNetwork, LV as a Blufi
     * station-mode config with UTF‑8 SSID bytes, and FJ as a frame built by hand on
     * writeCharacteristic.
     */
    private fun sendWifiConfig() {
        LogUtil.dx("------->LinkDeviceTools: 发送的wifi名称：" + wifiName + "，密码长度" + pwd.length)
        if (company == LinkNextActivity.Company.WC) {
            LogUtil.dx("------->LinkDeviceTools: mClient是否不为空：" + (mClient != null))
            mClient?.startConfigNetwork(wifiName, pwd)
        } else if (company == LinkNextActivity.Company.LV) {
            val config = BlufiConfigureParams()
            config.setOpMode(BlufiParameter.OP_MODE_STA)
            config.setStaSSIDBytes(wifiName.toByteArray(Charsets.UTF_8))
            config.setStaPassword(pwd)
            lvClient?.configure(config)
        } else {
            if (writeCharacteristic != null) {
                // The checksum covers the password followed by the raw SSID, not the processed
                // SSID that goes into the frame.
                val newPwdStr = (pwd + wifiName)
                // The length byte counts the whole frame, itself included. With password "ab" and
                // SSID "1", "c606"+"6162"+"1f"+"31" plus two CRC digits is 14 hex digits, i.e. 7
                // bytes; adding the length byte gives "08", and 8 bytes are sent.
                val len =
                    (("c606" + toHex(pwd) + "1f" + toHex(processString(wifiName)) + calculateCRC32Low8Hex(
                        newPwdStr
                    ))
                        .length / 2 + 1)
                        .toString(16).padStart(2, '0')
                // Frame order: c6 06, length, password bytes, 1f, processed SSID bytes, checksum
                // byte.
                val content =
                    "c606" + len + toHex(pwd) + "1f" + toHex(processString(wifiName)) + calculateCRC32Low8Hex(
                        newPwdStr
                    )
                LogUtil.dx("------->LinkDeviceTools: 发送的内容：" + content)
                val contentByte = hexStringToByteArray(content)
                val contentByteStr = contentByte.contentToString()
                LogUtil.dx("------->LinkDeviceTools: 发送的字节数组内容：" + contentByteStr)
                writeCharacteristic!!.setValue(contentByte)
                bluetoothGatt?.writeCharacteristic(writeCharacteristic)
            }
        }
    }

    private fun processString(input: String): String {
        val result = StringBuilder()
        var totalLength = 0

        for (char in input) {
            if (totalLength >= 32) break

            when {
                Character.isDigit(char) -> {
                    result.append(char)
                    totalLength += char.toString().toByteArray().size
                }

                isChineseChar(char) -> {
                    result.append('\u001E')
                    result.append(char)
                    totalLength += char.toString().toByteArray().size
                }

                char.isLetter() -> {
                    result.append('\u001D')
                    result.append(char)
                    totalLength += char.toString().toByteArray().size
                }

                else -> {
                    result.append(char)
                    totalLength += char.toString().toByteArray().size
                }
            }
        }
        return result.toString()
    }

    /**
     * Registers the device under uuid and info's type, so initData must have set info. A positive
     * code stores the returned SimpleInfo with activateStatus 0 if activated, else 2. -802 gives
     * activateStatus 1 plus the returned phone, and -119 gives activateStatus 3. All three finish
     * the run; any other code reports AlreadyBind.
     */
    private fun sendToServer() {
        if (uuid.isNotEmpty()) {
            val service = App.retrofit.create(DollService::class.java)
            service.addDevice(uuid, info?.typeName, info!!.typeId).enqueue(object : Tcallback<BaseEntity<SimpleInfo>>() {
                override fun onCallback(t: BaseEntity<SimpleInfo>, code: Int) {
                    if (code > 0) {
                        hasSendToServer = true
                        simpleInfo = t.data
                        simpleInfo?.activateStatus =
                            if (simpleInfo?.activate == true) 0 else 2
                        info?.deviceId = uuid
                        step++
                        nextStep()
                    } else if (code == -802) {
                        simpleInfo = SimpleInfo()
                        simpleInfo?.activateStatus = 1
                        simpleInfo?.phone = t.data.phone
                        step++
                        nextStep()
                    } else if (code == -119) {
                        simpleInfo = SimpleInfo()
                        simpleInfo?.activateStatus = 3
                        step++
                        nextStep()
                    } else {
                        showStepError()
                    }
                }

            }.showToast(false))
        } else {
            // Nothing moves on from here; only the pending 60 s timeout ends the run.
            LogUtil.dx("------->LinkDeviceTools: uuid为空")
        }
    }

    /**
     * Encodes with the platform default charset, which is UTF‑8 on Android, as two lowercase hex
     * digits per byte.
     */
    private fun toHex(text: String): String {
        val bytes = text.toByteArray()
        return toHexString(bytes)
    }

    private fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // %02x on a Byte formats its unsigned value, so 0xC6 prints "c6" and not a
            // sign-extended value.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    /**
     * Same output as toHexString. Masking with 0xFF stops negative bytes from turning into
     * "ffffffc6", and single digits are padded, e.g. 0x06 gives "06".
     */
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Releases earlier clients first so a retry starts from scratch. FJ and WC connect over LE
     * without autoConnect, and the result arrives in InnerGattCallback.onConnectionStateChange.
     */
    fun connectBlueTooth() {
        mClient?.requestCloseConnection()
        mClient = null
        lvClient?.close()
        LogUtil.dx(" ------->LinkDeviceTools： connect=" + company.name + "  ")
        if (company == LinkNextActivity.Company.LV) {
            lvConnectBlueTooth()
        } else {
            bluetoothGatt = linkDevice?.connectGatt(
                App.mContext, false, callback, BluetoothDevice.TRANSPORT_LE
            )
        }
    }

    /**
     * Also called from onConnectionStateChange on connection errors. Exceptions from the close
     * calls are only printed.
     */
    fun disconnect() {
        try {
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
            mClient?.requestCloseConnection()
            lvClient?.requestCloseConnection()
            lvClient?.close()
            bluetoothGatt = null
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Starts a run. It resets the progress flags and sets company from board: "fajue" gives FJ,
     * "weichuang" WC and anything else LV. nextStep reports step 1 before the connection starts.
     */
    fun initData(ssid: String, pwd: String, info: BlueToothDeviceInfo) {
        wifiName = ssid
        this.pwd = pwd
        this.info = info
        step = 1
        simpleInfo = null

        hasSendToServer = false
        isTimeout = false
        state = ScanState.Scanning

        company = when (info.board) {
            "fajue" -> LinkNextActivity.Company.FJ
            "weichuang" -> LinkNextActivity.Company.WC
            else -> LinkNextActivity.Company.LV
        }

        // With Bluetooth off, only a toast is shown and no connection is tried. The timeout armed
        // below still fires after 60 s and reports the step‑2 error.
        if (!blueAdapter.isEnabled) {
            showToast(1, App.mContext.getString(R.string.error_tip))
            LogUtil.dx(" ------->LinkDeviceTools: 扫描： 蓝牙功能未开启或者scanner位空")
        } else {
            linkDevice = info.blueDevice
            uuid = info.uuid
            nextStep()
            connectBlueTooth()
        }
        // Removing first keeps only one timeout pending across repeated initData calls.
        handler.removeMessages(msgTimeout)
        handler.sendEmptyMessageDelayed(msgTimeout, (60 * 1000).toLong())
    }

    /**
     * Values passed to statusCallback: progress states come from nextStep, failure states from
     * showStepError.
     */
    enum class CallbackLinkStatus {
        SendingConfig, BindingDevice, AlreadyBind, AgainScan, Again, IncorrectPWD, ConnectFail, AccountOrWifiFail, Fail, Finished
    }

    /**
     * WC events from WTROnlineClient. A config result moves the run to binding or reports an
     * error.
     */
    class WTROnlineCallbackMain : WTROnlineCallback() {

        override fun onError(gatt: WTROnlineClient, errCode: Int) {
            LogUtil.dx("WTROnline------->LinkDeviceTools: onError $errCode")
            // -4000 closes the connection; other codes are only logged and report no error, so the
            // timeout ends the run.
            if (errCode == -4000) {
                gatt.requestCloseConnection()
            }
        }

        override fun onGattPrepared(
            client: WTROnlineClient, gatt: BluetoothGatt
        ) {
            LogUtil.dx("WTROnline------->LinkDeviceTools: Discover service and characteristics success")
            // The MTU request triggers onMtuChanged, which posts MsgConnected for WC.
            gatt.requestMtu(512)
            super.onGattPrepared(client, gatt)
        }

        override fun onReceiveConfigNetworkResult(clinet: WTROnlineClient, result: Boolean) {
            super.onReceiveConfigNetworkResult(clinet, result)
            LogUtil.dx("WTROnline------->LinkDeviceTools: ${if (result) "配置发送成功,请等待指示灯变化" else "配置失败"}")
            // Success moves to step 3 and binding. The BLE connection is closed in either case,
            // because binding goes over the network.
            if (result) {
                step++
                nextStep()
            } else {
                showStepError()
            }
            mClient?.requestCloseConnection()
        }
    }
}
