package com.landalix.app.bean;

import java.util.LinkedList;

/**
 * The "how a class works" walkthrough pages (reqCourseConfig).
 */
public class TeachPopupEntity {
    public LinkedList<TeachPopupItemEntity> teachPopupList;

    public static class TeachPopupItemEntity {
        public String title;
        public String img;
        public String text;
    }
}
