/*
 * Holds one day's activity summary for a device: a data cut-off date, a tip, four interest topics,
 * and companionship time with its usage breakdown. Each topic lists Item entries and can carry
 * ranking text and tags.
 */
package com.landalix.app.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.List;

public class DeviceDayDynamicEntity implements Serializable {

    public String ymd;//数据截止日期
    public String tips;//提示
    public InterestRadar interestRadar;//兴趣雷达
    public Accompany accompany;//陪伴时长

    public static class InterestRadar implements Serializable {

        public Topic chatTopic;//聊过什么话题
        public Topic listenStory;//听过什么儿童故事
        public Topic playGame;//玩过什么游戏
        public Topic studyEnglish;//学习英语

    }

    public static class Topic implements Serializable {

        public String name;
        public String title;
        /**
         * icon and bigIcon are drawable resource ids, unlike Item.icon, which is a String.
         */
        @DrawableRes
        public int icon;
        public boolean isSelect;
        /**
         * Each Item is one entry shown under the topic, with its own icon, content, feeling and
         * times strings.
         */
        public List<Item> items;

        @DrawableRes
        public int bigIcon;
        public String shineTitle; //冲榜标题
        public String shineContent; //冲榜描述
        public List<String> tagList; //冲榜

    }

    public static class Item implements Serializable {

        public String icon;
        public String content;
        public String feeling;
        public String times;

    }

    public static class Accompany implements Serializable {

        public int duration;//陪伴时长秒数
        public List<UseList> useList;//使用列表

    }

    /**
     * One usage entry split into hours and minutes.
     */
    public static class UseList implements Serializable {

        public int hour;
        public int minutes;

    }

}
