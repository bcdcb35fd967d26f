package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.prefs.UserPrefs;
import com.dallavan.jktandroid.data.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceHelperFactory implements Factory<UserStore> {
  private final ApplicationModule module;

  private final Provider<UserPrefs> providerProvider;

  public PreferenceHelperFactory(ApplicationModule module, Provider<UserPrefs> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserStore get() {
    return Preconditions.checkNotNull(
        module.provideUserStore(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStore> create(
      ApplicationModule module, Provider<UserPrefs> providerProvider) {
    return new PreferenceHelperFactory(module, providerProvider);
  }
}
