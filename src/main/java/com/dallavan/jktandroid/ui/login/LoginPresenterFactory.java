/*
 * Creates a fresh LoginPresenterImpl on every get() call. It takes a Context and a DataManager
 * from the stored providers and passes them to the constructor. It then hands the new object to
 * the members injector, so any injected members are filled in before the presenter is returned.
 */
package com.dallavan.jktandroid.ui.login;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds LoginPresenterImpl instances for dependency injection.
 */
public final class LoginPresenterFactory<V extends LoginView> implements Factory<LoginPresenterImpl<V>> {
    private final MembersInjector<LoginPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null is
     * stored and fails later, with a NullPointerException inside get().
     */
    public LoginPresenterFactory(MembersInjector<LoginPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the three arguments in a new factory; V is inferred from the
     * arguments at the call site.
     */
    public static <V extends LoginView> Factory<LoginPresenterImpl<V>> create(MembersInjector<LoginPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }

}
