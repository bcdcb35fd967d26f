/*
 * Dagger Factory for the @DatabaseInfo name string: each get() returns
 * ApplicationModule.provideDatabaseName() and throws NullPointerException if it is null.
 */
package com.dallavan.jktandroid.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public DatabaseNameFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor that returns the Factory interface type.
   */
  public static Factory<String> create(ApplicationModule module) {
    return new DatabaseNameFactory(module);
  }
}
