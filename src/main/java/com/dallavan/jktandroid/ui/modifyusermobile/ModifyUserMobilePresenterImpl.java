/*
 * Drives the change-of-mobile screen by sending HTTP requests through the base presenter's
 * addRequest and reporting each result to the attached view. A code request starts in
 * checkVerifyStatus. When the status endpoint reports success, the view shows a verify dialog;
 * otherwise an SMS or voice code is requested at once with an empty verify value. sendCode and
 * sendVoice close that dialog and start the countdown when the server accepts the request.
 * updateMobile validates the number and code, posts them, and on success writes the new number
 * into the stored user before telling the view. Every callback checks isViewAttached, because
 * responses arrive asynchronously.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.PhoneNumberUtils;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

import org.json.JSONObject;

public class ModifyUserMobilePresenterImpl<V extends ModifyUserMobileView> extends BasePresenter<V>
        implements ModifyUserMobilePresenter<V> {

    /**
     * These are the request ids passed to addRequest as the 'what' value. They run from 0 to 3,
     * one for each kind of call.
     */
    private static final int TYPE_VERIFY_STATUS = 0;
    private static final int TYPE_SEND_CODE = TYPE_VERIFY_STATUS + 1;
    private static final int TYPE_SEND_VOICE = TYPE_VERIFY_STATUS + 2;
    private static final int TYPE_UPDATE_MOBILE = TYPE_VERIFY_STATUS + 3;

    @Inject
    public ModifyUserMobilePresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public String getMobile() {
        // Returns null when no user is stored. getUser is called twice, once for the check and
        // once for the read.
        return getDataManager().getUser() != null ? getDataManager().getUser().getMobile() : null;
    }

    @Override
    public void verifyThenSendCode(final String mobile) {
        // Passing true selects the SMS path in checkVerifyStatus; verifyThenSendVoice passes false
        // for the voice path.
        checkVerifyStatus(mobile, true);
    }

    @Override
    public void verifyThenSendVoice(final String mobile) {
        checkVerifyStatus(mobile, false);
    }

    /**
     * Public, but not part of the presenter interface. Nothing is sent when validateMobile fails,
     * because the view has then already shown the error.
     */
    public void checkVerifyStatus(final String mobile, final boolean isSmsMode) {
        if (validateMobile(mobile)) {
            // This GET carries no mobile number. Only its success flag decides between showing the
            // verify dialog and sending a code straight away.
            Request request = getDataManager().buildGetRequest("login/apiGetVerifyStatus?v=1.0");
            addRequest(TYPE_VERIFY_STATUS, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        String json = response.get();
                        JSONObject jsonObject = new JSONObject(json);
                        // On success, loading is hidden and the verify dialog is shown instead of
                        // sending a code. getBoolean throws if the key is missing, which sends
                        // control to the catch below.
                        if (jsonObject.getBoolean("success")) {
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showVerifyDialog();
                            }
                        } else {
                            // Loading stays visible on this path because this listener's onFinish
                            // is empty. It is hidden later by the onFinish of sendCode or
                            // sendVoice.
                            if (isSmsMode) {
                                sendCode(mobile, "");
                            } else {
                                sendVoice(mobile, "");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing is reported with the same message as a
                        // network failure.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * Shows the first failing rule on the view and returns false. Emptiness is checked first, then
     * PhoneNumberUtils.isMobileNumber. It calls getView without checking isViewAttached, so it
     * expects the view to be attached.
     */
    private boolean validateMobile(String mobile) {
        boolean pass = true;
        if (TextUtils.isEmpty(mobile)) {
            getView().showErrorMessage(R.string.phone_cant_be_null);
            pass = false;
        } else if (!PhoneNumberUtils.isMobileNumber(mobile)) {
            getView().showErrorMessage(R.string.error_phone_number);
            pass = false;
        }
        return pass;
    }

    /**
     * Only emptiness and a minimum length of 4 are checked. A 3-character code fails, while
     * '12345' or non-digit text of length 4 passes.
     */
    private boolean validateCode(String code) {
        boolean pass = true;
        if (TextUtils.isEmpty(code)) {
            getView().showErrorMessage(R.string.code_cant_be_null);
            pass = false;
        } else if (code.length() < 4) {
            getView().showErrorMessage(R.string.please_edit_four_number_code);
            pass = false;
        }
        return pass;
    }

    @Override
    public void sendCode(String mobile, String verify) {
        // The mobile and verify fields are sent exactly as given, with no validation in this
        // method. checkVerifyStatus validates the number before its own calls.
        Request request = getDataManager().buildPostRequest("user/generateCode?v=2.0");
        request.add("mobile", mobile)
                .add("verify", verify);
        // onStart does nothing, so any loading shown by checkVerifyStatus stays up until onFinish
        // hides it.
        addRequest(TYPE_SEND_CODE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                // An empty body ends this callback without any message. sendVoice has no such
                // check, so there an empty body fails to parse and shows the network error
                // message.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            if (isViewAttached()) {
                                getView().dismissVerifyDialog();
                                getView().showInfoMessage(R.string.send_code_success);
                                getView().startCountDown();
                            }
                        } else {
                            if (isViewAttached()) {
                                // Shows the server's message field. optString yields an empty
                                // string when that field is missing.
                                getView().showErrorMessage(jsonObject.optString("message"));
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

    @Override
    public void sendVoice(String mobile, String verify) {
        // Follows the same flow as sendCode against the voice endpoint. Apart from the empty-body
        // handling, only the endpoint, the request id and the success text differ.
        Request request = getDataManager().buildPostRequest("user/generateVoice?v=2.0");
        request.add("mobile", mobile)
                .add("verify", verify);
        addRequest(TYPE_SEND_VOICE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String json = response.get();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            getView().dismissVerifyDialog();
                            getView().showInfoMessage(R.string.send_voice_success);
                            getView().startCountDown();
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

    @Override
    public void updateMobile(final String mobile, String code) {
        // The && short-circuits: with a bad number only the mobile error is shown, and the code is
        // never checked.
        if (validateMobile(mobile) && validateCode(code)) {
            Request request = getDataManager().buildPostRequest("ttk/updateMobile?v=1.0");
            request.add("mobile", mobile)
                    .add("checkCode", code);
            addRequest(TYPE_UPDATE_MOBILE, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    String json = response.get();
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("success")) {
                                // The stored user changes only after the server confirms, so
                                // getMobile then returns the new number. This step runs even if
                                // the view has detached. A null stored user throws inside the try
                                // and is reported as the network error message.
                                UserBean userBean = getDataManager().getUser();
                                userBean.setMobile(mobile);
                                getDataManager().saveUser(userBean);
                                if (isViewAttached()) {
                                    getView().onMobileUpdated();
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
