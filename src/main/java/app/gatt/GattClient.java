/*
 * Runs one BLE GATT link. Outgoing payloads are framed by buildFrame and written to one
 * characteristic by writeData. Incoming bytes are checked and parsed by onDataReceived, which
 * passes known results to the callback. Callbacks are posted to the main thread and read callback
 * only when they run, so after release nulls it nothing is delivered. disconnectGatt closes the
 * link and calls release, after which writeData only reports an error.
 */
package app.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welrelix.libwtronline.WTROnlineCallback;
import com.welrelix.libwtronline.WTROnlineClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class GattClient {
    public volatile WTROnlineCallback callback;
    public WTROnlineClient client;
    public BluetoothGattCharacteristic characteristic;
    public BluetoothGatt gatt;
    /**
     * The first two bytes of every config message built by ConfigWriteTask.
     */
    public static final byte[] HEADER = {89, -34};
    /**
     * Shared result for frames that fail parsing; its type is 0, so dispatch ignores it.
     */
    public static final Packet INVALID_PACKET = new Packet();
    public LinkedBlockingQueue pendingQueue;
    public ExecutorService executor;         //异步线程池
    public boolean loggingEnabled = true;    //日志开关
    public final Handler mainHandler;
    public final LinkedBlockingQueue responseQueue;

    //构造函数
    public GattClient(WTROnlineClient client, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.client = client;
        this.characteristic = characteristic;
        this.gatt = gatt;
        new AtomicInteger(-1);
        new AtomicInteger(-1);

        //【1】初始化任务队列和线程池
        this.pendingQueue = new LinkedBlockingQueue<GattTask>();
        new LinkedBlockingQueue<GattTask>();
        this.executor = Executors.newSingleThreadExecutor();     //异步线程池
        mainHandler = new Handler(Looper.getMainLooper());

        //【2】初始化数据收发队列
        responseQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Logs the frame as zero-padded hex when logging is on. If the link is gone it posts error
     * -1002 and returns false. Otherwise it returns the result of writeCharacteristic, which only
     * tells whether the write was started.
     */
    public static boolean writeData(GattClient client, byte[] data) {
        if(client.loggingEnabled){
            StringBuilder rawHex = new StringBuilder();
            for (byte b : data) {
                String hex = Integer.toHexString(b & 0xFF);
                if(hex.length() == 1){rawHex.append("0");}
                rawHex.append(hex);
            }
            Log.d("WTClientImpl", "gattWrite= "+ rawHex.toString());
        }
        if (client.characteristic == null || client.gatt == null) {
            client.reportError();
            return false;
        }

        client.characteristic.setValue(data);
        return client.gatt.writeCharacteristic(client.characteristic);
    }

    //在主线程中分发错误回调
    public final void reportError() {
        // The callback is looked up on the main thread, so a release before this runs drops the
        // error.
        mainHandler.post(() -> {
            if (callback != null) callback.onError(client, -1002);
        });
    }

    //底层协议相关
    public int sequence = -1;
    //构建数据帧
    public final byte[] buildFrame(byte[] data) throws InterruptedException {
        //计算帧长度
        int LEN = data.length + 6;
        // LEN counts every frame byte except the 0x7E and 0xEF markers, so a 14-byte payload gives
        // LEN 20 in a 22-byte frame.
        LEN = LEN & 0xFFFF;
        //帧序号
        sequence++;
        // The sequence starts at -1, so the first frame carries 0, and it wraps from 255 back to
        // 0.
        if(sequence > 255){sequence = 0;}
        else if(sequence < 0){sequence = 0;}
        byte SEQ = (byte)(sequence &0xFF);
        //校验
        ArrayList list = new ArrayList();
        // The checksum covers the low length byte, the sequence, both command bytes and the
        // payload; the high length byte is not summed.
        list.add(Integer.valueOf(LEN & 0xFF));
        list.add(Integer.valueOf(SEQ & 0xFF));
        list.add(0);//cmd1
        list.add(1);//cmd2
        for (byte datum : data) {
            list.add(Integer.valueOf(datum & 0xFF));
        }
        int CHECK = 0;
        Iterator it = list.iterator();
        while(it.hasNext()){CHECK += (((Integer)it.next()) &0xFF);}
        // The sum is kept modulo 256, so a total of 0x1F3 becomes 0xF3.
        CHECK = (CHECK & 0xFF);
        //打包
        ByteBuffer buffer = ByteBuffer.allocate(data.length+8).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte)0x7E);
        buffer.put( (byte)((LEN & 0xFF00) >> 8)); //lenH
        buffer.put( (byte)(LEN & 0x00FF)); //lenL
        buffer.put(SEQ);
        buffer.put((byte)0);//cmd1
        buffer.put((byte)1);//cmd2
        buffer.put(data);
        buffer.put(  (byte)(CHECK & 0xFF)  );
        buffer.put((byte)0xEF);

        return buffer.array();
    }

    /**
     * Returns at once when gatt is null, so a second call after release does nothing.
     */
    public static void disconnectGatt(GattClient client) {
        if (client.gatt == null) return;
        client.gatt.disconnect();
        client.release();
    }

    /**
     * Clears the queues, interrupts any running executor task with shutdownNow and nulls the link
     * and callback. Later writes then fail in writeData, and posted callbacks return without
     * acting.
     */
    public final synchronized void release() {
        responseQueue.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        if (gatt != null) gatt = null;
        characteristic = null;

        if (pendingQueue != null) {
            pendingQueue.clear();
            pendingQueue = null;
        }
        client = null;
        callback = null;
    }

    //数据解析
    public final void onDataReceived(byte[] data) {
        // Frames that look malformed, or arrive with no callback set, are only logged here;
        // parsing below still runs.
        if(this.callback == null || data.length == 0 || data[0] != 0x7E || data[data.length-1] != (byte)0xEF){
            StringBuilder rawHex = new StringBuilder();
            for (byte b : data) {
                String hex = Integer.toHexString(b & 0xFF);
                if(hex.length() == 1){rawHex.append("0");}
                rawHex.append(hex);
            }
            Log.d("WTClientImpl", "unknown message: "+ rawHex.toString());
        }

        //校验与解析
        Packet packet = INVALID_PACKET;
        // With fewer than 11 bytes or wrong markers, the frame stays INVALID_PACKET.
        if(data.length >= 11) {//最短包长度
            if (data[0] == 0x7E && data[data.length - 1] == (byte)0xEF) {
                //长度校验
                int len = ((data[1] << 8)&0xFFFF) + (data[2]&0xFF);
                int payloadLen = ((data[8]<<8)&0xFFFF) + (data[9]&0xFF);
                // The frame is accepted only if both the declared length and the buffer hold the
                // payload plus its 10 leading bytes, which keeps the payload copy below in range.
                if (len >= payloadLen + 10 && payloadLen + 10 <= data.length) {
                    //CHECK SUM
                    byte CHECK = data[data.length - 2];
                    int sum = 0;
                    // Sums bytes from index 1 up to four places before the end and compares the
                    // low byte with the byte just before the 0xEF marker.
                    for(int i=1;i<data.length-3;i++){
                        sum +=data[i] & 0xFF;
                    }
                    if(CHECK == (byte)(sum&0xFF)){
                        packet = new Packet();
                        int SEQ = data[3];
                        int cmd1 = data[4];
                        int cmd2 = data[5];
                        int type = ((data[6] << 8)&0xFFFF) + (data[7]&0xFF);
                        packet.type = (short)type;
                        packet.length = (short)(((data[8]<<8)&0xFFFF) + (data[9]&0xFF));
                        packet.payload = Arrays.copyOfRange(data, 10, (packet.length+10)&0xFFFF); //copyOfRange函数结束索引不包含
                        int check = data[data.length-2];
                        int end = data[data.length-1];

                    }
                }
            }
        }

        //rcv协议分发
        final Packet received = packet;
        // Only type 0x59DF is dispatched; any other type, including the 0 of INVALID_PACKET, is
        // dropped.
        switch (received.type){
            case 0x59DF://网络配置
                mainHandler.post(()->{
                    WTROnlineCallback currentCallback = callback;
                    if (currentCallback == null) return;
                    // Success needs exactly one payload byte equal to 0; any other length reports
                    // failure.
                    if(received.length == 1){
                        boolean success = received.payload[0] == 0 ? true : false;
                        currentCallback.onReceiveConfigNetworkResult(client, success);
                    }else{
                        currentCallback.onReceiveConfigNetworkResult(client, false);
                    }
                });
                break;
            default:
                //UNKNOWN_TYPE
                return;
        }
    }
}
