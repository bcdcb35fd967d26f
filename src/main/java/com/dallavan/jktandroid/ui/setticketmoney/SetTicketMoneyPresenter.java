/*
 * Sends the chosen coupon type and donation flag to the server as one GET request and reports the
 * outcome to the attached view. The body is parsed as JSON. A true success field leads to a toast
 * and onCouponMoneyUpdated, and a false one shows the server's message. Parse errors and network
 * failures show the network hint. Each view call is guarded by isViewAttached, so responses that
 * arrive after the view detaches are ignored.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

import org.json.JSONObject;

public class SetTicketMoneyPresenter<V extends SetTicketMoneyMvpView> extends BasePresenter<V>
        implements SetTicketMoneyMvpPresenter<V> {

    /**
     * Request code passed to addRequest to identify this call.
     */
    private final static int REQUEST_UPDATE_COUPON_MONEY = 0;

    @Inject
    public SetTicketMoneyPresenter(@ActivityContext Context context,
                                   DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void updateCouponMoney(int couponMoney, boolean donation) {
        // Sent as 1 for true and 0 for false.
        int donationFlag = donation ? 1 : 0;
        Request<String> request = getDataManager().buildGetRequest("ttk/updateCouponMoney?v=1.0");
        // couponMoney here holds the activity's couponType: 0, 1 or -1.
        request.add("couponMoney", couponMoney).add("donation", donationFlag);
        addRequest(REQUEST_UPDATE_COUPON_MONEY, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached())
                    getView().showLoading();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // Any exception from reading or parsing, including a missing success key,
                    // lands in the catch below.
                    String body = response.get();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            getView().showToast(R.string.modify_success);
                            getView().onCouponMoneyUpdated();
                        }
                    } else {
                        if (isViewAttached())
                            getView().showErrorMessage(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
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
                // Paired with onStart, so the loading indicator is hidden after success and after
                // failure alike.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }
}
