// Stand-in for AndPermission's permission request (not served): built by AndPermission.with and
// started by send().
package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Permission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;

    Permission(Activity activity) {
        this.activity = activity;
    }

    public Permission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Permission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Permission rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    /**
     * Already granted: the @PermissionYes method is called at once. Otherwise the rationale
     * listener is asked first when the platform wants a reason shown, else the platform is asked;
     * its answer comes back through AndPermission.onRequestPermissionsResult.
     */
    public void send() {
        final List<String> denied = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            AndPermission.callAnnotated(activity, requestCode, true, new ArrayList<>(Arrays.asList(permissions)));
        } else if (showRationale && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void cancel() {
                    AndPermission.callAnnotated(activity, requestCode, false, denied);
                }

                @Override
                public void resume() {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
