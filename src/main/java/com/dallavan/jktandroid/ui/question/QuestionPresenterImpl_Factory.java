/*
 * Builds QuestionPresenterImpl instances for Dagger. Each get draws a fresh Context and
 * DataManager from their providers, runs the constructor, and then applies the members injector to
 * the new object. The constructor's non-null asserts only check when Java assertions are enabled.
 */
package com.dallavan.jktandroid.ui.question;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class QuestionPresenterImpl_Factory<V extends QuestionView> implements Factory<QuestionPresenterImpl<V>> {
  private final MembersInjector<QuestionPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public QuestionPresenterImpl_Factory(MembersInjector<QuestionPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public QuestionPresenterImpl<V> get() {  
    // Construction comes before member injection, so no injected fields are set yet while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new QuestionPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends QuestionView> Factory<QuestionPresenterImpl<V>> create(MembersInjector<QuestionPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
    return new QuestionPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
