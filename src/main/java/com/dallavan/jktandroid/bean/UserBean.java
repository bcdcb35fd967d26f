/*
 * Holds the logged-in teacher's profile so Gson can turn it into JSON for the preferences and read
 * it back, matching keys to field names. Renaming a field changes its stored key, so a profile
 * saved before the rename would read back with that field empty.
 */
package com.dallavan.jktandroid.bean;

import com.google.gson.annotations.SerializedName;
import com.igexin.sdk.Tag;

/**
 * The logged-in teacher: data.teacher of ttk/login and ttk/saveTeacherInfo, kept as JSON in the
 * preferences. The counts come under the capitalised keys "FansNum" and "QuestionsNum". sex is
 * "1" for a man and "2" for a woman. tags holds the push tags set for this teacher.
 */
public class UserBean {

    private String mobile;
    private String openid3;
    /**
     * Kept as a String, as in TeacherInfoBean.
     */
    private String teacherID;
    private String name;
    /**
     * A String, not an int, so compare it with "1" or "2" as text.
     */
    private String sex;
    private String headImgUrl;
    private String personIntro;
    /**
     * The only int field, so a missing key reads back as 0 rather than null.
     */
    private int ttkHospitalID;
    private String hospital;
    private String section;
    private String jobTitle;
    private String goodAt;
    /**
     * Unlike TeacherInfoBean, only "FansNum" is accepted here; a lowercase "fansNum" key leaves
     * this null.
     */
    @SerializedName("FansNum")
    private String fansNum;
    /**
     * Also written back under "QuestionsNum", so the preferences JSON keeps the server's spelling.
     */
    @SerializedName("QuestionsNum")
    private String questionsNum;
    /**
     * Push SDK Tag objects; null until setTags is called or the JSON carries a tags array.
     */
    private Tag[] tags;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid3() {
        return openid3;
    }

    public void setOpenid3(String openid3) {
        this.openid3 = openid3;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPersonIntro() {
        return personIntro;
    }

    public void setPersonIntro(String personIntro) {
        this.personIntro = personIntro;
    }

    public int getTtkHospitalID() {
        return ttkHospitalID;
    }

    public void setTtkHospitalID(int ttkHospitalID) {
        this.ttkHospitalID = ttkHospitalID;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getQuestionsNum() {
        return questionsNum;
    }

    public void setQuestionsNum(String questionsNum) {
        this.questionsNum = questionsNum;
    }

    public Tag[] getTags() {
        return tags;
    }

    public void setTags(Tag[] tags) {
        this.tags = tags;
    }
}
