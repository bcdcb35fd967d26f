/*
 * Callbacks the presenter makes on the login screen: navigation, verification dialog and
 * countdown.
 */
package com.dallavan.jktandroid.ui.login;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface LoginView extends MvpView {

    void openMainActivity();

    void openRegister(String mobile, String openId);

    void showVerifyDialog();

    void dismissVerifyDialog();

    void startCountDown();
}
