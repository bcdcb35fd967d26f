/*
 * Callback the presenter invokes once the server accepts a card.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface AddBankCardMvpView  extends MvpView {
    void onBankCardSaved();
}
