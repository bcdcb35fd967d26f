/*
 * Dagger factory whose get() creates a new GreenDaoStore each time, and so a new DaoMaster and
 * session on the helper's writable database.
 */
package com.dallavan.jktandroid.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreenDaoStoreFactory implements Factory<GreenDaoStore> {
  private final Provider<AppDbOpenHelper> dbHelperProvider;

  public GreenDaoStoreFactory(Provider<AppDbOpenHelper> dbHelperProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GreenDaoStore get() {
    return new GreenDaoStore(dbHelperProvider.get());
  }

  public static Factory<GreenDaoStore> create(Provider<AppDbOpenHelper> dbHelperProvider) {
    return new GreenDaoStoreFactory(dbHelperProvider);
  }
}
