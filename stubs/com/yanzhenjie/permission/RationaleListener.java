// Stand-in for AndPermission's RationaleListener (not served): called instead of asking when the
// platform says the reason for a permission should be shown first.
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
