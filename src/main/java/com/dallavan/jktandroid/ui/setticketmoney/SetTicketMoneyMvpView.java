/*
 * Callback the presenter invokes once the server accepts the update.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface SetTicketMoneyMvpView extends MvpView {
    void onCouponMoneyUpdated();
}
