/*
 * Dagger Factory for the Application: each get() asks ApplicationModule.provideApplication and
 * turns a null result into a NullPointerException.
 */
package com.dallavan.jktandroid.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor that hands back the result typed as the Factory
   * interface.
   */
  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }
}
