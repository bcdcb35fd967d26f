/*
 * Dagger factory producing LabelPresenterImpl instances. get pulls a context and a DataManager
 * from their providers, constructs the presenter and runs the members injector on it before
 * returning. Each call makes a new instance, and any scoping happens outside this class.
 */
package com.dallavan.jktandroid.ui.label;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class LabelPresenter_Factory<V extends LabelView>
    implements Factory<LabelPresenterImpl<V>> {
  private final MembersInjector<LabelPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * These asserts catch null providers only when assertions are enabled.
   */
  public LabelPresenter_Factory(MembersInjector<LabelPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LabelPresenterImpl<V> get() {
    // The diamond infers V from the return type, so one factory serves any LabelView subtype.
    return MembersInjectors.injectMembers(membersInjector, new LabelPresenterImpl<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends LabelView> Factory<LabelPresenterImpl<V>> create(MembersInjector<LabelPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new LabelPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
