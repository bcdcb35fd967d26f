/*
 * Dagger Factory for the DataManager binding: each get() pulls an AppDataManager from the injected
 * Provider, hands it to ApplicationModule.provideDataManager, and rejects a null result with a
 * NullPointerException.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.data.AppDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public DataManagerFactory(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    assert module != null;
    this.module = module;
    assert appDataManagerProvider != null;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // Nothing is cached here. Each get() asks the provider and the module again, so any
    // single-instance reuse has to happen outside this class.
    return Preconditions.checkNotNull(
        module.provideDataManager(appDataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new DataManagerFactory(module, appDataManagerProvider);
  }
}
