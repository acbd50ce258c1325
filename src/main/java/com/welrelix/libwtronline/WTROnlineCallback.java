package com.welrelix.libwtronline;

import android.bluetooth.BluetoothGatt;

/**
 * Events of a WTROnlineClient, delivered on the main thread. Every method does nothing by
 * default; subclasses override the ones they need and may call super.
 */
public class WTROnlineCallback {

    /**
     * A transport or protocol error; -1002 is reported when a frame could not be written.
     */
    public void onError(WTROnlineClient client, int errCode) {
    }

    /**
     * The service and both characteristics were found and notifications are on.
     */
    public void onGattPrepared(WTROnlineClient client, BluetoothGatt gatt) {
    }

    /**
     * The device's answer to startConfigNetwork: true when it accepted the Wi-Fi settings.
     */
    public void onReceiveConfigNetworkResult(WTROnlineClient client, boolean success) {
    }
}
