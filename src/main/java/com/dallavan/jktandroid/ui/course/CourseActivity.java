/*
 * Shows the records of one event as a list and plays each record's audio while counting its
 * progress once per second. setUp builds the toolbar and the RecyclerView, then asks the presenter
 * for the event's detail. The presenter answers through showCourses, which groups the flat entries
 * into records for the adapter. Tapping a record's start icon runs togglePlay, which starts, stops
 * or switches playback through the presenter. The presenter calls startProgressTimer back once
 * playback begins. The timer, progress, duration, playing flag and the selected and playing
 * positions are shared by these steps, and the timer task updates them through runOnUiThread.
 */
package com.dallavan.jktandroid.ui.course;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.ui.adpter.CourseAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class CourseActivity extends BaseActivity implements CourseView {
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.course_rlv)
    RecyclerView mCourseRlv;
    private CourseAdapter adapter;

    @Inject
    CourseMvpPresenter<CourseView> presenter;
    private Timer timer;
    /**
     * Length of the playing record as given by getLength. The timer stops once progress passes
     * this value, so it is counted in timer ticks of one second.
     */
    private int duration;
    /**
     * Seconds counted by the timer for the current playback. It is reset to 0 whenever the timer
     * is cancelled.
     */
    private int progress = 0;
    private int eventId;
    /**
     * Adapter position of the last tapped start icon, or -1 before any tap.
     */
    private int selectedPosition = -1;
    /**
     * Position whose audio was last started, or -1 if none. It is kept after a stop, so tapping
     * the same row again replays it instead of being handled as a switch to a new row.
     */
    private int playingPosition = -1;
    /**
     * True from the moment playback is requested. It is cleared by a stop tap or when the timer
     * passes the duration.
     */
    private boolean playing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void setUp() {
        setupToolbar();
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // Falls back to 0 when the launching intent has no eventID extra; the presenter receives
        // the id as a string.
        eventId = getIntent().getIntExtra("eventID", 0);
        presenter.loadCourseDetail(String.valueOf(eventId));
    }

    @Override
    public void showCourses(List<TTKDetailBean> beanList) {
        // A null list adds nothing. Records are appended after whatever the adapter already holds,
        // and entries before the first type-2 entry are ignored.
        if (null != beanList) {
            for (int i = 0; i < beanList.size(); i++) {
                // each type-2 entry starts a record; the entries after it, up to the next type-2 entry, are its images
                if(beanList.get(i).getType() == 2){
                    RecordChatBean chatBean = new RecordChatBean(beanList.get(i).getFileName(), beanList.get(i).getContentLength(), beanList.get(i).getChatID(), new ArrayList<RecordImgBean>());
                    int j = i+1;
                    for(; j<beanList.size(); j++){
                        if(beanList.get(j).getType() == 2){
                            // Setting i to j-1 lets the outer loop's i++ land on the next type-2
                            // entry. For example, types [2,1,1,2,1] give a record at 0 with images
                            // 1 and 2, and a record at 3 with image 4.
                            i = j-1;
                            break;
                        }
                        chatBean.addImagePath(new RecordImgBean(beanList.get(j).getFileName(), beanList.get(j).getChatID()));
                    }
                    adapter.addData(chatBean);
                }
            }
        }
    }

    /**
     * init head view toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.my_event);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * init RecyclerView
     */
    private void initRecyclerView() {
        adapter = new CourseAdapter(R.layout.item_rlv_course, new ArrayList<>(), this);
        // Inflated without a parent, so the footer's root layout params are not applied.
        View recordFooter = LayoutInflater.from(this).inflate(R.layout.activity_record_footer, null, false);
        adapter.addFooterView(recordFooter);
        mCourseRlv.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the once-per-second setData calls redraw the row without a change
        // animation.
        mCourseRlv.setItemAnimator(null);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        divider.setDivider(R.drawable.divideritem_drawable);
        mCourseRlv.addItemDecoration(divider);
        mCourseRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_rlv_course_start_iv:
                        selectedPosition = position;
                        togglePlay();
                        break;
                }
            }
        });
        mCourseRlv.setAdapter(adapter);
    }

    private void togglePlay() {
        // There are three cases: a different row switches playback, the playing row stops while it
        // plays, and the same row plays again once it has stopped.
        if (selectedPosition != playingPosition) {
            // The previously playing row has its progress written back to 0 so that its display is
            // cleared.
            if (playingPosition != -1) {
                RecordChatBean item = adapter.getItem(playingPosition);
                item.setProgress(0);
                adapter.setData(playingPosition, item);
            }
            playingPosition = selectedPosition;
            // Audio and timer stop before playAudio. The new timer only starts from
            // startProgressTimer, once playback succeeds.
            presenter.stopAudio();
            if (timer != null) {
                timer.cancel();
                timer = null;
                progress = 0;
            }
            playing = true;
            // The duration is read before playAudio so that it is ready when the presenter calls
            // startProgressTimer.
            duration = adapter.getItem(selectedPosition).getLength();
            presenter.playAudio(adapter.getItem(selectedPosition).getFilePath());
        } else if (playing) {
            playing = false;
            presenter.stopAudio();
            if (timer != null) {
                timer.cancel();
                timer = null;
                progress = 0;
            }
            RecordChatBean item = adapter.getItem(playingPosition);
            item.setProgress(0);
            adapter.setData(playingPosition, item);
        } else {
            playing = true;
            duration = adapter.getItem(selectedPosition).getLength();
            presenter.playAudio(adapter.getItem(selectedPosition).getFilePath());
        }
    }

    @Override
    public void startProgressTimer() {
        // While a timer exists, a repeated call starts no second one. The first tick comes one
        // second after scheduling.
        if (timer == null) {
            timer = new Timer();
            // advance the playback progress once per second until the length is passed
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress++;
                            // With a duration of 3, the ticks set progress to 1, 2 and 3, and the
                            // fourth tick makes it 4, which passes 3. The timer is then cancelled,
                            // playing is cleared, and 0 is written to the row.
                            if(progress > duration){
                                timer.cancel();
                                timer = null;
                                progress = 0;
                                playing = false;
                            }
                            // togglePlay makes selectedPosition equal to playingPosition before
                            // any playback starts, so this updates the playing row.
                            RecordChatBean item = adapter.getItem(selectedPosition);
                            item.setProgress(progress);
                            adapter.setData(selectedPosition, item);
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Attaches this activity so that the presenter's isViewAttached checks let its callbacks
        // reach the screen. onDestroy detaches it again.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes pending presenter callbacks skip this view. Audio and the timer
        // are then stopped only if playback was marked as running.
        presenter.detachView();
        if(playing){
            presenter.stopAudio();
            if(timer != null){
                timer.cancel();
                timer = null;
                progress = 0;
            }
        }
        super.onDestroy();
    }
}
