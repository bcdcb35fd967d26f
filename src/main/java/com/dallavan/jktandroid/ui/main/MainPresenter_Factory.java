/*
 * Builds a MainPresenterImpl on each get() call. It takes the context and DataManager from their
 * providers at that moment, then runs the members injector on the new instance before returning
 * it. The constructor's asserts reject null arguments only when assertions are enabled. create is
 * a static shortcut to the constructor.
 */
package com.dallavan.jktandroid.ui.main;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainView> implements Factory<MainPresenterImpl<V>> {
  private final MembersInjector<MainPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenterImpl<V> get() {
    // injectMembers applies any member injection to the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenterImpl<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends MainView> Factory<MainPresenterImpl<V>> create(
      MembersInjector<MainPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider);
  }
}
