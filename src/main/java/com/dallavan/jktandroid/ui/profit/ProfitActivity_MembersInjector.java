/*
 * Sets ProfitActivity's presenter field from a provider, either through an injector instance or
 * the static injectPresenter helper. Each call asks the provider again, so whether activities
 * share a presenter depends on that provider.
 */
package com.dallavan.jktandroid.ui.profit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitActivity_MembersInjector implements MembersInjector<ProfitActivity> {
  private final Provider<ProfitPresenter<ProfitView>> presenterProvider;

  public ProfitActivity_MembersInjector(
      Provider<ProfitPresenter<ProfitView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfitActivity instance) {
    // A null activity is rejected with an explicit exception before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfitActivity> create(
      Provider<ProfitPresenter<ProfitView>> presenterProvider) {
    return new ProfitActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      ProfitActivity instance, Provider<ProfitPresenter<ProfitView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
