package com.dallavan.jktandroid.ui.bankcardactivity;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

/**
 * 银行卡管理界面 presenter接口
 */
@PerActivity
public interface BankCardMvpPresenter<V extends BankCardMvpView> extends MvpPresenter<V> {
}
