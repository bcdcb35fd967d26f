/*
 * Holds a teacher's profile and answer counts as Gson fills them from JSON, matching keys to field
 * names. It has no logic of its own; callers read the getters to fill the profile screen's values.
 */
package com.dallavan.jktandroid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The data of ttk/GetTeacherInfo. The fans count may come as "fansNum" or, as in the user JSON,
 * "FansNum"; both are read.
 */
public class TeacherInfoBean {

    private String hospital;
    /**
     * Either key fills this field when read; when written, Gson uses the first name, fansNum.
     */
    @SerializedName(value = "fansNum", alternate = {"FansNum"})
    private String fansNum;
    private String jobTitle;
    private String section;
    private String personIntro;
    private String goodAt;
    /**
     * Kept as a String, like the same field in UserBean.
     */
    private String teacherID;
    /**
     * The two counts are ints, so a missing key leaves them at 0; the String fields stay null
     * instead.
     */
    private int pendingNum;
    private int alreadyNum;

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPersonIntro() {
        return personIntro;
    }

    public void setPersonIntro(String personIntro) {
        this.personIntro = personIntro;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public int getPendingNum() {
        return pendingNum;
    }

    public void setPendingNum(int pendingNum) {
        this.pendingNum = pendingNum;
    }

    public int getAlreadyNum() {
        return alreadyNum;
    }

    public void setAlreadyNum(int alreadyNum) {
        this.alreadyNum = alreadyNum;
    }
}
