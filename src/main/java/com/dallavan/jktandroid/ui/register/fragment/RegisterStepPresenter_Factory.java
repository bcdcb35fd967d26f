/*
 * Creates a new RegisterStepPresenterImpl on every get(): it reads a Context and a DataManager
 * from their providers, constructs the presenter, and then runs the members injector over it
 * before returning it. create is a static shorthand for the constructor.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterStepPresenter_Factory<V extends RegisterStepView> implements Factory<RegisterStepPresenterImpl<V>> {
    private final MembersInjector<RegisterStepPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public RegisterStepPresenter_Factory(MembersInjector<RegisterStepPresenterImpl<V>> membersInjector,
                                         Provider<Context> contextProvider,
                                         Provider<DataManager> dataManagerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored and fails later, in get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegisterStepPresenterImpl<V> get() {
        // Nothing is cached here: each call reads both providers again and returns a distinct
        // presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new RegisterStepPresenterImpl<>(this.contextProvider.get(), this.dataManagerProvider.get()));
    }

    public static <V extends RegisterStepView> Factory<RegisterStepPresenterImpl<V>> create(
            MembersInjector<RegisterStepPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        return new RegisterStepPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
