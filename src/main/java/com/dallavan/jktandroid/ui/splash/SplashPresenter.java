/*
 * Decides where the splash goes next, based on whether DataManager holds a user, and reports that
 * to the attached view.
 */
package com.dallavan.jktandroid.ui.splash;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    @Inject
    public SplashPresenter(@ActivityContext Context context,
                           DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void checkLoginStatus() {
        // A null user counts as logged out and sends false; any non-null user sends true. In
        // either case nothing happens when no view is attached.
        if (getDataManager().getUser() == null) {
            if (isViewAttached()) {
                getView().navigateToNext(false);
            }
        } else {
            if (isViewAttached()) {
                getView().navigateToNext(true);
            }
        }
    }

}
