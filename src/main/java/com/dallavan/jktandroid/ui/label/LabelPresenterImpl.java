/*
 * Loads the available tags with a POST request and passes them to the attached view. The listener
 * brackets the request with showLoading and hideLoading and reads the JSON body's "success" flag.
 * On true, it converts the "data" array into TTKTagsBean objects for showTags. On false, it shows
 * the server's message; a parse error or failed request shows the network error string. Every view
 * call checks isViewAttached first.
 */
package com.dallavan.jktandroid.ui.label;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class LabelPresenterImpl<V extends LabelView> extends BasePresenter<V> implements LabelPresenter<V> {
    /**
     * Request code handed to addRequest and echoed back as what in each callback.
     */
    private static final int REQUEST_TAGS = 0x00;

    @Inject
    public LabelPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadTags() {
        addRequest(REQUEST_TAGS, getDataManager().buildPostRequest("ttk/getTtkTags?v=1.0"), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean throws if "success" is missing or is not a boolean, which sends
                    // control to the catch.
                    boolean isSuccess = jsonObject.getBoolean("success");

                    if (isSuccess) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the List<TTKTagsBean> element
                        // type that Gson would otherwise lose to erasure.
                        Type type = new TypeToken<List<TTKTagsBean>>(){}.getType();
                        List<TTKTagsBean> tags = gson.fromJson(jsonObject.getJSONArray("data").toString(),type);

                        if (isViewAttached()) {
                            getView().showTags(tags);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        // Malformed bodies get the same message as network failures, so the user
                        // sees one error for both.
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
