/*
 * Single injected point for data access. User storage is forwarded to UserStore, and NoHttp string
 * requests are built here. GET and POST requests go to the API base URL plus a path and carry
 * three headers: the stored user's mobile, its openid3 value and the fixed type "android". Because
 * getMobile and getOpenId give "" when there is no user or value, requests made before login still
 * send those headers, with empty values. WeChat requests use a separate base URL and carry no
 * headers.
 */
package com.dallavan.jktandroid.data;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.prefs.UserStore;
import com.dallavan.jktandroid.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataManager implements DataManager {
    private final Context context;
    private final DbStore dbStore;
    private final UserStore userStore;
    private final AppContextHolder contextHolder;

    @Inject
    public AppDataManager(@ApplicationContext Context context,
                          DbStore dbStore,
                          UserStore userStore,
                          AppContextHolder contextHolder) {
        this.context = context;
        this.dbStore = dbStore;
        this.userStore = userStore;
        this.contextHolder = contextHolder;
    }


    @Override
    public void saveUser(UserBean userBean) {
        userStore.saveUser(userBean);
    }

    @Override
    public UserBean getUser() {
        return userStore.getUser();
    }

    @Override
    public void clearUser() {
        userStore.clearUser();
    }

    @Override
    public String getMobile() {
        // Reads the user from the store up to three times. It returns "" rather than null when no
        // user is saved or the mobile is null or empty, so header values are never null.
        if (userStore.getUser() != null && !TextUtils.isEmpty(userStore.getUser().getMobile())) {
            return userStore.getUser().getMobile();

        }
        return "";
    }

    /**
     * Falls back to "" in the same way as getMobile.
     */
    @Override
    public String getOpenId() {
        if (userStore.getUser() != null && !TextUtils.isEmpty(userStore.getUser().getOpenid3())) {
            return userStore.getUser().getOpenid3();
        }
        return "";
    }


    @Override
    public Request<String> buildGetRequest(String url) {
        // url is joined to the base by plain string concatenation, with no separator added or
        // checked.
        Request<String> request = NoHttp.createStringRequest(ApiEndpoints.apiBaseUrl + url, RequestMethod.GET);
        // Header values are read when the request is built, so a request built before login keeps
        // empty values even if the user logs in afterwards.
        request.addHeader(ApiEndpoints.restUsernameHeader, getMobile()).addHeader(ApiEndpoints.restPasswordHeader, getOpenId()).addHeader(ApiEndpoints.restTypeHeader, "android");
        return request;
    }

    @Override
    public Request<String> buildPostRequest(String url) {
        Request<String> request = NoHttp.createStringRequest(ApiEndpoints.apiBaseUrl + url, RequestMethod.POST);
        // Same headers as GET; only the method differs, and any body parameters are added by the
        // caller on the returned request.
        request.addHeader(ApiEndpoints.restUsernameHeader, getMobile()).addHeader(ApiEndpoints.restPasswordHeader, getOpenId()).addHeader(ApiEndpoints.restTypeHeader, "android");
        return request;

    }

    @Override
    public Request<String> buildWeixinRequest(String url) {
        // Adds no headers, so the stored user's mobile and open ID are not sent to this base URL.
        return NoHttp.createStringRequest(ApiEndpoints.weixinBaseUrl + url, RequestMethod.GET);
    }
}
