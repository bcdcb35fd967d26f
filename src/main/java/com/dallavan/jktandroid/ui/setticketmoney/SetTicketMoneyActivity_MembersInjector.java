/*
 * Sets the activity's injected presenter field from a Provider and fetches a fresh value from it
 * at each injection.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetTicketMoneyActivity_MembersInjector implements MembersInjector<SetTicketMoneyActivity> {
  private final Provider<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> presenterProvider;

  public SetTicketMoneyActivity_MembersInjector(Provider<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> presenterProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider passes here
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetTicketMoneyActivity> create(
      Provider<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> presenterProvider) {
    return new SetTicketMoneyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetTicketMoneyActivity instance) {
    // Checked explicitly so a null activity fails with a clear message rather than at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for this single field; unlike injectMembers, it does not check instance for null.
   */
  public static void injectPresenter(
      SetTicketMoneyActivity instance,
      Provider<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
