/*
 * Holds a device's customised profile (name, avatar, gender, birthday, card and age codes) and an
 * optional emotion report status, all Serializable.
 */
package com.landalix.app.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class DeviceCustomizeEntity implements Serializable {


    public String name;
    public String avatar;
    public String gender;
    public String birthday;
    public int courseCardFree; //1:可领取0:不可领取2:已领取
    public int ageAccept; //年龄范围 0不限3~6岁7~12岁7岁以下13岁以上


    /**
     * Nullable, so callers must check it before reading the report status.
     */
    @Nullable
    public EmotionStatus emotionStatus;


    public static class EmotionStatus implements Serializable {

        public int status; //情绪报告是否已领取 0:开启;1:关闭提醒;2:关闭报告;
        public String report; //报告下载地址
        public String icon;
        public String reportTime; //报告时间

    }

}
