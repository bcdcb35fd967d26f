/*
 * Splash presenter contract, adding one call that picks the next screen from login state.
 */
package com.dallavan.jktandroid.ui.splash;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {

    void checkLoginStatus();

}
