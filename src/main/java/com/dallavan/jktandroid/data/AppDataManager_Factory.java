package com.dallavan.jktandroid.data;

import android.content.Context;

import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.prefs.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;
  
  private final Provider<DbStore> dbHelperProvider;
  
  private final Provider<UserStore> preferenceHelperProvider;
  
  private final Provider<AppContextHolder> apiHelperProvider;

  /**
   * These asserts only run when assertions are enabled. Otherwise a null provider fails later, in
   * get().
   */
  public AppDataManager_Factory(Provider<Context> contextProvider, Provider<DbStore> dbHelperProvider, Provider<UserStore> preferenceHelperProvider, Provider<AppContextHolder> apiHelperProvider) { 
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AppDataManager get() {  
    // Builds a new AppDataManager on every call because this factory caches nothing.
    return new AppDataManager(contextProvider.get(), dbHelperProvider.get(), preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  /**
   * Static entry point that wraps the four providers.
   */
  public static Factory<AppDataManager> create(Provider<Context> contextProvider, Provider<DbStore> dbHelperProvider, Provider<UserStore> preferenceHelperProvider, Provider<AppContextHolder> apiHelperProvider) {  
    return new AppDataManager_Factory(contextProvider, dbHelperProvider, preferenceHelperProvider, apiHelperProvider);
  }
}
