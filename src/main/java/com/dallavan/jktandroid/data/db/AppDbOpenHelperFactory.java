/*
 * Dagger factory that, on each get() call, builds a new AppDbOpenHelper from the context and
 * database-name providers and then runs member injection on it before returning it.
 */
package com.dallavan.jktandroid.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppDbOpenHelperFactory implements Factory<AppDbOpenHelper> {
  private final MembersInjector<AppDbOpenHelper> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the database name passed as the helper's second constructor argument.
   */
  private final Provider<String> dbNameProvider;

  public AppDbOpenHelperFactory(
      MembersInjector<AppDbOpenHelper> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider fails later in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbNameProvider != null;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public AppDbOpenHelper get() {
    // The constructor runs first and member injection second, so any injected fields or methods
    // are filled in only after construction. injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new AppDbOpenHelper(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<AppDbOpenHelper> create(
      MembersInjector<AppDbOpenHelper> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new AppDbOpenHelperFactory(membersInjector, contextProvider, dbNameProvider);
  }
}
