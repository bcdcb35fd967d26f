/*
 * Serves the course screen. It fetches an event's detail over HTTP and maps the JSON data array to
 * TTKDetailBean objects for showCourses. It also plays audio through AudioPlayer off the main
 * thread. playAudio shows loading, runs AudioPlayer.play on an io thread and reports the result on
 * the main thread, calling startProgressTimer only when play returned true. stopAudio and the
 * detached-view case both call AudioPlayer.release. View calls are guarded by isViewAttached, so
 * results that arrive after detachView never reach the view.
 */
package com.dallavan.jktandroid.ui.course;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.util.AudioPlayer;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePresenterImpl<V extends CourseView>
        extends BasePresenter<V>
        implements CourseMvpPresenter<V> {
    /**
     * Request code passed to addRequest and handed back as the what argument of each callback.
     */
    private static final int REQUEST_TTK_DETAIL = 0;

    @Inject
    public CoursePresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void stopAudio() {
        AudioPlayer.release();
    }

    @Override
    public void playAudio(final String filePath) {
        // Without an attached view, nothing is played and no loading indicator is shown.
        if (isViewAttached()) {
            getView().showLoading();
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // subscribeOn below runs this on the io scheduler, so the main thread does not
                    // wait for AudioPlayer.play. Its boolean result is the only value emitted.
                    subscriber.onNext(AudioPlayer.play(getContext(), filePath));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean result) {
                            // A false result from AudioPlayer.play shows the network error instead
                            // of starting progress. A screen left while the clip loaded has
                            // already stopped its sound, so a clip that starts now is stopped too.
                            if (!isViewAttached()) {
                                AudioPlayer.release();
                            } else if (result) {
                                getView().hideLoading();
                                getView().startProgressTimer();
                            }else{
                                getView().hideLoading();
                                getView().showErrorMessage(R.string.please_check_wifi);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadCourseDetail(String eventId) {
        // A POST request that carries the event id as the eventID parameter.
        Request request = getDataManager().buildPostRequest("ttk/ttkDetail?v=1.0");
        request.add("eventID", eventId);
        addRequest(REQUEST_TTK_DETAIL, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is read as a JSON object with a success flag, a data array and a
                // message.
                String body = response.get();
                try {
                    JSONObject object = new JSONObject(body);
                    // When success is false, the server's message field is shown instead of the
                    // list.
                    if (object.getBoolean("success")) {
                        // If data is missing or not an array, getJSONArray throws, which lands in
                        // the catch below and shows the network message.
                        if (object.getJSONArray("data") != null) {
                            Gson gson = new Gson();
                            List<TTKDetailBean> courseBeanList = gson.fromJson(object.getJSONArray("data").toString(), new TypeToken<List<TTKDetailBean>>() {
                            }.getType());
                            if (isViewAttached()) {
                                getView().showCourses(courseBeanList);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showCourses(null);
                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(object.optString("message"));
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
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
