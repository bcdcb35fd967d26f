/*
 * Loads the handled-question list over HTTP and plays voice clips for an AlreadyDealView.
 * loadDealList queues a POST, parses the JSON reply into DealBean objects, hands back the list or
 * an error, and hides the spinner when the request finishes. playVoice starts the audio player on
 * an io thread, then acts on its result on the main thread. Every call on the view is guarded by
 * isViewAttached, because results can arrive after the view detaches.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.AudioPlayer;
import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlreadyDealPresenterImpl<V extends AlreadyDealView> extends BasePresenter<V> implements
        AlreadyDealPresenter<V> {
    /**
     * The request code passed to addRequest; the callbacks receive it as what but do not branch on
     * it.
     */
    private static final int REQUEST_DEAL_LIST = 0;

    @Inject
    public AlreadyDealPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadDealList() {
        addRequest(REQUEST_DEAL_LIST, getDataManager().buildPostRequest("ttk/replyList?v=1.0"), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    JSONObject jsonObject = new JSONObject(result);
                    // Example: success true with a data array shows the parsed list, while success
                    // false shows the message field. A missing key or malformed JSON throws and
                    // ends in the catch.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // An anonymous TypeToken subclass keeps the List<DealBean> element type
                        // that erasure would otherwise drop.
                        List<DealBean> dealBeanList = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<DealBean>>() {
                        }.getType());
                        if (isViewAttached()) {
                            getView().showDealList(dealBeanList);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, so the spinner clears on either path.
                if (isViewAttached()) {
                    getView().hideRefresh();
                }
            }
        });
    }

    @Override
    public void stopVoice() {
        // This only releases the player; the fragment manages its own timer and play state.
        AudioPlayer.release();
    }

    @Override
    public void playVoice(final String voiceUrl) {
        if (isViewAttached()) {
            getView().showLoading();
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // Runs on an io scheduler thread; the boolean result is delivered to onNext on
                    // the main thread.
                    boolean playing = AudioPlayer.play(getContext(),voiceUrl);
                    subscriber.onNext(playing);
                    subscriber.onCompleted();

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {


                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean playing) {
                    // The progress timer starts only after playback reports success. On failure
                    // the network message is shown. A screen left while the clip loaded has
                    // already stopped its sound, so a clip that starts now is stopped too.
                    if (!isViewAttached()) {
                        AudioPlayer.release();
                    } else if (playing){
                        getView().hideLoading();
                        getView().startTimer();
                    }else {
                        getView().hideLoading();
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            });
        }

    }

}
