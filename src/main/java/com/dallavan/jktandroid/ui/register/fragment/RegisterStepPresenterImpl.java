/*
 * Builds one multipart POST to the save-teacher endpoint from the earlier-step bean plus the three
 * step-four fields, authenticated by headers taken from mobile and openid, and queues it through
 * addRequest with a response listener. The listener shows loading at start and hides it at finish.
 * On a successful response it parses the JSON, saves the returned teacher as a UserBean through
 * the DataManager, and notifies the view. Every view call is guarded by isViewAttached, because
 * the response can arrive after the fragment has detached.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONObject;

public class RegisterStepPresenterImpl<V extends RegisterStepView> extends BasePresenter<V>
        implements RegisterStepPresenter<V> {
    /**
     * The request code is passed to addRequest and comes back as `what` in each callback; no
     * callback here reads it.
     */
    private static final int DEFAULT_CODE = 0;

    @Inject
    public RegisterStepPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void submitRegister(RegisterStepBean registerStepBean, String mobile, String openid, String jobTitle, String like, String scheduling) {
        // The URL is the API base plus the save-teacher path; authorization travels in the X_REST
        // headers rather than in the form fields.
        Request request = NoHttp.createStringRequest(ApiEndpoints.apiBaseUrl + ApiEndpoints.saveTeacherInfo, RequestMethod.POST);
        //Add authorization
        request.addHeader("X_REST_USERNAME", mobile).addHeader("X_REST_PASSWORD", openid).addHeader("X_REST_TYPE", "android");
        //Add params
        request.add("name", registerStepBean.getName())
                .add("sex", registerStepBean.getSex())
                .add("hospital", registerStepBean.getHospital())
                .add("personIntro", registerStepBean.getIns())
                .add("section", registerStepBean.getSection())
                .add("jobTitle", jobTitle)
                .add("goodAt", like)
                .add("jobSchedule", scheduling);
        //Add files
        if (registerStepBean.getImagePath().get(0) != null && !TextUtils.isEmpty(registerStepBean.getImagePath().get(0))) {
            // Each non-empty path is attached as a file part; indices 0 through 4 are all read
            // with get(), so an image path list shorter than five entries throws
            // IndexOutOfBoundsException before the request is sent.
            request.add("idCardImgFileName", new FileBinary(new File(registerStepBean.getImagePath().get(0))));
        }
        if (registerStepBean.getImagePath().get(1) != null && !TextUtils.isEmpty(registerStepBean.getImagePath().get(1))) {
            request.add("idCardImgFileNameF", new FileBinary(new File(registerStepBean.getImagePath().get(1))));
        }
        if (registerStepBean.getImagePath().get(2) != null && !TextUtils.isEmpty(registerStepBean.getImagePath().get(2))) {
            request.add("jobCardImgFileName", new FileBinary(new File(registerStepBean.getImagePath().get(2))));
        }
        // Index 4 is read before index 3; this only changes the order of parts in the body, not
        // which form field each path fills.
        if (registerStepBean.getImagePath().get(4) != null && !TextUtils.isEmpty(registerStepBean.getImagePath().get(4))) {
            request.add("infoImgFileName", new FileBinary(new File(registerStepBean.getImagePath().get(4))));
        }
        if (registerStepBean.getImagePath().get(3) != null && !TextUtils.isEmpty(registerStepBean.getImagePath().get(3))) {
            request.add("licenceImgFileName", new FileBinary(new File(registerStepBean.getImagePath().get(3))));
        }
        // onStart and onFinish bracket both the success and the failure callbacks, so the loading
        // indicator shown at start is hidden in either case.
        addRequest(DEFAULT_CODE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The response body as a string.
                    String json = response.get();
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean throws if "success" is missing, which lands in the catch; on
                    // false, optString yields an empty message when the server sends none.
                    if (jsonObject.getBoolean("success")) {
                        //Save UserBean
                        String userJson = jsonObject.getJSONObject("data").getJSONObject("teacher").toString();
                        UserBean user = new Gson().fromJson(userJson, UserBean.class);
                        // The user is saved before the view check, so the registration is stored
                        // even if the screen has already gone.
                        getDataManager().saveUser(user);
                        if (isViewAttached()) {
                            getView().showToast("注册成功");
                            getView().onRegisterSuccess();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    //逻辑执行出错（多半是JSON解析）
                    if (isViewAttached()) {
                        // Any exception here, whether from parsing or from saving, shows the same
                        // message as a network failure.
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    // Transport or HTTP failure shows the connectivity message.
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
