/*
 * Holds one message row for a multi-type reply list, with the same message fields as DealBean plus
 * replyTime, publishDate and a row type. Unlike DealBean it is not Parcelable, so it cannot be put
 * into an Intent or Bundle as is. getItemType exposes mType to the list adapter library, and
 * setType is the only way to change it.
 */
package com.dallavan.jktandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleReplyItem implements MultiItemEntity {

    /**
     * The row types defined for mType; an item whose type is never set reports 0, which is neither
     * of them.
     */
    public static final int REPLY_SECTION = 1;
    public static final int REPLY_CONTENT = 2;

    /**
     * Backs both getItemType and getType, so the row kind seen by the adapter and by app code is
     * always the same value.
     */
    private int mType;
    private int chatID;//会话ID
    private int audienceID;//id
    private String audienceName;//昵称
    private String audienceHeadimgurl;//头像
    private int eventID;//频道 ID
    /**
     * replyTime, diffDay and publishDate are all plain strings stored as given; nothing here
     * parses or orders them as dates.
     */
    private String replyTime;//提问时间
    private int teacherUID;//老师id
    private String fileName;//文件名
    private int contentLength;//消息数据的字节大小
    private String mediaID;//媒体消息ID
    private int replyID;//消息ID
    private int replyStatus;//消息关联转写服务的状态码
    private int transStatus;//消息在转写服务中的状态码
    private int transTaskID;//转写服务返回的任务ID
    private String content;//文字消息
    private String eventTitle;//频道名
    private String diffDay;//提问时间
    /**
     * progress and the voice fields are mutable like the rest, with progress and voiceLength
     * defaulting to 0 and voiceUrl to null.
     */
    private int progress;
    private String voiceUrl;
    private int voiceLength;

    private String publishDate;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    /**
     * Required by MultiItemEntity; returns the same field as getType, so either can be used to
     * read the row kind.
     */
    @Override
    public int getItemType() {
        return mType;
    }

    public int getType() {
        return mType;
    }

    /**
     * Only writer of mType, which no constructor sets, so an item reports type 0 until this is
     * called.
     */
    public void setType(int mType) {
        this.mType = mType;
    }


    public String getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(String diffDay) {
        this.diffDay = diffDay;
    }

    public int getChatID() {
        return chatID;
    }

    public void setChatID(int chatID) {
        this.chatID = chatID;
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

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
