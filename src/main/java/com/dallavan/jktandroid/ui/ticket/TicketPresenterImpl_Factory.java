/*
 * Builds TicketPresenterImpl instances for dependency injection. Each get constructs a new
 * presenter from the context and data manager providers, then runs the members injector on it
 * before returning it. Nothing is cached here, so any sharing of a presenter must come from
 * whatever wraps this factory.
 */
package com.dallavan.jktandroid.ui.ticket;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

public final class TicketPresenterImpl_Factory<V extends TicketView> implements Factory<TicketPresenterImpl<V>> {
    /**
     * Delegates to createPresenter, so every call yields a new object.
     */
    @Override
    public TicketPresenterImpl<V> get() {
        return createPresenter();
    }
    private final dagger.MembersInjector<TicketPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public TicketPresenterImpl_Factory(dagger.MembersInjector<TicketPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        // These asserts apply only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public TicketPresenterImpl<V> createPresenter() {
        // Construction comes first and member injection second, so injected fields are set after
        // the constructor has run; the injected instance is returned.
        return MembersInjectors.injectMembers(membersInjector, new TicketPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static creation method, generic in V so the caller fixes the view type.
     */
    public static <V extends TicketView> Factory<TicketPresenterImpl<V>> create(dagger.MembersInjector<TicketPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new TicketPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
