/*
 * Describes one channel entry for a multi-type list (identifiers, status, schedule strings, three
 * prices, question counts and tags), or a header entry that carries only a type and a section
 * string. getItemType returns itemType, which the BaseRecyclerViewAdapterHelper multi-item adapter
 * reads to choose a row layout. The object is Parcelable: writeToParcel and the protected Parcel
 * constructor must list the same fields in the same order, including the tags list, whose elements
 * are parceled through TTKTagsBigBean.CREATOR.
 */
package com.dallavan.jktandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MultipleMainItem implements Parcelable, MultiItemEntity {

    private int ttkTeacherID;              //当前老师ID
    private int belongTo;              //所属项目 ID
    private int ttkHospitalID;              //医院 ID
    private int ttkOrgID;              //机构 ID
    private int eventID; //频道ID
    private int status; //频道状态
    private String title; //频道标题
    private int joinedUserNumber; //频道加入用户数量
    private String priceTotal; //原价 K币
    private String eventDate; //开播日期
    private String mins; //直播时长
    private String endDate; //结束时间
    private String des; //频道的描述
    private String cover; //频道的Cover URL
    /**
     * Prices come in two forms: priceTotal is a String while priceBegin, priceEnd and
     * priceOriginal are doubles, so code comparing them must parse priceTotal first.
     */
    private double priceBegin; //优惠价
    private double priceEnd; //内部价 K币
    private double priceOriginal; //市场价 K币
    private int questionUser; //提问人数
    private int questionNum; //提问数量
    private String startJoinDate; //报名时间
    private int ttkCateID; //分类组ID
    private String diffDay; //距离开始日期
    private int eventQuestion; //频道提问数量
    private int itemType;
    private String section;
    private ArrayList<TTKTagsBigBean> tags;
    private String belongToName;

    /**
     * Full constructor for a channel row: stores every argument as given with no checks and keeps
     * the tags list by reference, so later changes the caller makes to that list are seen here.
     */
    public MultipleMainItem(int ttkTeacherID, int belongTo, int ttkHospitalID, int ttkOrgID, int eventID, int status, String title, int joinedUserNumber, String priceTotal, String eventDate, String mins, String endDate, String des, String cover, double priceBegin, double priceEnd, double priceOriginal, int questionUser, int questionNum, String startJoinDate, int ttkCateID, String diffDay, int eventQuestion, int itemType, String section,ArrayList<TTKTagsBigBean> tags, String belongToName) {
        this.ttkTeacherID = ttkTeacherID;
        this.belongTo = belongTo;
        this.ttkHospitalID = ttkHospitalID;
        this.ttkOrgID = ttkOrgID;
        this.eventID = eventID;
        this.status = status;
        this.title = title;
        this.joinedUserNumber = joinedUserNumber;
        this.priceTotal = priceTotal;
        this.eventDate = eventDate;
        this.mins = mins;
        this.endDate = endDate;
        this.des = des;
        this.cover = cover;
        this.priceBegin = priceBegin;
        this.priceEnd = priceEnd;
        this.priceOriginal = priceOriginal;
        this.questionUser = questionUser;
        this.questionNum = questionNum;
        this.startJoinDate = startJoinDate;
        this.ttkCateID = ttkCateID;
        this.diffDay = diffDay;
        this.eventQuestion = eventQuestion;
        this.itemType = itemType;
        this.section = section;
        this.tags = tags;
        this.belongToName = belongToName;
    }

    public String getBelongToName() {
        return belongToName;
    }

    public void setBelongToName(String belongToName) {
        this.belongToName = belongToName;
    }

    public int getTtkHospitalID() {
        return ttkHospitalID;
    }

    public void setTtkHospitalID(int ttkHospitalID) {
        this.ttkHospitalID = ttkHospitalID;
    }

    public int getTtkOrgID() {
        return ttkOrgID;
    }

    public void setTtkOrgID(int ttkOrgID) {
        this.ttkOrgID = ttkOrgID;
    }

    /**
     * Header constructor: only itemType and section are set, so int fields stay 0, doubles 0.0 and
     * strings and tags null; code that reads those fields on such an item gets the defaults.
     */
    public MultipleMainItem(int itemType, String section) {
        this.itemType = itemType;
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Called by the library's multi-item adapter to decide which row layout a position uses; an
     * item built with the no-argument constructor returns 0 here until setItemType is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public double getPriceBegin() {
        return priceBegin;
    }

    public void setPriceBegin(double priceBegin) {
        this.priceBegin = priceBegin;
    }

    public int getTtkTeacherID() {
        return ttkTeacherID;
    }

    public void setTtkTeacherID(int ttkTeacherID) {
        this.ttkTeacherID = ttkTeacherID;
    }

    public int getBelongTo() {
        return belongTo;
    }

    public void setBelongTo(int belongTo) {
        this.belongTo = belongTo;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJoinedUserNumber() {
        return joinedUserNumber;
    }

    public void setJoinedUserNumber(int joinedUserNumber) {
        this.joinedUserNumber = joinedUserNumber;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(double priceEnd) {
        this.priceEnd = priceEnd;
    }

    public double getPriceOriginal() {
        return priceOriginal;
    }

    public void setPriceOriginal(double priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public int getQuestionUser() {
        return questionUser;
    }

    public void setQuestionUser(int questionUser) {
        this.questionUser = questionUser;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getStartJoinDate() {
        return startJoinDate;
    }

    public void setStartJoinDate(String startJoinDate) {
        this.startJoinDate = startJoinDate;
    }

    public int getTtkCateID() {
        return ttkCateID;
    }

    public void setTtkCateID(int ttkCateID) {
        this.ttkCateID = ttkCateID;
    }

    public String getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(String diffDay) {
        this.diffDay = diffDay;
    }

    public int getEventQuestion() {
        return eventQuestion;
    }

    public void setEventQuestion(int eventQuestion) {
        this.eventQuestion = eventQuestion;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Values 1 to 3 are section kinds and 4 to 7 row kinds that itemType can take; they must stay
     * distinct because a single int per item is all getItemType reports.
     */
    public static final int SESSION_NOUPLOAD = 1;
    public static final int SESSION_UPLOADING = 2;
    public static final int SESSION_MYEVENT = 3;
    public static final int ITEM_NOUPLOAD = 4;
    public static final int ITEM_UPLOADING = 5;
    public static final int ITEM_MYEVENT = 6;
    public static final int ITEM_EMPTY = 7;

    /**
     * These static getters return the constants unchanged; there is none for ITEM_EMPTY, whose
     * value is reached only through the field itself.
     */
    public static int getSessionNoupload() {
        return SESSION_NOUPLOAD;
    }

    public static int getSessionUploading() {
        return SESSION_UPLOADING;
    }

    public static int getSessionMyevent() {
        return SESSION_MYEVENT;
    }

    public static int getItemNoupload() {
        return ITEM_NOUPLOAD;
    }

    public static int getItemUploading() {
        return ITEM_UPLOADING;
    }

    public static int getItemMyevent() {
        return ITEM_MYEVENT;
    }


    public ArrayList<TTKTagsBigBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TTKTagsBigBean> tags) {
        this.tags = tags;
    }

    /**
     * Leaves every field at its default, including itemType 0, which matches none of the constants
     * above.
     */
    public MultipleMainItem() {

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by
     * the Parcelable.
     */
    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are written; the fields are primitives, strings and a
        // typed list of Parcelable tags.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the wire format: ints, strings and doubles go in the sequence the Parcel
        // constructor reads them, and swapping two writes of different types misaligns every read
        // after them.
        dest.writeInt(this.ttkTeacherID);
        dest.writeInt(this.belongTo);
        dest.writeInt(this.ttkHospitalID);
        dest.writeInt(this.ttkOrgID);
        dest.writeInt(this.eventID);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeInt(this.joinedUserNumber);
        dest.writeString(this.priceTotal);
        dest.writeString(this.eventDate);
        dest.writeString(this.mins);
        dest.writeString(this.endDate);
        dest.writeString(this.des);
        dest.writeString(this.cover);
        dest.writeDouble(this.priceBegin);
        dest.writeDouble(this.priceEnd);
        dest.writeDouble(this.priceOriginal);
        dest.writeInt(this.questionUser);
        dest.writeInt(this.questionNum);
        dest.writeString(this.startJoinDate);
        dest.writeInt(this.ttkCateID);
        dest.writeString(this.diffDay);
        dest.writeInt(this.eventQuestion);
        dest.writeInt(this.itemType);
        dest.writeString(this.section);
        // writeTypedList stores the list length and then each element through its own
        // writeToParcel; a null tags list is written as length -1 and comes back as null, so tags
        // can be null after a round trip just as before it.
        dest.writeTypedList(this.tags);
        dest.writeString(this.belongToName);
    }

    /**
     * Reads fields back in writeToParcel's order; the tags list is rebuilt as a new ArrayList
     * whose elements come from TTKTagsBigBean.CREATOR, so that class must stay Parcelable with a
     * matching CREATOR.
     */
    protected MultipleMainItem(Parcel in) {
        this.ttkTeacherID = in.readInt();
        this.belongTo = in.readInt();
        this.ttkHospitalID = in.readInt();
        this.ttkOrgID = in.readInt();
        this.eventID = in.readInt();
        this.status = in.readInt();
        this.title = in.readString();
        this.joinedUserNumber = in.readInt();
        this.priceTotal = in.readString();
        this.eventDate = in.readString();
        this.mins = in.readString();
        this.endDate = in.readString();
        this.des = in.readString();
        this.cover = in.readString();
        this.priceBegin = in.readDouble();
        this.priceEnd = in.readDouble();
        this.priceOriginal = in.readDouble();
        this.questionUser = in.readInt();
        this.questionNum = in.readInt();
        this.startJoinDate = in.readString();
        this.ttkCateID = in.readInt();
        this.diffDay = in.readString();
        this.eventQuestion = in.readInt();
        this.itemType = in.readInt();
        this.section = in.readString();
        this.tags = in.createTypedArrayList(TTKTagsBigBean.CREATOR);
        this.belongToName = in.readString();
    }

    /**
     * Framework entry point for unparceling, for example when this item arrives in an Intent extra
     * or Bundle; newArray lets the framework build typed arrays of it.
     */
    public static final Parcelable.Creator<MultipleMainItem> CREATOR = new Parcelable.Creator<MultipleMainItem>() {
        @Override
        public MultipleMainItem createFromParcel(Parcel source) {
            return new MultipleMainItem(source);
        }

        @Override
        public MultipleMainItem[] newArray(int size) {
            return new MultipleMainItem[size];
        }
    };
}
