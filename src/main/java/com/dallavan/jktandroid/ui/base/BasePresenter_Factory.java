/*
 * Supplies a new BasePresenter on each get(), built from the current values of the context and
 * data manager providers. create is static shorthand for the constructor. The null asserts take
 * effect only when assertions are enabled.
 */
package com.dallavan.jktandroid.ui.base;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    public BasePresenter_Factory(
            Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BasePresenter<V> get() {
        // Unlike BankCardPresenter_Factory, this applies no members injector after construction.
        return new BasePresenter<V>(contextProvider.get(), dataManagerProvider.get());
    }

    public static <V extends MvpView> Factory<BasePresenter<V>>
    create(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new BasePresenter_Factory<V>(contextProvider, dataManagerProvider);
    }
}
