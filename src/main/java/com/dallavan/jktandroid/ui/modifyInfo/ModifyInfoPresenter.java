/*
 * Checks one edited profile field and posts it to the update endpoint under the parameter name
 * that matches its type constant. Blank input is stopped locally with an error message for that
 * type. Otherwise the request runs through addRequest, showing the loading indicator in onStart
 * and hiding it in onFinish. A reply with "success" true tells the view the field was updated and
 * toasts the server message. Other replies, parse errors and transport failures show error
 * messages.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.ui.setting.SettingActivity;

import javax.inject.Inject;

import org.json.JSONObject;

public class ModifyInfoPresenter<V extends ModifyInfoView> extends BasePresenter<V> implements ModifyInfoPresenterContract<V> {
    /**
     * what code handed to addRequest; this presenter sends no other request.
     */
    private static final int REQUEST_UPDATE_TEACHER = 0;

    @Inject
    public ModifyInfoPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void updateField(String content, final int type) {
        // isEmpty covers null and "", and the trim check catches whitespace-only input such as "
        // ". An unknown type still returns here but shows no message.
        if (TextUtils.isEmpty(content) || "".equals(content.trim())) {
            switch (type) {
                case SettingActivity.JOB_TITLE_TYPE:    // 职称
                    getView().showErrorMessage(R.string.not_null_of_jobtitle);
                    break;
                case SettingActivity.HOSPITAL_TYPE:    // 所属医院
                    getView().showErrorMessage(R.string.not_null_of_hospital);
                    break;
                case SettingActivity.SECTION_TYPE:    // 科室信息
                    getView().showErrorMessage(R.string.not_null_of_section);
                    break;
                case SettingActivity.GOOD_AT_TYPE:    // 专长信息
                    getView().showErrorMessage(R.string.not_null_of_goodAt);
                    break;
            }
            return;
        }

        // The type picks the one form parameter, e.g. JOB_TITLE_TYPE sends the text as "jobTitle".
        // A type outside the four constants adds no parameter, and the request is still sent.
        Request request = getDataManager().buildPostRequest("ttk/updateTeacher?v=1.0");
        switch (type) {
            case SettingActivity.JOB_TITLE_TYPE:    // 职称
                request.add("jobTitle", content);
                break;
            case SettingActivity.HOSPITAL_TYPE:    // 所属医院
                request.add("hospital", content);
                break;
            case SettingActivity.SECTION_TYPE:    // 科室信息
                request.add("section", content);
                break;
            case SettingActivity.GOOD_AT_TYPE:    // 专长信息
                request.add("goodAt", content);
                break;
        }
        addRequest(REQUEST_UPDATE_TEACHER, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // showLoading here is paired with hideLoading in onFinish(int).
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String json = response.get();
                    JSONObject object = new JSONObject(json);
                    // getBoolean throws when "success" is missing, which sends control to the
                    // catch and its check-network message.
                    if (object.getBoolean("success")) {
                        if (isViewAttached()) {
                            // onFieldUpdated comes first; in ModifyInfoActivity it calls finish,
                            // so the toast is requested after the screen has been told to close.
                            getView().onFieldUpdated();
                            getView().showToast(object.optString("message"));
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
