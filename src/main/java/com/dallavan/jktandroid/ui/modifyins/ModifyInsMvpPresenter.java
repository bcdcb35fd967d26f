/*
 * Contract for the intro presenter: send an edited intro to be saved, and read the stored one.
 */
package com.dallavan.jktandroid.ui.modifyins;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface ModifyInsMvpPresenter<V extends ModifyInsMvpView> extends MvpPresenter<V> {


    void savePersonIntro(String personIntro);

    String getPersonIntro();
}
