/*
 * Shows a teacher's home screen: a header with profile figures and shortcut buttons above a
 * pull-to-refresh list of events, grouped into not-uploaded, uploaded and own-event sections.
 * setUp wires the avatar bus subscription, refresh spinner, list, version check and push
 * registration. onResume asks the presenter for the event list and teacher info each time. The
 * MainView methods showEventList, showTeacherInfo and onEventDeleted update the screen with
 * results. Row taps, the edit/delete sheet and the later callbacks share clickedPosition as an
 * index into the adapter data.
 */
package com.dallavan.jktandroid.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igexin.sdk.PushManager;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.DisplayUtil;
import com.dallavan.jktandroid.bean.Apk;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.TTKListBean;
import com.dallavan.jktandroid.bean.TeacherInfoBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.adpter.MainListAdpter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.profit.ProfitActivity;
import com.dallavan.jktandroid.ui.question.QuestionActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;
import com.dallavan.jktandroid.widget.checkupdate.UpdateChecker;
import com.dallavan.jktandroid.widget.sheet.ActionSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MainView, ActionSheet.ActionSheetListener {


    @BindView(R.id.main_rlv)
    RecyclerView mMainRlv;

    @Inject
    MainPresenter<MainView> presenter;
    @BindView(R.id.main_direct_broadcast_btn)
    Button mMainDirectBroadcastBtn;
    @BindView(R.id.srfl)
    SwipeRefreshLayout mSrfl;

    private CircleImageView avatarView;//头像
    private TextView nameText;//名字
    private TextView jobText;//部门
    private TextView addressText;//医院
    private TextView fanText;//粉丝
    private TextView directText;//提问
    private MainListAdpter adapter;
    /**
     * Row index of the last tapped row or row child. It is kept because the action sheet, preview
     * and delete callbacks run later and read it as an index into the adapter data.
     */
    private int clickedPosition;
    /**
     * Not-uploaded rows from the latest showEventList, in list order. onEventDeleted keeps it
     * matched with the adapter so the section title count stays right.
     */
    private ArrayList<MultipleMainItem> noUploadItems;
    /**
     * Time in milliseconds of the back press that showed the exit toast. It is 0 until then, so
     * the first press always toasts.
     */
    private long lastBackPressTime;
    /**
     * Answered and pending question counts from the last showTeacherInfo, passed on to the
     * question page. Both are 0 before any info arrives.
     */
    private int alreadyNum;
    private int pendingNum;
    /**
     * Set only from a non-empty teacher id; until then, tapping the user header does nothing.
     */
    private String teacherId;
    /**
     * RxBus subscription for avatar updates, ended in onDestroy.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // The presenter field is only filled by the inject call, so attaching must come after it.
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        // Subscribes before the header exists. Avatar messages that arrive before initHeaderViews
        // runs are dropped by the null check in the handler.
        subscribeAvatarUpdates();
        setupSwipeRefresh();
        setupRecyclerView();
        requestAndroidVersion();
        registerPushClient();
    }

    private void registerPushClient() {
        Log.e("client", PushManager.getInstance().getClientid(this));
        presenter.registerClient();
    }

    private void requestAndroidVersion() {
        presenter.loadAndroidVersion();
    }

    @Override
    public void showAndroidVersion(Apk info) {
        try {
            // Prompts only when the server's version number is strictly greater than the installed
            // versionCode. For example, 12 against 11 prompts and 11 against 11 does not; a null
            // info skips the check.
            if (info != null && info.getVersion() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                UpdateChecker.promptUpdate(this, info);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openTeacherProfile(String teacherID) {
        // Requests fresh teacher info, then opens the profile page in the web view. teacherID must
        // be a decimal integer string, since parseInt throws NumberFormatException otherwise.
        presenter.loadTeacherInfo();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "个人信息");
        intent.putExtra("url", ApiEndpoints.teacherPageUrl(Integer.parseInt(teacherID)));
        startActivity(intent);
    }


    private void subscribeAvatarUpdates() {
        subscription = RxBus.getInstance().toObservable(CommandMessage.class).subscribe(new Action1<CommandMessage>() {
            @Override
            public void call(CommandMessage message) {
                // kind 7 carries a new avatar url
                if (message.getKind() == 7) {
                    String logo = message.getContent();
                    if (!TextUtils.isEmpty(logo) && avatarView != null) {
                        // skipMemoryCache bypasses Picasso's in-memory cache, so a new image at an
                        // already loaded URL is not served from memory.
                        Picasso.with(MainActivity.this)
                                .load(logo)
                                .skipMemoryCache()
                                .into(avatarView);
                    }
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        // Only a user pull calls onRefresh; the list load at start comes from onResume.
        mSrfl.setOnRefreshListener(MainActivity.this);
        mSrfl.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Posting defers the call to the view's message queue. The spinner then stays on until
        // onEventListFinished turns it off.
        mSrfl.post(new Runnable() {
            @Override
            public void run() {
                mSrfl.setRefreshing(true);
            }
        });
    }

    private void setupRecyclerView() {
        // Starts empty and showEventList replaces the data. Header and footer are adapter rows
        // kept outside the data list.
        adapter = new MainListAdpter(new ArrayList<MultipleMainItem>());
        View header = LayoutInflater.from(this).inflate(R.layout.activity_main_header, null, false);
        adapter.addHeaderView(header);
        View footer = LayoutInflater.from(this).inflate(R.layout.activity_main_footer, null, false);
        adapter.addFooterView(footer);
        mMainRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for onOtherButtonClick, which runs after the sheet closes and uses
                // this as an index into the adapter data.
                clickedPosition = position;
                showEventActionSheet();
            }
        });
        mMainRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the type checks so openEventPreview, which takes no argument,
                // reads this row.
                clickedPosition = position;
                // section titles (1-3) and not-uploaded items (4) do nothing
                if (MainActivity.this.adapter.getItem(position).getItemType() != MultipleMainItem.SESSION_NOUPLOAD
                        && MainActivity.this.adapter.getItem(position).getItemType() != MultipleMainItem.SESSION_UPLOADING
                        && MainActivity.this.adapter.getItem(position).getItemType() != MultipleMainItem.SESSION_MYEVENT
                        && MainActivity.this.adapter.getItem(position).getItemType() != MultipleMainItem.ITEM_NOUPLOAD) {
                    // A rejected upload (type 5, status 2) opens for editing; other type 5 and 6
                    // rows open the preview page for the clicked event.
                    if (MainActivity.this.adapter.getItem(position).getItemType() == MultipleMainItem.ITEM_UPLOADING && MainActivity.this.adapter.getItem(position).getStatus() == 2) {
                        openEditBroadcast(MainActivity.this.adapter.getItem(position));
                    } else if (MainActivity.this.adapter.getItem(position).getItemType() == MultipleMainItem.ITEM_MYEVENT
                            || MainActivity.this.adapter.getItem(position).getItemType() == MultipleMainItem.ITEM_UPLOADING) {
                        openEventPreview();//直播预览/记录
                    }
                }
            }
        });
        mMainRlv.setLayoutManager(new LinearLayoutManager(this));
        mMainRlv.setAdapter(adapter);
        // Runs after setAdapter. It registers this activity as click listener for header controls
        // and hands the header views to the presenter.
        initHeaderViews(header);
    }

    /**
     * Opened only from a row child tap, after clickedPosition is set. setListener(this) routes the
     * chosen button to onOtherButtonClick.
     */
    private void showEventActionSheet() {
        // The button order fixes the indices handled in onOtherButtonClick: 0 is edit, 1 is
        // delete.
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle(getString(R.string.close)).setOtherButtonTitles(getString(R.string.edit), getString(R.string.delete)).setCancelableOnTouchOutside(true).setListener(this).show();
    }


    /**
     * Nothing to undo when the sheet closes; clickedPosition keeps its value.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0://编辑
                // Edit passes the tapped item itself to the broadcast page, the same as tapping a
                // rejected upload.
                openEditBroadcast(adapter.getItem(clickedPosition));
                break;
            case 1://删除
                // Delete sends only the event id. onEventDeleted trims the list using
                // clickedPosition, so it must still point at this row when that runs.
                presenter.deleteEvent(adapter.getData().get(clickedPosition).getEventID());
                break;

        }
    }

    private void initHeaderViews(View header) {

        avatarView = header.findViewById(R.id.main_header_user_avator_civ);
        nameText = header.findViewById(R.id.main_header_user_name_tv);
        jobText = header.findViewById(R.id.main_header_user_job_tv);
        addressText = header.findViewById(R.id.main_header_user_address_tv);
        fanText = header.findViewById(R.id.main_header_fan_tv);
        directText = header.findViewById(R.id.main_header_direct_tv);
        // From API 19 up, the profit area gets top padding equal to the status bar height, keeping
        // its content clear of the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            header.findViewById(R.id.main_header_profit_rl).setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        }
        // These five header controls all go to onClick, which picks the action by view id.
        header.findViewById(R.id.main_header_profit_btn).setOnClickListener(this);
        header.findViewById(R.id.main_header_ticket_btn).setOnClickListener(this);
        header.findViewById(R.id.main_header_problem_tv).setOnClickListener(this);
        header.findViewById(R.id.main_header_direct_tv).setOnClickListener(this);
        header.findViewById(R.id.main_header_user_rl).setOnClickListener(this);

        // showTeacherInfo also writes into these same text views.
        presenter.bindHeaderViews(avatarView, nameText, jobText, addressText, fanText, directText);
    }

    @Override
    public void onRefresh() {
        presenter.loadEventList();
    }

    @Override
    public void onEventListFinished() {
        // Guarded so a load that ends while no refresh is shown leaves the layout untouched.
        if (mSrfl.isRefreshing()) {
            mSrfl.setRefreshing(false);
        }
    }



    @Override
    public void showEventList(TTKListBean ttkListBean) {
        ArrayList<MultipleMainItem> dataList = new ArrayList<>();
        // A null result shows a single ITEM_EMPTY row instead of sections.
        if (ttkListBean == null) {
            MultipleMainItem item = new MultipleMainItem(MultipleMainItem.ITEM_EMPTY, null);
            dataList.add(item);
            adapter.setNewData(dataList);
        } else {
            // Each non-null list adds a section title with its size, then its rows tagged with the
            // matching item type, in the order not-uploaded, uploaded, my events. For example, 2
            // not-uploaded, 1 uploaded and an empty own-events list give: title, n1, n2, title,
            // u1, title with 0. A null list adds no title.
            if (ttkListBean != null && ttkListBean.getNoUploadEvents() != null) {
                // Rebuilt here so its indices line up with data positions 1 to n under the first
                // title.
                noUploadItems = new ArrayList<>();
                dataList.add(new MultipleMainItem(MultipleMainItem.SESSION_NOUPLOAD, "未上传（" + ttkListBean.getNoUploadEvents().size() + "）"));
                for (TTKListBean.NoUploadEventsBean eventsBean : ttkListBean.getNoUploadEvents()) {
                    eventsBean.setItemType(MultipleMainItem.ITEM_NOUPLOAD);
                    noUploadItems.add(eventsBean);
                }
                dataList.addAll(noUploadItems);
            }
            if (ttkListBean != null && ttkListBean.getUploadingEvents() != null) {
                dataList.add(new MultipleMainItem(MultipleMainItem.SESSION_UPLOADING, "已上传（" + ttkListBean.getUploadingEvents().size() + "）"));
                for (TTKListBean.UploadingEventsBean eventsBean : ttkListBean.getUploadingEvents()) {
                    eventsBean.setItemType(MultipleMainItem.ITEM_UPLOADING);
                    dataList.add(eventsBean);
                }
            }
            if (ttkListBean != null && ttkListBean.getMyEvents() != null) {
                dataList.add(new MultipleMainItem(MultipleMainItem.SESSION_MYEVENT, "我的直播（" + ttkListBean.getMyEvents().size() + "）"));
                for (TTKListBean.MyEventsBean eventsBean : ttkListBean.getMyEvents()) {
                    eventsBean.setItemType(MultipleMainItem.ITEM_MYEVENT);
                    dataList.add(eventsBean);
                }
            }
            // setNewData replaces the whole list, so rows from the previous load do not remain.
            adapter.setNewData(dataList);
        }

    }

    @Override
    public void onEventDeleted() {
        // The last remaining not-uploaded row takes its section title with it. The row is removed
        // before index 0 so the title is still at 0 when it is removed.
        if (noUploadItems.size() == 1) {
            adapter.remove(clickedPosition);
            adapter.remove(0);//title
            noUploadItems.clear();
        } else {
            adapter.remove(clickedPosition);
            // Data index i maps to noUploadItems index i - 1 because the section title sits at 0.
            // For example, with title, A, B, deleting B at 2 removes index 1 and the title is
            // rewritten with count 1.
            noUploadItems.remove(clickedPosition - 1);
            adapter.setData(0, new MultipleMainItem(MultipleMainItem.SESSION_NOUPLOAD, "未上传（" + noUploadItems.size() + "）"));
        }
    }

    @Override
    public void showTeacherInfo(TeacherInfoBean teacherInfoBean) {
        if (teacherInfoBean != null) {
            // Counts are kept for openQuestionPage, and the header shows their sum. For example, 3
            // answered plus 2 pending shows 5.
            alreadyNum = teacherInfoBean.getAlreadyNum();
            pendingNum = teacherInfoBean.getPendingNum();
            // Text fields change only for non-empty values, so earlier text stays when a value
            // comes back blank. The job line needs both title and section.
            if (!TextUtils.isEmpty(teacherInfoBean.getFansNum())) {
                fanText.setText(teacherInfoBean.getFansNum() + "\n粉丝");
            }
            directText.setText(String.valueOf(teacherInfoBean.getAlreadyNum() + teacherInfoBean.getPendingNum()) + "\n提问");
            if (!TextUtils.isEmpty(teacherInfoBean.getJobTitle()) && !TextUtils.isEmpty(teacherInfoBean.getSection())) {
                jobText.setText(teacherInfoBean.getJobTitle() + " " + teacherInfoBean.getSection());
            }
            if (!TextUtils.isEmpty(teacherInfoBean.getHospital())) {
                addressText.setText(teacherInfoBean.getHospital());
            }
            if (!TextUtils.isEmpty(teacherInfoBean.getTeacherID())) {
                teacherId = teacherInfoBean.getTeacherID();
            }
        }
    }

    /**
     * Reached through the debounced listener that the view binder sets on this button.
     */
    @OnClick(R.id.main_direct_broadcast_btn)
    void onDirectBroadCastBtnClick() {
        openBroadcastPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_profit_btn:
                openProfitPage();
                break;
            case R.id.main_header_ticket_btn:
                openTicketPage();
                break;
            case R.id.main_header_user_rl:
                Log.i("lll", "onClick: teacherID " + teacherId);
                // Ignored until showTeacherInfo has supplied an id.
                if (!TextUtils.isEmpty(teacherId)) {
                    openTeacherProfile(teacherId);
                }
                break;
            case R.id.main_header_direct_tv:
                openQuestionPage();
                break;
            case R.id.main_header_problem_tv://设置页面
                openSettingPage();
                break;
        }
    }

    @Override
    public void openEventPreview() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Uses the row stored by the last tap, so clickedPosition must already point at it.
        intent.putExtra("url", ApiEndpoints.teacherViewUrl(adapter.getItem(clickedPosition).getEventID()));
        intent.putExtra("title", "讲师预览");
        startActivity(intent);
    }

    @Override
    public void openProfitPage() {
        Intent intent = new Intent(this, ProfitActivity.class);
        startActivity(intent);
    }

    @Override
    public void openTicketPage() {
        Intent intent = new Intent(this, TicketActivity.class);
        startActivity(intent);
    }

    @Override
    public void openSettingPage() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void openBroadcastPage() {
        Intent intent = new Intent(this, SendBroadCastActivity.class);
        startActivity(intent);
    }

    @Override
    public void openEditBroadcast(MultipleMainItem item) {
        // Same screen as openBroadcastPage, with the tapped item added under the event extra.
        Intent intent = new Intent(this, SendBroadCastActivity.class).putExtra("event", item);
        startActivity(intent);
    }

    @Override
    public void openQuestionPage() {
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("penddingNum", pendingNum);
        intent.putExtra("alreadyNum", alreadyNum);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list and header when returning from the edit,
        // broadcast or other pages.
        presenter.loadEventList();
        presenter.loadTeacherInfo();
    }

    @Override
    protected void onDestroy() {
        // The view is detached first; then the avatar subscription ends so no bus message reaches
        // a destroyed activity.
        presenter.detachView();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms close the screen. For example, a press at 10000 ms
        // toasts, a press at 11500 ms finishes, and a press at 12500 ms instead would toast again.
        // Both branches consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {

                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
