/*
 * Presenter for the main screen that fills the profile header from the stored user and runs four
 * server calls: event list, event deletion, teacher info and app version. Each call goes through
 * addRequest with its own what code and an anonymous NoHttp listener. Every listener reads the
 * body as JSON with a boolean "success" and passes either the parsed data or the server "message"
 * to the view; parse errors and transport failures both become the same check-network message. The
 * DataManager's stored user is shared state: loadTeacherInfo merges fresh server fields into it
 * and saves it, while bindHeaderViews and registerClient read from it. All view calls inside the
 * listeners are guarded by isViewAttached, so replies that arrive after detach are not shown.
 */
package com.dallavan.jktandroid.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.Apk;
import com.dallavan.jktandroid.bean.TTKListBean;
import com.dallavan.jktandroid.bean.TeacherInfoBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.json.JSONObject;

public class MainPresenterImpl<V extends MainView> extends BasePresenter<V> implements MainPresenter<V> {
    /**
     * Request codes passed as the what argument to addRequest, one per call type; the listeners
     * here receive that code but never branch on it.
     */
    private static final int REQUEST_TTK_LIST = 0;
    private static final int REQUEST_DELETE_EVENT = 1;
    private static final int REQUEST_TEACHER_INFO = 2;
    private static final int REQUEST_ANDROID_VERSION = 3;

    /**
     * Built by injection with the activity context and the DataManager, both handed to
     * BasePresenter.
     */
    @Inject
    public MainPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Fills the header from the stored user. With no stored user nothing is touched and the views
     * keep their current contents. Each text view falls back to an empty string or a zero count
     * when its field is empty.
     */
    @Override
    public void bindHeaderViews(CircleImageView mMainUserAvator, TextView mMainUserSexName, TextView mMainUserJob, TextView mMainUserHospital, TextView mMainUserFans, TextView mMainUserQuestion) {
        if (getDataManager().getUser() != null) {
            // An empty URL is turned into null, which makes Picasso show only the placeholder.
            // skipMemoryCache bypasses Picasso's in-memory bitmap cache for this load.
            Picasso.with(getContext())
                    .load(!TextUtils.isEmpty(getDataManager().getUser().getHeadImgUrl()) ? getDataManager().getUser().getHeadImgUrl() : null)
                    .placeholder(R.mipmap.ic_main_user_avator)
                    .skipMemoryCache().into(mMainUserAvator);

            // Sex code "1" shows the male icon and "2" the female icon after the name; any other
            // value leaves the existing compound drawables as they were.
            if ("1".equals(getDataManager().getUser().getSex())) {
                Drawable manDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_main_header_sex_man);
                // setCompoundDrawables draws a drawable only inside bounds already set on it, so
                // the bounds are set to its minimum size first.
                manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
                mMainUserSexName.setCompoundDrawables(null, null, manDrawable, null);
            } else if ("2".equals(getDataManager().getUser().getSex())) {
                Drawable womanDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_main_header_sex_girl);
                womanDrawable.setBounds(0, 0, womanDrawable.getMinimumWidth(), womanDrawable.getMinimumHeight());
                mMainUserSexName.setCompoundDrawables(null, null, womanDrawable, null);
            }
            mMainUserSexName.setText(!TextUtils.isEmpty(getDataManager().getUser().getName()) ? getDataManager().getUser().getName() : "");

            // Joins job title and section with a space when both exist, e.g. "Professor" and
            // "Cardiology" give "Professor Cardiology"; when only one is present, that one is
            // shown alone.
            if (!TextUtils.isEmpty(getDataManager().getUser().getJobTitle()) && !TextUtils.isEmpty(getDataManager().getUser().getSection())) {
                mMainUserJob.setText(getDataManager().getUser().getJobTitle() + " " + getDataManager().getUser().getSection());
            } else if (!TextUtils.isEmpty(getDataManager().getUser().getJobTitle())) {
                mMainUserJob.setText(getDataManager().getUser().getJobTitle());
            } else if (!TextUtils.isEmpty(getDataManager().getUser().getSection())) {
                mMainUserJob.setText(getDataManager().getUser().getSection());
            } else {
                mMainUserJob.setText("");
            }

