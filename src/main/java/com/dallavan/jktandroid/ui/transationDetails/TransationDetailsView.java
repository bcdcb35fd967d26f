/*
 * Callbacks the presenter uses to drive the screen: replacing or appending rows, stopping the
 * refresh spinner, and setting the list's load-more state to complete, ended or failed.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import com.dallavan.jktandroid.bean.TransationDetailsBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface TransationDetailsView extends MvpView {
    void showDetails(List<TransationDetailsBean> detailsBean);

    void showLoadMoreComplete();

    void stopRefreshing();

    void showMoreDetails(List<TransationDetailsBean> detailsBean);

    void showLoadMoreEnd();

    void showLoadMoreFail();
}
