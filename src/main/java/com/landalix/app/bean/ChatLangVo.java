package com.landalix.app.bean;

/**
 * A chat language of the doll. setSelected is found by RecyclerAdapter through reflection.
 */
public class ChatLangVo {
    public String language;
    public String langName;
    public String langTip;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
