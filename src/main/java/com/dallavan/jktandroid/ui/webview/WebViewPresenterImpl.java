package com.dallavan.jktandroid.ui.webview;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Only attaches and detaches the view: the page itself is loaded by the WebView.
 */
public class WebViewPresenterImpl<V extends WebViewView> extends BasePresenter<V> implements WebViewPresenter<V> {

    @Inject
    public WebViewPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }
}
