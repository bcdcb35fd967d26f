/*
 * Sets SubmitSuccessActivity.presenter from a provider. injectMembers throws NullPointerException
 * for a null activity before assigning provider.get(); the static injectPresenter makes the same
 * assignment with no check. The constructor stores the provider and checks it for null only when
 * Java assertions are enabled, and create is a static shortcut to that constructor.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubmitSuccessActivity_MembersInjector implements MembersInjector<SubmitSuccessActivity> {
  private final Provider<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> presenterProvider;

  public SubmitSuccessActivity_MembersInjector(Provider<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitSuccessActivity> create(Provider<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> presenterProvider) {  
      return new SubmitSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitSuccessActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SubmitSuccessActivity instance, Provider<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
