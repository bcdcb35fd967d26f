/*
 * Sends the profit and cash-out POST requests through BasePresenter's addRequest and turns the
 * JSON replies into view calls. Each listener shows loading on start and hides it on finish. Every
 * view call is guarded by isViewAttached, so a reply arriving after detach is dropped. Replies
 * carry a boolean "success": on true the data is applied, on false the server's "message" is shown
 * as an error, and parse or network failures show the check-connection message.
 */
package com.dallavan.jktandroid.ui.profit;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.ProfitBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

import org.json.JSONObject;

public class ProfitPresenterImpl<V extends ProfitView> extends BasePresenter<V> implements ProfitPresenter<V> {

    /**
     * Request ids passed to addRequest, which come back to the listener as what; these listeners
     * do not branch on them.
     */
    private static final int REQUEST_PROFIT = 0;
    private static final int REQUEST_CASHOUT = 1;

    @Inject
    public ProfitPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadProfit() {
        addRequest(REQUEST_PROFIT, getDataManager().buildPostRequest("ttk/money?v=1.0"), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String body = response.get();
                    // Expects a shape such as {"success":true,"data":{...}}. The data object is
                    // re-serialised and parsed by Gson into a ProfitBean, and a missing "success"
                    // or "data" key throws into the catch below.
                    JSONObject obj = new JSONObject(body);
                    boolean success = obj.getBoolean("success");
                    if (success) {
                        JSONObject data = obj.getJSONObject("data");
                        Gson gson = new Gson();
                        final ProfitBean profit = gson.fromJson(data.toString(), ProfitBean.class);
                        if (isViewAttached()) {
                            getView().showProfit(profit);
                        }
                    } else {
                        if (isViewAttached()) {
                            // A server-side refusal shows the reply's own message rather than a
                            // fixed string.
                            getView().showErrorMessage(obj.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, whether malformed JSON or data Gson cannot map, is
                    // reported to the user as a connectivity problem.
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

    @Override
    public void withdraw(String balance) {
        // Follows the same listener pattern as loadProfit, but on success it shows the server's
        // message and sets the displayed balance to zero instead of reloading.
        addRequest(REQUEST_CASHOUT, getDataManager().buildPostRequest("ttk/cashout?v=1.0"), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                // An empty body shows no message at all; the only visible effect is onFinish
                // hiding the loading indicator.
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject o = new JSONObject(body);
                        if (o.getBoolean("success")) {
                            if (isViewAttached()) {
                                getView().showInfoMessage(o.optString("message"));
                                getView().showZeroBalance();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showErrorMessage(o.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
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
