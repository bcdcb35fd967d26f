/*
 * Screen actions used by the settings presenter and activity: open the editors, confirm logout,
 * and show a new avatar.
 */
package com.dallavan.jktandroid.ui.setting;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface SettingView extends MvpView {

    void openAlbum();

    void openModifyMobile();

    void openModifyIntro();

    void showLogoutDialog();

    void showHeadImage(String imgUrl);
}
