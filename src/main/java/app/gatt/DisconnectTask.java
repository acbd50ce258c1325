/*
 * Task that closes the client's GATT link and then releases the client through
 * GattClient.disconnectGatt.
 */
package app.gatt;

public final class DisconnectTask extends GattTask{
    public final GattClient client;
    public DisconnectTask(GattClient client){
        this.client = client;
    }

    @Override
    public final void execute(){
        GattClient.disconnectGatt(client);
    }
}
