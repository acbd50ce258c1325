/*
 * Filled by GattClient.onDataReceived; the default instance, with type 0, marks a frame that could
 * not be parsed.
 */
package app.gatt;

/**
 * 接收到的数据帧解析结果
 * type：消息类型；length：负载长度；payload：负载数据
 */
public final class Packet {
    public short type;
    public short length;
    public byte[] payload;
}
