/*
 * Declares presenter operations for changing the stored mobile number: reading it, requesting SMS
 * or voice codes, optionally after a status check, and submitting the change.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface ModifyUserMobilePresenter<V extends ModifyUserMobileView> extends MvpPresenter<V> {

    String getMobile();

    void sendCode(String mobile, String verify);

    void sendVoice(String mobile, String verify);

    void updateMobile(String mobile, String code);

    void verifyThenSendCode(String mobile);

    void verifyThenSendVoice(String mobile);

}
