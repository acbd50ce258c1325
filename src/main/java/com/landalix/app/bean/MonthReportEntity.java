/*
 * Holds one monthly report: texts, emotion, topic, game, story and English data, and a parent
 * suggestion, each section in its own Serializable nested class.
 */
package com.landalix.app.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class MonthReportEntity implements Serializable {

    public String ymdText;
    public String title;
    public String reason;
    public EmotionData emotionData;
    public TopicData topicData;
    public List<GameData> gameData;
    public StoryData storyData;
    public EnglishData englishData;
    public String parentSuggestion;

    public String deviceId;

    public static class StoryData implements Serializable{
        public String storyCopy;
        public List<StoryRanking> storyRanking;
    }

    public static class StoryRanking implements Serializable{
        public String title;
        public int count;
    }

    public static class TopicData implements Serializable{
        public String tips;
        public List<TopicInfo> topicInfo;
    }

    public static class EmotionData implements Serializable{
        public String emotionalGrowth;
        public List<EmotionInfo> emotionInfo;
    }

    public static class GameData implements Serializable{
        public String title;
        /**
         * A String, unlike StoryRanking.count, which is an int.
         */
        public String count;
    }

    public static class EnglishData implements Serializable{
        public String sentences;
        public String words;
        /**
         * Each entry pairs a date text with an int count of learned words.
         */
        public List<EnglishInfo> english_info;
    }

    public static class EnglishInfo implements Serializable{
        public String ymd;
        public int totalLearnWords;
    }

    public static class TopicInfo implements Serializable{
        public String topic;
        /**
         * A topic can hold several content strings.
         */
        public List<String> content;

        /**
         * Nullable; other topics leave it null.
         */
        @Nullable
        public String topicRate; //英语专属
    }

    public static class EmotionInfo implements Serializable{
        /**
         * An int code, while icon carries its image.
         */
        public int feeling;
        public String ymd;
        public String icon;
    }

}
