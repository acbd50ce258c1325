// Stand-in for Espressif's BlufiClient: a plain BluetoothGatt client that sends the Wi-Fi settings to the doll in BluFi frames.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.params.BlufiParameter;
import blufi.espressif.response.BlufiStatusResponse;

/**
 * Connects to the device over LE, finds the BluFi service (0xFFFF: write 0xFF01, notify 0xFF02)
 * and writes frames of type, frame control, sequence, length and data, unencrypted and without
 * checksum. Data longer than one packet is sent in fragments that carry the total length first.
 * Frames from the device are read back into Wi-Fi state reports and custom data (a checksum after
 * the data is not checked). Every GATT event is also handed to the app's own BluetoothGattCallback.
 */
public class BlufiClient {

    private static final UUID SERVICE = uuid16(0xFFFF);
    private static final UUID WRITE = uuid16(0xFF01);
    private static final UUID NOTIFY = uuid16(0xFF02);
    private static final UUID CLIENT_CONFIG = uuid16(0x2902);

    private static final int TYPE_CTRL = 0;
    private static final int TYPE_DATA = 1;
    private static final int CTRL_SET_OPMODE = 0x02;
    private static final int CTRL_CONNECT_WIFI = 0x03;
    private static final int CTRL_CLOSE_CONNECTION = 0x08;
    private static final int DATA_STA_BSSID = 0x01;
    private static final int DATA_STA_SSID = 0x02;
    private static final int DATA_STA_PASSWORD = 0x03;
    private static final int DATA_WIFI_STATE = 0x0F;
    private static final int DATA_CUSTOM = 0x13;
    private static final int FC_FRAG = 0x10;
    private static final int HEADER = 4;

    private final Context context;
    private final BluetoothDevice device;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private BluetoothGattCallback userCallback;
    private BlufiCallback blufiCallback;
    private long writeTimeoutMs = 5000;
    private volatile int packageLimit = 20;

