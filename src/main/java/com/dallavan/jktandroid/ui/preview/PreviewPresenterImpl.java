package com.dallavan.jktandroid.ui.preview;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Only attaches and detaches the view: the page itself is loaded by the WebView.
 */
public class PreviewPresenterImpl<V extends PreviewView> extends BasePresenter<V> implements PreviewPresenter<V> {

    @Inject
    public PreviewPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }
}
