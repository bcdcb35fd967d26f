/*
 * Dagger factory that builds a DefaultImagePresenterImpl from a context provider and a DataManager
 * provider. It then runs the members injector on the new object before returning it. Each get
 * builds a new presenter; any reuse across calls is up to whatever wraps this factory.
 */
package com.dallavan.jktandroid.ui.defaultImage;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class DefaultImagePresenter_Factory<V extends DefaultImageView>
    implements Factory<DefaultImagePresenterImpl<V>> {
  private final MembersInjector<DefaultImagePresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * These null checks are Java asserts, so they only fire when assertions are enabled.
   */
  public DefaultImagePresenter_Factory(MembersInjector<DefaultImagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DefaultImagePresenterImpl<V> get() {
    // Constructor injection comes first, then MembersInjectors applies field and method injection
    // to the new instance.
    return MembersInjectors.injectMembers(membersInjector, new DefaultImagePresenterImpl<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends DefaultImageView> Factory<DefaultImagePresenterImpl<V>> create(MembersInjector<DefaultImagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new DefaultImagePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
