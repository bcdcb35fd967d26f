/*
 * Produces an OrganizationPresenter for an OrganizationView. Each request fetches an
 * OrganizationPresenterImpl from presenterProvider, gives it to
 * ActivityModule.provideOrganizationPresenter and checks that the result is not null. The module
 * and provider are the only state, and both are fixed at construction.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.organization.OrganizationPresenter;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenterImpl;
import com.dallavan.jktandroid.ui.organization.OrganizationView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrganizationPresenterFactory implements Factory<OrganizationPresenter<OrganizationView>> {

  private final ActivityModule module;
  private final Provider<OrganizationPresenterImpl<OrganizationView>>
          presenterProvider;

  /**
   * With assertions disabled these checks do nothing, and a null argument shows up later as a
   * NullPointerException in providePresenter().
   */
  public ProvideOrganizationPresenterFactory(ActivityModule module,
                               Provider<OrganizationPresenterImpl<OrganizationView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrganizationPresenter<OrganizationView> get() {
    return providePresenter();
  }

  /**
   * get() also goes through here. A null from the module fails here with the message below rather
   * than reaching the caller.
   */
  public OrganizationPresenter<OrganizationView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideOrganizationPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrganizationPresenter<OrganizationView>> create(ActivityModule module,
                                                                            Provider<OrganizationPresenterImpl<OrganizationView>> presenterProvider) {
    return new ProvideOrganizationPresenterFactory(module, presenterProvider);
  }
}
