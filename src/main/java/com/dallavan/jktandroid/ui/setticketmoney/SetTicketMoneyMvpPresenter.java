/*
 * Presenter contract for the ticket money screen: view attachment plus one call that submits the
 * chosen coupon type and donation flag.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface SetTicketMoneyMvpPresenter<V extends SetTicketMoneyMvpView> extends MvpPresenter<V> {

    void updateCouponMoney(int couponType,boolean donation);
}
