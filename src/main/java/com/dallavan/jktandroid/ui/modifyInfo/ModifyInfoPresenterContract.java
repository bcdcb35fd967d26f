/*
 * Presenter contract for sending one edited profile field, identified by its type constant.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface ModifyInfoPresenterContract<V extends ModifyInfoView> extends MvpPresenter<V> {
    void updateField(String content, int type);
}
