/*
 * Presenter contract for the final registration step: a single call submits the collected data to
 * a view bounded to RegisterStepView.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface RegisterStepPresenter<V extends RegisterStepView> extends MvpPresenter<V> {
    /**
     * jobTitle, like and scheduling are null when the user skips them.
     */
    void submitRegister(RegisterStepBean registerStepBean, String mobile, String openid, String jobTitle, String like, String scheduling);
}
