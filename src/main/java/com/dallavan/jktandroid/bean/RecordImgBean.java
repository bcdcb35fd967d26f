package com.dallavan.jktandroid.bean;

/**
 * An image attached to a recorded clip. It is also the data of ttk/uploadImg: filePath is the
 * image URL and chatID the id of the new image chat.
 */
public class RecordImgBean {

    private String filePath;
    private int chatID;

    public RecordImgBean(String filePath, int chatID) {
        this.filePath = filePath;
        this.chatID = chatID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getChatID() {
        return chatID;
    }

    public void setChatID(int chatID) {
        this.chatID = chatID;
    }
}
