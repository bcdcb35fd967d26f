/*
 * Supplies a UserStore by passing a fresh UserPrefs from userPrefsProvider into
 * ApplicationModule.provideUserStore on each get(), so no instance is held here.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.prefs.UserPrefs;
import com.dallavan.jktandroid.data.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserStoreFactory implements Factory<UserStore> {
  private final ApplicationModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public UserStoreFactory(ApplicationModule module, Provider<UserPrefs> userPrefsProvider) {
    assert module != null;
    this.module = module;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserStore get() {
    // checkNotNull throws a NullPointerException with this message when provideUserStore returns
    // null. Otherwise its value is returned unchanged.
    return Preconditions.checkNotNull(
        module.provideUserStore(userPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStore> create(
      ApplicationModule module, Provider<UserPrefs> userPrefsProvider) {
    return new UserStoreFactory(module, userPrefsProvider);
  }
}
