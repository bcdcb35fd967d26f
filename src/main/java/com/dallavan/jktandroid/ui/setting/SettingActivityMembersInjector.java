/*
 * Dagger members injector that fills SettingActivity's presenter field from a provider.
 * injectMembers rejects a null activity, while the static injectPresenter sets the field directly
 * without that check.
 */
package com.dallavan.jktandroid.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter<SettingView>> presenterProvider;

  public SettingActivityMembersInjector(Provider<SettingPresenter<SettingView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter<SettingView>> presenterProvider) {
    return new SettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the provider's scope decides whether the same
    // presenter instance is reused.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingActivity instance, Provider<SettingPresenter<SettingView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
