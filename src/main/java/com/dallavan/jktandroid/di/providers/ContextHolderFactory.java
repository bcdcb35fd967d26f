/*
 * Builds a ContextHolder on demand: each get() first pulls an AppContextHolder from its provider,
 * then hands it to ApplicationModule.provideContextHolder and returns the result, failing with a
 * NullPointerException if that result is null.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.api.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHolderFactory implements Factory<ContextHolder> {
  private final ApplicationModule module;

  private final Provider<AppContextHolder> appContextHolderProvider;

  public ContextHolderFactory(
      ApplicationModule module, Provider<AppContextHolder> appContextHolderProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null module is stored and
    // surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert appContextHolderProvider != null;
    this.appContextHolderProvider = appContextHolderProvider;
  }

  @Override
  public ContextHolder get() {
    return Preconditions.checkNotNull(
        module.provideContextHolder(appContextHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextHolder> create(
      ApplicationModule module, Provider<AppContextHolder> appContextHolderProvider) {
    return new ContextHolderFactory(module, appContextHolderProvider);
  }
}
