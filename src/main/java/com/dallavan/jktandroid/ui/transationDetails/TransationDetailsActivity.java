/*
 * Screen that lists a paged cash-out history with pull-to-refresh and load-more. setUp wires the
 * toolbar, refresh layout and list, then asks the presenter for the first page; the presenter
 * answers through the TransationDetailsView methods below. mPage is shared state: both show
 * methods advance it, and onRefresh resets it. setUp and the load callbacks use mPresenter, which
 * injectDependencies sets and attaches to this view.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TransationDetailsBean;
import com.dallavan.jktandroid.ui.adpter.TransationDetailsRlvAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransationDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TransationDetailsView {

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.transation_details_rlv)
    RecyclerView mTransationDetailsRlv;
    @BindView(R.id.srfl)
    SwipeRefreshLayout mSrfl;
    /**
     * Next page number to request. Example: loadPage(1) succeeds and mPage becomes 2, load-more
     * asks for 2 and on success it becomes 3, and a pull-to-refresh sets it back to 1.
     */
    private int mPage = 1;
    private TransationDetailsRlvAdapter mAdapter;
    @Inject
    TransationDetailsPresenter<TransationDetailsView> mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transation_details;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void setUp() {
        setupToolbar();
        setupRefreshLayout();
        setupRecyclerView();
        mPresenter.loadPage(mPage);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.transaction_details);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupRefreshLayout() {
        mSrfl.setOnRefreshListener(this);
        // 与mSrfl.setColorScheme一样效果
        mSrfl.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Posting defers setRefreshing(true) until the view's queue runs it after setup returns;
        // the spinner then stays until the presenter's onFinish calls stopRefreshing.
        mSrfl.post(new Runnable() {
            @Override
            public void run() {
                mSrfl.setRefreshing(true);
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty list, so the empty view below shows until the first
        // page arrives.
        List<TransationDetailsBean> list = new ArrayList<>();
        mAdapter = new TransationDetailsRlvAdapter(R.layout.item_rlv_transation_details, list);
        // Inflated with a null parent and attachToRoot false, because the adapter adds the footer
        // itself.
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_transation_details_footer, null, false);
        mAdapter.addFooterView(footerView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.activity_transationdetail_emptydata, null, false);
        mAdapter.setEmptyView(emptyView);
        // Registers this activity with the RecyclerView so that scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mTransationDetailsRlv);
        mTransationDetailsRlv.setLayoutManager(new LinearLayoutManager(this));
        mTransationDetailsRlv.setAdapter(mAdapter);
    }

    @Override
    public void showDetails(List<TransationDetailsBean> detailsBean) {
        // Advances the page even when the list is null or empty; in that case the adapter keeps
        // its current rows because setNewData is skipped.
        mPage++;
        if (detailsBean != null && detailsBean.size() > 0) {
            mAdapter.setNewData(detailsBean);
        }
    }

    @Override
    public void showLoadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void stopRefreshing() {
        // Checked first so a finished request while not refreshing, such as after load-more,
        // changes nothing.
        if (mSrfl.isRefreshing()) {
            mSrfl.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply goes through showDetails and replaces the rows instead of
        // appending.
        mPage = 1;
        mPresenter.loadPage(mPage);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so responses arriving later find isViewAttached false
        // and do not touch this activity.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage is already one past the last page loaded, so this asks for the following page.
        mPresenter.loadMorePage(mPage);
    }

    @Override
    public void showMoreDetails(List<TransationDetailsBean> detailsBean) {
        mPage++;
        // Appends to the current rows, unlike setNewData in showDetails.
        mAdapter.addData(detailsBean);
    }

    @Override
    public void showLoadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFail() {
        mAdapter.loadMoreFail();
    }


}
