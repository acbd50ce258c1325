/*
 * Task whose execute writes one fixed debug line; it keeps the client but not the byte arguments.
 */
package app.gatt;

import android.util.Log;

public final class StubTask extends GattTask {
    public final GattClient client;
    public StubTask(GattClient client, byte[] args) {
        this.client = client;
    }

    @Override
    public final void execute(){
        Log.d("WTClientImpl", "此功能未实现");
    }
}
