/*
 * Contract for the presenter that validates and submits a bank name and card number.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface AddBankCardMvpPresenter<V extends AddBankCardMvpView> extends MvpPresenter<V> {
    void addBankCard(String account, String cardNumber);
}
