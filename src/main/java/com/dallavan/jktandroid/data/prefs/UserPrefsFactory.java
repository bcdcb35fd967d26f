package com.dallavan.jktandroid.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh UserPrefs on every get(). keyProvider supplies the preference file name, not the
 * key the user is stored under.
 */
public final class UserPrefsFactory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;
  private final Provider<String> keyProvider;

  public UserPrefsFactory(Provider<Context> contextProvider, Provider<String> keyProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert keyProvider != null;
    this.keyProvider = keyProvider;
  }

  @Override
  public UserPrefs get() {
    return new UserPrefs(contextProvider.get(), keyProvider.get());
  }

  public static Factory<UserPrefs> create(
      Provider<Context> contextProvider, Provider<String> keyProvider) {
    return new UserPrefsFactory(contextProvider, keyProvider);
  }
}
