/*
 * Sets the activity's presenter field from the provider, asking it for a value on every
 * injectMembers call. A null instance throws NullPointerException. The static injectPresenter does
 * the same assignment without the null check.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyInfoActivity_MembersInjector
    implements MembersInjector<ModifyInfoActivity> {
  /**
   * Whether each injection gets a shared or a new presenter depends on this provider's scope.
   */
  private final Provider<ModifyInfoPresenterContract<ModifyInfoView>> presenterProvider;

  public ModifyInfoActivity_MembersInjector(
      Provider<ModifyInfoPresenterContract<ModifyInfoView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyInfoActivity> create(
      Provider<ModifyInfoPresenterContract<ModifyInfoView>> presenterProvider) {
    return new ModifyInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ModifyInfoActivity instance, Provider<ModifyInfoPresenterContract<ModifyInfoView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
