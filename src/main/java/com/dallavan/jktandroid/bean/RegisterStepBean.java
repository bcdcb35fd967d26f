package com.dallavan.jktandroid.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the registration steps collect, handed from step to step in a Bundle. imagePath maps the
 * picture kind to its file: 0 ID front, 1 ID back, 2 work card, 3 practice certificate, 4
 * personal-info page. ins is the personal introduction.
 */
public class RegisterStepBean implements Serializable {

    private int sex;
    private String name;
    private HashMap<Integer, String> imagePath;
    private String hospital;
    private String section;
    private String ins;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<Integer, String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(HashMap<Integer, String> imagePath) {
        this.imagePath = imagePath;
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

    public String getIns() {
        return ins;
    }

    public void setIns(String ins) {
        this.ins = ins;
    }
}
