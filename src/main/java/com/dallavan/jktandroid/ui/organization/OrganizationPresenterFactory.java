/*
 * Builds OrganizationPresenterImpl instances for Dagger. Each get call takes a Context and a
 * DataManager from their providers, constructs the presenter with them, then runs the members
 * injector on it. The collaborators are fixed at construction, and create is the static entry
 * point.
 */
package com.dallavan.jktandroid.ui.organization;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrganizationPresenterFactory<V extends OrganizationView> implements Factory {
    private final MembersInjector<OrganizationPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> repositoryProvider;

    public OrganizationPresenterFactory(MembersInjector<OrganizationPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> repositoryProvider) {

        // These asserts only run with assertions enabled. Otherwise a null provider fails later,
        // inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public OrganizationPresenterImpl<V> createPresenter() {
        // The presenter is constructed before member injection, and the injected instance is
        // returned. A new presenter is made on every call.
        return MembersInjectors.injectMembers(this.membersInjector, new OrganizationPresenterImpl(
                this.contextProvider.get(), this.repositoryProvider.get()));
    }

    public static <V extends OrganizationView> Factory<OrganizationPresenterImpl<V>> create(MembersInjector<OrganizationPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> repositoryProvider) {
        return new OrganizationPresenterFactory(membersInjector, contextProvider, repositoryProvider);
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
