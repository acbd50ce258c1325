// Stand-in for the BluFi library's callback: what BlufiClient reports to the app.
package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import blufi.espressif.response.BlufiStatusResponse;

public abstract class BlufiCallback {

    public static final int STATUS_SUCCESS = 0;
    /** A write was refused or not acknowledged in time, or the link was not ready. */
    public static final int STATUS_FAILURE = 1;

    /** Services were discovered; service and the characteristics are null when the device has no BluFi service. */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    /** All frames of configure() were written (STATUS_SUCCESS) or one failed. */
    public void onPostConfigureParams(BlufiClient client, int status) {
    }

    /** The device reported its Wi-Fi state. */
    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    /** The device sent custom data. */
    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }
}
