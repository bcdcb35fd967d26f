/*
 * Single interface combining user storage, database and context access with request building and
 * the user's mobile and open ID, so callers can depend on one type.
 */
package com.dallavan.jktandroid.data;

import com.yanzhenjie.nohttp.rest.Request;
import com.dallavan.jktandroid.data.api.ContextHolder;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.prefs.UserStore;

public interface DataManager extends UserStore, DbStore, ContextHolder {


    Request<String> buildGetRequest(String url);

    Request<String> buildPostRequest(String url);

    Request<String> buildWeixinRequest(String url);


    String getMobile();

    String getOpenId();


}
