/*
 * Presenter for the bank card screen. It adds no behaviour of its own: it takes the activity
 * context and data manager and inherits attach, detach and request handling from BasePresenter.
 */
package com.dallavan.jktandroid.ui.bankcardactivity;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * 银行卡管理界面 presenter类
 */
public class BankCardPresenter<V extends BankCardMvpView> extends BasePresenter<V> implements
        BankCardMvpPresenter<V> {
    @Inject
    public BankCardPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }
}
