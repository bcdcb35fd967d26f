/*
 * Groups three lists of events: joined events, events not uploaded and events being uploaded. Each
 * list is typed by its own nested subclass of MultipleMainItem. The subclasses add no state or
 * behaviour and pass all 27 constructor arguments straight to MultipleMainItem, so their distinct
 * types only show which list an item belongs to. Each list is null until set and is replaced as a
 * whole through its setter.
 */
package com.dallavan.jktandroid.bean;

import java.util.ArrayList;
import java.util.List;

public class TTKListBean {

    /**
     * The getters return the held list itself, not a copy, and return null if the list was never
     * set.
     */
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
         * Argument order must match the MultipleMainItem constructor exactly. Many neighbouring
         * parameters share a type (several ints, Strings and doubles in a row), so swapping two of
         * them still compiles but puts values in the wrong fields.
         */
        public UploadingEventsBean(int ttkTeacherID, int belongTo, int ttkHospitalID, int ttkOrgID, int eventID, int status, String title, int joinedUserNumber, String priceTotal, String eventDate, String mins, String endDate, String des, String cover, double priceBegin, double priceEnd, double priceOriginal, int questionUser, int questionNum, String startJoinDate, int ttkCateID, String diffDay, int eventQuestion, int itemType, String section, ArrayList<TTKTagsBigBean> tags, String belongToName) {
            super(ttkTeacherID, belongTo, ttkHospitalID, ttkOrgID, eventID, status, title, joinedUserNumber, priceTotal, eventDate, mins, endDate, des, cover, priceBegin, priceEnd, priceOriginal, questionUser, questionNum, startJoinDate, ttkCateID, diffDay, eventQuestion, itemType, section, tags, belongToName);
        }
    }

    /**
     * Same pass-through constructor as the other two subclasses. Only the class type marks an item
     * as belonging to the not-uploaded list.
     */
    public static class NoUploadEventsBean extends MultipleMainItem {
        public NoUploadEventsBean(int ttkTeacherID, int belongTo, int ttkHospitalID, int ttkOrgID, int eventID, int status, String title, int joinedUserNumber, String priceTotal, String eventDate, String mins, String endDate, String des, String cover, double priceBegin, double priceEnd, double priceOriginal, int questionUser, int questionNum, String startJoinDate, int ttkCateID, String diffDay, int eventQuestion, int itemType, String section, ArrayList<TTKTagsBigBean> tags, String belongToName) {
            super(ttkTeacherID, belongTo, ttkHospitalID, ttkOrgID, eventID, status, title, joinedUserNumber, priceTotal, eventDate, mins, endDate, des, cover, priceBegin, priceEnd, priceOriginal, questionUser, questionNum, startJoinDate, ttkCateID, diffDay, eventQuestion, itemType, section, tags, belongToName);
        }
    }

    /**
     * 已经参加事件列表
     */
    public static class MyEventsBean extends MultipleMainItem {
        /**
         * Identical in shape to the other subclasses, so changes to MultipleMainItem's constructor
         * must be repeated in all three.
         */
        public MyEventsBean(int ttkTeacherID, int belongTo, int ttkHospitalID, int ttkOrgID, int eventID, int status, String title, int joinedUserNumber, String priceTotal, String eventDate, String mins, String endDate, String des, String cover, double priceBegin, double priceEnd, double priceOriginal, int questionUser, int questionNum, String startJoinDate, int ttkCateID, String diffDay, int eventQuestion, int itemType, String section, ArrayList<TTKTagsBigBean> tags, String belongToName) {
            super(ttkTeacherID, belongTo, ttkHospitalID, ttkOrgID, eventID, status, title, joinedUserNumber, priceTotal, eventDate, mins, endDate, des, cover, priceBegin, priceEnd, priceOriginal, questionUser, questionNum, startJoinDate, ttkCateID, diffDay, eventQuestion, itemType, section, tags, belongToName);
        }
    }

}