    private BluetoothGatt gatt;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    private int sendSequence;
    private volatile CountDownLatch writeLatch;
    private volatile int writeStatus;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        this.userCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        this.blufiCallback = callback;
    }

    public void setGattWriteTimeout(long timeoutMs) {
        this.writeTimeoutMs = timeoutMs;
    }

    /** The largest frame written in one GATT write, header included. */
    public void setPostPackageLengthLimit(int limit) {
        this.packageLimit = Math.max(HEADER + 3, limit);
    }

    public synchronized void connect() {
        if (gatt != null) {
            gatt.close();
        }
        sendSequence = 0;
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /** Sends the op mode and, for station mode, the SSID, the password and the request to join. */
    public void configure(BlufiConfigureParams params) {
        writer.execute(() -> {
            boolean ok = sendFrame(TYPE_CTRL, CTRL_SET_OPMODE, new byte[]{(byte) params.getOpMode()});
            if (ok && params.getOpMode() == BlufiParameter.OP_MODE_STA) {
                byte[] ssid = params.getStaSSIDBytes() != null ? params.getStaSSIDBytes() : new byte[0];
                String password = params.getStaPassword() != null ? params.getStaPassword() : "";
                ok = sendFrame(TYPE_DATA, DATA_STA_SSID, ssid)
                        && sendFrame(TYPE_DATA, DATA_STA_PASSWORD, password.getBytes(StandardCharsets.UTF_8))
                        && sendFrame(TYPE_CTRL, CTRL_CONNECT_WIFI, new byte[0]);
            }
            BlufiCallback callback = blufiCallback;
            if (callback != null) {
                callback.onPostConfigureParams(this, ok ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.STATUS_FAILURE);
            }
        });
    }

    /** Asks the device to drop the BLE link. */
    public void requestCloseConnection() {
        if (!writer.isShutdown()) {
            writer.execute(() -> sendFrame(TYPE_CTRL, CTRL_CLOSE_CONNECTION, new byte[0]));
        }
    }

    public synchronized void close() {
        writer.shutdownNow();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    // ---- sending ----

    private boolean sendFrame(int type, int subtype, byte[] data) {
        int room = packageLimit - HEADER;
        if (data.length <= room) {
            return write(frame(type, subtype, 0, data, 0, data.length, -1));
        }
        int offset = 0;
        while (data.length - offset > room) {
            int chunk = room - 2;
            if (!write(frame(type, subtype, FC_FRAG, data, offset, chunk, data.length - offset))) {
                return false;
            }
            offset += chunk;
        }
        return write(frame(type, subtype, 0, data, offset, data.length - offset, -1));
    }

    /** One frame; totalLength >= 0 puts the remaining content length (little-endian) before the data. */
    private byte[] frame(int type, int subtype, int frameControl, byte[] data, int offset, int length, int totalLength) {
        int extra = totalLength >= 0 ? 2 : 0;
        byte[] frame = new byte[HEADER + extra + length];
        frame[0] = (byte) ((subtype << 2) | type);
        // Frame control is only ever 0 or the fragment bit, so no frame is ever marked as
        // encrypted or checksummed. Espressif's library sets those bits once negotiateSecurity has
        // succeeded. Nothing here negotiates, so onNegotiateSecurityResult is never called.
        frame[1] = (byte) frameControl;
        frame[2] = (byte) (sendSequence++);
        frame[3] = (byte) (extra + length);
        if (extra > 0) {
            frame[4] = (byte) totalLength;
            frame[5] = (byte) (totalLength >> 8);
        }
        System.arraycopy(data, offset, frame, HEADER + extra, length);
        return frame;
    }

    @SuppressWarnings("deprecation")
    private boolean write(byte[] frame) {
        BluetoothGatt g = gatt;
        BluetoothGattCharacteristic c = writeChar;
        if (g == null || c == null) {
            return false;
        }
        CountDownLatch latch = new CountDownLatch(1);
        writeLatch = latch;
        writeStatus = BluetoothGatt.GATT_FAILURE;
        c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        c.setValue(frame);
        if (!g.writeCharacteristic(c)) {
            return false;
        }
        try {
            return latch.await(writeTimeoutMs, TimeUnit.MILLISECONDS) && writeStatus == BluetoothGatt.GATT_SUCCESS;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    // ---- receiving ----

    private void onFrame(byte[] frame) {
        if (frame == null || frame.length < HEADER) {
            return;
        }
        int type = frame[0] & 0x03;
        int subtype = (frame[0] & 0xff) >> 2;
        int frameControl = frame[1] & 0xff;
        int length = Math.min(frame[3] & 0xff, frame.length - HEADER);
        byte[] data = Arrays.copyOfRange(frame, HEADER, HEADER + length);
        if ((frameControl & FC_FRAG) != 0) {
            if (data.length > 2) {
                incoming.write(data, 2, data.length - 2);
            }
            return;
        }
        incoming.write(data, 0, data.length);
        byte[] content = incoming.toByteArray();
        incoming.reset();
        BlufiCallback callback = blufiCallback;
        // Control frames, including the device's acks, are dropped without notice, and so is every
        // data subtype other than Wi-Fi state and custom data. Espressif's library reports more of
        // these, such as the firmware version, Wi-Fi scan results and errors, through further
        // callback methods.
        if (callback == null || type != TYPE_DATA) {
            return;
        }
        if (subtype == DATA_WIFI_STATE) {
            callback.onDeviceStatusResponse(this, BlufiCallback.STATUS_SUCCESS, parseState(content));
        } else if (subtype == DATA_CUSTOM) {
            callback.onReceiveCustomData(this, BlufiCallback.STATUS_SUCCESS, content);
        }
    }

    /** Op mode, station state, SoftAP client count, then (subtype, length, value) entries. */
    private static BlufiStatusResponse parseState(byte[] data) {
        BlufiStatusResponse response = new BlufiStatusResponse();
        if (data.length >= 3) {
            response.setOpMode(data[0] & 0xff);
            response.setStaConnectionStatus(data[1] & 0xff);
            int i = 3;
            while (i + 2 <= data.length) {
                int subtype = data[i] & 0xff;
                int len = data[i + 1] & 0xff;
                if (i + 2 + len > data.length) {
                    break;
                }
                byte[] value = Arrays.copyOfRange(data, i + 2, i + 2 + len);
                if (subtype == DATA_STA_SSID) {
                    response.setStaSSID(new String(value, StandardCharsets.UTF_8));
                } else if (subtype == DATA_STA_BSSID) {
                    StringBuilder bssid = new StringBuilder();
                    for (byte b : value) {
                        if (bssid.length() > 0) {
                            bssid.append(':');
                        }
                        bssid.append(String.format(Locale.ROOT, "%02x", b & 0xff));
                    }
                    response.setStaBSSID(bssid.toString());
                }
                i += 2 + len;
            }
        }
        return response;
    }

    // ---- GATT ----

    private void prepared(BluetoothGatt g) {
        BlufiCallback callback = blufiCallback;
        if (callback != null) {
            callback.onGattPrepared(this, g, service, writeChar, notifyChar);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendSequence = 0;
            }
            if (userCallback != null) {
                userCallback.onConnectionStateChange(g, status, newState);
            } else if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (userCallback != null) {
                userCallback.onServicesDiscovered(g, status);
            }
            service = status == BluetoothGatt.GATT_SUCCESS ? g.getService(SERVICE) : null;
            writeChar = service != null ? service.getCharacteristic(WRITE) : null;
            notifyChar = service != null ? service.getCharacteristic(NOTIFY) : null;
            if (notifyChar != null && g.setCharacteristicNotification(notifyChar, true)) {
                BluetoothGattDescriptor config = notifyChar.getDescriptor(CLIENT_CONFIG);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (g.writeDescriptor(config)) {
                        // onGattPrepared follows once the device has taken the subscription.
                        return;
                    }
                }
            }
            prepared(g);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (userCallback != null) {
                userCallback.onDescriptorWrite(g, descriptor, status);
            }
            if (CLIENT_CONFIG.equals(descriptor.getUuid()) && notifyChar != null
                    && descriptor.getCharacteristic() == notifyChar) {
                prepared(g);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                packageLimit = Math.max(HEADER + 3, mtu - 3);
            }
            if (userCallback != null) {
                userCallback.onMtuChanged(g, mtu, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (userCallback != null) {
                userCallback.onCharacteristicWrite(g, characteristic, status);
            }
            CountDownLatch latch = writeLatch;
            if (latch != null && WRITE.equals(characteristic.getUuid())) {
                writeStatus = status;
                latch.countDown();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (userCallback != null) {
                userCallback.onCharacteristicRead(g, characteristic, status);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (userCallback != null) {
                userCallback.onCharacteristicChanged(g, characteristic);
            }
            if (NOTIFY.equals(characteristic.getUuid())) {
                onFrame(characteristic.getValue());
            }
        }
    };

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format(Locale.ROOT, "0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }
}
