/*
 * Supplies AddBankCardActivity's presenter field: injectMembers, or the static injectPresenter,
 * pulls a presenter from the provider and assigns it to mPresenter.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivityMembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddBankCardMvpPresenter<AddBankCardMvpView>> presenterProvider;

  public AddBankCardActivityMembersInjector(
      Provider<AddBankCardMvpPresenter<AddBankCardMvpView>> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<AddBankCardMvpPresenter<AddBankCardMvpView>> presenterProvider) {
    return new AddBankCardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddBankCardActivity instance,
      Provider<AddBankCardMvpPresenter<AddBankCardMvpView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
