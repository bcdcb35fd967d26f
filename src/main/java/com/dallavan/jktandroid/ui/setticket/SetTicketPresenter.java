/*
 * Presenter contract for the ticket screen: it submits an added coupon number.
 */
package com.dallavan.jktandroid.ui.setticket;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface SetTicketPresenter<V extends SetTicketView> extends MvpPresenter<V> {
    void addCouponNum(String couponNum);
}
