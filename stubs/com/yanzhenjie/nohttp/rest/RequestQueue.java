// Stand-in for NoHttp's rest.RequestQueue (not served): worker threads that send the added requests
// with HttpURLConnection and deliver each listener's callbacks on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * add() puts each request both in the unfinished list and in the blocking queue, and the daemon
 * worker threads take requests from that queue one at a time. For each request a worker posts
 * onStart to the main thread, sends the request synchronously with HttpURLConnection (10-second
 * connect and read timeouts), and then posts the outcome: onSucceed only when there was no
 * exception and the status is 2xx, otherwise onFailed, with status 0 when an exception was thrown.
 * cancelBySign sets the canceled flag, and both posted callbacks check it on the main thread, so a
 * canceled request stays silent even while it is being sent. GET parameters go into the query
 * string, and POST bodies are form-encoded, or multipart when a file was added, built whole in
 * memory before sending.
 */
public class RequestQueue {
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BlockingQueue<Work<?>> waiting = new LinkedBlockingQueue<>();
    // Every request whose callbacks are not all delivered yet.
    private final List<Work<?>> unfinished = new ArrayList<>();
    private final List<Thread> workers = new ArrayList<>();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        for (int i = 0; i < threadPoolSize; i++) {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            }, "NoHttp-worker-" + i);
            worker.setDaemon(true);
            workers.add(worker);
            worker.start();
        }
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Work<T> work = new Work<>(what, request, listener);
        synchronized (unfinished) {
            unfinished.add(work);
        }
        waiting.add(work);
    }

    /**
     * Drops every request with this sign whose callbacks are not yet delivered; none of them is
     * called from here on.
     */
    public void cancelBySign(Object sign) {
        synchronized (unfinished) {
            Iterator<Work<?>> iterator = unfinished.iterator();
            while (iterator.hasNext()) {
                Work<?> work = iterator.next();
                if (sign != null && sign.equals(work.request.cancelSign)) {
                    work.canceled = true;
                    waiting.remove(work);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Stops the worker threads. Requests not yet started are never sent.
     */
    public void stop() {
        stopped = true;
        for (Thread worker : workers) {
            worker.interrupt();
        }
    }

    private void work() {
        while (!stopped) {
            Work<?> work;
            try {
                work = waiting.take();
            } catch (InterruptedException e) {
                return;
            }
            if (!work.canceled) {
                run(work);
            }
        }
    }

    private <T> void run(final Work<T> work) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!work.canceled) {
                    work.listener.onStart(work.what);
                }
            }
        });
        final Response<T> response = execute(work.request);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (unfinished) {
                    unfinished.remove(work);
                }
                if (work.canceled) {
                    return;
                }
                if (response.getException() == null && response.responseCode() / 100 == 2) {
                    work.listener.onSucceed(work.what, response);
                } else {
                    work.listener.onFailed(work.what, response);
                }
                work.listener.onFinish(work.what);
            }
        });
    }

    private static <T> Response<T> execute(Request<T> request) {
        HttpURLConnection connection = null;
        try {
            String url = request.url;
            if (request.method == RequestMethod.GET && !request.params.isEmpty()) {
                // The paths already carry a query such as "?v=1.0".
                url += (url.indexOf('?') >= 0 ? "&" : "?") + encodeForm(request.params);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.method.name());
            for (String[] header : request.headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            if (request.method == RequestMethod.POST) {
                byte[] body;
                if (request.binaries.isEmpty()) {
                    body = encodeForm(request.params).getBytes("UTF-8");
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=utf-8");
                } else {
                    String boundary = "----NoHttpBoundary" + UUID.randomUUID().toString().replace("-", "");
                    body = encodeMultipart(request, boundary);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return new Response<>(code, null, null);
            }
            String body = new String(readAll(connection.getInputStream()), "UTF-8");
            return new Response<>(code, request.parseResponse(body), null);
        } catch (Exception e) {
            return new Response<>(0, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encodeForm(List<String[]> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String[] param : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(param[1], "UTF-8"));
        }
        return form.toString();
    }

    private static byte[] encodeMultipart(Request<?> request, String boundary) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] param : request.params) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param[0]
                    + "\"\r\n\r\n" + param[1] + "\r\n").getBytes("UTF-8"));
        }
        for (Object[] binary : request.binaries) {
            File file = ((FileBinary) binary[1]).getFile();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + binary[0]
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n").getBytes("UTF-8"));
            body.write(readAll(new FileInputStream(file)));
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return body.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    private static class Work<T> {
        final int what;
        final Request<T> request;
        final OnResponseListener<T> listener;
        volatile boolean canceled;

        Work(int what, Request<T> request, OnResponseListener<T> listener) {
            this.what = what;
            this.request = request;
            this.listener = listener;
        }
    }
}
