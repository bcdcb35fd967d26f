/*
 * Checks an added coupon number and sends it to the server in one POST, then reports back to the
 * view. Empty input is refused locally with a fixed error message. Otherwise the listener shows
 * loading, and when the success flag is true it shows a toast and calls onCouponNumSet with the
 * original text.
 */
package com.dallavan.jktandroid.ui.setticket;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

import org.json.JSONObject;

public class SetTicketPresenterImpl<V extends SetTicketView> extends BasePresenter<V>
        implements SetTicketPresenter<V> {

    private static final int REQUEST_ADD_COUPON = 0x0;

    @Inject
    public SetTicketPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }


    @Override
    public void addCouponNum(final String couponNum) {
        // TextUtils.isEmpty is true for null and for "". Whitespace such as " " is not empty, so
        // it is sent.
        if (TextUtils.isEmpty(couponNum)){
            if (isViewAttached()){
                getView().showErrorMessage("不能设置为空");
            }
        }else {
            Request request = getDataManager().buildPostRequest("ttk/addCouponNum?v=1.0");
            // The number is sent as a string with no numeric check here; the server's reply
            // decides.
            request.add("addNumber", couponNum);
            addRequest(REQUEST_ADD_COUPON, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    // A body that is not JSON, or that lacks a boolean success, throws here and is
                    // shown as a network error.
                    try {
                        String json = response.get();
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            if (isViewAttached()) {
                                getView().showToast(R.string.set_success);
                                // After the toast the view learns the new number;
                                // SetTicketActivity then posts it on the bus and finishes.
                                getView().onCouponNumSet(couponNum);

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
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

}
