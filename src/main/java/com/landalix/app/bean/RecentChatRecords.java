/*
 * Holds one page of chat history. records lists the exchanges, each pairing a user's request text
 * with the response text for a device, and more flags that another page follows. Both classes are
 * Serializable.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class RecentChatRecords implements Serializable {
    public List<Records> records;
    public boolean more;

    public static class Records implements Serializable{
        public int id;
        public String deviceId;
        public String partnerImg;//互动user方头像
        public String chatRequest;//用户请求文本
        public String chatResponse;//响应文本
        public long createTime;
        public String language;//1：中文普通话；2：英文；3：粤语；4：上海话；5：闽南语；6：台湾话；7：四川话；8：湖南话；9：陕西话；10：东北话；11：山东话；
        public String chatMode;//会话模式  1 标准会话 2通用自由会话 3 专业定制会话
    }
}
