package com.dallavan.jktandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label in the "tags" array of an event. Parcelable because MultipleMainItem writes its tags
 * with writeTypedList and reads them back through CREATOR.
 */
public class TTKTagsBigBean implements Parcelable {

    private int id;
    private String name;

    protected TTKTagsBigBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<TTKTagsBigBean> CREATOR = new Creator<TTKTagsBigBean>() {
        @Override
        public TTKTagsBigBean createFromParcel(Parcel in) {
            return new TTKTagsBigBean(in);
        }

        @Override
        public TTKTagsBigBean[] newArray(int size) {
            return new TTKTagsBigBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
