/*
 * Socket login envelope: a command and an id, with data holding the session id, signature, app
 * name, version and OS.
 */
package com.landalix.app.bean.chat;

public class SocketLoginInfo {
    public String cmd;
    public String id;
    public SocketLoginData data;

    public static class SocketLoginData {
        public String  sessionId;
        public String sign;
        public String appname;
        public String version;
        public String os;
    }
}
