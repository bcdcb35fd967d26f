/*
 * Fills the presenter field of an OrganizationActivity from a Provider, following Dagger's
 * MembersInjector contract. The provider is held from construction and asked for a presenter on
 * every injectMembers or injectPresenter call.
 */
package com.dallavan.jktandroid.ui.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationActivityMembersInjector implements MembersInjector<OrganizationActivity> {

    private final Provider<OrganizationPresenter<OrganizationView>> presenterProvider;

    public OrganizationActivityMembersInjector(Provider<OrganizationPresenter<OrganizationView>> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrganizationActivity> create(Provider<OrganizationPresenter<OrganizationView>> presenterProvider) {
        return new OrganizationActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(OrganizationActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(OrganizationActivity instance, Provider<OrganizationPresenter<OrganizationView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
