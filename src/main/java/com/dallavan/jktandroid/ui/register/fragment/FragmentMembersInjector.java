/*
 * Fills a RegisterStep4Fragment's presenter field from a Provider, either through an instance that
 * holds the provider or through the static injectPresenter helper; each injection calls get()
 * exactly once.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<RegisterStep4Fragment> {
    private final Provider<RegisterStepPresenter<RegisterStepView>> presenterProvider;

    public static MembersInjector<RegisterStep4Fragment> create(Provider<RegisterStepPresenter<RegisterStepView>> presenterProvider) {
        return new FragmentMembersInjector(presenterProvider);
    }

    public FragmentMembersInjector(Provider<RegisterStepPresenter<RegisterStepView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegisterStep4Fragment instance) {
        // A null target fails here, before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    /**
     * Static form that needs no injector instance; a null instance surfaces as a
     * NullPointerException from the field write.
     */
    public static void injectPresenter(RegisterStep4Fragment instance, Provider<RegisterStepPresenter<RegisterStepView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
