/*
 * Serializable holder of per-device usage settings. The enable switches are ints, while the times,
 * day lists and limits are all carried as strings, alongside a nickname and an ageAccept int.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class SetDeviceInfoEntity implements Serializable {
    public String durationUseDayList;
    public String endUseTime;
    public int enableDurationUse;
    public int enableSleepAid;
    public int enableTimeScopeUse;
    public String sleepAidDayList;
    public String sleepAidEndTime;
    public String sleepAidStartTime;
    public String startUseTime;
    public String totalMinutesDayList;
    public String totalMinutesLimit;
    public String userNick;
    public String weeklyUseDay;

    public int ageAccept;

    public String dailyTimeLimit;
}
