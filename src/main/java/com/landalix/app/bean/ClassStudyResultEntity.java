/*
 * Serializable result for one class study. studyTime, mastery and score are display-ready strings,
 * as the sample values in the field comment show, so nothing here parses or formats them. endTime
 * is the only raw number, a long whose unit this class does not fix.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class ClassStudyResultEntity implements Serializable {
    /**
     * studyTime : 23:32:33
     * mastery : 小于50%
     * score : 59分
     */
    private String studyTime;
    private String mastery;
    private String score;
    private long endTime;

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public void setMastery(String mastery) {
        this.mastery = mastery;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getMastery() {
        return mastery;
    }

    public String getScore() {
        return score;
    }

    public long getEndTime() {
        return endTime;
    }
}
