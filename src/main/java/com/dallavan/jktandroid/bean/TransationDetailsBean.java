package com.dallavan.jktandroid.bean;

/**
 * An element of ttk/cashoutHistory data. All Strings, so the adapter's setText shows them as
 * text.
 */
public class TransationDetailsBean {

    private String title;
    private String date;
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
