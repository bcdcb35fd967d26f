/*
 * Dagger members injector that sets SetTicketActivity's presenter field from a provider. The field
 * can be set through an instance with injectMembers or through the static injectPresenter.
 */
package com.dallavan.jktandroid.ui.setticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetTicketActivity_MembersInjector implements MembersInjector<SetTicketActivity> {
    private final Provider<SetTicketPresenter<SetTicketView>> presenterProvider;

    public SetTicketActivity_MembersInjector(
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetTicketActivity> create(
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        return new SetTicketActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetTicketActivity instance) {
        // injectMembers rejects a null instance, but injectPresenter below makes no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether activities share a presenter depends on
        // that provider's scope.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form that sets the field without creating an injector.
     */
    public static void injectPresenter(
            SetTicketActivity instance,
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
