/*
 * Screen operations a presenter may call: messages and toasts by text or resource id, a loading
 * display, keyboard hiding and a network check.
 */
package com.dallavan.jktandroid.ui.base;

import android.support.annotation.StringRes;

/**
 * MVP view的基类，也作为一个UI帮助类
 */
public interface MvpView {
    void showErrorMessage(@StringRes int resId);

    void showErrorMessage(String message);

    void showInfoMessage(@StringRes int resId);

    void showInfoMessage(String message);

    void showToast(String message);

    void showToast(@StringRes int resId);

    boolean isNetworkAvailable();

    void showLoading();

    void hideLoading();

    void hideKeyboard();
}
