/*
 * Validates the bank name and card number, then posts them to the setBankCard endpoint and reports
 * the outcome to the view. The network callbacks show and hide loading around the request, and
 * each one touches the view only while it is still attached. A reply whose JSON success flag is
 * true triggers onBankCardSaved; otherwise the server's message or a connectivity error is shown.
 */
package com.dallavan.jktandroid.ui.addbankcard;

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

public class AddBankCardPresenter<V extends AddBankCardMvpView> extends BasePresenter<V> implements AddBankCardMvpPresenter<V> {
    /**
     * Passed to addRequest as the request's id and handed back to each callback, none of which
     * reads it.
     */
    private static final int REQUEST_ID = 0;

    @Inject public AddBankCardPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override public void addBankCard(String account, String cardNumber) {
        // The checks run in order, so with both inputs empty only the account error appears and
        // nothing is sent.
        if (TextUtils.isEmpty(account)) {
            getView().showErrorMessage(R.string.account_not_be_null);
        } else if (TextUtils.isEmpty(cardNumber)) {
            getView().showErrorMessage(R.string.account_card_not_be_null);
        } else {
            Request request = getDataManager().buildPostRequest("ttk/setBankCard" + "?v=1.0");
            request.add("bankName", account).add("bankCardNum", cardNumber);
            addRequest(REQUEST_ID, request, new OnResponseListener<String>() {
                @Override public void onStart(int i) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override public void onSucceed(int i, Response<String> response) {
                    try {
                        String body = response.get();
                        JSONObject jsonObject = new JSONObject(body);
                        // getBoolean throws when "success" is missing or not a boolean, which
                        // lands in the catch below, as does a body that is not valid JSON.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            if (isViewAttached()) {
                                getView().onBankCardSaved();
                            }
                        } else {
                            if (isViewAttached()) {
                                // optString yields an empty string when the reply has no message.
                                getView().showErrorMessage(jsonObject.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
                    }
                }

                @Override public void onFailed(int i, Response<String> response) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }

                // Runs after either success or failure, so loading is hidden on both paths.
                @Override public void onFinish(int i) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }

    }
}
