/*
 * Builds SplashPresenter instances for Dagger. Each get() pulls a context and a DataManager from
 * their providers, constructs a new presenter, runs the members injector over it and returns it.
 * The three dependencies are fixed in the constructor, and create is a static shortcut to that
 * constructor.
 */
package com.dallavan.jktandroid.ui.splash;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory<V extends SplashMvpView> implements Factory<SplashPresenter<V>> {
  private final MembersInjector<SplashPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter<V> get() {  
    // Nothing is cached here, so each call returns a distinct presenter.
    return MembersInjectors.<SplashPresenter<V>>injectMembers(membersInjector, new SplashPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends SplashMvpView> Factory<SplashPresenter<V>> create(MembersInjector<SplashPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
      return new SplashPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
