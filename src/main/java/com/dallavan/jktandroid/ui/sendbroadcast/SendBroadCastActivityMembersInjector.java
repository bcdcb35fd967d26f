/*
 * Dagger injector that sets the activity's presenter field from a provider. injectMembers rejects
 * a null activity and asks the provider for a presenter on each call. The static injectPresenter
 * makes the same assignment without the null check.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendBroadCastActivityMembersInjector
    implements MembersInjector<SendBroadCastActivity> {
  private final Provider<SendBroadcastPresenter<SendBroadcastView>> presenterProvider;

  public SendBroadCastActivityMembersInjector(
      Provider<SendBroadcastPresenter<SendBroadcastView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendBroadCastActivity> create(
      Provider<SendBroadcastPresenter<SendBroadcastView>> presenterProvider) {
    return new SendBroadCastActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendBroadCastActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is package-private, which is what lets this class, in the same package,
    // assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SendBroadCastActivity instance,
      Provider<SendBroadcastPresenter<SendBroadcastView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
