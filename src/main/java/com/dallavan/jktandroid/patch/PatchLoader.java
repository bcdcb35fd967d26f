/*
 * Downloads the file whose URL a push carries as its extra and saves it in the app's files
 * directory under the URL's last path segment. getInstance hands out one lazily created shared
 * loader. handlePatch works out the target file on the caller's thread, then starts a new thread
 * that runs download and logs the outcome. An IOException deletes the partly written file.
 */
package com.dallavan.jktandroid.patch;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dallavan.jktandroid.bean.PushBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the patch file an "apatch" push names. The push's extra is the file's URL; the file is
 * saved under its own name in the app's files folder, on a background thread.
 */
public class PatchLoader {
    private static final String TAG = "PatchLoader";

    private static PatchLoader instance;

    /**
     * Synchronized so that two threads calling at once cannot each create a loader.
     */
    public static synchronized PatchLoader getInstance() {
        if (instance == null) {
            instance = new PatchLoader();
        }
        return instance;
    }

    public void handlePatch(Context context, PushBean pushBean) {
        final String url = pushBean.getExtra();
        // For example, a URL ending in "/p/fix.apatch" gives the file name "fix.apatch".
        final File file = new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                    Log.d(TAG, "patch saved to " + file);
                } catch (IOException e) {
                    Log.e(TAG, "patch download failed: " + url, e);
                    file.delete();
                }
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            // Any status other than 200, a redirect included, becomes an IOException before the
            // output file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            connection.disconnect();
        }
    }
}
