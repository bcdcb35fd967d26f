package com.dallavan.jktandroid.bean;

/**
 * A settings row. dec is the text shown beside the title (the avatar URL on the avatar row);
 * arrow shows the row's arrow, and clickable marks a row that opens something.
 */
public class SettingBean {

    private String title;
    private String dec;
    private boolean arrow;
    private boolean clickable;

    public SettingBean(String title, String dec, boolean arrow, boolean clickable) {
        this.title = title;
        this.dec = dec;
        this.arrow = arrow;
        this.clickable = clickable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public boolean isArrow() {
        return arrow;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
