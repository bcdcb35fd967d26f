/*
 * Fills the presenter field of a PreviewActivity from a provider. Each injection calls get once,
 * so whether screens share a presenter depends only on the provider given.
 */
package com.dallavan.jktandroid.ui.preview;

import javax.inject.Provider;

/**
 * Sets PreviewActivity.presenter from the provider. The instance method rejects a null activity;
 * the static overload does no check.
 */
public final class PreviewActivityMembersInjector implements dagger.MembersInjector<PreviewActivity> {

    private final Provider<PreviewPresenter<PreviewView>> presenterProvider;

    public PreviewActivityMembersInjector(Provider<PreviewPresenter<PreviewView>> presenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // and get fails at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PreviewActivity> create(
            Provider<PreviewPresenter<PreviewView>> presenterProvider) {
        return new PreviewActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PreviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is package-private, so this injector in the same package can assign it
        // directly.
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(
            PreviewActivity instance, Provider<PreviewPresenter<PreviewView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
