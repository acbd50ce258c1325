/*
 * Wraps a list of habit entries, each with content, an id, a result string, an int state, and
 * current and total day counts. All fields are private and reached through plain getters and
 * setters; both classes are Serializable, and the list is null until set.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class HabitListEntity implements Serializable {

    private List<HabitListItem> habitList;

    public List<HabitListItem> getHabitList() {
        return this.habitList;
    }

    public void setHabitList(List<HabitListItem> habitList) {
        this.habitList = habitList;
    }

    public static class HabitListItem implements Serializable {
        private String content;
        /**
         * currentDay and totalDays are independent ints; nothing here keeps currentDay within
         * totalDays.
         */
        private int currentDay;
        private String id;
        private String result;
        /**
         * Stored as a plain int; the meaning of each value is left to callers.
         */
        private int state;
        private int totalDays;

        public String getContent() {
            return this.content;
        }

        public int getCurrentDay() {
            return this.currentDay;
        }

        public String getId() {
            return this.id;
        }

        public String getResult() {
            return this.result;
        }

        public int getState() {
            return this.state;
        }

        public int getTotalDays() {
            return this.totalDays;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCurrentDay(int currentDay) {
            this.currentDay = currentDay;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }
    }
}
