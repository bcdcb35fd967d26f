/*
 * Loads the pending-deal list and sends ignore requests over HTTP through the DataManager, then
 * reports the outcome to the attached view. Each method builds a POST request and queues it with
 * addRequest under its own request code, then handles the response callbacks. onSucceed parses a
 * JSON body with a boolean "success" flag. onFailed and parse errors show a network message, and
 * onFinish hides the refresh spinner or the loading indicator. Every view call checks
 * isViewAttached, since a response can arrive after the fragment has detached.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * <p>待处理
 *
 */

public class PendingTreatmentPresenterImpl<V extends PendingTreatmentView>
        extends BasePresenter<V> implements PendingTreatmentPresenter<V> {
    /**
     * Request codes handed to addRequest; they tell the list request and the ignore request apart.
     */
    private static final int LOAD_REQUEST = 0;
    private static final int IGNORE_REQUEST = 1;

    @Inject
    public PendingTreatmentPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadDeals() {
        Request request = getDataManager().buildPostRequest("ttk/unReplyList?v=1.0");
        addRequest(LOAD_REQUEST, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getBoolean throws if "success" is missing or not a boolean, which lands in
                    // the catch below with the network message.
                    if (jsonObject.getBoolean("success")) {
                        Gson gson = new Gson();
                        // The "data" array is turned back into text and parsed by Gson; the
                        // TypeToken keeps the DealBean element type, e.g. two objects give a
                        // two-item list.
                        List<DealBean> lists = gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<DealBean>>() {
                        }.getType());
                        if (isViewAttached()) {
                            getView().showDeals(lists);
                        }
                    } else {
                        if (isViewAttached()) {
                            // optString yields an empty string when the body has no "message" key.
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e){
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
                // Clears the spinner for both the initial load and a pull-to-refresh.
                if (isViewAttached()) {
                    getView().hideRefresh();
                }
            }
        });
    }

    @Override
    public void ignoreDeal(int chatId) {
        Request request = getDataManager().buildPostRequest("ttk/replyIgnore?v=1.0");
        // The server is told which chat to ignore through the chatID form field.
        request.add("chatID",chatId);
        addRequest(IGNORE_REQUEST, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    // The loading indicator shown here is hidden only in onFinish(int what).
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String body = response.get();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            // The fragment removes the deal of the chat it recorded.
                            getView().removeDeal();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e){
                    // A malformed body or a missing "success" key shows the same message as a
                    // failed request.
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
