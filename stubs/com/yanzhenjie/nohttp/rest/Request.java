// Stand-in for NoHttp's rest.Request (not served): one HTTP request with its headers, form
// parameters and file parts. Every setter returns the request, so calls chain.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final List<String[]> headers = new ArrayList<>();
    final List<String[]> params = new ArrayList<>();
    final List<Object[]> binaries = new ArrayList<>();
    Object cancelSign;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Turns the UTF-8 body of a successful reply into the result.
     */
    protected abstract T parseResponse(String body);

    public Request<T> addHeader(String key, String value) {
        headers.add(new String[]{key, value});
        return this;
    }

    /**
     * A null value adds no parameter.
     */
    public Request<T> add(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, Integer.toString(value));
    }

    /**
     * A file part: the request is then sent as multipart/form-data.
     */
    public Request<T> add(String key, FileBinary binary) {
        binaries.add(new Object[]{key, binary});
        return this;
    }

    public Request<T> add(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * RequestQueue.cancelBySign(sign) drops this request while its callbacks are not yet delivered.
     */
    public Request<T> setCancelSign(Object sign) {
        this.cancelSign = sign;
        return this;
    }
}
