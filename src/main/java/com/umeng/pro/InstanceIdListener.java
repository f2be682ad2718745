/*
 * Handles each instance-id event by calling owner.a() while holding owner's lock and, when it
 * returns true, passing owner.this$0 to FirebaseInstanceId.a.
 */
package com.umeng.pro;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdListener implements InstanceIdCallback {
    public final FirebaseInstanceId.a owner;

    public InstanceIdListener(FirebaseInstanceId.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(InstanceIdEvent event) {
        synchronized (owner) {
            if (owner.a()) {
                FirebaseInstanceId.a(owner.this$0);
            }
        }
    }

}
