/*
 * Builds a BankCardPresenter on each get() from the current context and data manager provider
 * values. It then runs the new presenter through the members injector before returning it. The
 * static create is shorthand for the constructor. The three null asserts take effect only when
 * assertions are enabled.
 */
package com.dallavan.jktandroid.ui.bankcardactivity;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Presenter 工厂类
 */

public final class BankCardPresenter_Factory<V extends BankCardMvpView>
        implements Factory {
    private final MembersInjector<BankCardPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    public BankCardPresenter_Factory(
            MembersInjector<BankCardPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BankCardPresenter<V> get() {
        // MembersInjectors.injectMembers applies the injector to the new instance and returns that
        // same instance, so any member injection happens after construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BankCardPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends BankCardMvpView> Factory<BankCardPresenter<V>> create(
            MembersInjector<BankCardPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        return new BankCardPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
