package com.dallavan.jktandroid.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh UserPrefs on every get(). prefNameProvider supplies the preference file name, not
 * the key the user is stored under.
 */
public final class UserPrefsFactory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;
  private final Provider<String> prefNameProvider;

  public UserPrefsFactory(Provider<Context> contextProvider, Provider<String> prefNameProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefNameProvider != null;
    this.prefNameProvider = prefNameProvider;
  }

  @Override
  public UserPrefs get() {
    return new UserPrefs(contextProvider.get(), prefNameProvider.get());
  }

  public static Factory<UserPrefs> create(
      Provider<Context> contextProvider, Provider<String> prefNameProvider) {
    return new UserPrefsFactory(contextProvider, prefNameProvider);
  }
}
