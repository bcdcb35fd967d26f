/*
 * Contract for the settings presenter: it builds the profile rows, uploads a new avatar, logs out,
 * and reads single fields of the stored user for the edit screens.
 */
package com.dallavan.jktandroid.ui.setting;

import com.dallavan.jktandroid.bean.SettingSection;
import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

import java.util.List;

@PerActivity
public interface SettingPresenter<V extends SettingView> extends MvpPresenter<V> {

    List<SettingSection> getPersonalInfoItems();

    void uploadHeadImage(String headImageUrl);

    void logout();

    String getIntro();

    String getMobile();

    String getHospital();

    String getSection();

    String getJobTitle();

    String getGoodAt();

}
