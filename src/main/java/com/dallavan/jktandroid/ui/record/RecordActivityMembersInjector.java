/*
 * Fills RecordActivity's presenter field from a Provider, either through injectMembers on an
 * instance or through the static injectPresenter.
 */
package com.dallavan.jktandroid.ui.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivityMembersInjector
        implements MembersInjector<RecordActivity> {
    private final Provider<RecordPresenter<RecordView>> presenterProvider;

    public RecordActivityMembersInjector(
            Provider<RecordPresenter<RecordView>> presenterProvider) {
        // A Java assert runs only when assertions are enabled, so this null check is skipped
        // otherwise.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RecordActivity> create(
            Provider<RecordPresenter<RecordView>> presenterProvider) {
        return new RecordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RecordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on the provider, so whether activities share one presenter
        // depends on what the provider returns.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter field, for callers that already hold a provider and an instance.
     */
    public static void injectPresenter(
            RecordActivity instance, Provider<RecordPresenter<RecordView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
