/*
 * Holds one chat recording: its file path, original name, duration, chat ID, download flag,
 * playback progress and position, and the image entries attached to it. Every field can be changed
 * through a setter. After the no-argument constructor the image list is null until addImagePath
 * creates it, so getImagePathList can return null.
 */
package com.dallavan.jktandroid.bean;

import java.util.ArrayList;

public class RecordChatBean {

    private String oldFileName;//录音原始名字
    private String filePath;//录音文件路径
    /**
     * Starts false and changes only through setDownload.
     */
    private boolean isDownload;
    private ArrayList<RecordImgBean> imagePathList;
    private int length;//录音时长
    private int chatID;//ChatID
    private int progress;//进度条进度
    private int positon;//播放时的position

    public RecordChatBean() {
    }

    /**
     * Leaves oldFileName null, isDownload false, and progress and position at 0 until their
     * setters are called.
     */
    public RecordChatBean(String filePath, int length, int chatID, ArrayList<RecordImgBean> imagePathList) {
        this.filePath = filePath;
        this.length = length;
        this.chatID = chatID;
        this.imagePathList = imagePathList;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ArrayList<RecordImgBean> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(ArrayList<RecordImgBean> imagePathList) {
        this.imagePathList = imagePathList;
    }

    /**
     * Creates the list on first use, so callers can add images without passing a list first. The
     * getter returns this same list, so anyone holding it sees later additions.
     */
    public void addImagePath(RecordImgBean path) {
        if (imagePathList == null) {
            imagePathList = new ArrayList<>();
        }
        imagePathList.add(path);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOldFileName() {
        return oldFileName;
    }

    public void setOldFileName(String oldFileName) {
        this.oldFileName = oldFileName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getChatID() {
        return chatID;
    }

    public void setChatID(int chatID) {
        this.chatID = chatID;
    }
}
