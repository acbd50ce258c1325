/*
 * Serializable page of story items. The outer class holds the item list and a more flag, and both
 * are reachable through public fields or through the getter and setter pairs. StoryListItem keeps
 * its fields private, so its values are read and written only through its accessors. StoryListItem
 * also implements Serializable, which the page needs for its list elements to go through Java
 * serialization with it.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class StoryListEntity implements Serializable {

    /**
     * Null until setList is called or the field is assigned; getList hands back this same
     * reference, not a copy.
     */
    public List<StoryListItem> list;
    /**
     * Defaults to false; isMore is its getter, following the boolean bean naming.
     */
    public boolean more;

    public List<StoryListItem> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }

    public void setList(List<StoryListItem> list) {
        this.list = list;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public static class StoryListItem implements Serializable {

        private String coverImage;
        /**
         * Int flag that stays 0 until setExchangeFlag is called.
         */
        private int exchangeFlag;
        private String hiddenAvatarImage;
        private String hiddenBaseImage;
        /**
         * Int flag that stays 0 until setHideFlag is called.
         */
        private int hideFlag;
        private String name;
        private String snCode;
        private String taleId;

        public String getCoverImage() {
            return coverImage;
        }

        public int getExchangeFlag() {
            return exchangeFlag;
        }

        public String getHiddenAvatarImage() {
            return hiddenAvatarImage;
        }

        public String getHiddenBaseImage() {
            return hiddenBaseImage;
        }

        public int getHideFlag() {
            return hideFlag;
        }

        public String getName() {
            return name;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getTaleId() {
            return taleId;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setExchangeFlag(int exchangeFlag) {
            this.exchangeFlag = exchangeFlag;
        }

        public void setHiddenAvatarImage(String hiddenAvatarImage) {
            this.hiddenAvatarImage = hiddenAvatarImage;
        }

        public void setHiddenBaseImage(String hiddenBaseImage) {
            this.hiddenBaseImage = hiddenBaseImage;
        }

        public void setHideFlag(int hideFlag) {
            this.hideFlag = hideFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setTaleId(String taleId) {
            this.taleId = taleId;
        }
    }
}
