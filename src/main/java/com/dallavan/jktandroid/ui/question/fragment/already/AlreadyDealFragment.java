/*
 * Shows handled questions in a pull-to-refresh list, where each row can play a voice clip and
 * reopen the reply screen. The presenter reloads the list on a manual refresh, when the fragment
 * becomes visible with a presenter present, and on a kind 5 bus message, and hands the result back
 * through showDealList. Playback state lives in playing, currentPosition and playingPosition. A
 * one-second Timer advances elapsedSeconds and the progress of the playing row until the count
 * passes voiceLength. Row clicks, showDealList and onDestroyView stop or move that state.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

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
import com.dallavan.jktandroid.ui.adpter.AlreadyDealAdpter;
import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.ui.reply.ReplyActivity;
import com.dallavan.jktandroid.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class AlreadyDealFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AlreadyDealView {

    @Inject
    AlreadyDealPresenter<AlreadyDealView> presenter;
    @BindView(R.id.framgent_alreaddeal_rlv)
    RecyclerView mFramgentAlreaddealRlv;
    @BindView(R.id.fragment_alreaddeal_srfl)
    SwipeRefreshLayout mFragmentAlreaddealSrfl;

    private AlreadyDealAdpter adapter;
    private Subscription busSubscription;
    /**
     * Set when a clip is requested. Cleared by a stop click, by a new list that lacks the row, or
     * by the timer passing voiceLength.
     */
    private boolean playing;
    /**
     * The row last clicked, and the row the timer writes progress to; -1 means none.
     */
    private int currentPosition = -1;
    /**
     * The row whose clip was last started. It stays set after a stop, so a second click on that
     * same row restarts play instead of switching rows.
     */
    private int playingPosition = -1;
    /**
     * Null whenever no ticking runs. Each place that stops playback cancels it, nulls it and
     * zeroes elapsedSeconds together.
     */
    private Timer timer;
    private int elapsedSeconds = 0;
    private int voiceLength;

    public AlreadyDealFragment() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alreadydeal;
    }

    @Override
    public void setUp() {
        subscribeEvents();
        setupRefresh();
        setupList();
    }

    private void subscribeEvents() {
        busSubscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // kind 5 asks for the list to be reloaded
                        if (commandMessage.getKind() == 5){
                            presenter.loadDealList();
                        }
                    }
                });
    }

    private void setupRefresh() {
        mFragmentAlreaddealSrfl.setOnRefreshListener(this);
        mFragmentAlreaddealSrfl.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // 自动刷新
        mFragmentAlreaddealSrfl.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs once the view is attached. setRefreshing(true) only shows the
                // spinner and does not itself call onRefresh; hideRefresh clears it when a load
                // ends.
                mFragmentAlreaddealSrfl.setRefreshing(true);
            }
        });
    }

    /**
     * 设置列表
     */
    private void setupList() {
        adapter = new AlreadyDealAdpter(R.layout.item_rlv_alreaddeal,new ArrayList<DealBean>());
        View header = LayoutInflater.from(activity).inflate(R.layout.fragment_penddingdeal_header, null, false);
        adapter.addHeaderView(header);
        View empty = LayoutInflater.from(activity).inflate(R.layout.fragment_alreadydeal_emptydata, null, false);
        adapter.setEmptyView(empty);

        DividerItemDecoration decoration = new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL);
        decoration.setDivider(R.drawable.shape_10dp_divider);
        mFramgentAlreaddealRlv.addItemDecoration(decoration);
        // With no item animator, the once-a-second setData calls on the playing row redraw it
        // without change animations.
        mFramgentAlreaddealRlv.setItemAnimator(null);
        mFramgentAlreaddealRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_rlv_alreaddeal_start_iv:
                        // Example: row 2 is playing and row 4 is clicked. Row 2's progress resets
                        // to 0, playingPosition becomes 4, the old clip and timer stop, and row
                        // 4's clip is requested. A click on the playing row instead stops it, and
                        // another click plays it again.
                        currentPosition = position;
                        if (currentPosition != playingPosition) {
                            if (playingPosition != -1) {
                                DealBean lastBean = AlreadyDealFragment.this.adapter.getItem(playingPosition);
                                lastBean.setProgress(0);
                                AlreadyDealFragment.this.adapter.setData(playingPosition, lastBean);
                            }
                            playingPosition = currentPosition;
                            presenter.stopVoice();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                elapsedSeconds = 0;
                            }
                            playing = true;
                            voiceLength = AlreadyDealFragment.this.adapter.getItem(currentPosition).getVoiceLength();
                            // The timer is not started here; playVoice calls startTimer only after
                            // the player reports success, by which point voiceLength is already
                            // set.
                            presenter.playVoice(AlreadyDealFragment.this.adapter.getItem(position).getVoiceUrl());
                        } else {
                            if (playing) {
                                playing = false;
                                presenter.stopVoice();
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                    elapsedSeconds = 0;
                                }
                                DealBean playingBean = AlreadyDealFragment.this.adapter.getItem(playingPosition);
                                playingBean.setProgress(0);
                                AlreadyDealFragment.this.adapter.setData(playingPosition, playingBean);
                            } else {
                                playing = true;
                                voiceLength = AlreadyDealFragment.this.adapter.getItem(currentPosition).getVoiceLength();
                                presenter.playVoice(AlreadyDealFragment.this.adapter.getItem(position).getVoiceUrl());
                            }
                        }
                        break;
                    case R.id.item_rlv_alreaddeal_reReply_tv:
                        openReply(AlreadyDealFragment.this.adapter.getItem(position));
                        break;
                }
            }
        });
        mFramgentAlreaddealRlv.setLayoutManager(new LinearLayoutManager(activity));
        mFramgentAlreaddealRlv.setAdapter(adapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果执行了显示，并且参数已经准备完毕，则执行请求服务器
        if (isVisibleToUser && presenter != null) {
            presenter.loadDealList();
        }

    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Once detached, later presenter callbacks see no view, and a clip that starts late is
        // released by playVoice itself.
        presenter.detachView();
        if(!busSubscription.isUnsubscribed()){
            busSubscription.unsubscribe();
        }
        // The timer must be cancelled, or its ticks would keep posting to the activity after the
        // views are gone.
        if (playing) {
            //播放中退出
            presenter.stopVoice();
            if (timer != null) {
                timer.cancel();
                timer = null;
                elapsedSeconds = 0;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.loadDealList();
    }


    @Override
    public void hideRefresh() {
        if(mFragmentAlreaddealSrfl.isRefreshing())
        mFragmentAlreaddealSrfl.setRefreshing(false);
    }

    @Override
    public void showDealList(List<DealBean> list) {
        // A null list leaves the current items in place. The clip last played keeps its row in the
        // new list, found by its chat id; a playing clip that is gone stops.
        if(list!=null){
            // Example: playingPosition 2 holds chat id 17, and the new list has id 17 at index 5.
            // Both positions become 5 and playback goes on. When an id repeats, the loop keeps the
            // last match.
            DealBean playingBean = playingPosition != -1 ? adapter.getItem(playingPosition) : null;
            playingPosition = -1;
            for (int i = 0; playingBean != null && i < list.size(); i++) {
                if (list.get(i).getChatID() == playingBean.getChatID()) {
                    playingPosition = i;
                }
            }
            currentPosition = playingPosition;
            if (playing && playingPosition == -1) {
                playing = false;
                presenter.stopVoice();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    elapsedSeconds = 0;
                }
            }
            // setNewData runs last because the lookup above reads the old row at playingPosition.
            adapter.setNewData(list);
        }
    }

    @Override
    public void openReply(DealBean dealBean) {
        Intent intent = new Intent(activity,ReplyActivity.class);
        intent.putExtra("dealbean",dealBean);
        startActivity(intent);
    }

    @Override
    public void startTimer() {
        // A running timer is left alone, so a repeated startTimer does not double the tick rate.
        if (timer == null) {
            timer = new Timer();
            final Timer ticking = timer;
            // The first tick comes after 1 s and later ticks come every 1 s. Each tick moves to
            // the UI thread before it touches the counters or the adapter; there, a tick of a
            // timer already stopped or replaced does nothing.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (timer != ticking) {
                                return;
                            }
                            elapsedSeconds ++;
                            // Example, voiceLength 3: ticks one to three write progress 1, 2 and
                            // 3. The fourth tick reaches 4, which is above 3, so the timer stops,
                            // playing clears, and progress is written back as 0.
                            if (elapsedSeconds > voiceLength){
                                timer.cancel();
                                timer = null;
                                elapsedSeconds = 0;
                                playing = false;
                            }
                            // While a timer runs, currentPosition equals playingPosition, because
                            // every click that starts play sets both.
                            DealBean dealBean = adapter.getItem(currentPosition);
                            dealBean.setProgress(elapsedSeconds);
                            adapter.setData(currentPosition, dealBean);
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        StatService.onPageStart(activity,"已处理");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity,"已处理");
    }
}
