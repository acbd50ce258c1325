/*
 * Holds emotion notification settings: a list of per-emotion entries and an int for
 * sensitive-content notifications. All fields are private and reached through plain getters and
 * setters, and both classes are Serializable. The enabled values are ints, not booleans, so
 * whatever code the data carries is passed through unchanged and callers decide what each number
 * means.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class EmotionNotifyEntity implements Serializable {

    private List<EmotionNotifyItem> emotionNotifyList;
    private int sensitiveNotifyEnabled;

    /**
     * Returns the stored list itself, so changes made through it change this entity; it is null
     * until set.
     */
    public List<EmotionNotifyItem> getEmotionNotifyList() {
        return this.emotionNotifyList;
    }

    public int getSensitiveNotifyEnabled() {
        return this.sensitiveNotifyEnabled;
    }

    public void setEmotionNotifyList(List<EmotionNotifyItem> emotionNotifyList) {
        this.emotionNotifyList = emotionNotifyList;
    }

    public void setSensitiveNotifyEnabled(int sensitiveNotifyEnabled) {
        this.sensitiveNotifyEnabled = sensitiveNotifyEnabled;
    }

    /**
     * One emotion's notification entry: its icon, name, enabled code and type code.
     */
    public static class EmotionNotifyItem implements Serializable {
        private String emotionIcon;
        private String emotionName;
        /**
         * Kept as an int, so any number stored here is returned unchanged by
         * getEmotionNotifyEnabled.
         */
        private int emotionNotifyEnabled;
        private int emotionType;

        public String getEmotionIcon() {
            return this.emotionIcon;
        }

        public String getEmotionName() {
            return this.emotionName;
        }

        public int getEmotionNotifyEnabled() {
            return this.emotionNotifyEnabled;
        }

        public int getEmotionType() {
            return this.emotionType;
        }

        public void setEmotionIcon(String emotionIcon) {
            this.emotionIcon = emotionIcon;
        }

        public void setEmotionName(String emotionName) {
            this.emotionName = emotionName;
        }

        public void setEmotionNotifyEnabled(int emotionNotifyEnabled) {
            this.emotionNotifyEnabled = emotionNotifyEnabled;
        }

        public void setEmotionType(int emotionType) {
            this.emotionType = emotionType;
        }
    }
}
