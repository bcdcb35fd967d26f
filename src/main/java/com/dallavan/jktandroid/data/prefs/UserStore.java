/*
 * Contract for saving, reading and clearing the single stored user.
 */
package com.dallavan.jktandroid.data.prefs;

import com.dallavan.jktandroid.bean.UserBean;

public interface UserStore {

    void saveUser(UserBean user);

    UserBean getUser();

    void clearUser();
}
