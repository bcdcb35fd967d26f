/*
 * Fetches the coupon from the server and hands it to the attached view. loadCoupon queues a GET to
 * the coupon endpoint. Its listener shows loading at the start, parses the JSON on success,
 * reports errors, and hides loading at the finish. Every callback checks isViewAttached first,
 * since the view may detach while the request is in flight.
 */
package com.dallavan.jktandroid.ui.ticket;

import android.content.Context;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.CouponBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

import org.json.JSONObject;

public class TicketPresenterImpl<V extends TicketView>
        extends BasePresenter<V> implements TicketPresenter<V> {
    /**
     * Identifies this request to addRequest and comes back as what in each callback; there is only
     * one request here, so the callbacks ignore it.
     */
    private static final int REQUEST_CODE = 0;

    @Inject
    public TicketPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadCoupon() {
        addRequest(REQUEST_CODE, getDataManager().buildGetRequest("ttk/coupon?v=1.0"), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A response counts only when its JSON has a true success flag; then Gson turns
                // the data object into a CouponBean, which is shown with the user from the data
                // manager.
                try {
                    String result = response.get();
                    JSONObject json = new JSONObject(result);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        CouponBean couponBean = new Gson().fromJson(json.getJSONObject("data").toString(), CouponBean.class);
                        if (isViewAttached()) {
                            getView().showCoupon(couponBean, getDataManager().getUser());
                        }
                    } else {
                        if (isViewAttached()) {
                            // A server-side failure shows the server's own message; optString
                            // gives an empty string if it is absent.
                            getView().showErrorMessage(json.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing success or data key, or a Gson error all end up
                    // here and show the same network message as a failed request.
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
                // Hides the indicator that onStart showed.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
