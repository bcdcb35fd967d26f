/*
 * Shows one event's voice clips in a list, each clip with its own images, and lets the user record
 * clips, play one with a once-per-second progress count, add an album image, delete a clip or
 * image, drag clips into a new order and submit. Requests go to RecordPresenter and results come
 * back through RecordView callbacks such as showDetail, onVoiceFileChecked and
 * onChatImagesDeleted, so most actions are a request now and a callback later. The recording and
 * playing flags and the saved positions link the two halves: a position stored at request time
 * tells the callback which row to change.
 */
package com.dallavan.jktandroid.ui.record;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.ui.adpter.RecordAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessActivity;
import com.dallavan.jktandroid.util.ImageUtils;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.widget.DividerItemDecoration;
import com.dallavan.jktandroid.widget.album.Album;
import com.dallavan.jktandroid.widget.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RecordActivity extends BaseActivity implements View.OnClickListener,
        Chronometer.OnChronometerTickListener, OnItemDragListener,
        RecordAdapter.RecordDeleteListener, RecordView {

    private static final String TAG = RecordActivity.class.getSimpleName();

    @Inject
    RecordPresenter<RecordView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbarTextMenuBtn)
    Button mToolbarTextMenuBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.record_rlv)
    RecyclerView mRecordRlv;
    @BindView(R.id.activity_record_btn_iv)
    ImageView mActivityRecordBtnIv;
    @BindView(R.id.activity_record_longtime_tv)
    TextView mActivityRecordLongtimeTv;
    @BindView(R.id.activity_record_time_chronometer)
    Chronometer mActivityRecordTimeChronometer;
    @BindView(R.id.activity_record_ing_rl)
    RelativeLayout mActivityRecordIngRl;
    @BindView(R.id.activity_record_mic_ic)
    ImageView mActivityRecordMicIc;
    @BindView(R.id.activity_record_info_tv)
    TextView mActivityRecordInfoTv;
    @BindView(R.id.activity_record_back_iv)
    ImageView mActivityRecordBackIv;

    /**
     * Created in setupRecyclerView, which setUp runs before loadRecords, so it exists by the time
     * a loaded list reaches showDetail.
     */
    private RecordAdapter adapter;

    /**
     * Sent as a string with loading, recording, image upload and submit requests.
     */
    private int eventId;

    //正在录音
    private boolean recording;
    //正在播放
    private boolean playing;
    //播放的position
    private int playPosition = -1;
    //添加照片position
    private int albumPosition = -1;
    //删除的position
    private int deletePosition = -1;
    //刚播放过的position
    private int playedPosition = -1;
    //记录播放器的时间进度
    private int progress = 0;
    /**
     * Length of the clip being played, from getLength; the progress timer stops once its tick
     * count goes past this value.
     */
    private int duration;
    /**
     * Every place that stops playback cancels this timer, sets it to null and puts progress back
     * to 0 together, so a null timer means no progress is counting.
     */
    private Timer timer;
    /**
     * Index, within a clip's image list, of the image waiting to be deleted, and the row of that
     * clip. onChatDeleted uses both.
     */
    private int imagePosition;
    private int imageClipPosition;


    /**
     * Shown by AndPermission when the user has refused before; the positive button resumes the
     * permission request and the negative one cancels it, each after closing the dialog.
     */
    private RationaleListener permissionRationale = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(RecordActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("您已拒绝了录音和写入sd卡权限,这会使您无法录音,请允许授权")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    /**
     * setupRecyclerView must run before loadRecords, because showDetail adds the loaded clips to
     * the adapter it creates.
     */
    @Override
    public void setUp() {
        setupToolbar();
        setupRecyclerView();
        setupChronometer();
        loadRecords();
    }

    private void loadRecords() {
        Intent intent = getIntent();
        // 0 is used when the extra is missing.
        eventId = intent.getIntExtra("eventID", 0);
        presenter.loadDetail(String.valueOf(eventId));
    }

    /**
     * Turns the flat detail list into clips: an entry of type 2 starts a clip, and the entries
     * after it, up to the next type 2, become that clip's images. Entries before the first type 2
     * are skipped, and a null list adds nothing. Example: types [1, 2, 1, 1, 2, 1] give a clip
     * from index 1 with images 2 and 3, then a clip from index 4 with image 5, while index 0 is
     * dropped.
     */
    @Override
    public void showDetail(List<TTKDetailBean> recordList) {
        if (recordList != null) {
            for (int i = 0; i < recordList.size(); i++) {
                int type = recordList.get(i).getType();
                if (type == 2) {
                    RecordChatBean beanData = new RecordChatBean(recordList.get(i).getFileName(),
                            recordList.get(i).getContentLength(),
                            recordList.get(i).getChatID(), new ArrayList<RecordImgBean>());
                    int j;
                    for (j = i + 1; j < recordList.size(); j++) {
                        if (recordList.get(j).getType() == 2) {
                            // Setting i to j - 1 lets the outer i++ land on the next clip at j;
                            // when the inner loop runs to the end instead, i is unchanged and the
                            // outer loop only skips the image entries it meets.
                            i = j - 1;
                            break;
                        }
                        beanData.addImagePath(new RecordImgBean(recordList.get(j).getFileName(), recordList.get(j).getChatID()));
                    }
                    // Added once its images are collected, so each clip row is complete when the
                    // adapter receives it.
                    adapter.addData(beanData);
                }
            }
        }
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // attachView registers this activity as the RecordView that receives the presenter's
        // callbacks, which needs the presenter injected by the line above.
        presenter.attachView(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.record);
        mToolbarTextMenuBtn.setText(R.string.submit_course);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordActivity.this.finish();
            }
        });
        mToolbarTextMenuBtn.setVisibility(View.VISIBLE);
        mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.darkRed));
        mToolbarTextMenuBtn.setText(R.string.submit_course);
        // The activity itself handles the submit button, in onClick.
        mToolbarTextMenuBtn.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        adapter = new RecordAdapter(R.layout.item_rlv_record, new ArrayList<>(), this, this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.activity_record_empty, null, false);
        adapter.setEmptyView(emptyView);
        View footView = LayoutInflater.from(this).inflate(R.layout.activity_record_footer, null, false);
        adapter.addFooterView(footView);
        mRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the setData calls made on every progress tick redraw rows without
        // change animations.
        mRecordRlv.setItemAnimator(null);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDivider(R.drawable.divideritem_drawable);
        mRecordRlv.addItemDecoration(divider);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecordRlv);
        adapter.enableDragItem(itemTouchHelper, R.id.item_rlv_record_rl, true);
        adapter.setOnItemDragListener(this);
        mRecordRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_rlv_record_start_iv:
                        playPosition = position;
                        // Row buttons do nothing while recording, so playback, image picking and
                        // deletion are not started during a recording.
                        if (!recording) {
                            togglePlayback();
                        }
                        break;
                    case R.id.item_rlv_record_add_iv:
                        if (!recording) {
                            openAlbum(position);
                        }
                        break;
                    case R.id.item_rlv_record_delete_iv:
                        if (!recording) {
                            showDeleteDialog(position);
                        }
                        break;
                }
            }
        });
        mRecordRlv.setAdapter(adapter);
    }

    /**
     * Tapping a different clip resets the previous clip's progress and starts the new one. Tapping
     * the same clip stops it if it is playing, or plays it again from 0. Playback is requested
     * through checkVoiceFile. The progress timer starts only when onVoiceFileChecked is called back.
     */
    private void togglePlayback() {
        if (playPosition != playedPosition){
            // -1 means no clip has been played yet, so there is no earlier row to reset.
            if (playedPosition != -1) {
                RecordChatBean recordBean = adapter.getItem(playedPosition);
                recordBean.setProgress(0);
                adapter.setData(playedPosition, recordBean);
            }
            playedPosition = playPosition;
            // The presenter's record cache is cleared and any running timer is stopped before the
            // new clip is requested, so the old clip stops counting.
            presenter.clearRecordCache();
            if (timer != null) {
                timer.cancel();
                timer = null;
                progress = 0;
            }
            playing = true;
            // duration must be set before checkVoiceFile, because the timer started by
            // onVoiceFileChecked compares its count with it.
            duration = adapter.getItem(playPosition).getLength();
            presenter.checkVoiceFile(adapter.getItem(playPosition).getFilePath());

        } else {
            if (playing) {//播放状态，停止播放
                playing = false;
                presenter.clearRecordCache();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    progress = 0;
                }
                RecordChatBean recordBean = adapter.getItem(playedPosition);
                recordBean.setProgress(0);
                adapter.setData(playedPosition, recordBean);
            } else {//停止播放，重新播放
                playing = true;
                duration = adapter.getItem(playPosition).getLength();
                presenter.checkVoiceFile(adapter.getItem(playPosition).getFilePath());
            }
        }
    }

    /**
     * Starts the progress timer only if none is running, so a repeated callback does not add a
     * second one. The task first fires 1000 ms after scheduling and then every 1000 ms, and posts
     * its work to the UI thread, where the adapter and the shared fields are used. Example with
     * duration 3: the ticks set progress to 1, 2 and 3; the fourth makes it 4, which is greater
     * than 3, so the timer is cancelled, playing ends and the row is set back to 0.
     */
    @Override
    public void onVoiceFileChecked() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RecordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress++;
                            if (progress > duration) {
                                timer.cancel();
                                timer = null;
                                progress = 0;
                                playing = false;
                            }
                            // playPosition is the tapped row, which onItemDragMoving keeps
                            // pointing at the same clip when rows move.
                            RecordChatBean recordBean = adapter.getItem(playPosition);
                            recordBean.setProgress(progress);
                            adapter.setData(playPosition, recordBean);
                        }
                    });

                }
            }, 1000, 1000);
        }
    }

    /**
     * The position is kept in deletePosition because the row is removed later, in
     * onChatImagesDeleted, after presenter.deleteChatImages has run. Any playing clip is stopped before
     * the delete request.
     */
    private void showDeleteDialog(int position) {
        deletePosition = position;
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_you_sure_delete))
                .setConfirmText(getString(R.string.ok))
                .setCustomImage(null)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Playback is stopped the same way togglePlayback stops it, so the timer
                        // no longer updates rows while the list changes.
                        if (playing && playedPosition != -1) {
                            playing = false;
                            presenter.clearRecordCache();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                progress = 0;
                            }
                            RecordChatBean recordBean = adapter.getItem(playedPosition);
                            recordBean.setProgress(0);
                            adapter.setData(playedPosition, recordBean);
                        }
                        presenter.deleteChatImages(adapter.getItem(deletePosition).getChatID(),
                                adapter.getItem(deletePosition).getImagePathList());
                    }
                })
                .showCancelButton(true)
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }).show();
    }

    /**
     * Runs after the presenter has handled deleteChatImages. playedPosition is reset to -1 so the
     * next play tap takes togglePlayback's new-clip branch, which then resets no row by an index
     * that the removal may have shifted.
     */
    @Override
    public void onChatImagesDeleted(){
        playedPosition = -1;
        adapter.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }

    private void setupChronometer() {
        // Each tick reaches onChronometerTick, which enforces the recording time limit.
        mActivityRecordTimeChronometer.setOnChronometerTickListener(this);
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Highlights the dragged row; onItemDragEnd sets it back to white.
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.lightGray));
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        // The clips that the play positions name move with the drag.
        playPosition = movedPosition(playPosition, from, to);
        playedPosition = movedPosition(playedPosition, from, to);
    }

    /**
     * Where the row at position is once the row at from has moved to to.
     */
    private static int movedPosition(int position, int from, int to) {
        // Example, moving row 1 to 3: position 1 becomes 3, positions 2 and 3 shift up to 1 and 2,
        // and 0 or 4 stay. Moving row 3 to 1 shifts 1 and 2 down to 2 and 3. As long as from and
        // to are row positions, which are not negative, -1 matches no case and stays -1.
        if (position == from) {
            return to;
        } else if (from < to && position > from && position <= to) {
            return position - 1;
        } else if (from > to && position >= to && position < from) {
            return position + 1;
        }
        return position;
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Rebinds every row after the drop, so all rows are redrawn in their final order.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openAlbum(int position) {
        // onActivityResult reads this row's chat id for the upload, and onImageUploaded adds the
        // returned image to this row.
        albumPosition = position;
        Album.startAlbum(this, REQUEST_ALBUM,
                1,
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorAccent),
                false,
                true);
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Milliseconds since the base set in onRecordStarted. Recording stops on its own after 1000
        // * 60 * 90 = 5,400,000 ms, which is 90 minutes.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        if (recording && time > 1000 * 60 * 90) {
            stopRecording();
        }
    }

    @Override
    public void onDelete(int playPosition, int imagePosition, int chatId) {
        // Both positions are stored for onChatDeleted, which runs after presenter.deleteChat.
        this.imageClipPosition = playPosition;
        this.imagePosition = imagePosition;
        presenter.deleteChat(chatId);
    }

    @Override
    public void onChatDeleted(){
        // imagePosition is an int, so remove treats it as an index rather than an element to look
        // for; only the changed row is redrawn.
        adapter.getItem(imageClipPosition).getImagePathList().remove(imagePosition);
        adapter.notifyItemChanged(imageClipPosition);
    }

    private static final int REQUEST_RECORD_PERMISSION = 1;
    private static final int REQUEST_ALBUM = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code does nothing here.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            // Only the first picked image is used, after compression; a null path from
            // compressPicture leads to an error message instead of an upload.
            String path = ImageUtils.compressPicture(Album.parseResult(data).get(0));
            if (path != null) {
                presenter.uploadImage(String.valueOf(eventId), path, adapter.getItem(albumPosition).getChatID());
            } else {
                showErrorMessage("上传失败,无sd卡可读写");
            }
        }
    }

    @OnClick(R.id.activity_record_btn_iv)
    void onRecordBtnClick() {
        // Every tap goes through the permission request; onPermissionGranted then starts or stops
        // recording.
        requestRecordPermission();
    }

    @OnClick(R.id.activity_record_back_iv)
    void onBackToRecordClick() {
        // Posts the same CommandMessage(8, 0) that onSubmitSuccess sends, then closes.
        RxBus.getInstance().post(new CommandMessage(8, 0));
        finish();
    }

    /**
     * Asks for storage write and audio recording together; the answer comes back through
     * onRequestPermissionsResult to onPermissionGranted or onPermissionDenied, which are picked by
     * their annotations.
     */
    private void requestRecordPermission() {
        AndPermission.with(this).requestCode(REQUEST_RECORD_PERMISSION).permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .rationale(permissionRationale)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwarded so AndPermission can match the request code and call the method annotated for
        // it.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Any playback is stopped first, as in showDeleteDialog, so no clip plays while recording
     * starts or stops. The recording flag then decides the direction: the same button starts
     * recording when idle and stops it when active.
     */
    @PermissionYes(REQUEST_RECORD_PERMISSION)
    private void onPermissionGranted(List<String> grantedPermissions) {
        if (playing && playedPosition != -1) {
            playing = false;
            presenter.clearRecordCache();
            if (timer != null) {
                timer.cancel();
                timer = null;
                progress = 0;
            }
            RecordChatBean recordBean = adapter.getItem(playedPosition);
            recordBean.setProgress(0);
            adapter.setData(playedPosition, recordBean);
        }
        if (recording) {
            stopRecording();
        } else {
            startRecord();
        }

    }

    @PermissionNo(REQUEST_RECORD_PERMISSION)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // A permission denied for good would be refused again at once, over and over, so the
        // user is sent to the app's settings instead of being asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_RECORD_PERMISSION).show();
        }
    }

    @Override
    public void startRecord(){
        // Set before the presenter starts, so row taps are blocked at once. onRecordStarted is the
        // UI callback that follows.
        recording = true;
        presenter.startRecording();
    }

    @Override
    public void onRecordStarted() {
        // The cast below requires R.drawable.record_anim to be an animation drawable;
        // onRecordStopped makes the same cast to stop it.
        mActivityRecordIngRl.setVisibility(View.VISIBLE);
        mActivityRecordBtnIv.setImageResource(R.mipmap.ic_record_pause);
        mActivityRecordMicIc.setImageResource(R.drawable.record_anim);

        AnimationDrawable drawable = (AnimationDrawable) mActivityRecordMicIc.getDrawable();
        drawable.start();

        // The base is now, so the chronometer and onChronometerTick measure the recording time
        // from this moment.
        mActivityRecordTimeChronometer.setBase(SystemClock.elapsedRealtime());
        mActivityRecordTimeChronometer.setFormat("%S");
        mActivityRecordTimeChronometer.start();

        // The long-time text is only hidden, here and in onRecordStopped.
        if (mActivityRecordLongtimeTv.getVisibility() == View.VISIBLE) {
            mActivityRecordLongtimeTv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void stopRecording() {
        // Cleared before finishRecording, so row taps work again before onRecordStopped arrives.
        recording = false;
        presenter.finishRecording(String.valueOf(eventId));
    }

    @Override
    public void onRecordStopped() {
        // Undoes onRecordStarted: stops the chronometer and the mic animation, hides the recording
        // panel and restores the record button image.
        mActivityRecordTimeChronometer.stop();
        mActivityRecordIngRl.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) mActivityRecordMicIc.getDrawable();
        drawable.stop();
        mActivityRecordBtnIv.setImageResource(R.mipmap.ic_record_btn);
        if (mActivityRecordLongtimeTv.getVisibility() == View.VISIBLE) {
            mActivityRecordLongtimeTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onVoiceUploaded(RecordChatBean bean){
        // A new clip starts with no images, the same way showDetail builds clips.
        bean.setImagePathList(new ArrayList<>());
        adapter.addData(bean);
    }

    @Override
    public void onImageUploaded(RecordImgBean bean){
        // A null bean adds nothing; otherwise the image goes to the clip row saved by openAlbum,
        // and only that row is redrawn.
        if (bean != null) {
            adapter.getItem(albumPosition).addImagePath(bean);
            adapter.notifyItemChanged(albumPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbarTextMenuBtn:
                // Sends every clip in the adapter's current order, so a drag changes the submitted
                // order.
                presenter.submitRecord(String.valueOf(eventId), adapter.getData());
                break;
        }
    }

    @Override
    public void onSubmitSuccess(){
        // The message is posted before the success screen starts and this activity closes.
        RxBus.getInstance().post(new CommandMessage(8, 0));
        navigateToSubmitSuccess();
        finish();
    }

    @Override
    public void navigateToSubmitSuccess() {
        startActivity(new Intent(this, SubmitSuccessActivity.class));
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached before cleanup; if a clip is playing, the record cache is
        // cleared and the timer cancelled, so no further tick posts work to the closing activity.
        presenter.detachView();
        if (playing){
            presenter.clearRecordCache();
            if (timer != null) {
                timer.cancel();
                timer = null;
                progress = 0;
            }
        }
        super.onDestroy();
    }



}
