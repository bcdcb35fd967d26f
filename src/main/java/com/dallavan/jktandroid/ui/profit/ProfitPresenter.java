/*
 * Contract for the profit screen's presenter: loading the balance, and withdrawing a given
 * balance.
 */
package com.dallavan.jktandroid.ui.profit;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface ProfitPresenter<V extends ProfitView> extends MvpPresenter<V> {
    void withdraw(String balance);

    void loadProfit();
}
