package com.dallavan.jktandroid.bean;

/**
 * The latest Android release, the data of ttk/androidVersion. version is compared with the
 * installed versionCode; url and des are what the update download needs.
 */
public class Apk {

    private int version;
    private String url;
    private String des;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
