/*
 * Sets SplashActivity.presenter from a provider. injectMembers rejects a null activity and then
 * assigns a fresh provider.get() result; the static injectPresenter makes the same assignment
 * without the null check. The provider is fixed at construction and is checked for null only when
 * Java assertions are enabled.
 */
package com.dallavan.jktandroid.ui.splash;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider) {  
      return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity instance, Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
