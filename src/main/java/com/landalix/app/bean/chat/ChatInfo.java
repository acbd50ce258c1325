/*
 * Plain chat reply holder: status code, model, creation time, done flag and a list of role/content
 * messages.
 */
package com.landalix.app.bean.chat;

import java.util.List;

/**
 * @description 聊天
 **/
public class ChatInfo {
    public int code;
    public String model;
    public long created_at;
    public boolean done;
    public List<ChatInnerInfo> message;

    public static class ChatInnerInfo {
        public String role;
        public String content;
    }
}
