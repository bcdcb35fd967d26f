package com.dallavan.jktandroid.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.Ui;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** What a user does on a screen, and what the tests read back from it. */
final class Screens {
    private static final ProxySelector ONLINE = ProxySelector.getDefault();
    private static final ProxySelector OFFLINE = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            throw new IllegalArgumentException("no network");
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    /** Switches this machine's network on or off: while off, every HTTP connection fails. */
    static void network(boolean on) {
        ProxySelector.setDefault(on ? ONLINE : OFFLINE);
    }

    /** Visible texts under view, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The list row showing this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A form POST to the backend's replacement as the seed teacher (what another client sends). */
    static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Backend.SERVER.baseUrl() + path).openConnection();
        connection.setRequestProperty("X_REST_USERNAME", "13800000000");
        connection.setRequestProperty("X_REST_PASSWORD", "OPENID3_PLACEHOLDER");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
