package com.dallavan.jktandroid.ui.reply;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.yanzhenjie.b.h.i;
import com.yanzhenjie.b.h.k;
import com.yanzhenjie.b.h.n;
import com.yanzhenjie.b.i_2;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.AudioPlayer;
import com.dallavan.jktandroid.bean.ReplyBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.widget.audio.AudioEncoder;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.h.f;
import rx.h_2;

/**
 * Holds at most one recorder at a time. It stays non-null from startRecord until deleteReply, or
 * until the success branch of stopRecord releases it.
 */
public class ReplyPresenter2<V extends ReplyView> extends BasePresenter<V> implements ReplyPresenter<V> {
    private static final int REPLY_REQUEST_CODE = 0x00;
    private AudioEncoder recorder;

    @Inject
    public ReplyPresenter2(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void startRecord() {
        // One timestamp feeds both paths, so the raw and mp3 files of a recording differ only in
        // their extension.
        long currentTimeMillis = System.currentTimeMillis();
        // A second startRecord while a recorder exists does nothing, and setupActivityComponent is
        // not called again.
        if (recorder == null) {
            recorder = new AudioEncoder(getContext(),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + currentTimeMillis + ".raw",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + currentTimeMillis + ".mp3");
            recorder.start();
            if (isViewAttached())
                getView().setupActivityComponent();
        }
    }

    @Override
    public void stopRecord() {
        // With no view attached, nothing happens: no conversion and no loading state.
        if (isViewAttached()) {
            getView().showLoading();
            getView().showSentState();
            rx.b_2.a(new rx.b_2.f<Boolean>() {
                @Override
                public void a(h_2<? super Boolean> subscriber) {
                    // With no recorder, nothing is emitted, so the result handler below never
                    // runs.
                    if (recorder != null) {
                        subscriber.a(recorder.convert());
                        subscriber.T_();
                    } else if (isViewAttached()) {
                        getView().showErrorMessage("转码失败了");
                    }
                }
            }).d(f.e()).a(rx.a.b.a_2.a())
                    .b(new rx.c_2<Boolean>() {
                        @Override
                        public void T_() {
                        }

                        @Override
                        public void a(Throwable e) {

                        }

                        @Override
                        public void a(Boolean result) {
                            if (!result) {
                                // File index 2 is the one sendReply uploads and startPlayback
                                // plays. This branch leaves it open and keeps the recorder.
                                recorder.closeFile(1);
                            } else {
                                recorder.closeFile(1);
                                recorder.closeFile(2);
                                recorder.release();
                                // Clearing the field lets the next startRecord build a new
                                // recorder with a new timestamp.
                                recorder = null;
                                if (isViewAttached())
                                    getView().showErrorMessage("转码失败了");
                            }
                        }
                    });
            getView().hideLoading();
        }
    }

    @Override
    public void sendReply(int chatId, int eventId) {
        String mp3FilePath = "";
        if (recorder != null)
            mp3FilePath = recorder.getFilePath(2);
        i_2 fileBinding = new i_2(new File(mp3FilePath));
        // The request carries eventID, chatID and the mp3 under "file".
        k request = getDataManager().buildPostRequest("ttk/replyQuestion?v=1.0");
        request.a("eventID", eventId).a("chatID", chatId).a("file", fileBinding);
        // REPLY_REQUEST_CODE comes back as `what` in each callback below.
        addRequest(REPLY_REQUEST_CODE, request, new i<String>() {
            @Override
            public void a(int what) {
                if (isViewAttached())
                    getView().showLoading();
            }

            @Override
            public void a(int what, n<String> response) {
                // A non-JSON body, or a missing "success" or "data" key, throws here and ends in
                // the network message.
                try {
                    String result = response.f();
                    JSONObject repObj = new JSONObject(result);
                    if (repObj.getBoolean("success")) {
                        Gson gson = new Gson();
                        ReplyBean replyBean = gson.fromJson(repObj.getJSONObject("data").toString(), ReplyBean.class);
                        if (isViewAttached()) {
                            getView().showToast(R.string.reply_success);
                            getView().onReplySuccess(replyBean);
                        }
                    } else {
                        if (isViewAttached())
                            getView().showErrorMessage(repObj.optString("message"));
                    }
                } catch (Exception e) {
                    if (isViewAttached())
                        getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void b(int what, n<String> response) {
                if (isViewAttached())
                    getView().showErrorMessage(R.string.please_check_wifi);
            }

            @Override
            public void b(int what) {
                // Pairs with the showLoading in a(int what), so loading ends on success and
                // failure alike.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    @Override
    public void deleteReply() {
        // Closes both files and frees the recorder. Calling it again with no recorder does
        // nothing.
        if (recorder != null) {
            recorder.closeFile(2);
            recorder.closeFile(1);
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void startPlayback() {
        if (isViewAttached()) {
            getView().showLoading();
            rx.b_2.a(new rx.b_2.f<Boolean>() {
                @Override
                public void a(h_2<? super Boolean> subscriber) {
                    // Plays the mp3, index 2, of the current recording.
                    subscriber.a(AudioPlayer.play(getContext(), recorder.getFilePath(2)));
                    subscriber.T_();
                }
            }).d(f.e()).a(rx.a.b.a_2.a())
                    .b(new rx.c_2<Boolean>() {
                        @Override
                        public void T_() {
                        }

                        @Override
                        public void a(Throwable e) {
                        }

                        @Override
                        public void a(Boolean isPlay) {
                            if (isPlay) {
                                getView().hideLoading();
                                getView().startProgressTimer();
                            } else {
                                getView().hideLoading();
                                getView().showErrorMessage(R.string.please_check_wifi);
                            }
                        }
                    });
        }
    }

    @Override
    public void stopPlayback() {
        // Static release that does not depend on the recorder field.
        AudioPlayer.release();
    }
}
