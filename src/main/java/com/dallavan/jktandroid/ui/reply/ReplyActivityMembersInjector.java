/*
 * Fills ReplyActivity's presenter field from a Dagger provider. injectMembers rejects a null
 * activity and then assigns the field from provider.get(). injectPresenter does the same
 * assignment without the null check. create is a static factory for the constructor.
 */
package com.dallavan.jktandroid.ui.reply;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReplyActivityMembersInjector implements MembersInjector<ReplyActivity> {
  private final Provider<ReplyPresenter<ReplyView>> presenterProvider;

  public ReplyActivityMembersInjector(Provider<ReplyPresenter<ReplyView>> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails only
    // later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplyActivity> create(
      Provider<ReplyPresenter<ReplyView>> presenterProvider) {
    return new ReplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReplyActivity instance, Provider<ReplyPresenter<ReplyView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
