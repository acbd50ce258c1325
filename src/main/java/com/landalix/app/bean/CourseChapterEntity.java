/*
 * Extends a course list item with its chapter outline: chapterList holds ChapterListItem objects,
 * and each chapter holds a classList of ClassListItem lessons with a state code. The nested types
 * are Serializable, and their setters and getters store and hand out the list references
 * themselves, not copies. Every field stays null or 0 until it is set or deserialized.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits every field of MyCourseListEntity.CourseListItem, so one object carries those inherited
 * fields plus the chapters.
 */
public class CourseChapterEntity extends MyCourseListEntity.CourseListItem {

    /**
     * chapterList : [{"target":"最终目标保留","timeLength":"1节24分钟","chaptersNum":1,"title":"第一章 远古世界 第一章 远古世界 第一章 远古世界","id":1,"classList":[{"state":0,"title":"第一课 展示1 展示1 展示1","id":1},{"state":0,"title":"第二课","id":1},{"state":3,"title":"第三课","id":1},{"state":0,"title":"第四课","id":1},{"state":0,"title":"第五课","id":1}]},{"target":"最终目标保留","timeLength":"1节24分钟","chaptersNum":1,"title":"第二章 文明世界","id":1,"classList":[{"state":0,"title":"第一课","id":1},{"state":0,"title":"第二课","id":1},{"state":0,"title":"第三课","id":1},{"state":0,"title":"第四课","id":1},{"state":0,"title":"第五课","id":1}]},{"target":"最终目标保留","timeLength":"1节24分钟","chaptersNum":1,"title":"第二章 文明世界","id":1,"classList":[{"state":0,"title":"第一课","id":1},{"state":0,"title":"第二课","id":1},{"state":0,"title":"第三课","id":1},{"state":0,"title":"第四课","id":1},{"state":0,"title":"第五课","id":1}]}]
     */

    private List<ChapterListItem> chapterList;

    /**
     * One chapter: target, timeLength and title are plain text as in the sample above, chaptersNum
     * is a count, and classList holds the chapter's lessons in list order.
     */
    public static class ChapterListItem implements Serializable {
        /**
         * target : 最终目标保留
         * timeLength : 1节24分钟
         * chaptersNum : 1
         * title : 第一章 远古世界 第一章 远古世界 第一章 远古世界
         * id : 1
         * classList : [{"state":0,"title":"第一课 展示1 展示1 展示1","id":1},{"state":0,"title":"第二课","id":1},{"state":3,"title":"第三课","id":1},{"state":0,"title":"第四课","id":1},{"state":0,"title":"第五课","id":1}]
         */

        private String target;
        private String timeLength;
        private int chaptersNum;
        private String title;
        /**
         * id is a String even though the sample shows a number, so a numeric id in the data has to
         * be read as text.
         */
        private String id;
        private List<ClassListItem> classList;

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list itself, so callers that modify it change this chapter.
         */
        public List<ClassListItem> getClassList() {
            return classList;
        }

        public String getTarget() {
            return target;
        }

        public String getTimeLength() {
            return timeLength;
        }


        public int getChaptersNum() {
            return chaptersNum;
        }

        public String getTitle() {
            return title;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setClassList(List<ClassListItem> classList) {
            this.classList = classList;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }


        public void setChaptersNum(int chaptersNum) {
            this.chaptersNum = chaptersNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * One lesson; the sample shows state values 0 and 3, whose meaning this class does not define.
     */
    public static class ClassListItem implements Serializable {
        /**
         * state : 0
         * title : 第一课 展示1 展示1 展示1
         * id : 1
         */

        private int state;
        private String title;
        /**
         * Held as text, like the chapter id, although the sample shows a number.
         */
        private String id;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Returns the stored list itself; callers that modify it change this entity, and it is null if
     * never set.
     */
    public List<ChapterListItem> getChapterList() {
        return chapterList;
    }

    /**
     * Stores the passed reference without copying, so later changes to that list show here.
     */
    public void setChapterList(List<ChapterListItem> chapterList) {
        this.chapterList = chapterList;
    }
}
