/*
 * Gives TicketActivity its presenter: injectMembers asks the stored provider for a TicketPresenter
 * and writes it into the activity's presenter field. The instance method rejects a null activity.
 * The static form takes the provider as an argument and skips that check.
 */
package com.dallavan.jktandroid.ui.ticket;

import javax.inject.Provider;

public final class TicketActivityMembersInjector implements dagger.MembersInjector<TicketActivity> {

    /**
     * The provider decides whether each get returns a new or a shared presenter; this class only
     * asks.
     */
    private final Provider<TicketPresenter<TicketView>> presenterProvider;

    public TicketActivityMembersInjector(Provider<TicketPresenter<TicketView>> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider goes
        // unnoticed until get is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<TicketActivity> create(
            Provider<TicketPresenter<TicketView>> presenterProvider) {
        return new TicketActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TicketActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the package-private field directly, which is why this class sits in the
        // activity's package.
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(
            TicketActivity instance, Provider<TicketPresenter<TicketView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
