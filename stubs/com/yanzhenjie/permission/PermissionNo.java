// Stand-in for AndPermission's PermissionNo (not served): marks the activity method, private and
// taking List<String>, that AndPermission calls with the denied permissions of request value().
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
