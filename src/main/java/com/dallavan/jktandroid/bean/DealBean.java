/*
 * Holds one message record (sender, channel, text or media data, transcription status codes and
 * voice playback values) and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel flattens every field in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists together form one
 * wire format. Getters and setters are plain field access with no checks.
 */
package com.dallavan.jktandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DealBean implements Parcelable {
    private int audienceID;//id
    private String audienceName;//昵称
    private String audienceHeadimgurl;//头像
    private int chatID;//会话ID
    private int eventID;//频道 ID
    private String content;//文字消息
    private int teacherUID;//老师id
    private String fileName;//文件名
    private int contentLength;//消息数据的字节大小
    private String mediaID;//媒体消息ID
    private int replyID;//消息ID
    private int replyStatus;//消息关联转写服务的状态码
    private int transStatus;//消息在转写服务中的状态码
    private int transTaskID;//转写服务返回的任务ID
    private String eventTitle;//频道名
    private String diffDay;//提问时间
    /**
     * The last three fields have no inline notes; like the others they are only stored and
     * parceled, with progress and voiceLength defaulting to 0 and voiceUrl to null when never set.
     */
    private int progress;
    private String voiceUrl;
    private int voiceLength;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; each
     * readInt or readString consumes the next slot, so reordering, adding or removing a line here
     * without the matching change there shifts every later field onto the wrong data.
     */
    protected DealBean(Parcel in) {
        audienceID = in.readInt();
        audienceName = in.readString();
        audienceHeadimgurl = in.readString();
        chatID = in.readInt();
        eventID = in.readInt();
        content = in.readString();
        teacherUID = in.readInt();
        fileName = in.readString();
        contentLength = in.readInt();
        mediaID = in.readString();
        replyID = in.readInt();
        replyStatus = in.readInt();
        transStatus = in.readInt();
        transTaskID = in.readInt();
        eventTitle = in.readString();
        diffDay = in.readString();
        progress = in.readInt();
        voiceUrl = in.readString();
        voiceLength = in.readInt();
    }

    /**
     * The Android framework finds this public static field named CREATOR when unparceling, for
     * example from an Intent extra, and calls createFromParcel to build a new instance.
     */
    public static final Creator<DealBean> CREATOR = new Creator<DealBean>() {
        @Override
        public DealBean createFromParcel(Parcel in) {
            return new DealBean(in);
        }

        @Override
        public DealBean[] newArray(int size) {
            return new DealBean[size];
        }
    };

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAudienceID() {
        return audienceID;
    }

    public void setAudienceID(int audienceID) {
        this.audienceID = audienceID;
    }

    public String getAudienceName() {
        return audienceName;
    }

    public void setAudienceName(String audienceName) {
        this.audienceName = audienceName;
    }

    public String getAudienceHeadimgurl() {
        return audienceHeadimgurl;
    }

    public void setAudienceHeadimgurl(String audienceHeadimgurl) {
        this.audienceHeadimgurl = audienceHeadimgurl;
    }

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

    public int getTeacherUID() {
        return teacherUID;
    }

    public void setTeacherUID(int teacherUID) {
        this.teacherUID = teacherUID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public int getReplyID() {
        return replyID;
    }

    public void setReplyID(int replyID) {
        this.replyID = replyID;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public int getTransTaskID() {
        return transTaskID;
    }

    public void setTransTaskID(int transTaskID) {
        this.transTaskID = transTaskID;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(String diffDay) {
        this.diffDay = diffDay;
    }

    /**
     * Returns the same static CREATOR object; it adds nothing over reading the field directly.
     */
    public static Parcelable.Creator<DealBean> getCREATOR() {
        return CREATOR;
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
        // 0 reports that no file descriptors are written, which matches the fields being only ints
        // and Strings.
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
        // This write order is the wire format the Parcel constructor reads back; string fields may
        // be null, since writeString records null and readString returns it.
        dest.writeInt(audienceID);
        dest.writeString(audienceName);
        dest.writeString(audienceHeadimgurl);
        dest.writeInt(chatID);
        dest.writeInt(eventID);
        dest.writeString(content);
        dest.writeInt(teacherUID);
        dest.writeString(fileName);
        dest.writeInt(contentLength);
        dest.writeString(mediaID);
        dest.writeInt(replyID);
        dest.writeInt(replyStatus);
        dest.writeInt(transStatus);
        dest.writeInt(transTaskID);
        dest.writeString(eventTitle);
        dest.writeString(diffDay);
        dest.writeInt(progress);
        dest.writeString(voiceUrl);
        dest.writeInt(voiceLength);
    }
}
