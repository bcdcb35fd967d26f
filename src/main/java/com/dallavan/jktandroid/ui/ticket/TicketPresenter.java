/*
 * Presenter contract for the ticket screen: adds loadCoupon to MvpPresenter, and results reach the
 * view through TicketView.
 */
package com.dallavan.jktandroid.ui.ticket;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface TicketPresenter<V extends TicketView> extends MvpPresenter<V> {
    void loadCoupon();
}
