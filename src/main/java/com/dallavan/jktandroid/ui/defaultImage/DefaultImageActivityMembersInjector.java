/*
 * Dagger members injector that sets the activity's presenter field from a provider. Each injection
 * calls the provider's get, so whether the activity receives a shared or a fresh presenter is
 * decided by that provider.
 */
package com.dallavan.jktandroid.ui.defaultImage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultImageActivityMembersInjector
    implements MembersInjector<DefaultImageActivity> {
  private final Provider<DefaultImagePresenter<DefaultImageView>> presenterProvider;

  public DefaultImageActivityMembersInjector(
      Provider<DefaultImagePresenter<DefaultImageView>> presenterProvider) {
    // This null check is a Java assert and only fires when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DefaultImageActivity> create(
      Provider<DefaultImagePresenter<DefaultImageView>> presenterProvider) {
    return new DefaultImageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DefaultImageActivity instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DefaultImageActivity instance, Provider<DefaultImagePresenter<DefaultImageView>> presenterProvider) {
    // The static variant skips the null check and sets the field directly.
    instance.mPresenter = presenterProvider.get();
  }
}
