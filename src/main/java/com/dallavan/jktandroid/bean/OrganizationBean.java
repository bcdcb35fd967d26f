package com.dallavan.jktandroid.bean;

import java.io.Serializable;

/**
 * An element of ttk/getTeacher2Orgs data. Serializable, not Parcelable: it goes back to the
 * caller as an Intent extra read with getSerializableExtra. belongTo is set on the client: 1
 * personal, 2 hospital, 3 organization.
 */
public class OrganizationBean implements Serializable {

    private String name;
    private int id;
    private int belongTo;

    public OrganizationBean(String name, int id, int belongTo) {
        this.name = name;
        this.id = id;
        this.belongTo = belongTo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBelongTo() {
        return belongTo;
    }

    public void setBelongTo(int belongTo) {
        this.belongTo = belongTo;
    }
}
