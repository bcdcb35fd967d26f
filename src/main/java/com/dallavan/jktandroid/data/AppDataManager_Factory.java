/*
 * Dagger factory for AppDataManager. It holds one Provider per constructor dependency, and on each
 * get() it pulls a value from every provider and calls the constructor. get() itself makes a new
 * instance on every call, so any single-instance behaviour has to come from whatever holds this
 * factory.
 */
package com.dallavan.jktandroid.data;

import android.content.Context;

import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.prefs.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;
  
  private final Provider<DbStore> dbStoreProvider;
  
  private final Provider<UserStore> userStoreProvider;
  
  private final Provider<AppContextHolder> contextHolderProvider;

  public AppDataManager_Factory(Provider<Context> contextProvider, Provider<DbStore> dbStoreProvider, Provider<UserStore> userStoreProvider, Provider<AppContextHolder> contextHolderProvider) { 
    // These asserts run only when assertions are enabled, which Java leaves off by default.
    // Otherwise a null provider is stored and surfaces later as a failure in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbStoreProvider != null;
    this.dbStoreProvider = dbStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert contextHolderProvider != null;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public AppDataManager get() {  
    // Provider order must match the AppDataManager constructor's parameter order.
    return new AppDataManager(contextProvider.get(), dbStoreProvider.get(), userStoreProvider.get(), contextHolderProvider.get());
  }

  /**
   * Does the same as calling the constructor directly and returns it typed as the Factory
   * interface.
   */
  public static Factory<AppDataManager> create(Provider<Context> contextProvider, Provider<DbStore> dbStoreProvider, Provider<UserStore> userStoreProvider, Provider<AppContextHolder> contextHolderProvider) {  
    return new AppDataManager_Factory(contextProvider, dbStoreProvider, userStoreProvider, contextHolderProvider);
  }
}
