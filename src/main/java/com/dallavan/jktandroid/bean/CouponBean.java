/*
 * Plain data holder for one coupon record: an int, an image address, three counts and a money
 * amount, each exposed through a getter and setter that store and return the value unchanged, with
 * no validation.
 */
package com.dallavan.jktandroid.bean;

public class CouponBean {

    private int donation;
    private String imgurl;
    /**
     * The three counts are kept as strings rather than numbers, so a caller that compares or adds
     * them must parse them first; nothing here checks that they are numeric.
     */
    private String totalCouponNum;
    private String receiveNum;
    private String remainingNum;
    private double couponMoney;

    public int getDonation() {
        return donation;
    }

    public void setDonation(int donation) {
        this.donation = donation;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTotalCouponNum() {
        return totalCouponNum;
    }

    public void setTotalCouponNum(String totalCouponNum) {
        this.totalCouponNum = totalCouponNum;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getRemainingNum() {
        return remainingNum;
    }

    public void setRemainingNum(String remainingNum) {
        this.remainingNum = remainingNum;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }
}
