/*
 * Presenter behind the intro screen. savePersonIntro rejects blank text locally; otherwise it
 * posts the intro to the server and reports through the attached view. The view shows a loading
 * indicator around the request. On success it gets onIntroSaved plus the server message. If the
 * server refuses, the reply cannot be parsed or the request fails, it shows an error message.
 * getPersonIntro reads the intro from the user held by the data manager.
 */
package com.dallavan.jktandroid.ui.modifyins;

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

public class ModifyInsPresenter<V extends ModifyInsMvpView> extends BasePresenter<V>
        implements ModifyInsMvpPresenter<V> {

    /**
     * Passed to addRequest as the request identifier; the callbacks receive it as what but ignore
     * it.
     */
    private static final int DEFAULT_VALUE = 0;

    @Inject
    public ModifyInsPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void savePersonIntro(String personIntro) {
        // Null, empty and whitespace-only text are all rejected here, so "  " shows the not-null
        // message and sends no request.
        if (TextUtils.isEmpty(personIntro) || "".equals(personIntro.trim())) {
            getView().showErrorMessage(R.string.not_null_of_ins);

        } else {
            Request request = getDataManager().buildPostRequest("ttk/updateTeacher?v=1.0");
            request.add("personIntro", personIntro);

            addRequest(DEFAULT_VALUE, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    // Each callback checks the view first, because the reply can arrive after the
                    // activity has detached.
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        String strResponse = response.get();
                        // A reply that is not JSON, or that lacks a boolean success key, throws
                        // here and falls into the catch, which shows the network error message.
                        JSONObject jsonObject = new JSONObject(strResponse);
                        if (jsonObject.getBoolean("success")) {
                            if (isViewAttached()) {
                                getView().onIntroSaved();
                                getView().showToast(jsonObject.optString("message"));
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

    @Override
    public String getPersonIntro() {
        String personIntro = null;
        // Returns null when no user is stored or when the stored user has no intro.
        if (getDataManager().getUser() != null) {
            personIntro = getDataManager().getUser().getPersonIntro();
        }
        return personIntro;
    }
}
