// Stand-in for NoHttp's rest.Response (not served): the result of one request.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;
    private final Exception exception;

    /**
     * @param responseCode the HTTP status, or 0 when no reply came
     * @param result       the parsed body, or null when the request failed
     * @param exception    why the request failed, or null
     */
    public Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public int responseCode() {
        return responseCode;
    }

    public Exception getException() {
        return exception;
    }
}
