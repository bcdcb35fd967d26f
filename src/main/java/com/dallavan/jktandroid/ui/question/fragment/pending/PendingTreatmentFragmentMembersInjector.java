/*
 * Fills the pending fragment's presenter field from a provider. injectMembers rejects a null
 * fragment with a NullPointerException, then assigns a value fetched from the provider on each
 * call. The static injectPresenter makes the same assignment for a given provider without the null
 * check.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingTreatmentFragmentMembersInjector implements MembersInjector<PendingTreatmentFragment> {
    private final Provider<PendingTreatmentPresenter<PendingTreatmentView>> presenterProvider;

    public PendingTreatmentFragmentMembersInjector(
            Provider<PendingTreatmentPresenter<PendingTreatmentView>> presenterProvider) {
        // Enforced only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PendingTreatmentFragment>
    create(Provider<PendingTreatmentPresenter<PendingTreatmentView>> presenterProvider) {
        return new PendingTreatmentFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PendingTreatmentFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = 
      presenterProvider.get();
    }

    public static void injectPresenter(
            PendingTreatmentFragment instance,
            Provider<PendingTreatmentPresenter<PendingTreatmentView>> presenterProvider) {
        instance.presenter = 
      presenterProvider.get();
    }
}
