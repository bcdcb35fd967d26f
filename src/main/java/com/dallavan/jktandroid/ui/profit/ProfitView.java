/*
 * Profit screen operations on top of MvpView: showing a loaded balance, zeroing it after a
 * withdrawal, and opening the transaction and bank-card pages.
 */
package com.dallavan.jktandroid.ui.profit;

import com.dallavan.jktandroid.bean.ProfitBean;
import com.dallavan.jktandroid.ui.base.MvpView;

public interface ProfitView extends MvpView {
    void showProfit(ProfitBean profit);

    void showZeroBalance();

    void openTransactionDetails();

    void openBankCard();
}
