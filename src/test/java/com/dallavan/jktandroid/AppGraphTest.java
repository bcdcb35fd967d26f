/*
 * Checks under Robolectric that a user saved through DataManager can be read back and cleared. It
 * also checks that a POST to the money endpoint, built by DataManager and sent through a
 * BasePresenter, succeeds with a saved user, is refused without one, and delivers its answer on
 * the main thread. send() runs one such request and waits until its body arrives.
 */
package com.dallavan.jktandroid;

import android.os.Looper;

import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.ui.base.MvpView;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The application graph as App builds it: the saved user, and requests that DataManager builds. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    private DataManager dataManager;

    @Before
    public void setUp() {
        // Called at the start of each test for its effect; the returned URL is not used.
        Backend.SERVER.baseUrl();
        dataManager = Ui.data();
    }

    @Test
    public void savedUserIsReadBackAndCleared() {
        dataManager.saveUser(new Gson().fromJson(ApiEndpoints.mockUserJson, UserBean.class));
        // Read back through Ui.data() rather than the field, so the assertions rest on the saved
        // state both return.
        UserBean user = Ui.data().getUser();
        assertEquals("13800000000", user.getMobile());
        assertEquals("OPENID3_PLACEHOLDER", user.getOpenid3());
        dataManager.clearUser();
        assertNull(dataManager.getUser());
    }

    @Test
    public void requestCarriesTheSavedUsersHeadersAndAnswersOnTheMainThread() throws Exception {
        dataManager.saveUser(new Gson().fromJson(ApiEndpoints.mockUserJson, UserBean.class));
        JSONObject reply = send();
        assertTrue(reply.getBoolean("success"));
        assertEquals("128.50", reply.getJSONObject("data").getString("balance"));
    }

    @Test
    public void requestWithoutASavedUserIsRefused() throws Exception {
        // Clears any saved user, so the request goes out without one.
        dataManager.clearUser();
        assertFalse(send().getBoolean("success"));
    }

    private JSONObject send() throws Exception {
        BasePresenter<MvpView> presenter = new BasePresenter<>(RuntimeEnvironment.getApplication(), dataManager);
        presenter.attachView(null);
        // One-element arrays let the anonymous listener hand values back to this method, since an
        // inner class can only use effectively final locals.
        final String[] body = new String[1];
        final boolean[] onMainThread = new boolean[1];
        presenter.addRequest(1, dataManager.buildPostRequest(ApiEndpoints.money), new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Checked inside the callback, because the assertion after the wait runs on the
                // test thread.
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
                body[0] = response.get();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
        // Waits until onSucceed has stored a body; onFailed stores nothing.
        Backend.await(() -> body[0] != null);
        presenter.detachView();
        assertTrue(onMainThread[0]);
        return new JSONObject(body[0]);
    }
}
