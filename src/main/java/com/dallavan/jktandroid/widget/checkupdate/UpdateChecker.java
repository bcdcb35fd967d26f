package com.dallavan.jktandroid.widget.checkupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.Apk;

/**
 * Offers a newer release to the user and, on consent, hands its download to ApkDownloader. The
 * system shows the download's progress and, when done, its notification opens the installer.
 */
public class UpdateChecker {

    public static void promptUpdate(final Activity activity, final Apk apk) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(apk.getDes())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApkDownloader.getInstance(activity)
                                .enqueueDownload(apk.getUrl(), activity.getString(R.string.app_name), apk.getDes());
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
