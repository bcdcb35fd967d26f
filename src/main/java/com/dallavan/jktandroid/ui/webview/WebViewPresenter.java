/*
 * Presenter type for the web view screen; it adds nothing to MvpPresenter.
 */
package com.dallavan.jktandroid.ui.webview;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface WebViewPresenter<V extends WebViewView> extends MvpPresenter<V> {
}
