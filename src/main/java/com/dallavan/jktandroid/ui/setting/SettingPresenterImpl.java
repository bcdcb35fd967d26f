/*
 * Turns the stored user's profile into a fixed-order list of rows and uploads a new avatar.
 * getPersonalInfoItems reads the DataManager's user and maps each field to a row, with section
 * headers between the groups; the activity relies on this order when it maps tap positions.
 * uploadHeadImage posts the file as a multipart request, and on a successful reply stores the
 * returned URL on the user, saves it and passes it to the view. The getters return single user
 * fields, or null when no user is stored, and logout clears that user.
 */
package com.dallavan.jktandroid.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.FileBinary;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.SettingBean;
import com.dallavan.jktandroid.bean.SettingSection;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class SettingPresenterImpl<V extends SettingView> extends BasePresenter<V> implements SettingPresenter<V> {

    /**
     * Request id passed to addRequest; it comes back as the what argument of each callback.
     */
    private static final int UPLOAD_REQUEST = 0;

    @Inject
    public SettingPresenterImpl(@ActivityContext Context context, DataManager manager) {
        super(context, manager);
    }

    @Override
    public List<SettingSection> getPersonalInfoItems() {
        List<SettingSection> dataList;
        // With no stored user the list is empty, so the screen shows only its footer.
        if (getDataManager().getUser() != null) {
            dataList = new ArrayList<>();
            // The true/"" form makes a section header; the full order is header, avatar, name,
            // mobile, header, hospital, section, job title, header, intro, good at, header,
            // tutorial, which is indices 0 to 12.
            dataList.add(new SettingSection(true, ""));
            // An empty avatar URL becomes null, while the text rows below fall back to "".
            dataList.add(new SettingSection(new SettingBean("头像", !TextUtils.isEmpty(getDataManager().getUser().getHeadImgUrl()) ? getDataManager().getUser().getHeadImgUrl() : null, true, true)));
            if (!TextUtils.isEmpty(getDataManager().getUser().getName())) {
                // The name row is built with both flags false, unlike every other item row, and
                // the activity's tap switch has no case for its index 2.
                dataList.add(new SettingSection(new SettingBean("真实姓名", getDataManager().getUser().getName(), false, false)));
            } else {
                dataList.add(new SettingSection(new SettingBean("真实姓名", "", false, false)));
            }
            dataList.add(new SettingSection(new SettingBean("手机号码", !TextUtils.isEmpty(getDataManager().getUser().getMobile()) ? getDataManager().getUser().getMobile() : "", true, true)));
            dataList.add(new SettingSection(true, ""));
            dataList.add(new SettingSection(new SettingBean("所属医院", !TextUtils.isEmpty(getDataManager().getUser().getHospital()) ? getDataManager().getUser().getHospital() : "", true, true)));
            dataList.add(new SettingSection(new SettingBean("科室", !TextUtils.isEmpty(getDataManager().getUser().getSection()) ? getDataManager().getUser().getSection() : "", true, true)));
            dataList.add(new SettingSection(new SettingBean("职位", !TextUtils.isEmpty(getDataManager().getUser().getJobTitle()) ? getDataManager().getUser().getJobTitle() : "", true, true)));
            dataList.add(new SettingSection(true, ""));
            dataList.add(new SettingSection(new SettingBean("个人简介", !TextUtils.isEmpty(getDataManager().getUser().getPersonIntro()) ? getDataManager().getUser().getPersonIntro() : "", true, true)));
            dataList.add(new SettingSection(new SettingBean("擅长", !TextUtils.isEmpty(getDataManager().getUser().getGoodAt()) ? getDataManager().getUser().getGoodAt() : "", true, true)));
            dataList.add(new SettingSection(true, ""));
            dataList.add(new SettingSection(new SettingBean("如何快速录制一场直播?", "", true, true)));
        } else {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    @Override
    public void uploadHeadImage(String headImageUrl) {
        // A null or empty path means there is no file to send, so the view gets an error and no
        // request is queued.
        if (TextUtils.isEmpty(headImageUrl)) {
            if (isViewAttached()) {
                getView().showErrorMessage(R.string.error_img);
            }
            return;
        }
        Request request = getDataManager().buildPostRequest("ttk/uploadHeadimg?v=1.0");
        // Sends the file as the multipart part PhotoSingle[img], together with an empty
        // PhotoSingle field.
        request.add("PhotoSingle[img]", new FileBinary(new File(headImageUrl))).add("PhotoSingle", "");
        // Each callback gets UPLOAD_REQUEST back as what, and the response body is read as a
        // String.
        addRequest(UPLOAD_REQUEST, request, new OnResponseListener<String>() {

            // This override shows the loading indicator; onFinish(int) below hides it.
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                //成功的请求
                try {
                    String json = response.get();
                    JSONObject jsonObject = new JSONObject(json);
                    // The reply is a JSON object with a boolean "success" and a "message" that
                    // holds either the new image URL or the error text; for example,
                    // {"success":true,"message":"<url>"} updates the stored user and the avatar
                    // row.
                    if (jsonObject.getBoolean("success")) {
                        UserBean userBean = getDataManager().getUser();
                        userBean.setHeadImgUrl(jsonObject.optString("message"));
                        getDataManager().saveUser(userBean);
                        getView().showHeadImage(jsonObject.optString("message"));
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    // This is also reached when the body isn't valid JSON or has no "success"
                    // field; both show the network-check message.
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }

            }


            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures show the same network-check message as replies that can't be
                // parsed.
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
    public void logout() {
        // Only removes the stored user; the activity handles the move to the login screen.
        getDataManager().clearUser();
    }

    @Override
    public String getIntro() {
        // Each getter rereads the user from the DataManager and returns null, not "", when no user
        // is stored.
        return getDataManager().getUser() != null ? getDataManager().getUser().getPersonIntro() : null;
    }

    @Override
    public String getMobile() {
        return getDataManager().getUser() != null ? getDataManager().getUser().getMobile() : null;
    }

    @Override
    public String getHospital() {
        return getDataManager().getUser() != null ? getDataManager().getUser().getHospital() : null;
    }

    @Override
    public String getSection() {
        return getDataManager().getUser() != null ? getDataManager().getUser().getSection() : null;
    }

    @Override
    public String getJobTitle() {
        return getDataManager().getUser() != null ? getDataManager().getUser().getJobTitle() : null;
    }

    @Override
    public String getGoodAt() {
        return getDataManager().getUser() != null ? getDataManager().getUser().getGoodAt() : null;
    }
}
