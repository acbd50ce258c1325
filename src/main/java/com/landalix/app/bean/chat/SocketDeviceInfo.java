/*
 * Socket request envelope: a command, an id and data carrying one deviceId.
 */
package com.landalix.app.bean.chat;

public class SocketDeviceInfo {
    public String cmd;
    public String id;
    public SocketDeviceData data;

    public static class SocketDeviceData {
        public String  deviceId;
    }
}
