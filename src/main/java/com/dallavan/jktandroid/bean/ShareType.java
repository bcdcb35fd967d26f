/*
 * Describes one share option shown to the user (icon resource, label and type code) and builds the
 * default set of options. Type codes are int constants from 0 to 4. getShareTypeList uses only
 * WeChat, Moments and save to phone, so the Weibo and message codes are not in that list.
 */
package com.dallavan.jktandroid.bean;

import com.dallavan.jktandroid.R;

import java.util.ArrayList;
import java.util.List;

public class ShareType {


    public static final int ShareToWeiXin = 0;//微信分享

    public static final int ShareToWeixinZone = 1; //朋友圈分享
    public static final int ShareToSinaWeibo = 2;//微博分享

    public static final int ShareToMessage = 3;//消息分享
    public static final int ShareToLocal = 4;//保存到本地


    private int imageRes;//  图片

    private String title; //标题

    private int type; //类型

    /**
     * type is meant to be one of the constants above, but nothing checks the value.
     */
    public ShareType(int imageRes, String title, int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Builds a fresh list on every call, in the order WeChat, Moments, save to phone (types 0, 1
     * and 4), so callers may change it freely.
     */
    public static List<ShareType> getShareTypeList() {
        List<ShareType> list = new ArrayList<>();
        list.add(new ShareType(R.mipmap.wechat_share, "微信", ShareToWeiXin));
        list.add(new ShareType(R.mipmap.wechat_zone_share, "朋友圈", ShareToWeixinZone));
        list.add(new ShareType(R.mipmap.local_share, "保存到手机", ShareToLocal));
        return list;
    }

}
