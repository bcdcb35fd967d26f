/*
 * Fills the presenter field of a ModifyUserMobileActivity from a Provider, following Dagger's
 * MembersInjector contract. The provider is fixed at construction. Each injectMembers call asks it
 * for a presenter, so whether the same instance comes back depends on how that provider is scoped.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserMobileActivityMembersInjector implements MembersInjector<ModifyUserMobileActivity> {

    private final Provider<ModifyUserMobilePresenter<ModifyUserMobileView>> presenterProvider;

    public ModifyUserMobileActivityMembersInjector(Provider<ModifyUserMobilePresenter<ModifyUserMobileView>> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyUserMobileActivity> create(Provider<ModifyUserMobilePresenter<ModifyUserMobileView>> presenterProvider) {
        return new ModifyUserMobileActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(ModifyUserMobileActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(ModifyUserMobileActivity instance, Provider<ModifyUserMobilePresenter<ModifyUserMobileView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
