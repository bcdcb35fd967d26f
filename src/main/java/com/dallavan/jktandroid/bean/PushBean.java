package com.dallavan.jktandroid.bean;

import java.io.Serializable;

/**
 * The payload of a push message. Serializable because the notification hands it to
 * PushNotificationReceiver as the "pushBean" Intent extra. type picks the action; extra carries
 * its argument (a URL for "ttkJumpURl").
 */
public class PushBean implements Serializable {

    private String type;
    private String content;
    private String extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
