/*
 * Launches the app through AppStart and checks which screen it ends on: the login screen when
 * nothing is saved, the main screen once a user has been saved.
 */
package com.dallavan.jktandroid;

import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The start: from the launcher through the splash to the first real screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallReachesTheLoginScreen() throws Exception {
        assertEquals(LoginActivity.class, AppStart.launch().getClass());
    }

    @Test
    public void savedUserReachesTheMainScreen() throws Exception {
        // The user is saved before launch() is called, so the launch can find it when it picks the
        // first screen.
        Ui.data().saveUser(new Gson().fromJson(ApiEndpoints.mockUserJson, UserBean.class));
        assertEquals(MainActivity.class, AppStart.launch().getClass());
    }
}
