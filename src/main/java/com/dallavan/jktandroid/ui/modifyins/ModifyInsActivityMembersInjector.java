/*
 * Gives a ModifyInsActivity its presenter by taking one from the stored provider and assigning it
 * to the activity's presenter field.
 */
package com.dallavan.jktandroid.ui.modifyins;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyInsActivityMembersInjector implements MembersInjector<ModifyInsActivity> {

    private final Provider<ModifyInsMvpPresenter<ModifyInsMvpView>> presenterProvider;

    public ModifyInsActivityMembersInjector(
            Provider<ModifyInsMvpPresenter<ModifyInsMvpView>> presenterProvider) {
        // This non-null check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyInsActivity> create(
            Provider<ModifyInsMvpPresenter<ModifyInsMvpView>> presenterProvider) {
        return new ModifyInsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyInsActivity instance) {
        // Rejects a null activity with an explicit message; the static injectPresenter has no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            ModifyInsActivity instance, Provider<ModifyInsMvpPresenter<ModifyInsMvpView>> presenterProvider) {
        // Asks the provider for a value on every call.
        instance.presenter = presenterProvider.get();
    }
}
