/*
 * Supplies ReplyPresenterImpl instances to the dependency graph. create wraps a members injector
 * and two providers in a factory, and each get call builds a fresh presenter from the current
 * Context and DataManager provider values before running the members injector on it, so no
 * presenter is cached or shared between calls.
 */
package com.dallavan.jktandroid.ui.reply;

import android.content.Context;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

/**
 * Builds a new presenter on every call from the two providers, then hands it with membersInjector
 * to MembersInjectors.injectMembers.
 */
public final class ReplyPresenterFactory<V extends ReplyView> implements dagger.internal.Factory {
  private final dagger.MembersInjector<ReplyPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ReplyPresenterFactory(
      dagger.MembersInjector<ReplyPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only run when the JVM enables assertions, so a null provider would otherwise
    // surface as a NullPointerException only once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public ReplyPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ReplyPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as its Factory interface, with V fixed by
   * the caller.
   */
  public static <V extends ReplyView> dagger.internal.Factory<ReplyPresenterImpl<V>> create(
      dagger.MembersInjector<ReplyPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ReplyPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
