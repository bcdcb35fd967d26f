// Stand-in for AndPermission's PermissionYes (not served): marks the activity method, private and
// taking List<String>, that AndPermission calls with the granted permissions of request value().
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
