/*
 * Holds the GATT service and characteristic UUIDs used to find the device's endpoints, plus
 * integer codes for Wi-Fi mode, connection state, failure reason, soft-AP security and direction.
 */
package com.welrelix.libwtronline;

import java.util.UUID;

public interface WTROnlineParameter {
    UUID UUID_SCAN_SERVICE = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");
    UUID UUID_SERVICE = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    /**
     * WTROnlineClient looks up this write characteristic and the notify characteristic below
     * within UUID_SERVICE.
     */
    UUID UUID_NETWORK_WRITE_NOP_CHARACTERISTIC = UUID.fromString("0000c303-0000-1000-8000-00805f9b34fb");
    UUID UUID_NETWORK_WRITE_CHARACTERISTIC = UUID.fromString("0000c304-0000-1000-8000-00805f9b34fb");
    UUID UUID_NETWORK_NOTIFY_CHARACTERISTIC = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb");

    //WiFi连接模式
    int OP_MODE_NULL = 0;
    int OP_MODE_STA = 1;
    int OP_MODE_SOFTAP = 2;
    /**
     * Equals OP_MODE_STA | OP_MODE_SOFTAP, since 1 | 2 = 3.
     */
    int OP_MODE_STASOFTAP = 3;

    // NetworkConnected state
    int STA_CONN_SUCCESS = 0;
    int STA_CONN_FAIL = 1;
    int STA_CONN_CONNECTING = 2;
    int STA_CONN_NO_IP = 3;

    //WiFi连接失败的原因
    int WIFI_REASON_NO_AP_FOUND = 201;
    /**
     * Not in the 2xx range used by the other reasons, so the reasons cannot be checked as one
     * numeric range.
     */
    int WIFI_REASON_4WAY_HANDSHAKE_TIMEOUT = 15;
    int WIFI_REASON_HANDSHAKE_TIMEOUT = 204;
    int WIFI_REASON_CONNECTION_FAIL = 205;

    //wifi开放类型
    int SOFTAP_SECURITY_OPEN = 0;
    int SOFTAP_SECURITY_WEP = 1;
    int SOFTAP_SECURITY_WPA = 2;
    int SOFTAP_SECURITY_WPA2 = 3;
    int SOFTAP_SECURITY_WPA_WPA2 = 4;

    //方向
    int DIRECTION_INPUT = 1;
    int DIRECTION_OUTPUT = 0;
}
