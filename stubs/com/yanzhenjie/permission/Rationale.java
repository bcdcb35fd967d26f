// Stand-in for AndPermission's Rationale (not served): handed to a RationaleListener; resume asks
// the platform for the permissions, cancel reports them denied.
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
