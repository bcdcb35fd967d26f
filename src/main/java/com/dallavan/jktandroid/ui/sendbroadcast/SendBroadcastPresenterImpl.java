/*
 * Sends the broadcast form to the server through three POST requests, each built by the
 * DataManager and queued with addRequest: a multipart cover upload, a create and an update. Create
 * and update use the same field mapping and the same tag-ID string format, and update adds only
 * eventID. Each response listener shows loading on start, hides it on finish and reports the
 * result to the view. Every view call is guarded by isViewAttached because a response can arrive
 * after the view has detached. A reply whose success flag is false shows the server's message, and
 * an unreadable reply shows the network-error string.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import android.content.Context;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.FileBinary;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.CreateTtkBean;
import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class SendBroadcastPresenterImpl<V extends SendBroadcastView> extends BasePresenter<V>
        implements SendBroadcastPresenter<V> {

    /**
     * Distinct codes handed to addRequest, one for each kind of request.
     */
    private static final int REQUEST_UPLOAD_COVER = 0x0;
    private static final int REQUEST_CREATE_TTK = 0x1;
    private static final int REQUEST_UPDATE_TTK = 0x2;

    @Inject
    public SendBroadcastPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void uploadCover(String cover) {
        // The path is wrapped as given and sent as the multipart part named file.
        FileBinary file = new FileBinary( new File(cover));
        Request request = getDataManager().buildPostRequest("ttk/uploadCover?v=1.0");
        request.add("file", file);

        addRequest(REQUEST_UPLOAD_COVER, request,new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // getBoolean throws when success is missing or is not a boolean, and the
                // JSONObject constructor throws on a body that is not a JSON object. Both cases
                // land in the catch below and show the same message as a network failure.
                try {
                    String json = response.get();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            getView().showInfoMessage(R.string.upload_cover_success);
                            // The server's stored name comes back in fileName and goes to the
                            // view; create and update send their cover argument as imageFileName.
                            getView().onCoverUploaded(jsonObject.optString("fileName"));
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

            // Failure at the transport level, so no JSON is read.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            // Pairs with onStart to hide the loading indicator once the request ends.
            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void createTtk(String cover, String title, String introduce, String startTime,
                          String price,int liveId,int chooseWay,int allowAskQuestion,ArrayList<TTKTagsBean> list) {
        // Builds the tag IDs as a bracketed, comma-separated list. Tags with ids 3 and 7 give
        // "[3,7]", one tag with id 3 gives "[3]", and an empty list gives "[]". A null list throws
        // NullPointerException at list.size().
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append( list.get(i).getId());
            } else {
                sb.append( list.get(i).getId() + ",");
            }
        }
        sb.append("]");
        // The parameter names differ from the server's field names: introduce goes to des,
        // startTime to eventDate, price to priceOriginal, chooseWay to belongTo, liveId to
        // belongToID and allowAskQuestion to questions. The int values are sent as decimal
        // strings.
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("des", introduce);
        map.put("imageFileName", cover);
        map.put("eventDate", startTime);
        map.put("priceOriginal", price);
        map.put("belongTo", String.valueOf(chooseWay));
        map.put("belongToID", String.valueOf(liveId));
        map.put("questions", String.valueOf(allowAskQuestion));
        map.put("tagIDs", sb.toString());
        Request request = getDataManager().buildPostRequest("ttk/createTtk?v=1.0");
        request.add(map);
        addRequest(REQUEST_CREATE_TTK, request, new OnResponseListener<String>() {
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
                        // The data object is turned back into a string and parsed by Gson into
                        // CreateTtkBean. If data is missing, getJSONObject throws and the user
                        // sees the network error.
                        CreateTtkBean createTtkBean = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CreateTtkBean.class);
                        if (isViewAttached()) {
                            // Create shows a success toast before handing the bean to the view;
                            // update skips the toast.
                            getView().showToast(R.string.success_sendbroadcast);
                            getView().onTtkCreated(createTtkBean);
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
    public void updateTtk(int id, String cover, String title, String introduce, String startTime
            , String price, int liveId,int chooseWay,int allowAskQuestion,ArrayList<TTKTagsBean> list) {
        // Uses the same tag-ID format as createTtk, so ids 3 and 7 give "[3,7]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append( list.get(i).getId());
            } else {
                sb.append( list.get(i).getId() + ",");
            }
        }
        sb.append("]");
        Map<String, String> map = new HashMap<>();
        // eventID is the one field that create does not send, and it selects the item to change.
        map.put("eventID", String.valueOf(id));
        map.put("title", title);
        map.put("des", introduce);
        map.put("imageFileName", cover);
        map.put("eventDate", startTime);
        map.put("priceOriginal", price);
        map.put("belongTo", String.valueOf(chooseWay));
        map.put("belongToID", String.valueOf(liveId));
        map.put("questions", String.valueOf(allowAskQuestion));
        map.put("tagIDs", sb.toString());
        Request request = getDataManager().buildPostRequest("ttk/updateTtk?v=1.0");
        request.add(map);
        addRequest(REQUEST_UPDATE_TTK, request, new OnResponseListener<String>() {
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
                        // The update reply is parsed as CreateTtkBean and delivered through
                        // onTtkCreated, the same callback that create uses.
                        CreateTtkBean createTtkBean = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CreateTtkBean.class);
                        if (isViewAttached()) {
                            getView().onTtkCreated(createTtkBean);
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
