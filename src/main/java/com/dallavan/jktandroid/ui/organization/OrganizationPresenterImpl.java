/*
 * Loads the organizations the user can choose from with one GET through addRequest. It hands them
 * to the view together with the stored user's hospital name and hospital id. Loading is shown in
 * onStart and hidden in onFinish. Server-side failures show the response's message, while network
 * and parse failures show a fixed string.
 */
package com.dallavan.jktandroid.ui.organization;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.OrganizationBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class OrganizationPresenterImpl<V extends OrganizationView> extends BasePresenter<V>
        implements OrganizationPresenter<V> {
    private static final int REQUEST_ORGANIZATIONS = 0;

    @Inject
    public OrganizationPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadOrganizations() {
        Request request = getDataManager().buildGetRequest("ttk/getTeacher2Orgs?v=1.0");
        addRequest(REQUEST_ORGANIZATIONS, request, new OnResponseListener<String>() {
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
                    if (jsonObject.getBoolean("success")) {
                        // Gson parses the data array into OrganizationBean objects. If data is
                        // missing, optJSONArray returns null and the toString call throws, so the
                        // catch shows the network error message.
                        List<OrganizationBean> organizations = new Gson().fromJson(jsonObject.optJSONArray("data").toString(), new TypeToken<List<OrganizationBean>>() {
                        }.getType());
                        // Only when status reads as "1" is the response's ttkHospitalID saved on
                        // the stored user, before the view is updated. optInt stores 0 when that
                        // field is missing.
                        if ("1".equals(jsonObject.optString("status"))) {
                            int ttkHospitalID = jsonObject.optInt("ttkHospitalID");
                            UserBean userBean = getDataManager().getUser();
                            userBean.setTtkHospitalID(ttkHospitalID);
                            getDataManager().saveUser(userBean);
                        }
                        if (isViewAttached()) {
                            // The user is read again after the possible save, so a freshly stored
                            // id reaches the view. An id of 0 makes showOrganizations leave out
                            // the hospital section.
                            getView().showOrganizations(organizations, getDataManager().getUser().getHospital(), getDataManager().getUser().getTtkHospitalID());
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
