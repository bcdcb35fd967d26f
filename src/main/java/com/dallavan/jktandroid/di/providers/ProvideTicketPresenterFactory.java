/*
 * Builds the ticket presenter on demand: get() first asks presenterProvider, then passes the
 * result through the ActivityModule method, and checks the outcome is not null.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.ticket.TicketPresenter;
import com.dallavan.jktandroid.ui.ticket.TicketPresenterImpl;
import com.dallavan.jktandroid.ui.ticket.TicketView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideTicketPresenter, turning a TicketPresenterImpl into the TicketPresenter interface.
 * This class holds no presenter itself; every get() asks presenterProvider afresh.
 */
public final class ProvideTicketPresenterFactory implements Factory<TicketPresenter<TicketView>> {
  private final ActivityModule module;

  private final Provider<TicketPresenterImpl<TicketView>> presenterProvider;

  public ProvideTicketPresenterFactory(
      ActivityModule module, Provider<TicketPresenterImpl<TicketView>> presenterProvider) {
    // These checks apply only with assertions enabled, so null arguments are otherwise accepted
    // here.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TicketPresenter<TicketView> get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideTicketPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the result is typed only as Factory.
   */
  public static Factory<TicketPresenter<TicketView>> create(
      ActivityModule module, Provider<TicketPresenterImpl<TicketView>> presenterProvider) {
    return new ProvideTicketPresenterFactory(module, presenterProvider);
  }
}
