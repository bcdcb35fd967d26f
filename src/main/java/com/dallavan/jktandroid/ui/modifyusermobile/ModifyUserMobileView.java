/*
 * View callbacks for the mobile change flow: verify dialog, resend countdown and completion.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface ModifyUserMobileView extends MvpView {

    void showVerifyDialog();

    void dismissVerifyDialog();

    void startCountDown();

    void onMobileUpdated();

}
