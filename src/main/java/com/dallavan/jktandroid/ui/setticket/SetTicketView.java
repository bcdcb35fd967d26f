/*
 * Callbacks the ticket presenter drives: opening the money screen and reporting a set coupon
 * number.
 */
package com.dallavan.jktandroid.ui.setticket;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface SetTicketView extends MvpView {
    void openSetTicketMoney();
    void onCouponNumSet(String couponNum);
}
