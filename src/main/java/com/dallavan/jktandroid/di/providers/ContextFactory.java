/*
 * Supplies an activity Context to the injection graph by asking ActivityModule for it on every
 * get(); nothing is cached, and a null from the module becomes an immediate NullPointerException.
 */
package com.dallavan.jktandroid.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ContextFactory(module);
  }
}
