/*
 * Lists the actions LoginActivity can ask for: sending an SMS or voice code, logging in by code,
 * WeChat, WeChat token or test account, plus the attach and detach calls inherited from
 * MvpPresenter.
 */
package com.dallavan.jktandroid.ui.login;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface LoginPresenter<V extends LoginView> extends MvpPresenter<V> {

    void sendCode(String phone);

    void login(String phone, String code);

    void loginWithWeChat();

    void callMe(String phone);

    void loginWithSmsCode(String phone, String verify);

    void loginWithVoiceCode(String phone, String verify);

    void loginWithWeChatToken(String token, String openid);

    void loginWithTestAccount();

}
