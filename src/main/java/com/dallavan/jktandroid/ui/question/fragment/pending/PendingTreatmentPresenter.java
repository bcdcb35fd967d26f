/*
 * Contract the pending screen uses to load its deal list and to ignore one chat.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import com.dallavan.jktandroid.ui.base.MvpPresenter;

public interface PendingTreatmentPresenter<V extends PendingTreatmentView> extends MvpPresenter<V> {

    void ignoreDeal(int chatId);

    void loadDeals();

}
