/*
 * Assigns the activity's injected presenter field from a provider. injectMembers rejects a null
 * activity before assigning, while the static injectPresenter performs the same assignment without
 * that check.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import javax.inject.Provider;

public final class TransationDetailsActivityMembersInjector implements dagger.MembersInjector<TransationDetailsActivity> {
  private final Provider<TransationDetailsPresenter<TransationDetailsView>> presenterProvider;

  public TransationDetailsActivityMembersInjector(Provider<TransationDetailsPresenter<TransationDetailsView>> presenterProvider) {
    // The assert only runs when assertions are enabled, so a null provider otherwise fails later
    // in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TransationDetailsActivity> create(
      Provider<TransationDetailsPresenter<TransationDetailsView>> presenterProvider) {
    return new TransationDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransationDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TransationDetailsActivity instance, Provider<TransationDetailsPresenter<TransationDetailsView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
