/*
 * Screen for recording, playing back, deleting and sending a voice reply to an item passed in the
 * launching intent. The activity is the view half of a presenter pair: taps call presenter
 * actions, and the presenter reaches back through the ReplyView methods to switch the UI into its
 * recording or sent state, start the playback timer and close the screen after a send. The adapter
 * holds the incoming item at position 0 and the recorded reply at position 1. The flags
 * isRecording, hasRecording and isPlaying, with the progress timer fields, carry state between
 * these callbacks.
 */
package com.dallavan.jktandroid.ui.reply;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.bean.MultipleReplyItem;
import com.dallavan.jktandroid.bean.ReplyBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.adpter.ReplyAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.widget.sweetdialog.SweetAlertDialog;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ReplyActivity extends BaseActivity implements Chronometer.OnChronometerTickListener, ReplyView {

    @Inject
    ReplyPresenter<ReplyView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.reply_rlv)
    RecyclerView mReplyRlv;
    @BindView(R.id.activity_reply_btn_iv)
    ImageView mActivityReplyBtnIv;
    @BindView(R.id.activity_reply_longtime_tv)
    TextView mActivityReplyLongtimeTv;
    @BindView(R.id.activity_reply_mic_ic)
    ImageView mActivityReplyMicIc;
    @BindView(R.id.activity_reply_time_chronometer)
    Chronometer mActivityReplyTimeChronometer;
    @BindView(R.id.activity_reply_info_tv)
    TextView mActivityReplyInfoTv;
    @BindView(R.id.activity_reply_ing_rl)
    PercentRelativeLayout mActivityReplyIngRl;

    private ReplyAdapter replyAdapter;
    /**
     * True from startRecording until stopRecording; both the reply button and the chronometer tick
     * check it.
     */
    private boolean isRecording;
    /**
     * True once a recording has been stopped and not deleted; together with isRecording being
     * false it makes the reply button send instead of record.
     */
    private boolean hasRecording;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Ticks once a second during playback; null when no playback is being timed, which
     * startProgressTimer checks before making a new one.
     */
    private Timer progressTimer;
    /**
     * Seconds of playback so far, written into the row as its progress; reset to 0 each time the
     * timer is cancelled.
     */
    private int progress = 0;
    /**
     * Adapter position of the last child click, which the timer uses to update the row being
     * played.
     */
    private int currentPosition;
    private boolean isPlaying;
    /**
     * Length in seconds of the clip being played, read from the clicked row; playback progress
     * ends once it is passed.
     */
    private int voiceLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    /**
     * Order matters: initRecyclerView creates replyAdapter, which the intent item below is
     * inserted into.
     */
    @Override
    public void setUp() {
        initToolbar();
        initRecyclerView();
        setChronometerListener();

        // The extra is copied field by field into a list item and put at position 0, where
        // onReplyBtnClick later reads its chat and event ids. Without the extra the list starts
        // empty.
        DealBean dealBean = getIntent().getParcelableExtra("dealbean");
        if (dealBean != null) {
            MultipleReplyItem multipleReplyItem = new MultipleReplyItem();
            multipleReplyItem.setAudienceHeadimgurl(dealBean.getAudienceHeadimgurl());
            multipleReplyItem.setAudienceID(dealBean.getAudienceID());
            multipleReplyItem.setAudienceName(dealBean.getAudienceName());
            multipleReplyItem.setChatID(dealBean.getChatID());
            multipleReplyItem.setContentLength(dealBean.getContentLength());
            multipleReplyItem.setEventID(dealBean.getEventID());
            multipleReplyItem.setFileName(dealBean.getFileName());
            multipleReplyItem.setMediaID(dealBean.getMediaID());
            multipleReplyItem.setPublishDate(dealBean.getAudienceHeadimgurl());
            multipleReplyItem.setReplyID(dealBean.getReplyID());
            multipleReplyItem.setReplyStatus(dealBean.getReplyStatus());
            multipleReplyItem.setTeacherUID(dealBean.getTeacherUID());
            multipleReplyItem.setTransStatus(dealBean.getTransStatus());
            multipleReplyItem.setTransTaskID(dealBean.getTransTaskID());
            multipleReplyItem.setDiffDay(dealBean.getDiffDay());
            multipleReplyItem.setEventTitle(dealBean.getEventTitle());
            multipleReplyItem.setContent(dealBean.getContent());

            replyAdapter.addData(0, multipleReplyItem);
        }


    }

    private void setChronometerListener() {
        mActivityReplyTimeChronometer.setOnChronometerTickListener(this);
    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbarTitleTv.setText(R.string.reply);
    }

    private void initRecyclerView() {
        // The adapter starts empty and is created here so setUp can insert into it afterwards.
        replyAdapter = new ReplyAdapter(new ArrayList<>());

        mReplyRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Recorded for every child click, delete included.
                currentPosition = position;
                switch (view.getId()) {
                    // Toggles playback. When playing, it stops the presenter, cancels the timer
                    // and resets this row's progress to 0. Otherwise it marks playback on and
                    // stores the row's voice length; the timer is started through
                    // startProgressTimer, not here.
                    case R.id.item_rlv_reply_content_start_iv:
                        if (isPlaying) {
                            isPlaying = false;
                            //停止播放
                            presenter.stopPlayback();

                            if (progressTimer != null) {
                                progressTimer.cancel();
                                progressTimer = null;
                                progress = 0;
                            }

                            MultipleReplyItem multipleReplyItem = replyAdapter.getItem(position);
                            multipleReplyItem.setProgress(0);
                            replyAdapter.setData(position, multipleReplyItem);
                        } else {
                            isPlaying = true;
                            voiceLength = replyAdapter.getItem(position).getVoiceLength();

                            //开始播放
                            presenter.startPlayback();
                        }
                        break;
                    case R.id.item_rlv_reply_content_delete_iv:
                        showDeleteDialog();
                        break;
                }
            }
        });

        mReplyRlv.setLayoutManager(new LinearLayoutManager(this));
        mReplyRlv.setAdapter(replyAdapter);
    }

    /**
     * On confirm, any playback and its timer are stopped, the recorded reply at position 1 is
     * removed, the presenter is told to delete it, and the button is reset so the next tap records
     * again. Cancel only dismisses the dialog.
     */
    private void showDeleteDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_you_sure_delete))
                .setConfirmText(getString(R.string.ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();

                        // Playback and the timer are stopped before the row is removed, so no
                        // further progress is written into the list for it.
                        if (isPlaying) {
                            presenter.stopPlayback();
                            isPlaying = false;
                        }
                        if (progressTimer != null) {
                            progressTimer.cancel();
                            progressTimer = null;
                            progress = 0;
                        }

                        replyAdapter.remove(1);

                        presenter.deleteReply();

                        // With hasRecording false, the next reply-button tap goes back through the
                        // permission request to a new recording.
                        hasRecording = false;
                        mActivityReplyBtnIv.setImageResource(R.mipmap.ic_record_btn);
                        mActivityReplyLongtimeTv.setText(R.string.click_to_reply);
                    }
                })
                .showCancelButton(true)
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    @Override
    public void injectDependencies() {
        // Injection must come first, because presenter is null until the component fills it in.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before shutdown. Any running playback is stopped and its timer
        // cancelled so no tick reaches a destroyed screen.
        presenter.detachView();
        if (isPlaying) {
            //停止播放
            presenter.stopPlayback();

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
                progress = 0;
            }
        }

        super.onDestroy();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Measured from the base set in showRecordingState, so it counts from the start of the
        // current recording.
        long elapsedMillis = (SystemClock.elapsedRealtime() - chronometer.getBase());
        // Recording stops automatically after 90 minutes
        if (isRecording && elapsedMillis > 5400000L) {
            stopRecording();
        }
    }

    @OnClick(R.id.activity_reply_btn_iv)
    void onReplyBtnClick() {
        // With a finished recording and none in progress, the tap sends it using the chat and
        // event ids of the item at position 0. Any other state, whether there is no recording yet
        // or one is running, goes through the permission request, whose grant callback starts or
        // stops recording. So a tap during recording ends it.
        if (hasRecording && !isRecording) {
            presenter.sendReply(replyAdapter.getItem(0).getChatID(), replyAdapter.getItem(0).getEventID());
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Storage and microphone are asked for together under PERMISSION_REQUEST_CODE. The outcome
        // arrives at the method annotated for that code.
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(rationaleListener)
                .send();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown before asking again. The positive button resumes the pending request; the
            // negative one cancels it.
            new AlertDialog.Builder(ReplyActivity.this)
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage("\u60a8\u5df2\u62d2\u7edd\u4e86\u5f55\u97f3\u548c\u5199\u5165sd\u5361\u6743\u9650,\u8fd9\u4f1a\u4f7f\u60a8\u65e0\u6cd5\u5f55\u97f3,\u8bf7\u5141\u8bb8\u6388\u6743")
                    .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets AndPermission call the @PermissionYes or @PermissionNo method
        // that matches the request code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(PERMISSION_REQUEST_CODE)
    private void onPermissionGranted(List<String> grantedPermissions) {
        // Every non-send tap ends up here, so permission is checked on each tap, and the current
        // isRecording flag decides whether this grant starts or stops recording.
        if (isRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    @PermissionNo(PERMISSION_REQUEST_CODE)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // A permission denied for good would be refused again at once, over and over, so the
        // user is sent to the app's settings instead of being asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, PERMISSION_REQUEST_CODE).show();
        }
    }

    @Override
    public void stopRecording() {
        // Flags change before the presenter call. hasRecording true makes the next tap send. The
        // chronometer tick also calls this method at the time limit.
        this.isRecording = false;
        this.hasRecording = true;

        presenter.stopRecord();
    }

    @Override
    public void startRecording() {
        // Clearing hasRecording means a tap during recording stops it rather than sending.
        this.isRecording = true;
        this.hasRecording = false;

        presenter.startRecord();

    }

    @Override
    public void showRecordingState() {
        // Shows the recording panel, switches the button to the pause icon, starts the microphone
        // animation, and restarts the chronometer from now so its ticks measure this recording.
        mActivityReplyIngRl.setVisibility(View.VISIBLE);
        mActivityReplyBtnIv.setImageResource(R.mipmap.ic_record_pause);
        mActivityReplyMicIc.setImageResource(R.drawable.record_anim);
        ((AnimationDrawable) mActivityReplyMicIc.getDrawable()).start();
        mActivityReplyTimeChronometer.setBase(SystemClock.elapsedRealtime());
        mActivityReplyTimeChronometer.setFormat("%S");
        mActivityReplyTimeChronometer.start();

        // INVISIBLE hides the hint while keeping its layout space, and showSentState looks for
        // exactly this state to bring it back.
        if (mActivityReplyLongtimeTv.getVisibility() == View.VISIBLE) {
            mActivityReplyLongtimeTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSentState() {
        // The chronometer is stopped first, and its last shown text becomes the reply's duration.
        // Example: "01:30" is stored as the reply time and as 90 seconds of voice length. The new
        // row goes to position 1, right under the incoming item.
        mActivityReplyTimeChronometer.stop();
        mActivityReplyIngRl.setVisibility(View.GONE);
        ((AnimationDrawable) mActivityReplyMicIc.getDrawable()).stop();
        mActivityReplyBtnIv.setImageResource(R.mipmap.ic_send_reply);

        if (mActivityReplyLongtimeTv.getVisibility() == View.INVISIBLE) {
            mActivityReplyLongtimeTv.setVisibility(View.VISIBLE);
            mActivityReplyLongtimeTv.setText(R.string.send_reply);
        }

        MultipleReplyItem multipleReplyItem = new MultipleReplyItem();
        multipleReplyItem.setReplyTime(mActivityReplyTimeChronometer.getText().toString());
        multipleReplyItem.setVoiceLength(parseTimeToSeconds(mActivityReplyTimeChronometer.getText().toString()));

        // This is the same position that showDeleteDialog removes from.
        replyAdapter.addData(1, multipleReplyItem);

    }

    @Override
    public void onReplySuccess(ReplyBean replyBean) {
        // Notifies subscribers of the shared RxBus before the screen closes.
        RxBus.getInstance().post(new CommandMessage(5, 0));
        finish();
    }

    @Override
    public void startProgressTimer() {
        // A timer is created only if none is running. Its first tick comes after one second, then
        // one each second. Each tick moves to the UI thread, so the adapter and fields change only
        // on the main thread. Example with voiceLength 3: the row shows 1, 2, 3; on the fourth
        // tick progress becomes 4, which exceeds 3, so the timer is cancelled, progress resets to
        // 0, that 0 is written into the row and isPlaying turns false.
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress++;
                            if (progress > voiceLength) {
                                progressTimer.cancel();
                                progressTimer = null;
                                progress = 0;
                                isPlaying = false;
                            }

                            MultipleReplyItem multipleReplyItem = replyAdapter.getItem(currentPosition);
                            multipleReplyItem.setProgress(progress);
                            replyAdapter.setData(currentPosition, multipleReplyItem);
                        }
                    });

                }
            }, 1000, 1000);
        }
    }

    // Converts chronometer text in "mm:ss" or, from an hour on, "h:mm:ss" form to seconds
    private int parseTimeToSeconds(String time) {
        // Example: "1:02:07" gives 1, then 1*60+2 = 62, then 62*60+7 = 3727.
        int seconds = 0;
        // Splitting on ":" handles both the two-part and three-part forms; "01:30" gives 1, then
        // 1*60+30 = 90. A part that is not a number throws NumberFormatException.
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }

        return seconds;
    }
}
