/*
 * Presenter contract: attachView hands it a view, and detachView releases it.
 */
package com.dallavan.jktandroid.ui.base;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
