/*
 * Builds a CoursePresenterImpl. get takes a Context and a DataManager from their providers, calls
 * the constructor, then passes the new object through the members injector before returning it. A
 * new presenter is created on every get call, and create is a static shortcut for the constructor.
 * The asserts check for null providers only when Java assertions are enabled.
 */
package com.dallavan.jktandroid.ui.course;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class CoursePresenterImpl_Factory<V extends CourseView>
    implements Factory<CoursePresenterImpl<V>> {
  /**
   * Applies any field injections to each presenter after it is constructed.
   */
  private final MembersInjector<CoursePresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public CoursePresenterImpl_Factory(
      MembersInjector<CoursePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CoursePresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CoursePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends CourseView> Factory<CoursePresenterImpl<V>> create(
      MembersInjector<CoursePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CoursePresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
