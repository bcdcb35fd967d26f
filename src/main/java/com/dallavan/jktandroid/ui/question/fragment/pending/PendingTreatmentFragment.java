/*
 * Shows the user's pending deals in a pull-to-refresh list and passes user actions on to the
 * injected presenter. initViews injects the presenter and attaches this view. setUp then
 * subscribes to the RxBus, configures refresh and list, and starts the first load. The presenter
 * calls back showDeals, hideRefresh and removeDeal, and this view posts CommandMessages on the bus
 * with the resulting counts. The ignore flow keeps the clicked deal's chat id in a field from the
 * click until removeDeal runs.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.adpter.PenddingDealAdapter;
import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.ui.reply.ReplyActivity;
import com.dallavan.jktandroid.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class PendingTreatmentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PendingTreatmentView {
    @Inject
    PendingTreatmentPresenter<PendingTreatmentView> presenter;

    @BindView(R.id.framgent_penddingdeal_rlv)
    RecyclerView mFramgentPenddingdealRlv;
    @BindView(R.id.fragment_penddingdeal_srfl)
    SwipeRefreshLayout mFragmentPenddingdealSrfl;

    private PenddingDealAdapter adapter;
    private Subscription busSubscription;
    /**
     * Chat id of the deal last sent to ignoreDeal, read back in removeDeal; it is 0 until the
     * first ignore click.
     */
    private int ignoredChatId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_penddingdeal;
    }

    @Override
    public void setUp() {
        // setUp calls the presenter, so the presenter must already have been injected and attached
        // by initViews.
        subscribeEvents();

        setupRefresh();
        setupRecyclerView();
        presenter.loadDeals();
    }

    /**
     * Responsible for handling CommandMessages posted to the RxBus.
     */
    private void subscribeEvents() {
        busSubscription = RxBus.getInstance()
                .toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // Only kind 5 is acted on; every other kind is ignored, including the
                        // kinds 3 and 4 this fragment posts itself.
                        switch (commandMessage.getKind()) {

                            case 5://刷新待处理
                                presenter.loadDeals();
                                break;
                        }
                    }
                });
    }

    @Override
    public void showDeals(List<DealBean> deals) {
        // setNewData replaces the adapter's list; the count posted below is 0 for null, e.g. 7
        // deals posts CommandMessage(3, 7).
        adapter.setNewData(deals);
        if (deals != null) {
            RxBus.getInstance().post(new CommandMessage(3, deals.size()));
        } else {
            RxBus.getInstance().post(new CommandMessage(3, 0));
        }
    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRefresh() {
        mFragmentPenddingdealSrfl.setOnRefreshListener(this);
        mFragmentPenddingdealSrfl.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Deferred through post so the spinner turns on once the layout's queued work runs;
        // hideRefresh turns it off when the load finishes.
        mFragmentPenddingdealSrfl.post(new Runnable() {
            @Override
            public void run() {
                mFragmentPenddingdealSrfl.setRefreshing(true);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new PenddingDealAdapter(R.layout.item_rlv_pending, new ArrayList<DealBean>());

        adapter.addHeaderView(LayoutInflater.from(activity).inflate(R.layout.fragment_penddingdeal_header, null, false));
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.fragment_penddingdeal_emptydata, null, false));

        final DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDivider(R.drawable.shape_10dp_divider);
        mFramgentPenddingdealRlv.addItemDecoration(decoration);

        mFramgentPenddingdealRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_rlv_pending_deal_reply_btn:
                        // The listener's own adapter parameter hides the field, so the outer field
                        // is named explicitly.
                        openReply(PendingTreatmentFragment.this.adapter.getItem(position));
                        break;
                    case R.id.item_rlv_pending_deal_ignore_btn:
                        // Recorded because ignoreDeal finishes later; removeDeal then removes the
                        // deal of this chat wherever a later click or reload has left it.
                        ignoredChatId = PendingTreatmentFragment.this.adapter.getItem(position).getChatID();
                        presenter.ignoreDeal(ignoredChatId);
                        break;
                    default:
                        break;
                }
            }
        });
        mFramgentPenddingdealRlv.setLayoutManager(new LinearLayoutManager(activity));
        mFramgentPenddingdealRlv.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Ending the subscription stops kind-5 bus messages from triggering loadDeals once the
        // view is gone.
        if (!busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the whole list, and the presenter's finish callback clears the
        // spinner.
        presenter.loadDeals();
    }

    @Override
    public void hideRefresh() {
        if (mFragmentPenddingdealSrfl.isRefreshing()) {
            mFragmentPenddingdealSrfl.setRefreshing(false);
        }
    }

    @Override
    public void removeDeal() {
        // Linear scan that removes the first row with the recorded chat id, e.g. ids [12, 40, 57]
        // with 40 recorded removes index 1; if none matches, nothing is removed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getChatID() == ignoredChatId) {
                adapter.remove(i);
                break;
            }
        }
        // Posted after every successful ignore, whether or not a row was found above.
        RxBus.getInstance().post(new CommandMessage(4, 1));
    }

    @Override
    public void openReply(DealBean item) {
        Intent intent = new Intent(activity, ReplyActivity.class);
        // The deal travels as an intent extra under the key "dealbean", so DealBean must be
        // Serializable or Parcelable for this putExtra call.
        intent.putExtra("dealbean", item);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same page name in onResume and onPause so StatService can
        // pair them as one visit.
        StatService.onPageStart(activity, "未处理");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "未处理");
    }

}
