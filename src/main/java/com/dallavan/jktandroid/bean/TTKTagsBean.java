/*
 * Carries one label's name and id, and writes them to and reads them from a Parcel in one fixed
 * order so the list survives an Intent.
 */
package com.dallavan.jktandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label from ttk/getTtkTags. Parcelable because the chosen labels go back to the caller with
 * putParcelableArrayListExtra.
 */
public class TTKTagsBean implements Parcelable {

    private String name;
    private int id;

    public TTKTagsBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Reads name then id, the order writeToParcel writes them; swapping either side would garble
     * both fields.
     */
    protected TTKTagsBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild the objects when the list is read back.
     */
    public static final Creator<TTKTagsBean> CREATOR = new Creator<TTKTagsBean>() {
        @Override
        public TTKTagsBean createFromParcel(Parcel in) {
            return new TTKTagsBean(in);
        }

        @Override
        public TTKTagsBean[] newArray(int size) {
            return new TTKTagsBean[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
    }
}
