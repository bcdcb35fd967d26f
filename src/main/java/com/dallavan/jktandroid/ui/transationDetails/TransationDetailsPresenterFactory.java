/*
 * Builds the presenter implementation on each get call. get takes a context and a data manager
 * from their providers, constructs TransationDetailsPresenterImpl with them, and then runs the
 * members injector on the new instance before returning it. create is a static shortcut to the
 * constructor. None of the providers is called before get.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class TransationDetailsPresenterFactory<V extends TransationDetailsView> implements Factory<TransationDetailsPresenterImpl<V>> {
  private final dagger.MembersInjector<TransationDetailsPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;
  
  public TransationDetailsPresenterFactory(dagger.MembersInjector<TransationDetailsPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    // These asserts are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransationDetailsPresenterImpl<V> get() {
    // Constructor injection happens first, then field and method injection through
    // membersInjector; every call returns a new instance.
    return MembersInjectors.injectMembers(membersInjector, new TransationDetailsPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends TransationDetailsView> Factory<TransationDetailsPresenterImpl<V>> create(dagger.MembersInjector<TransationDetailsPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {    
    return new TransationDetailsPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
