/*
 * Presenter contract for the submit-success screen; it adds nothing to MvpPresenter.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface SubmitSuccessMvpPresenter<V extends SubmitSuccessMvpView> extends MvpPresenter<V> {

}
