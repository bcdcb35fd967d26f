/*
 * Serializable holder of sharing content: a general text and image URL, a red-pack text and image
 * URL, WeChat title, text, link and image URL, and a Bitmap. Every field starts null and is filled
 * and read through its own setter and getter, with no checks or defaults.
 */
package com.dallavan.jktandroid.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Share implements Serializable {

    /**
     * General share text, separate from the WeChat-specific text below and read back unchanged.
     */
    private String shareText;
    /**
     * Red-pack text and image URL form their own pair, independent of the share text and image
     * fields.
     */
    private String redPackText;
    private String redPackImgURL;
    private String shareImgURL;


    /**
     * 微信分享内容
     */
    private String shareWXContent;
    /**
     * Together with the content, link and title fields, this makes up the WeChat share values, and
     * each one is set and read on its own.
     */
    private String shareWXImgURL;
    private String shareWXURL;
    private String shareWXTitle;

    /**
     * 图片
     */
    private Bitmap shareBitmap;

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public String getRedPackText() {
        return redPackText;
    }

    public void setRedPackText(String redPackText) {
        this.redPackText = redPackText;
    }

    public String getRedPackImgURL() {
        return redPackImgURL;
    }

    public void setRedPackImgURL(String redPackImgURL) {
        this.redPackImgURL = redPackImgURL;
    }

    public String getShareImgURL() {
        return shareImgURL;
    }

    public void setShareImgURL(String shareImgURL) {
        this.shareImgURL = shareImgURL;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareWXContent() {
        return shareWXContent;
    }

    public void setShareWXContent(String shareWXContent) {
        this.shareWXContent = shareWXContent;
    }

    public String getShareWXImgURL() {
        return shareWXImgURL;
    }

    public void setShareWXImgURL(String shareWXImgURL) {
        this.shareWXImgURL = shareWXImgURL;
    }

    public String getShareWXTitle() {
        return shareWXTitle;
    }

    public void setShareWXTitle(String shareWXTitle) {
        this.shareWXTitle = shareWXTitle;
    }

    public String getShareWXURL() {
        return shareWXURL;
    }

    public void setShareWXURL(String shareWXURL) {
        this.shareWXURL = shareWXURL;
    }
}
