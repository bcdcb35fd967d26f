/*
 * Dagger factory that builds a SettingPresenterImpl from a context and a data manager, each drawn
 * from its provider on every get call. It then runs its members injector on the new instance.
 * create is the static entry point that wires the three dependencies in.
 */
package com.dallavan.jktandroid.ui.setting;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

public final class SettingPresenterFactory<V extends SettingView> implements Factory<SettingPresenterImpl<V>> {
  private final MembersInjector<SettingPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SettingPresenterFactory(
      MembersInjector<SettingPresenterImpl<V>> membersInjector,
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
  public SettingPresenterImpl<V> get() {
    // Constructor injection comes first, then field and method injection through the members
    // injector, so injected members are set only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector, new SettingPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends SettingView> Factory<SettingPresenterImpl<V>> create(
      MembersInjector<SettingPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SettingPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
