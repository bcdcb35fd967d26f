/*
 * Sets MainActivity's presenter field from a Provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectPresenter assigns without that check. create
 * wraps the provider in a new injector.
 */
package com.dallavan.jktandroid.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter<MainView>> provider;

    public MainActivityMembersInjector(Provider<MainPresenter<MainView>> provider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter<MainView>> provider) {
        return new MainActivityMembersInjector(provider);
    }

    public static void injectPresenter(MainActivity instance, Provider<MainPresenter<MainView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
