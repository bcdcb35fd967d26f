package com.dallavan.jktandroid.bean;

/**
 * The data of ttk/createTtk and ttk/updateTtk: the id of the saved event.
 */
public class CreateTtkBean {

    private int eventID;

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }
}
