// Stand-in for NoHttp's NoHttp (not served): the entry point that makes request queues and string
// requests. Requests go out with HttpURLConnection on the queue's worker threads.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class NoHttp {
    private NoHttp() {
    }

    /**
     * Called once by the application before any request is made. HttpURLConnection needs no set-up,
     * so there is nothing to keep.
     */
    public static void initialize(Context context) {
    }

    /**
     * Returns a started queue running the given number of worker threads.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }
}
