/*
 * Plain mutable holder for one item's detail: chat, event and teacher IDs, a type, a content
 * length, a publish date, a deletion flag and a file name. Nothing is validated. The ints default
 * to 0 and the strings to null until their setters are called.
 */
package com.dallavan.jktandroid.bean;

public class TTKDetailBean {

    private int chatID;
    private int eventID;
    private int teacherID;
    private int type;
    private int contentLength;
    /**
     * Kept as a String and passed through without parsing, so any date format is whatever the
     * supplier used.
     */
    private String publishDate;
    /**
     * Kept as text rather than a boolean, and this class never interprets its value.
     */
    private String flagDeleted;
    /**
     * Stored as given; the class neither checks it nor builds a path from it.
     */
    private String fileName;

    public int getChatID() {
        return chatID;
    }

    public void setChatID(int chatID) {
        this.chatID = chatID;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getFlagDeleted() {
        return flagDeleted;
    }

    public void setFlagDeleted(String flagDeleted) {
        this.flagDeleted = flagDeleted;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
