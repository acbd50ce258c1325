package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names match the keys in the sample below. Renaming one breaks that match.
 */
public class MyCourseListEntity implements Serializable {
    /**
     * "courseList": [
     * {
     * "id": "10003278",
     * "courseNo": "XQANQB0RN5",
     * "title": "安全小天使1",
     * "description": "description",
     * "ageScope": "12-14",
     * "courseType": 3,
     * "classesNum": 16,
     * "timeLength": "40分钟",
     * "chaptersNum": 16,
     * "studyNum": 5,
     * "studyPercent": "15%"
     * }
     * ],
     * "more": true
     */

    public List<CourseListItem> courseList;
    public boolean more;


    public static class CourseListItem implements Serializable {
        public String id;
        public String courseNo;
        public String title;
        public String description;
        public String ageScope;
        public int courseType;
        public int classesNum;//课程 有几节课
        public String timeLength;
        public int chaptersNum;//课节 有几章 从课程列表进去，这个数值是 章的个数
        public int studyNum;//共学习了几节课 从课程列表进去，是共学习了几章，从课程详情进去，是共学习了几节
        /**
         * Progress arrives as text with a percent sign, e.g. "15%", not as a number.
         */
        public String studyPercent;//学习进度
    }
}
