package com.dallavan.jktandroid.ui.question.fragment.pending;

import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface PendingTreatmentView extends MvpView {
    void openReply(DealBean item);

    void showDeals(List<DealBean> deals);

    void hideRefresh();

    /**
     * Takes no argument. The fragment removes the deal it last asked to ignore.
     */
    void removeDeal();
}
