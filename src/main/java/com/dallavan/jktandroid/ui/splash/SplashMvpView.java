/*
 * View contract the presenter uses to send the splash screen onward.
 */
package com.dallavan.jktandroid.ui.splash;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

    void navigateToNext(boolean loggedIn);

}
