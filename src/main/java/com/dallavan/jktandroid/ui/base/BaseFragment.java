/*
 * Base fragment that inflates the subclass layout, binds its views, calls setUp, and forwards
 * MvpView calls to the hosting BaseActivity. The host is stored in onAttach and cleared in
 * onDetach. While it is null, forwarded messages, toasts and loading calls do nothing.
 */
package com.dallavan.jktandroid.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dallavan.jktandroid.di.component.ActivityComponent;

/**
 * fragment基类
 */

public abstract class BaseFragment extends Fragment implements MvpView {
    public BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before ButterKnife.bind, so bound fields are still unset inside it. setUp
        // runs after binding.
        initViews();
        ButterKnife.bind(this, view);
        setUp();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setUp();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is stored. Any other host leaves activity null, so every
        // forwarding call does nothing.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void showLoading() {
        if (activity != null)
            activity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (activity != null)
            activity.hideLoading();
    }

    @Override
    public void hideKeyboard() {
    }

    /**
     * Unlike the activity, this returns false without checking the network, and hideKeyboard above
     * does nothing.
     */
    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void showErrorMessage(String message) {
        if (activity != null)
            activity.showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(@StringRes int resId) {
        if (activity != null)
            activity.showErrorMessage(resId);
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    public ActivityComponent getActivityComponent() {
        // Unlike the other forwarders, this has no null check, so call it only while the fragment
        // is attached.
        return activity.getActivityComponent();
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }


    @Override
    public void showToast(String message) {
        if (activity != null)
            activity.showToast(message);
    }

    @Override
    public void showToast(@StringRes int resId) {
        if (activity != null)
            activity.showToast(resId);
    }

    @Override
    public void showInfoMessage(String message) {
        if (activity != null)
            activity.showInfoMessage(message);
    }

    @Override
    public void showInfoMessage(@StringRes int resId) {
        if (activity != null)
            activity.showInfoMessage(resId);
    }
}
