package com.dallavan.jktandroid.ui.reply;

import android.content.Context;

import dagger.internal.h;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

/**
 * Builds a new presenter on every call from the two providers, then hands it with membersInjector
 * to h.a.
 */
public final class ReplyPresenterFactory<V extends ReplyView> implements dagger.internal.d {
  private final dagger.b_2<ReplyPresenter2<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Delegates to get(), so each call yields a separate presenter.
   */
  @Override
  public Object b() {
    return get();
  }

  public ReplyPresenterFactory(
      dagger.b_2<ReplyPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise null providers are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public ReplyPresenter2<V> get() {
    return h.a(
        membersInjector, new ReplyPresenter2<V>(contextProvider.b(), dataManagerProvider.b()));
  }

  public static <V extends ReplyView> dagger.internal.d<ReplyPresenter2<V>> create(
      dagger.b_2<ReplyPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ReplyPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
