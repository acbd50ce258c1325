/*
 * Serializable socket message envelope whose code, cmd, id and data are all plain fields, with
 * data held as a string. ReceiveInnerInfo is a separate serializable payload carrying device
 * status such as online state, signal, voltage, card id and an optional terena value.
 */
package com.landalix.app.bean.chat;

import androidx.annotation.Nullable;

import com.landalix.app.bean.RespTerenaData;

import java.io.Serializable;

/**
 * @description 聊天
 **/
public class ReceiveInfo implements Serializable {
    public int code;
    public String cmd;
    public String id;
    public String data;

    public static class ReceiveInnerInfo implements Serializable {
        public String deviceId;
        public String status;
        public String content;
        public boolean done;
        public boolean legalCopy; // 是否合法内容
        //设备在线状态
        public boolean online; // true在线  false离线
        public int intimate;
        public String nfcCardId;
        /**
         * Nullable, so readers check it before use.
         */
        @Nullable
        public RespTerenaData terena;
        public int netSignal;
        public int voltage;
    }
}
