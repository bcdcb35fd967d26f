package com.dallavan.jktandroid.ui.login;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds LoginPresenter2 instances for dependency injection.
 */
public final class LoginPresenterFactory<V extends LoginView> implements Factory<LoginPresenter2<V>> {
    private final MembersInjector<LoginPresenter2<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * These null checks are Java assert statements. They run only when assertions are enabled.
     */
    public LoginPresenterFactory(MembersInjector<LoginPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter2<V> get() {
        // Every get() builds a new presenter from fresh provider values, then applies members
        // injection to it.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter2<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point that returns a new factory with the same arguments.
     */
    public static <V extends LoginView> Factory<LoginPresenter2<V>> create(MembersInjector<LoginPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }

}
