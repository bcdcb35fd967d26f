/*
 * Stores one UserBean as Gson JSON under a single key in a private SharedPreferences file whose
 * name is injected. getUser parses it back, and clearUser empties the file. Writes use apply(), so
 * the in-memory values change at once and the disk write happens in the background.
 */
package com.dallavan.jktandroid.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.di.ApplicationContext;
import com.dallavan.jktandroid.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserPrefs implements UserStore {

    private static final String PREF_KEY_USER = "PREF_KEY_USER";

    private final SharedPreferences prefs;

    @Inject
    public UserPrefs(@ApplicationContext Context context,
                     @PreferenceInfo String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public void saveUser(UserBean user) {
        Gson gson = new Gson();
        // Gson turns a null user into the text "null", which getUser later parses back to null.
        String json = gson.toJson(user, UserBean.class);
        prefs.edit().putString(PREF_KEY_USER, json).apply();
    }

    @Override
    public UserBean getUser() {
        // A missing key falls back to "", so an absent user and an empty stored string both lead
        // to the null return below.
        String json = prefs.getString(PREF_KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, UserBean.class);
        }
        return null;
    }

    @Override
    public void clearUser() {
        // clear() removes every key in this preference file, not only PREF_KEY_USER.
        prefs.edit().clear().apply();
    }
}
