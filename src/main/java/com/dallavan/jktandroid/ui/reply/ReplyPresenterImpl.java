/*
 * Drives the record, encode, play and upload steps of an audio reply and reports each step to the
 * attached view. startRecord creates a recorder writing two timestamped files in the public music
 * directory, and stopRecord encodes them on an IO thread and answers on the main thread.
 * startPlayback and sendReply then read the file at index 2 of that same recorder, and deleteReply
 * discards both files. Each view call is guarded by isViewAttached, because background and network
 * callbacks can arrive after the view has gone.
 */
package com.dallavan.jktandroid.ui.reply;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.FileBinary;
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

import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * Holds at most one recorder at a time. It stays non-null from startRecord until deleteReply, or
 * until the failure branch of stopRecord releases it.
 */
public class ReplyPresenterImpl<V extends ReplyView> extends BasePresenter<V> implements ReplyPresenter<V> {
    /**
     * Request code passed to addRequest; the listener callbacks receive it as what, though none of
     * them reads it.
     */
    private static final int REPLY_REQUEST_CODE = 0x00;
    private AudioEncoder recorder;

    @Inject
    public ReplyPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void startRecord() {
        // Taken once so both file names share one timestamp: a value of 123 gives 123.raw and
        // 123.mp3 in the same directory.
        long currentTimeMillis = System.currentTimeMillis();
        // A second startRecord while a recorder exists does nothing, and showRecordingState is
        // not called again.
        if (recorder == null) {
            recorder = new AudioEncoder(getContext(),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + currentTimeMillis + ".raw",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + currentTimeMillis + ".mp3");
            // The field is assigned before start, so stopRecord and deleteReply reach this
            // recorder even if the view is no longer attached.
            recorder.start();
            if (isViewAttached())
                getView().showRecordingState();
        }
    }

    @Override
    public void stopRecord() {
        // With no view attached nothing happens here: the recorder is neither stopped nor encoded,
        // and its files stay until deleteReply runs.
        if (isViewAttached()) {
            getView().showLoading();
            getView().showSentState();
            // stopAndEncode runs on an IO scheduler thread and its Boolean is delivered on the
            // Android main thread, where the view may be touched.
            rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // With no recorder, no result is emitted but an error, which tells the view on
                    // the main thread.
                    if (recorder != null) {
                        subscriber.onNext(recorder.stopAndEncode());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new IllegalStateException("no recording"));
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The recorder field is left as it was here, unlike the false branch
                            // of onNext, which releases it.
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showErrorMessage("转码失败了");
                            }
                        }

                        @Override
                        public void onNext(Boolean result) {
                            // The loading stays until the mp3 is finished, so send cannot upload
                            // a part of it.
                            if (isViewAttached())
                                getView().hideLoading();
                            // On true only file 1 is removed and the recorder is kept, so
                            // sendReply and startPlayback can still read file 2 through
                            // getFilePath(2).
                            if (result) {
                                recorder.deleteFile(1);
                            } else {
                                // On false both files are removed and the field is cleared, so the
                                // next startRecord builds a new recorder with new timestamped
                                // names.
                                recorder.deleteFile(1);
                                recorder.deleteFile(2);
                                recorder.release();
                                recorder = null;
                                if (isViewAttached())
                                    getView().showErrorMessage("转码失败了");
                            }
                        }
                    });
        }
    }

    @Override
    public void sendReply(int chatId, int eventId) {
        String mp3FilePath = "";
        if (recorder != null)
            mp3FilePath = recorder.getFilePath(2);
        FileBinary fileBinding = new FileBinary(new File(mp3FilePath));
        // DataManager builds the POST from this relative path; eventId is sent as eventID, chatId
        // as chatID, and the recording as a file part named file.
        Request request = getDataManager().buildPostRequest("ttk/replyQuestion?v=1.0");
        request.add("eventID", eventId).add("chatID", chatId).add("file", fileBinding);
        // The listener below reports each stage to the view; onStart shows loading before the
        // upload begins.
        addRequest(REPLY_REQUEST_CODE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached())
                    getView().showLoading();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    JSONObject repObj = new JSONObject(result);
                    // A reply counts as sent only when the JSON body has success true; its data
                    // object is then mapped to ReplyBean with Gson. Otherwise the server's message
                    // is shown, and optString does not throw when message is absent.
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
                    // Any failure while reading the body lands here, such as a body that is not
                    // JSON, a missing success or data key, or a Gson mapping error, and it shows
                    // the same message as onFailed.
                    if (isViewAttached())
                        getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached())
                    getView().showErrorMessage(R.string.please_check_wifi);
            }

            @Override
            public void onFinish(int what) {
                // Pairs with the showLoading in onStart(int what), so loading ends on success and
                // failure alike.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    @Override
    public void deleteReply() {
        // Both files are deleted before release, and with no recorder the call does nothing, so a
        // second deleteReply in a row has no effect.
        if (recorder != null) {
            recorder.deleteFile(2);
            recorder.deleteFile(1);
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void startPlayback() {
        if (isViewAttached()) {
            getView().showLoading();
            rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // recorder is read here on the IO thread when the observable is subscribed,
                    // not when startPlayback was called; play returns whether playback began.
                    subscriber.onNext(AudioPlayer.play(getContext(), recorder.getFilePath(2)));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No recording to play (its mp3 failed): the loading ends with a
                            // message.
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showErrorMessage(R.string.please_check_wifi);
                            }
                        }

                        @Override
                        public void onNext(Boolean isPlay) {
                            // A screen left while the clip loaded has already stopped its sound,
                            // so a clip that starts now is stopped too.
                            if (!isViewAttached()) {
                                AudioPlayer.release();
                            } else if (isPlay) {
                                getView().hideLoading();
                                // Loading ends only once playback has begun, and the view then
                                // runs its own progress timer.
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
        // AudioPlayer.release is a static call, so it stops playback regardless of whether a
        // recorder or a view is present.
        AudioPlayer.release();
    }
}
