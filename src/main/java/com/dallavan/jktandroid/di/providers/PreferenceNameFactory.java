/*
 * Dagger Factory for the @PreferenceInfo name string: get() forwards to
 * ApplicationModule.providePreferenceName() and rejects a null result with a NullPointerException.
 */
package com.dallavan.jktandroid.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public PreferenceNameFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module, the same as calling the constructor.
   */
  public static Factory<String> create(ApplicationModule module) {
    return new PreferenceNameFactory(module);
  }
}
