package com.dallavan.jktandroid.ui.setticket;

import dagger.b_2;

import javax.inject.Provider;

/**
 * Sets the presenter field of SetTicketActivity from presenterProvider.
 */
public final class SetTicketActivity_MembersInjector implements b_2<SetTicketActivity> {
    private final Provider<SetTicketPresenter<SetTicketView>> presenterProvider;

    public SetTicketActivity_MembersInjector(
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        // This check runs only with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static b_2<SetTicketActivity> create(
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        return new SetTicketActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(SetTicketActivity instance) {
        // a rejects a null instance, but injectPresenter below makes no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }

    public static void injectPresenter(
            SetTicketActivity instance,
            Provider<SetTicketPresenter<SetTicketView>> presenterProvider) {
        instance.presenter = presenterProvider.b();
    }
}
