/*
 * Holds the view between attachView and detachView, along with a NoHttp request queue that lives
 * for the same span. Requests go through addRequest so they all carry one shared cancel sign.
 * detachView cancels them by that sign, stops the queue and drops the view. isViewAttached lets
 * callbacks check for the view before they touch it.
 */
package com.dallavan.jktandroid.ui.base;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.NoHttp;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;

import javax.inject.Inject;

/**
 * Presenter基类
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private final Context context;
    private final DataManager dataManager;
    private V view;
    private Object cancelSign = new Object();
    private RequestQueue requestQueue;

    @Inject
    public BasePresenter(@ActivityContext Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
        // Each attach creates a new queue, and 3 sets how many requests it runs at once.
        // addRequest and detachView both need this queue, so neither may run before attachView.
        requestQueue = NoHttp.newRequestQueue(3);
    }

    @Override
    public void detachView() {
        requestQueue.cancelBySign(cancelSign);
        requestQueue.stop();
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public V getView() {
        return view;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public Context getContext() {
        return context;
    }

    public <T> void addRequest(int what, Request<T> request, OnResponseListener<T> listener) {
        // Every request gets the same cancel sign that detachView later passes to the queue.
        request.setCancelSign(cancelSign);
        requestQueue.add(what, request, listener);
    }
}
