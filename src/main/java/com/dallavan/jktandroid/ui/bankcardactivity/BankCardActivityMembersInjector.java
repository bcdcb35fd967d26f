/*
 * Sets BankCardActivity's presenter field from the supplied provider, with one provider.get() per
 * call. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter writes the field without that check. The constructor's null assert takes effect
 * only when assertions are enabled.
 */
package com.dallavan.jktandroid.ui.bankcardactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 银行卡 activity 组件注入类
 */

public final class BankCardActivityMembersInjector implements MembersInjector<BankCardActivity> {
    private final Provider<BankCardMvpPresenter<BankCardMvpView>> presenterProvider;

    public BankCardActivityMembersInjector(Provider<BankCardMvpPresenter<BankCardMvpView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankCardActivity> create(Provider<BankCardMvpPresenter<BankCardMvpView>> presenterProvider) {
        return new BankCardActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(BankCardActivity instance, Provider<BankCardMvpPresenter<BankCardMvpView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
