/*
 * Dagger members injector that sets LabelActivity's presenter from a provider, calling get once
 * per injection.
 */
package com.dallavan.jktandroid.ui.label;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelActivityMembersInjector implements MembersInjector<LabelActivity> {
  private final Provider<LabelPresenter<LabelView>> presenterProvider;

  public LabelActivityMembersInjector(Provider<LabelPresenter<LabelView>> presenterProvider) {
    // This is a Java assert and is active only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LabelActivity> create(
      Provider<LabelPresenter<LabelView>> presenterProvider) {
    return new LabelActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LabelActivity instance) {
    // The instance method refuses null, while the static injectPresenter below does no such check
    // and writes the field directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LabelActivity instance, Provider<LabelPresenter<LabelView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
