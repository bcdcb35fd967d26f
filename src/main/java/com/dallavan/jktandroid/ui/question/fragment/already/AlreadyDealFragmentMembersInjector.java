/*
 * Sets the presenter field of an AlreadyDealFragment from a Provider, asking the provider once per
 * injection. injectMembers throws NullPointerException for a null fragment, while the static
 * injectPresenter performs no check. The constructor's assert on the provider only runs when Java
 * assertions are enabled.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlreadyDealFragmentMembersInjector
    implements MembersInjector<AlreadyDealFragment> {
  private final Provider<AlreadyDealPresenter<AlreadyDealView>> presenterProvider;

  public AlreadyDealFragmentMembersInjector(
      Provider<AlreadyDealPresenter<AlreadyDealView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlreadyDealFragment> create(
      Provider<AlreadyDealPresenter<AlreadyDealView>> presenterProvider) {
    return new AlreadyDealFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlreadyDealFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AlreadyDealFragment instance,
      Provider<AlreadyDealPresenter<AlreadyDealView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
