/*
 * Encodes a key/value pair as a length-prefixed UTF-8 message, wraps it in a frame from
 * GattClient.buildFrame and writes it to the characteristic; the write result is only logged.
 */
package app.gatt;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ConfigWriteTask extends GattTask {
    public final String value;
    public final String key;
    public final GattClient client;

    public ConfigWriteTask(GattClient client, String key, String value) {
        this.client = client;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute(){
        //整理数据
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] valueBytes = value.getBytes(StandardCharsets.UTF_8);
        int keyLength = keyBytes.length;
        int valueLength = valueBytes.length;

        // Size is 2 header bytes, 2 length bytes and 2 one-byte string lengths plus both strings,
        // so key "ssid" and value "home" give 14 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(2 + 4 + keyBytes.length + valueBytes.length); //id, len, keylen, key, valuelen, value
        byteBuffer.put(GattClient.HEADER);
        // Counts both strings plus their two length bytes, so the example gives 10, written
        // big-endian as 0x00 0x0A.
        int msgLength = keyLength + valueLength + 1 + 1;
        byteBuffer.put( (byte)((msgLength >> 8) & 0xff));
        byteBuffer.put( (byte)(msgLength & 0xff));
        byteBuffer.put((byte) keyLength);
        byteBuffer.put(keyBytes);
        byteBuffer.put((byte) valueLength);
        byteBuffer.put(valueBytes);

        //构建数据包
        byte[] packet;
        try {
            packet = client.buildFrame(byteBuffer.array());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        //发送写特征值请求
        boolean ret = GattClient.writeData(client, packet);
        Log.d("WTClientImpl", "gattWrite: "+ret);
        return;
    }
}
