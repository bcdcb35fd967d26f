/*
 * Presenter for the submit-success screen. It only passes its activity context and DataManager to
 * BasePresenter and adds no behaviour of its own.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

public class SubmitSuccessPresenter<V extends SubmitSuccessMvpView> extends BasePresenter<V>
        implements SubmitSuccessMvpPresenter<V> {


    @Inject
    public SubmitSuccessPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }
}
