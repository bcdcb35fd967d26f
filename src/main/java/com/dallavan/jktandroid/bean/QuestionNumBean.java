/*
 * Holds question-related counts, each with a plain getter and setter: a fans count stored as a
 * String, plus pending and already counts stored as ints.
 */
package com.dallavan.jktandroid.bean;

public class QuestionNumBean {
    private String fansNum;
    private int pendingNum;

    public void setAlreadyNum(int alreadyNum) {
        this.alreadyNum = alreadyNum;
    }

    private int alreadyNum;

    public int getAlreadyNum() {

        return alreadyNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public int getPendingNum() {
        return pendingNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setPendingNum(int pendingNum) {
        this.pendingNum = pendingNum;
    }

}
