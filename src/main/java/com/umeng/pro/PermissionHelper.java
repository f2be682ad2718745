/*
 * Holds a PermissionManager built from the given Context and a listener slot for permission
 * results; the listener starts null and must be assigned from outside.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class PermissionHelper {
    public PermissionManager permissionManager;
    public PermissionListener listener;

    public PermissionHelper(Context context) {
        permissionManager = new PermissionManager(context);
        this.listener = null;
    }

    public interface PermissionListener {
        /**
         * Receives a map from permission name to granted flag, plus a list of strings.
         */
        void onPermissionResult(Map<String, Boolean> map, List<String> list);
    }
}
