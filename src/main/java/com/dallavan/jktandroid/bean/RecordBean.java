/*
 * Pairs a time string with a list of image paths. The list is held by reference, and
 * addImagePathList appends into it in place.
 */
package com.dallavan.jktandroid.bean;

import java.util.List;

public class RecordBean {

    private String time;
    private List<String> imagePath;

    public RecordBean(String time, List<String> imagePath) {
        this.time = time;
        this.imagePath = imagePath;
    }

    public String getTime() {
        return time;
    }

    /**
     * Adds into the held list, so it fails if that list is null or cannot be modified.
     */
    public void addImagePathList(List<String> list) {
        imagePath.addAll(list);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }
}
