/*
 * Plain voice option record. Only selected is private, behind isSelected and setSelected; every
 * other field, including the int playStatus, is public.
 */
package com.landalix.app.bean;

public class VoiceTypeVo {
    public String voiceId;

    public String description;

    public String icon;

    public String voiceName;

    public String voiceGender;

    public String voiceType;

    public String listenFile;

    public String langName;

    public String language;

    public int playStatus;

    /**
     * Defaults to false.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
