/*
 * Wraps a connected BluetoothGatt so that Wi-Fi network configuration can be driven through it.
 * The constructors either look up the write and notify characteristics themselves or take a write
 * characteristic directly, and then build a GattClient. The public methods then either set fields
 * on that GattClient or submit task objects to its executor, so queued work runs in the order the
 * executor runs it. Incoming bytes are passed to the GattClient through decodeData.
 */
package com.welrelix.libwtronline;

import app.gatt.ConfigWriteTask;
import app.gatt.DisconnectTask;
import app.gatt.GattClient;
import app.gatt.StubTask;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class WTROnlineClient {
    public static final String VERSION = "1.0.1";

    public final GattClient connection;
    /**
     * Static, so it is shared by all instances. Each constructor overwrites it with the package
     * name of the Context it is given, and register reads it.
     */
    public static String appPackage;
    public String firmwareVersion = "1.0";

    /**
     * Any status other than 0 throws at once. After that the lookups always run, and a missing
     * service or characteristic throws rather than leaving the connection unset.
     */
    public WTROnlineClient(Context context, BluetoothGatt device, int code) throws RuntimeException {
        appPackage = context.getPackageName();
        if (code != 0) {
            throw new RuntimeException("invalid gatt status: " + code);
        }
        BluetoothGattService service = null;
        BluetoothGattCharacteristic
                writeCharacteristic = null,
                notifyCharacteristic = null;
        if (code == BluetoothGatt.GATT_SUCCESS) {
            service = device.getService(WTROnlineParameter.UUID_SERVICE);
            if (service != null) {
                writeCharacteristic = service.getCharacteristic(WTROnlineParameter.UUID_NETWORK_WRITE_NOP_CHARACTERISTIC);
                notifyCharacteristic = service.getCharacteristic(WTROnlineParameter.UUID_NETWORK_NOTIFY_CHARACTERISTIC);
                if (notifyCharacteristic != null) {
                    // Enables notifications for the characteristic only on the local side of the
                    // link. No descriptor is written here.
                    device.setCharacteristicNotification(notifyCharacteristic, true);
                }
            }
        }

        // A missing service gives the service error, while a present service lacking either
        // characteristic gives the characteristic error.
        if (service == null || writeCharacteristic == null || notifyCharacteristic == null) {
            if (service == null) {
                throw new RuntimeException("invalid service uuid" + code);
            }
            throw new RuntimeException("invalid characteristic uuid" + code);
        }
        connection = new GattClient(this, device, writeCharacteristic);
    }

    /**
     * Skips status and service checks and does not enable notifications, so the caller must supply
     * a working characteristic and handle notifications.
     */
    public WTROnlineClient(Context context, BluetoothGatt device, BluetoothGattCharacteristic writeCharacteristic) {
        appPackage = context.getPackageName();
        connection = new GattClient(this, device, writeCharacteristic);
    }

    public void setGattWriteTimeout(long timeout) {
        // Has no effect.
    }

    public void setPostPackageLengthLimit(int limit) {
        if (limit <= 0) return;
        limit = Math.max(limit, 20);
    }

    public static void register(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("timestamp", System.currentTimeMillis());
            object.put("appSecret", token);
            object.put("appId", appPackage);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setBleCallback(WTROnlineCallback callback) {
        connection.callback = callback;
    }

    public void printDebugLog(boolean enable) {
        connection.loggingEnabled = enable;
    }

    /**
     * Submits without the null or shutdown check used by the methods below, so it needs a live
     * executor.
     */
    public void startConfigNetwork(String ssid, String password) {
        connection.executor.submit(new ConfigWriteTask(connection, ssid, password));
    }

    /**
     * Queues the disconnect behind any tasks already submitted, rather than disconnecting at once,
     * and does nothing after shutdown.
     */
    public void requestCloseConnection() {
        if (connection.executor != null && !connection.executor.isShutdown()) {
            connection.executor.submit(new DisconnectTask(connection));
        }
    }

    public void postCustomData(byte[] data) {
        if (connection.executor != null && !connection.executor.isShutdown()) {
            connection.executor.submit(new StubTask(connection, data));
        }
    }

    /**
     * Passes raw bytes to the GattClient, and any JSONException raised there reaches the caller.
     */
    public void decodeData(byte[] data) throws JSONException {
        connection.onDataReceived(data);
    }

    /**
     * Releases the GattClient directly, not through the executor queue.
     */
    public void close() {
        connection.release();
    }
}
