/*
 * Records one permission's name without the android.permission. prefix, its group, and whether the
 * full name was granted at construction time.
 */
package com.umeng.pro;

import android.content.Context;

public class PermissionState {
    public final boolean granted;
    public final String group;
    public final String permission;

    public PermissionState(String permission, String group, Context context) {
        this.permission = permission.replace("android.permission.", "");
        this.group = group;
        this.granted = FloatValueParser.hasPermission(permission, context);
    }
}
