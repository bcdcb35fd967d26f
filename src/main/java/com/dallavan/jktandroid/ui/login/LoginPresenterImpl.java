/*
 * Drives the login screen: it checks phone and code input, sends requests through addRequest and
 * turns each JSON reply into calls on the view. Phone login goes straight to sendLogin; WeChat
 * login first fetches the WeChat user info and then reaches sendLogin too. On success sendLogin
 * saves the returned teacher as a UserBean and opens the main screen. Asking for a code first
 * queries a verify status, which either opens a verify dialog or goes straight to the SMS or voice
 * code request. Every response callback touches the view only after isViewAttached(), since
 * replies can arrive after the view is gone.
 */
package com.dallavan.jktandroid.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.util.PhoneNumberUtils;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginPresenterImpl<V extends LoginView> extends BasePresenter<V> implements LoginPresenter<V> {
    /**
     * Each flow passes its own value as the first argument of addRequest. The values 0 to 5
     * are all distinct.
     */
    private static final int REQUEST_LOGIN = 0;
    private static final int REQUEST_VERIFY_STATUS = 1;
    private static final int REQUEST_GENERATE_CODE = 2;
    private static final int REQUEST_GENERATE_VOICE = 3;
    private static final int REQUEST_WX_USER_INFO = 4;
    private static final int REQUEST_UNIONID_LOGIN = 5;

    @Inject
    public LoginPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * 验证手机号码的合法性。
     *
     * @param phone 手机号码。
     *
     * @return true：合法，false：非法。
     */
    private boolean isPhoneValid(String phone) {
        // Null or empty input is reported as a missing phone. Any other text that
        // PhoneNumberUtils.isMobileNumber rejects is reported as a wrong number. Only one message
        // is shown, and a false result stops the caller before any request is built.
        boolean isPhone = true;
        if (TextUtils.isEmpty(phone)) {
            getView().showErrorMessage(R.string.phone_cant_be_null);
            isPhone = false;
        } else if (!PhoneNumberUtils.isMobileNumber(phone)) {
            getView().showErrorMessage(R.string.error_phone_number);
            isPhone = false;
        }
        return isPhone;
    }

    /**
     * 验证手机验证码的合法性。
     *
     * @param code 验证码。
     *
     * @return true：合法，false：非法。
     */
    private boolean isCodeValid(String code) {
        // Only the length is checked, not the characters: "123" fails with the four-number
        // message, while "1234", "12345" or "abcd" pass. Null or empty input gets the separate
        // empty-code message instead.
        boolean isCode = true;
        if (TextUtils.isEmpty(code)) {
            getView().showErrorMessage(R.string.code_cant_be_null);
            isCode = false;
        } else if (code.length() < 4) {
            getView().showErrorMessage(R.string.please_edit_four_number_code);
            isCode = false;
        }
        return isCode;
    }

    /**
     * 使用手机号码和验证码登陆。
     *
     * @param phone 手机号码。
     * @param code  验证码。
     */
    @Override
    public void login(String phone, String code) {
        // && short-circuits, so the code is checked, and its error shown, only after the phone has
        // passed. A bad phone therefore hides any problem with the code until it is fixed.
        if (isPhoneValid(phone) && isCodeValid(code)) {
            // The phone and code go as the mobile and checkCode fields of a POST. The reply is
            // handled by the same routine the WeChat unionid flow uses.
            Request request = getDataManager().buildPostRequest("ttk/login?v=1.0");
            request.add("mobile", phone);
            request.add("checkCode", code);
            sendLogin(REQUEST_LOGIN, request);
        }
    }

    /**
     * Sends ttk/login, or ttk/unionidLogin, whose reply has the same shape, and handles the reply.
     */
    private void sendLogin(int what, Request request) {
            //execute request
            addRequest(what, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    // The loading shown here is hidden in onFinish below, which the listener gets
                    // after either onSucceed or onFailed.
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        String responseString = response.get();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // getBoolean throws when success is missing or not a boolean, and that
                        // lands in the catch below. On success, data.teacher is turned back into
                        // JSON text and mapped by Gson onto UserBean. The user is saved through
                        // the data manager before the main screen is opened.
                        if (jsonObject.getBoolean("success")) {
                            Gson gson = new Gson();
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            String teacherString = dataJsonObject.getJSONObject("teacher").toString();
                            UserBean userBean = gson.fromJson(teacherString, UserBean.class);
                            //save user
                            getDataManager().saveUser(userBean);
                            if (isViewAttached()) {
                                getView().openMainActivity();
                            }
                        } else {
                            // A failed reply with type "teacher" and a data object leads to
                            // registration: the teacher's mobile and openid3 are read and passed
                            // to openRegister after a toast. optString yields "" when type is
                            // absent, so such replies fall through to the plain message branch.
                            String jsonType = jsonObject.optString("type");
                            if ("teacher".equals(jsonType)) {
                                if(jsonObject.optJSONObject("data") != null) {
                                    // getString throws if data.teacher or either field is missing.
                                    // The catch then shows the connection message instead of
                                    // opening registration.
                                    String mobile = jsonObject.getJSONObject("data").getJSONObject("teacher").getString("mobile");
                                    String openid3 = jsonObject.getJSONObject("data").getJSONObject("teacher").getString("openid3");
                                    if (isViewAttached()) {
                                        getView().showToast(R.string.you_are_not_teacher);
                                        getView().openRegister(mobile, openid3);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getView().showErrorMessage(jsonObject.optString("message"));
                                    }
                                }
                            } else {
                                if (isViewAttached()) {
                                    // optString shows "" when the reply has no message field, so
                                    // the view may get an empty error text.
                                    getView().showErrorMessage(jsonObject.optString("message"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Reached for any exception thrown in onSucceed, such as text that is not
                        // JSON, a missing key or a Gson mapping error. These all show the same
                        // check-connection message as a failed request.
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    // Transport failures show the same message. Loading is still hidden afterwards
                    // by onFinish.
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
     * 使用微信登陆。
     */
    @Override
    public void loginWithWeChat() {

    }

    @Override
    public void sendCode(String phone) {
        // Both code entry points share checkVerifyStatus. The flag only decides which code request
        // is sent when no verify dialog is opened.
        checkVerifyStatus(phone, true);
    }

    @Override
    public void callMe(String phone) {
        // false selects the voice-code request in place of SMS.
        checkVerifyStatus(phone, false);
    }

    /**
     * use phone number to request code.
     *
     * @param phone
     * @param isSms true:短信，false:语音。
     */
    public void checkVerifyStatus(final String phone, final boolean isSms) {
        // When validation fails nothing is sent and no loading appears. phone and isSms are final
        // so the anonymous listener can pass them on to the follow-up code request.
        if (isPhoneValid(phone)) {
            Request request = getDataManager().buildGetRequest("login/apiGetVerifyStatus?v=1.0");
            //execute request
            addRequest(REQUEST_VERIFY_STATUS, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        String responseString = response.get();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // When success is true the verify dialog opens and no code is requested
                        // yet. When it is false, the code request is sent at once with an empty
                        // verify value.
                        if (jsonObject.getBoolean("success")) {
                            if (isViewAttached()) {
                                // This listener's onFinish(int what) is empty, so loading is hidden here.
                                // On the other branch, loading stays visible until the code
                                // request's own onFinish(int what) hides it.
                                getView().hideLoading();
                                getView().showVerifyDialog();
                            }
                        } else {
                            // true arrives from sendCode and picks the SMS endpoint; false arrives
                            // from callMe and picks the voice endpoint.
                            if (isSms) {
                                loginWithSmsCode(phone, "");
                            } else {
                                loginWithVoiceCode(phone, "");
                            }
                        }
                    } catch (Exception e) {
                        if (isViewAttached()) {
                            // An error here never reaches a code request, so nothing else would
                            // hide the loading that onStart showed.
                            getView().hideLoading();
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    if (isViewAttached()) {
                        // Same reason as the catch above: no follow-up listener exists to hide the
                        // loading.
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
     * get sms code.
     *
     * @param phone
     * @param verify
     */
    @Override
    public void loginWithSmsCode(String phone, String verify) {
        // verify is sent as given, "" when reached from checkVerifyStatus. This listener's onStart(int
        // what) shows no loading, unlike the voice variant.
        Request request = getDataManager().buildPostRequest("user/generateCode?v=2.0");
        request.add("mobile", phone);
        request.add("verify", verify);
        //execute request
        addRequest(REQUEST_GENERATE_CODE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String responseString = response.get();
                    JSONObject jsonObject = new JSONObject(responseString);

                    // dismissVerifyDialog is called on both paths into this method, whether or not
                    // checkVerifyStatus opened the dialog. Then the success message is shown and
                    // the resend countdown starts.
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            //close dialog
                            getView().dismissVerifyDialog();
                            //send code success
                            getView().showInfoMessage(R.string.send_code_success);
                            //start count down
                            getView().startCountDown();
                        }
                    } else {
                        if (isViewAttached()) {
                            // A rejected send shows the server's message field, or "" via
                            // optString when it is absent, and starts no countdown.
                            getView().showErrorMessage(jsonObject.optString("message"));//发送失败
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
                // This also hides the loading that checkVerifyStatus left visible when it went
                // straight to this request.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * get voice code.
     *
     * @param phone
     * @param verify
     */
    @Override
    public void loginWithVoiceCode(String phone, String verify) {
        // Same as the SMS variant apart from the endpoint, the success message, and showing
        // loading in onStart(int what).
        Request request = getDataManager().buildPostRequest("user/generateVoice?v=2.0");
        request.add("mobile", phone);
        request.add("verify", verify);
        //execute request
        addRequest(REQUEST_GENERATE_VOICE, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    // On the direct path from checkVerifyStatus, showLoading is called again while
                    // loading is already visible.
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String responseString = response.get();
                    JSONObject jsonObject = new JSONObject(responseString);

                    // The outcome handling matches the SMS request; only send_voice_success
                    // differs.
                    if (jsonObject.getBoolean("success")) {
                        if (isViewAttached()) {
                            //close dialog
                            getView().dismissVerifyDialog();
                            //send code success
                            getView().showInfoMessage(R.string.send_voice_success);
                            //start count down
                            getView().startCountDown();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));//发送失败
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
                    // Hides loading whether it came from this onStart or was left by
                    // checkVerifyStatus.
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 使用内置的测试账号登陆。
     */
    @Override
    public void loginWithTestAccount() {
        // No request is made: a fixed JSON user is mapped by Gson onto UserBean and saved the same
        // way sendLogin saves data.teacher.
        Gson gson = new Gson();
        String userJson = "{\n" +
            "            \"unionid\": \"UNIONID_PLACEHOLDER\",\n" +
            "            \"openid3\": \"OPENID3_PLACEHOLDER\",\n" +
            "            \"openid5\": \"OPENID5_PLACEHOLDER\",\n" +
            "            \"address\": \"\",\n" +
            "            \"ttkWxStatus\": \"4\",\n" +
            "            \"userID\": \"1385752\",\n" +
            "            \"teacherID\": \"43\",\n" +
            "            \"mobile\": \"13800000000\",\n" +
            "            \"email\": \"\",\n" +
            "            \"wxID\": \"\",\n" +
            "            \"name\": \"张三\",\n" +
            "            \"sex\": \"1\",\n" +
            "            \"idCardNum\": \"\",\n" +
            "            \"birthday\": null,\n" +
            "            \"headImgUrl\": \"http://upload.example//ttk/teacherHead/A2016082300305832.jpg\",\n" +
            "            \"joinCompanyDate\": null,\n" +
            "            \"personIntro\": null,\n" +
            "            \"balance\": \"0.00\",\n" +
            "            \"star\": \"0\",\n" +
            "            \"wxStatus\": \"4\",\n" +
            "            \"ttkHospitalID\": \"2\",\n" +
            "            \"yhMoney\": \"0.00\",\n" +
            "            \"yhNumber\": \"0\",\n" +
            "            \"wxQrCodeUrl\": \"\",\n" +
            "            \"teacherInfoID\": \"7\",\n" +
            "            \"education\": \"2\",\n" +
            "            \"hospital\": \"示例医院\",\n" +
            "            \"hospitalAddress\": \"示例路1号\",\n" +
            "            \"section\": \"互联网\",\n" +
            "            \"jobTitle\": \"android\",\n" +
            "            \"jobSchedule\": \"工作日\",\n" +
            "            \"eventTitle\": \"\",\n" +
            "            \"eventContent\": \"\",\n" +
            "            \"eventDate\": \"0000-00-00 00:00:00\",\n" +
            "            \"voiceUrl\": \"\",\n" +
            "            \"licenceImgFileName\": \"1385752149154368325.jpeg\",\n" +
            "            \"infoImgFileName\": \"1385752149154370656.jpeg\",\n" +
            "            \"jobCardImgFileName\": \"1385752149154371958.jpeg\",\n" +
            "            \"isScan\": \"1\",\n" +
            "            \"EventsNum\": \"0\",\n" +
            "            \"FansNum\": \"0\",\n" +
            "            \"QuestionsNum\": \"0\"\n" +
            "}";
        UserBean userBean = gson.fromJson(userJson, UserBean.class);
        //save user
        getDataManager().saveUser(userBean);
        // Runs synchronously on the caller's thread, but still checks the view before navigating,
        // as the network flows do.
        if (isViewAttached()) {
            getView().openMainActivity();
        }
    }

    @Override
    public void loginWithWeChatToken(String token, String openid) {
        // This request goes through buildWeixinRequest, not the app's own POST or GET builders. The
        // token and openid are passed in as query parameters.
        Request request = getDataManager().buildWeixinRequest("/sns/userinfo");
        // token and openid are passed through unchanged; this method does no checking on them.
        request.add("access_token", token);
        request.add("openid", openid);
        //execute request
        addRequest(REQUEST_WX_USER_INFO, request, new OnResponseListener<String>() {
            // No loading is shown for the user-info lookup. Loading appears only when the chained
            // unionid login starts in sendLogin.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String responseString = response.get();
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optString puts "" in place of any field missing from the user-info reply, so
                    // the unionid request is still built from a partial reply. Only text that is
                    // not JSON, which makes the JSONObject constructor throw, reaches the catch.
                    Request<String> unionidRequest = getDataManager().buildPostRequest("ttk/unionidLogin?v=1.0");
                    unionidRequest.add("unionid", jsonObject.optString("unionid"));
                    unionidRequest.add("openid", jsonObject.optString("openid"));
                    unionidRequest.add("nickname", jsonObject.optString("nickname"));
                    unionidRequest.add("sex", jsonObject.optString("sex"));
                    unionidRequest.add("province", jsonObject.optString("province"));
                    unionidRequest.add("city", jsonObject.optString("city"));
                    unionidRequest.add("country", jsonObject.optString("country"));
                    unionidRequest.add("headimgurl", jsonObject.optString("headimgurl"));
                    // client is always sent as "android", whatever the user-info reply contains.
                    unionidRequest.add("client", "android");
                    // The second request is queued from inside this callback. Its reply saves the
                    // user, opens the main screen or offers registration, exactly as phone login
                    // does.
                    submitWxLogin(unionidRequest);
                } catch (Exception e) {
                    // Reached only when the user-info reply is not valid JSON; no unionid request
                    // is sent in that case.
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    // Neither this path nor the catch above ever shows loading, so nothing needs
                    // hiding.
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * submit user info from wechat login to the server.
     *
     * @param request
     */
    private void submitWxLogin(Request<String> request) {
        // Tagged with its own request value, so the unionid login stays distinct from the phone
        // login sent by login().
        sendLogin(REQUEST_UNIONID_LOGIN, request);
    }
}
