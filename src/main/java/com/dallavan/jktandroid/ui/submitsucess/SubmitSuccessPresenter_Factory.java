/*
 * Builds SubmitSuccessPresenter instances for Dagger. Each get() takes the current context and
 * DataManager from their providers, constructs a new presenter, passes it through the members
 * injector and returns it. The constructor stores the three dependencies and checks each for null
 * only when Java assertions are enabled; the static create simply calls that constructor.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitSuccessPresenter_Factory<V extends SubmitSuccessMvpView> implements Factory<SubmitSuccessPresenter<V>> {
  private final MembersInjector<SubmitSuccessPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SubmitSuccessPresenter_Factory(MembersInjector<SubmitSuccessPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SubmitSuccessPresenter<V> get() {  
    // Nothing is kept between calls, so every get() returns a distinct presenter.
    return MembersInjectors.<SubmitSuccessPresenter<V>>injectMembers(membersInjector, new SubmitSuccessPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends SubmitSuccessMvpView> Factory<SubmitSuccessPresenter<V>> create(MembersInjector<SubmitSuccessPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {  
      return new SubmitSuccessPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
