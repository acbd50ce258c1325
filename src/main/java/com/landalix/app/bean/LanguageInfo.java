package com.landalix.app.bean;

/**
 * An app language. using is the server's mark of the language in use.
 */
public class LanguageInfo {
    public String name;
    public String lang;
    public boolean using;
    private boolean selected;

    public LanguageInfo() {
    }

    public LanguageInfo(String name, String lang, boolean selected) {
        this.name = name;
        this.lang = lang;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
