/*
 * Holds intimacy history: a list of value changes with time and current intimacy, and a list of
 * perspective texts with time and type. Both lists are private behind getters and setters.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class IntimacyEntity implements Serializable {

    private List<IntimacyItemEntity> changeValueList;
    private List<PerspectiveList> perspectiveList;

    public List<IntimacyItemEntity> getChangeValueList() {
        return this.changeValueList;
    }

    public List<PerspectiveList> getPerspectiveList() {
        return this.perspectiveList;
    }

    public void setChangeValueList(List<IntimacyItemEntity> changeValueList) {
        this.changeValueList = changeValueList;
    }

    public void setPerspectiveList(List<PerspectiveList> perspectiveList) {
        this.perspectiveList = perspectiveList;
    }

    public static class IntimacyItemEntity implements Serializable {

        public int changeValue;
        public long createTime;
        public int intimate;
    }

    public static class PerspectiveList implements Serializable {

        public String text;
        /**
         * A boxed Long, unlike createTime, so it can be null and unboxing it then throws
         * NullPointerException.
         */
        public Long time;
        public int type;

    }
}
