/*
 * Dagger factory that creates a new SetTicketPresenterImpl from the context and DataManager
 * providers on every call, then runs the members injector on it. get delegates to newPresenter,
 * and create builds the factory.
 */
package com.dallavan.jktandroid.ui.setticket;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class SetTicketPresenter_Factory<V extends SetTicketView>
        implements Factory {
    private final MembersInjector<SetTicketPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public Object get() {
        return newPresenter();
    }

    public SetTicketPresenter_Factory(
            MembersInjector<SetTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled, so otherwise a null provider is
        // accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call draws fresh values from both providers, so no presenter is cached.
     */
    public SetTicketPresenterImpl<V> newPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new SetTicketPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends SetTicketView>
    Factory<SetTicketPresenterImpl<V>> create(
            MembersInjector<SetTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SetTicketPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
