/*
 * View contract for the ticket screen: the presenter calls showCoupon with the loaded coupon and
 * the current user.
 */
package com.dallavan.jktandroid.ui.ticket;

import com.dallavan.jktandroid.bean.CouponBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.ui.base.MvpView;

public interface TicketView extends MvpView {
    void showCoupon(CouponBean coupon, UserBean userBean);
}
