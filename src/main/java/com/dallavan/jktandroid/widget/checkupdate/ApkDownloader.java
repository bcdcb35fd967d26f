/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, then looks
 * up that download's status and local URI. One lazily created instance holds the DownloadManager
 * and the application context. Callers enqueue a request to get an id, then pass that id to
 * getDownloadStatus and getDownloadedUri.
 */
package com.dallavan.jktandroid.widget.checkupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class ApkDownloader {
    private DownloadManager downloadManager;
    private Context appContext;

    /**
     * The shared instance, created by the first getInstance call; later calls ignore their context
     * argument.
     */
    private static ApkDownloader instance;

    private ApkDownloader(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Keeps the application context rather than the one passed in, since the shared instance
        // can outlive any single activity.
        appContext = context.getApplicationContext();
    }

    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloader(context);
        }
        return instance;
    }

    public long enqueueDownload(String uri,String title,String des) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        request.setTitle(title);
        request.setDescription(des);
        request.setMimeType("application/vnd.android.package-archive");
        // Wi-Fi only, so on mobile data the request stays queued instead of running.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // set destination
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        // Every download is written under this one fixed file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"ztb_update.apk");

        // The returned id is the key that getDownloadStatus and getDownloadedUri expect.
        return downloadManager.enqueue(request);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Returns one of DownloadManager's STATUS_ constants for the id, or -1 when the query gives no
     * cursor or no row, as for an unknown or removed id.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if(c!=null) {
            try {
                if(c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                // Runs in finally, so the cursor is closed on the early return as well.
                c.close();
            }
        }
        return -1;
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

}
