// Stand-in for AndPermission's AndPermission (not served): runtime permission requests whose
// results go to the activity's @PermissionYes / @PermissionNo methods of the same request code.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    public static Permission with(Activity activity) {
        return new Permission(activity);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult. All granted: the
     * @PermissionYes(requestCode) method gets the granted list; otherwise (also when the request
     * was interrupted and nothing came back) the @PermissionNo(requestCode) method gets the denied
     * list.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            callAnnotated(activity, requestCode, true, granted);
        } else {
            callAnnotated(activity, requestCode, false, denied);
        }
    }

    /** Whether one of these permissions is denied and the platform would show no reason again. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dialog that sends the user to the app's page in the system settings, for permissions that
     * can no longer be asked for; the return comes to onActivityResult under requestCode.
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    /** Calls the activity's method annotated for this request code, private ones included. */
    static void callAnnotated(Activity activity, int requestCode, boolean granted, List<String> permissions) {
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                boolean match = granted
                        ? method.isAnnotationPresent(PermissionYes.class)
                                && method.getAnnotation(PermissionYes.class).value() == requestCode
                        : method.isAnnotationPresent(PermissionNo.class)
                                && method.getAnnotation(PermissionNo.class).value() == requestCode;
                if (match) {
                    try {
                        method.setAccessible(true);
                        method.invoke(activity, permissions);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new IllegalStateException(e.getCause());
                    }
                    return;
                }
            }
        }
    }
}
