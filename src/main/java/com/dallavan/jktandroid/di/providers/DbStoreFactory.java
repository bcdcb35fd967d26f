/*
 * Wraps ApplicationModule.provideDbStore so the injection graph can ask for a DbStore without
 * knowing its GreenDao-backed source; create() and the constructor build the same object, which
 * holds only the module and the upstream provider.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.db.GreenDaoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideDbStore. It obtains a GreenDaoStore from
 * greenDaoStoreProvider on each get() and returns it as DbStore; no instance is kept here.
 */
public final class DbStoreFactory implements Factory<DbStore> {
  private final ApplicationModule module;

  private final Provider<GreenDaoStore> greenDaoStoreProvider;

  public DbStoreFactory(ApplicationModule module, Provider<GreenDaoStore> greenDaoStoreProvider) {
    assert module != null;
    this.module = module;
    assert greenDaoStoreProvider != null;
    this.greenDaoStoreProvider = greenDaoStoreProvider;
  }

  @Override
  public DbStore get() {
    // The store provider is resolved before the module method runs, so an exception from it leaves
    // get() unchanged; a null from the module becomes a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideDbStore(greenDaoStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbStore> create(
      ApplicationModule module, Provider<GreenDaoStore> greenDaoStoreProvider) {
    return new DbStoreFactory(module, greenDaoStoreProvider);
  }
}
