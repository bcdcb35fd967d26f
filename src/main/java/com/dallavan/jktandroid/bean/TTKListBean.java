package com.dallavan.jktandroid.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter returns null until its setter runs. Callers need to check before iterating.
 */
public class TTKListBean {

    private List<MyEventsBean> myEvents;
    private List<NoUploadEventsBean> noUploadEvents;
    private List<UploadingEventsBean> uploadingEvents;

    public List<MyEventsBean> getMyEvents() {
        return myEvents;
    }

    public void setMyEvents(List<MyEventsBean> myEvents) {
        this.myEvents = myEvents;
    }

    public List<NoUploadEventsBean> getNoUploadEvents() {
        return noUploadEvents;
    }

    public void setNoUploadEvents(List<NoUploadEventsBean> noUploadEvents) {
        this.noUploadEvents = noUploadEvents;
    }

    public List<UploadingEventsBean> getUploadingEvents() {
        return uploadingEvents;
    }

    public void setUploadingEvents(List<UploadingEventsBean> uploadingEvents) {
        this.uploadingEvents = uploadingEvents;
    }


    /**
     * 上传资料事件列表
     */
    public static class UploadingEventsBean extends MultipleMainItem {
        /**
         * The arguments go straight to MultipleMainItem in the same order. Many neighbouring
         * parameters are ints or Strings, so a swapped pair still compiles.
         */
        public UploadingEventsBean(int eventID, int teacherID, int chatID, int type, int status, int count, String title, int level, String content, String date, String place, String organizer, String image, String address, double latitude, double longitude, double distance, int minAge, int maxAge, String contact, int capacity, String deadline, int joined, int wanted, String remark, ArrayList<TTKTagsBigBean> tags, String footer) {
            super(eventID, teacherID, chatID, type, status, count, title, level, content, date, place, organizer, image, address, latitude, longitude, distance, minAge, maxAge, contact, capacity, deadline, joined, wanted, remark, tags, footer);
        }
    }

    /**
     * Adds nothing to MultipleMainItem. Its only role is to give noUploadEvents a separate element
     * type.
     */
    public static class NoUploadEventsBean extends MultipleMainItem {
        public NoUploadEventsBean(int eventID, int teacherID, int chatID, int type, int status, int count, String title, int level, String content, String date, String place, String organizer, String image, String address, double latitude, double longitude, double distance, int minAge, int maxAge, String contact, int capacity, String deadline, int joined, int wanted, String remark, ArrayList<TTKTagsBigBean> tags, String footer) {
            super(eventID, teacherID, chatID, type, status, count, title, level, content, date, place, organizer, image, address, latitude, longitude, distance, minAge, maxAge, contact, capacity, deadline, joined, wanted, remark, tags, footer);
        }
    }

    /**
     * 已经参加事件列表
     */
    public static class MyEventsBean extends MultipleMainItem {
        /**
         * Like the other nested beans, it is a typed wrapper whose parameter order must match the
         * super constructor exactly.
         */
        public MyEventsBean(int eventID, int teacherID, int chatID, int type, int status, int count, String title, int level, String content, String date, String place, String organizer, String image, String address, double latitude, double longitude, double distance, int minAge, int maxAge, String contact, int capacity, String deadline, int joined, int wanted, String remark, ArrayList<TTKTagsBigBean> tags, String footer) {
            super(eventID, teacherID, chatID, type, status, count, title, level, content, date, place, organizer, image, address, latitude, longitude, distance, minAge, maxAge, contact, capacity, deadline, joined, wanted, remark, tags, footer);
        }
    }

}
