/*
 * Fetches the cash-out history endpoint one page at a time and reports the result to the attached
 * view. Both loaders build the same GET request with a page parameter and queue it through
 * addRequest. The body is parsed as JSON with a success flag and a data array, which Gson maps to
 * TransationDetailsBean. loadPage hands the list to showDetails, while loadMorePage appends it or
 * ends paging. Every callback checks isViewAttached, because a response can arrive after the
 * activity detaches.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TransationDetailsBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransationDetailsPresenterImpl<V extends TransationDetailsView> extends BasePresenter<V> implements TransationDetailsPresenter<V> {


    /**
     * Both request codes are 0, so the what value given to the callbacks does not tell the two
     * requests apart; each call supplies its own listener instead.
     */
    private static final int WHAT_REFRESH = 0X00;
    private static final int WHAT_LOAD_MORE = 0X00;

    @Inject
    public TransationDetailsPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadPage(int page) {
        Request request = getDataManager().buildGetRequest("ttk/cashoutHistory?v=1.0");
        // The page is sent as a request parameter next to the v=1.0 query already in the path.
        request.add("page", page);
        addRequest(WHAT_REFRESH, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String body = response.get();
                    JSONObject json_object = new JSONObject(body);
                    // getBoolean throws if success is missing or not a boolean, which lands in the
                    // catch below and shows the network message.
                    boolean result = json_object.getBoolean("success");
                    if (result) {
                        JSONArray data_array = json_object.getJSONArray("data");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the List element type at runtime,
                        // so Gson builds TransationDetailsBean objects instead of generic maps.
                        List<TransationDetailsBean> transationDetails = gson.fromJson(data_array.toString(), new TypeToken<List<TransationDetailsBean>>() {
                        }.getType());
                        if (isViewAttached()) {
                            // The list is passed even when empty; showDetails decides whether to
                            // replace rows.
                            getView().showDetails(transationDetails);
                        }
                    } else {
                        if (isViewAttached()) {
                            // optString returns an empty string when message is absent, so the
                            // view may get a blank error.
                            getView().showErrorMessage(json_object.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    // Any exception, from parsing or from the view calls, is shown as the network
                    // message; on this path the load-more state is not touched.
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failure; the spinner is still stopped in onFinish.
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    // Both request paths end here, and stopRefreshing stops the refresh spinner
                    // only if it is showing.
                    getView().stopRefreshing();
                }
            }
        });

    }

    @Override
    public void loadMorePage(int page) {
        Request request = getDataManager().buildGetRequest("ttk/cashoutHistory?v=1.0");
        request.add("page", page);
        addRequest(WHAT_LOAD_MORE, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {

                    String body = response.get();
                    JSONObject json_object = new JSONObject(body);
                    // As in loadPage, a missing or non-boolean success flag throws into the catch,
                    // which here also marks load-more as failed.
                    boolean result = json_object.getBoolean("success");
                    if (result) {
                        JSONArray data_array = json_object.getJSONArray("data");
                        Gson gson = new Gson();
                        List<TransationDetailsBean> list = gson.fromJson(data_array.toString(), new TypeToken<List<TransationDetailsBean>>() {
                        }.getType());
                        // A null or empty page ends paging through showLoadMoreEnd instead
                        // of appending nothing.
                        if (list != null && list.size() > 0) {
                            if (isViewAttached()) {
                                // showMoreDetails runs first so rows are appended and mPage
                                // advances before loadMoreComplete lets the adapter ask for the
                                // next page.
                                getView().showMoreDetails(list);
                                getView().showLoadMoreComplete();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showLoadMoreEnd();
                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            // Only a message is shown here, and none of the load-more state
                            // methods is called.
                            getView().showErrorMessage(json_object.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                        // Failure is shown as a message, and showLoadMoreFail marks the
                        // load-more as failed so the list can retry.
                        getView().showLoadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                    getView().showLoadMoreFail();
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    // Runs after success or failure, so pull-to-refresh cannot be left spinning by
                    // a load-more request.
                    getView().stopRefreshing();
                }
            }
        });

    }
}
