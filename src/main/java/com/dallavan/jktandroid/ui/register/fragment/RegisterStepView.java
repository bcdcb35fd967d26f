/*
 * Callback the presenter calls once registration has succeeded.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface RegisterStepView extends MvpView {
    void onRegisterSuccess();
}
