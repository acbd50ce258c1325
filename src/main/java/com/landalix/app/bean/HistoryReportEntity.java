/*
 * Holds one page of report history entries plus a flag saying whether more entries exist.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryReportEntity implements Serializable{

    public List<HistoryReport> list;//周报列表
    public boolean more;//是否有更多

    public static class HistoryReport implements Serializable{
        public String ymd;
        public String ymdText;
        public String title;
        public String deviceId;
    }
}
