/*
 * Builds a ModifyInfoPresenter on each get() call. It takes the context and DataManager from their
 * providers at that moment and runs the members injector on the new instance before returning it.
 * The constructor's asserts reject null arguments only when assertions are enabled. create is a
 * static shortcut to the constructor.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class ModifyInfoPresenter_Factory<V extends ModifyInfoView> implements Factory<ModifyInfoPresenter<V>> {
  private final MembersInjector<ModifyInfoPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ModifyInfoPresenter_Factory(
      MembersInjector<ModifyInfoPresenter<V>> membersInjector,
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
  public ModifyInfoPresenter<V> get() {
    // injectMembers applies any member injection to the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ModifyInfoPresenter<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends ModifyInfoView> Factory<ModifyInfoPresenter<V>> create(
      MembersInjector<ModifyInfoPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyInfoPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider);
  }
}
