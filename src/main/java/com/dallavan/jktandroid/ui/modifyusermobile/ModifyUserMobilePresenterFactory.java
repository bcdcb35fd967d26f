/*
 * Builds ModifyUserMobilePresenterImpl instances for Dagger. Each get call takes a Context and a
 * DataManager from their providers, constructs the presenter with them, and then runs the members
 * injector on it. The three collaborators are fixed at construction, and create is the static
 * entry point that wraps them.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyUserMobilePresenterFactory<V extends ModifyUserMobileView> implements Factory {
    private final MembersInjector<ModifyUserMobilePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> repositoryProvider;

    public ModifyUserMobilePresenterFactory(MembersInjector<ModifyUserMobilePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> repositoryProvider) {

        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider
        // only fails later, when createPresenter calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The presenter is constructed first and member injection runs second, so the object returned
     * is the one the injector filled. A new presenter is made on every call.
     */
    public ModifyUserMobilePresenterImpl<V> createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new ModifyUserMobilePresenterImpl(
                this.contextProvider.get(), this.repositoryProvider.get()));
    }

    public static <V extends ModifyUserMobileView> Factory<ModifyUserMobilePresenterImpl<V>> create(MembersInjector<ModifyUserMobilePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> repositoryProvider) {
        return new ModifyUserMobilePresenterFactory(membersInjector, contextProvider, repositoryProvider);
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
