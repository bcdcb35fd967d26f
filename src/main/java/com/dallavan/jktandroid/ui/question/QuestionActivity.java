/*
 * Hosts the question screen: a toolbar over a ViewPager with two tabs whose titles carry the
 * pending and handled counts. setUp subscribes to CommandMessage events on RxBus, wires the
 * toolbar, reads the starting counts from the launching Intent, and then builds the adapter from
 * those titles. Later bus messages rewrite the titles in place, so the count fields and the
 * adapter's titles change together. Both the bus subscription and the presenter's link to this
 * view end in onDestroy.
 */
package com.dallavan.jktandroid.ui.question;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.adpter.QuestionAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class QuestionActivity extends BaseActivity implements QuestionView {

    @Inject
    QuestionPresenter<QuestionView> presenter;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    TabLayout mTab;

    /**
     * Index 0 is the pending tab title and index 1 the handled tab title. Both are filled in
     * readCounts.
     */
    private String tabTitles[] =new String[2];
    private QuestionAdapter adapter;
    private Subscription busSubscription;
    /**
     * The counts shown in the tab titles; they are seeded from the Intent and after that change
     * only through bus messages.
     */
    private int pendingCount;
    private int alreadyCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void setUp() {
        subscribeCountMessages();
        setupToolbar();
        readCounts();
        setupViewPager();
    }
    private void subscribeCountMessages() {
        busSubscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // kind 3 carries the new pending count
                        if (commandMessage.getKind() == 3){
                            pendingCount = commandMessage.getCount();
                            // Example: a kind 3 message with count 5 sets pendingCount to 5 and
                            // ends the first title with (5). notifyDataSetChanged then makes the
                            // pager, and the tabs attached to it, read the adapter again.
                            adapter.setFirstTitle("待处理("+ pendingCount +")");
                            adapter.notifyDataSetChanged();
                        // kind 4: one pending question moved to the handled tab
                        }else if (commandMessage.getKind() == 4){
                            // Example: pending 3 and handled 7 become 2 and 8, and both titles are
                            // rebuilt from the new values.
                            pendingCount--;
                            alreadyCount++;
                            adapter.setFirstTitle("待处理("+  pendingCount +")");
                            adapter.setSecondTitle("已处理("+ alreadyCount +")");
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.user_question);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void readCounts() {
        // Both extras default to 0 when absent, so the titles then end with (0).
        pendingCount = getIntent().getIntExtra("penddingNum",0);
        alreadyCount = getIntent().getIntExtra("alreadyNum",0);
        tabTitles[0] = "待处理("+ pendingCount +")";
        tabTitles[1] = "已处理("+ alreadyCount +")";
    }private void setupViewPager() {
        // The adapter receives the tabTitles array that readCounts fills, so readCounts must run
        // before this in setUp.
        adapter = new QuestionAdapter(getSupportFragmentManager(), tabTitles);
        mViewpager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages and titles.
        mTab.setupWithViewPager(mViewpager);
    }
    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // attachView needs the presenter that inject has just filled, so it must come second.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        if(!busSubscription.isUnsubscribed()){
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
