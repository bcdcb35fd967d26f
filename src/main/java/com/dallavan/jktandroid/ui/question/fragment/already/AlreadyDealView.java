/*
 * Callbacks the handled-list presenter makes: end the refresh, show the list, open a reply, and
 * start the playback timer.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface AlreadyDealView extends MvpView {
    void hideRefresh();

    void showDealList(List<DealBean> list);

    void openReply(DealBean bean);

    void startTimer();
}
