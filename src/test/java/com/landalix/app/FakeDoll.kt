package com.landalix.app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.CloudStandIn
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.CRC32

/**
 * A doll near the phone, on Robolectric's Bluetooth shadows (the doll is a device). It advertises the
 * name that the factory gave it, with its id as manufacturer data and as its address, and offers the
 * GATT service of its [board]'s protocol: BluFi on ffff (other boards), "weichuang" on a002 with
 * c303/c305, "fajue" on a002 with c304/c305. It reads the Wi-Fi name and password that the app writes
 * there and, a moment later, answers as its protocol does: joined when they are those of [network],
 * else its protocol's failure (BluFi: unknown network or wrong password).
 */
@Suppress("DEPRECATION")
class FakeDoll(private val made: CloudStandIn.Made, private val board: String, val network: Pair<String, String>) {

    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(made.uuid.chunked(2).joinToString(":"))

    /** When set, the doll drops the Bluetooth link (status 19, by the doll) soon after it joined the network. */
    var dropsLinkOnJoining = false

    /** When set, the doll refuses the app's request for a larger MTU. */
    var refusesMtu = false

    /** The Wi-Fi name and password that the app gave the doll. */
    @Volatile
    var heard: Pair<String, String>? = null
        private set

    private val bluFi = board != "weichuang" && board != "fajue"
    private val main = Handler(Looper.getMainLooper())
    private lateinit var gatt: BluetoothGatt
    private val notify = BluetoothGattCharacteristic(uuid(if (bluFi) 0xFF02 else 0xC305), PROPERTY_NOTIFY, 0).apply {
        addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val write = object : BluetoothGattCharacteristic(
        uuid(if (bluFi) 0xFF01 else if (board == "weichuang") 0xC303 else 0xC304), PROPERTY_WRITE, PERMISSION_WRITE
    ) {
        @Deprecated("Deprecated in Java")
        override fun setValue(value: ByteArray?): Boolean {
            value?.let { read(it.copyOf()) }
            return super.setValue(value)
        }
    }

    /** BluFi: the data of the frames read so far (fragments joined), and the network they name. */
    private val pending = ByteArrayOutputStream()
    private var ssid = ""
    private var password = ""

    init {
        shadowOf(device).setName(made.bleName)
        shadowOf(device).setGattConnectionInterceptor { g ->
            gatt = g
            shadowOf(g).addDiscoverableService(BluetoothGattService(uuid(if (bluFi) 0xFFFF else 0xA002), 0).apply {
                addCharacteristic(write)
                addCharacteristic(notify)
            })
            shadowOf(g).allowCharacteristicNotification(notify)
            // The link comes up once the app's callback is in place.
            main.post {
                if (refusesMtu) shadowOf(g).setGattCallback(MtuRefused(shadowOf(g).gattCallback))
                shadowOf(g).notifyConnection(device.address)
            }
        }
    }

    /** Hands each event on to the app's [callback], an MTU change as refused. */
    private class MtuRefused(private val callback: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = callback.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = callback.onServicesDiscovered(gatt, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = callback.onDescriptorWrite(gatt, d, status)
        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = callback.onCharacteristicWrite(gatt, c, status)
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, c: BluetoothGattCharacteristic) = callback.onCharacteristicChanged(gatt, c)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = callback.onMtuChanged(gatt, 23, BluetoothGatt.GATT_FAILURE)
    }

    /** The app's running LE scan hears the doll. */
    fun advertise() {
        val id = made.uuid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val record = ScanRecord.parseFromBytes(byteArrayOf(7, 0xFF.toByte()) + id)
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.toList()
            .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, 0L)) }
    }

    private fun read(frame: ByteArray) {
        when {
            bluFi -> readBluFi(frame)
            board == "weichuang" -> {
                // 7E len16 seq 00 01 | 59 DE msgLen16 ssidLen ssid pwdLen pwd | sum EF
                val ssidLength = frame[10].toInt() and 0xFF
                heard = String(frame, 11, ssidLength) to String(frame, 12 + ssidLength, frame[11 + ssidLength].toInt() and 0xFF)
                val reply = byteArrayOf(0x7E, 0, 11, frame[3], 0, 1, 0x59, 0xDF.toByte(), 0, 1, if (heard == network) 0 else 1, 0, 0xEF.toByte())
                // The sum runs from the length's low byte to the payload, as the app's own frames do.
                reply[11] = (2..10).sumOf { reply[it].toInt() and 0xFF }.toByte()
                answer(reply)
            }
            else -> {
                // c6 06 len pwd 1f ssid (0x1d before a letter, 0x1e before CJK) crc8
                val body = frame.copyOfRange(3, frame.size - 1)
                val cut = body.indexOf(0x1F.toByte())
                if (cut < 0 || (frame[2].toInt() and 0xFF) != frame.size) return answer(hex("c60704c5"))
                val ssid = String(body.copyOfRange(cut + 1, body.size).filter { it != 0x1D.toByte() && it != 0x1E.toByte() }.toByteArray())
                heard = ssid to String(body, 0, cut)
                val crc = CRC32().apply { update((heard!!.second + ssid).toByteArray()) }.value and 0xFF
                answer(hex(if (crc != (frame.last().toLong() and 0xFF)) "c60704c5" else if (heard == network) "c60902cd" else "c60603c3"))
            }
        }
    }

    /** Type and subtype, frame control, sequence, length, data (a fragment starts with the total length). */
    private fun readBluFi(frame: ByteArray) {
        val type = frame[0].toInt() and 3
        val subtype = (frame[0].toInt() and 0xFF) shr 2
        val fragment = (frame[1].toInt() and 0x10) != 0
        pending.write(frame, if (fragment) 6 else 4, frame[3] - if (fragment) 2 else 0)
        if (fragment) return
        val data = String(pending.toByteArray())
        pending.reset()
        when {
            type == 1 && subtype == 0x02 -> ssid = data
            type == 1 && subtype == 0x03 -> password = data
            type == 0 && subtype == 0x03 -> {
                heard = ssid to password
                val reply = hex(if (ssid != network.first) "c606c9c3" else if (password != network.second) "c606cac3" else "c60902cd")
                // Custom data (data frame 0x13) from the doll.
                answer(byteArrayOf(0x4D, 0, 0, reply.size.toByte()) + reply)
            }
        }
    }

    /**
     * Notifies the app, after the doll has tried the network. A "fajue" doll notifies only once the
     * app has switched its notifications on through the client configuration descriptor (0x2902).
     */
    private fun answer(bytes: ByteArray) {
        val config = notify.getDescriptor(uuid(0x2902)).value
        if (board == "fajue" && !config.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return
        main.postDelayed({
            notify.value = bytes
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        }, 500)
        if (dropsLinkOnJoining && heard == network) {
            main.postDelayed({ shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 19, BluetoothProfile.STATE_DISCONNECTED) }, 700)
        }
    }

    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun uuid(id: Int) = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id))
}