            mMainUserHospital.setText(!TextUtils.isEmpty(getDataManager().getUser().getHospital()) ? getDataManager().getUser().getHospital() : "");
            // The count and its label are split by a newline so the label sits on a second line,
            // e.g. fans "12" gives "12\n粉丝"; an empty count shows "0".
            mMainUserFans.setText(!TextUtils.isEmpty(getDataManager().getUser().getFansNum()) ? getDataManager().getUser().getFansNum() + "\n粉丝" : "0\n粉丝");
            mMainUserQuestion.setText(!TextUtils.isEmpty(getDataManager().getUser().getQuestionsNum()) ? getDataManager().getUser().getQuestionsNum() + "\n提问" : "0\n提问");
        }
    }

    /**
     * Requests the event list. onEventListFinished is sent from onFinish, so the view hears that
     * the request ended after success and failure alike.
     */
    @Override
    public void loadEventList() {
        Request request = getDataManager().buildPostRequest("ttk/ttkList?v=1.0");
        addRequest(REQUEST_TTK_LIST, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String content = response.get();
                    JSONObject object = new JSONObject(content);
                    // getBoolean throws when "success" is missing or not a boolean, which lands in
                    // the catch and shows the check-network message.
                    if (object.getBoolean("success")) {
                        // A successful reply without a "data" object is passed on as a null list,
                        // so showEventList must accept null.
                        if (object.optJSONObject("data") != null) {
                            TTKListBean ttkListBean = new Gson().fromJson(object.optJSONObject("data").toString(), TTKListBean.class);
                            if (isViewAttached()) {
                                getView().showEventList(ttkListBean);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showEventList(null);
                            }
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

            // Transport-level failures get the same message as unparsable replies, so the view
            // cannot tell them apart.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().onEventListFinished();
                }
            }
        });
    }

    /**
     * Posts the event ID for deletion. showLoading in onStart(int) is paired with hideLoading in onFinish(int).
     */
    @Override
    public void deleteEvent(int eventID) {
        Request request = getDataManager().buildPostRequest("ttk/eventDeleted?v=1.0");
        request.add("eventID", eventID);
        addRequest(REQUEST_DELETE_EVENT, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String content = response.get();
                    JSONObject object = new JSONObject(content);
                    if (object.getBoolean("success")) {
                        if (isViewAttached()) {
                            getView().onEventDeleted();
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

    /**
     * Fetches the teacher profile, merges it into the stored user, then passes it to the view. The
     * merge and save happen only while the view is attached.
     */
    @Override
    public void loadTeacherInfo() {
        // 获取老师信息
        Request request = getDataManager().buildPostRequest("ttk/GetTeacherInfo?v=1.0");
        addRequest(REQUEST_TEACHER_INFO, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String content = response.get();
                    JSONObject object = new JSONObject(content);
                    if (object.getBoolean("success")) {
                        // getJSONObject throws when "data" is missing, so a success reply without
                        // data ends in the catch's check-network message instead of producing a
                        // null bean.
                        TeacherInfoBean teacherInfoBean = new Gson().fromJson(object.getJSONObject("data").toString(), TeacherInfoBean.class);
                        if (isViewAttached()) {
                            if (getDataManager().getUser() != null) {
                                UserBean userBean = getDataManager().getUser();
                                // Each field is copied only when the server value is non-empty, so
                                // a blank server field never erases a value already stored.
                                if (!TextUtils.isEmpty(teacherInfoBean.getHospital())) {
                                    userBean.setHospital(teacherInfoBean.getHospital());
                                }
                                if (!TextUtils.isEmpty(teacherInfoBean.getFansNum())) {
                                    userBean.setFansNum(teacherInfoBean.getFansNum());
                                }
                                if (!TextUtils.isEmpty(teacherInfoBean.getJobTitle())) {
                                    userBean.setJobTitle(teacherInfoBean.getJobTitle());
                                }
                                if (!TextUtils.isEmpty(teacherInfoBean.getSection())) {
                                    userBean.setSection(teacherInfoBean.getSection());
                                }
                                if (!TextUtils.isEmpty(teacherInfoBean.getPersonIntro())) {
                                    userBean.setPersonIntro(teacherInfoBean.getPersonIntro());
                                }
                                if (!TextUtils.isEmpty(teacherInfoBean.getGoodAt())) {
                                    userBean.setGoodAt(teacherInfoBean.getGoodAt());
                                }
                                // The teacher ID saved here is the one registerClient later builds
                                // the push tag from.
                                if (!TextUtils.isEmpty(teacherInfoBean.getTeacherID())) {
                                    Log.i("lll", "onSucceed: teacher ID " + teacherInfoBean.getTeacherID());
                                    userBean.setTeacherID(teacherInfoBean.getTeacherID());
                                }
                                // The question count is always overwritten with pending plus
                                // answered, e.g. 3 pending and 5 answered gives "8".
                                userBean.setQuestionsNum(String.valueOf(teacherInfoBean.getPendingNum() + teacherInfoBean.getAlreadyNum()));

                                // Saving persists the merged user, so later bindHeaderViews calls
                                // show the new values.
                                getDataManager().saveUser(userBean);
                            }
                            getView().showTeacherInfo(teacherInfoBean);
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
            }
        });
    }

    /**
     * Fetches app version details with a GET request and hands the parsed Apk to the view. As with
     * teacher info, a success reply without "data" throws and shows the check-network message.
     */
    @Override
    public void loadAndroidVersion() {
        // 版本信息
        Request request = getDataManager().buildGetRequest("ttk/androidVersion?v=1.0");
        addRequest(REQUEST_ANDROID_VERSION, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String content = response.get();
                    JSONObject object = new JSONObject(content);
                    if (object.getBoolean("success")) {
                        Apk apk = new Gson().fromJson(object.getJSONObject("data").toString(), Apk.class);
                        if (isViewAttached()) {
                            getView().showAndroidVersion(apk);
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

            }
        });
    }

    /**
     * Tags this device with the push SDK using the stored teacher ID; with no stored user it does
     * nothing.
     */
    @Override
    public void registerClient() {
        // 绑定个推标签
        if (getDataManager().getUser() != null) {
            Tag[] tags = new Tag[1];
            Tag tag = new Tag();
            // Built from whatever teacher ID is stored now, which loadTeacherInfo updates, e.g. ID
            // "42" gives "ttkTeacher_42".
            String ttkTeacher = "ttkTeacher_" + getDataManager().getUser().getTeacherID();
            tag.setName(ttkTeacher);
            tags[0] = tag;
            UserBean userBean = getDataManager().getUser();
            userBean.setTags(tags);
            // The tags are saved on the user before the push call, so the stored user holds them
            // whatever the SDK returns.
            getDataManager().saveUser(userBean);

            // setTag 给个推设置标签的方法
            String setTagResult = String.valueOf(PushManager.getInstance().setTag(getContext(), tags, String.valueOf(System.currentTimeMillis()))); // 调用个推SDK设置标签的方法
            // The setTag call above passes the current time in milliseconds as its serial string,
            // so each call sends a different serial. Its return code is only written to the log.
            Log.e("tag", setTagResult);
        }
    }
}
