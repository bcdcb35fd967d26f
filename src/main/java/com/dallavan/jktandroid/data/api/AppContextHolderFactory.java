/*
 * Dagger factory that creates a new AppContextHolder from the context provider on each get() call.
 */
package com.dallavan.jktandroid.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContextHolderFactory implements Factory<AppContextHolder> {
  private final Provider<Context> contextProvider;

  public AppContextHolderFactory(Provider<Context> contextProvider) {
    // This is checked only when Java assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppContextHolder get() {
    return new AppContextHolder(contextProvider.get());
  }

  public static Factory<AppContextHolder> create(Provider<Context> contextProvider) {
    return new AppContextHolderFactory(contextProvider);
  }
}
