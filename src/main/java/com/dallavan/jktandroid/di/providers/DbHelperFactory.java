package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.db.GreenDaoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideDbStore despite the different class name. It obtains a GreenDaoStore from
 * providerProvider on each get() and returns it as DbStore; no instance is kept here.
 */
public final class DbHelperFactory implements Factory<DbStore> {
  private final ApplicationModule module;

  private final Provider<GreenDaoStore> providerProvider;

  public DbHelperFactory(ApplicationModule module, Provider<GreenDaoStore> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public DbStore get() {
    return Preconditions.checkNotNull(
        module.provideDbStore(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbStore> create(
      ApplicationModule module, Provider<GreenDaoStore> providerProvider) {
    return new DbHelperFactory(module, providerProvider);
  }
}
