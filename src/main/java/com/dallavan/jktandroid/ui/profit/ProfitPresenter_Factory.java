/*
 * Builds a new ProfitPresenterImpl on each get, passing it a context and a data manager from their
 * providers, then runs the members injector over the fresh instance. The providers are queried per
 * call, so two gets yield two presenters, which may share a context and data manager depending on
 * those providers. create is a static shortcut for the constructor.
 */
package com.dallavan.jktandroid.ui.profit;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

public final class ProfitPresenter_Factory<V extends ProfitView> implements Factory<ProfitPresenterImpl<V>> {
  private final MembersInjector<ProfitPresenterImpl<V>> presenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ProfitPresenter_Factory(
      MembersInjector<ProfitPresenterImpl<V>> presenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProfitPresenterImpl<V> get() {
    // Constructor arguments are supplied first, then field and method injection runs on the new
    // object, and that same instance is returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new ProfitPresenterImpl<V>(
            contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends ProfitView> Factory<ProfitPresenterImpl<V>> create(
      MembersInjector<ProfitPresenterImpl<V>> presenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ProfitPresenter_Factory<V>(presenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
