package com.dallavan.jktandroid.ui.login;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface LoginView extends MvpView {

    void onBankCardSaved();

    void openRegister(String mobile, String openId);

    void setTransparentStatusBar();

    void setupActivityComponent();

    void startCountdown();
}
