/*
 * Runnable that, when run, calls d() on the stored FirebaseInstanceId only if h.a() on that
 * instance returns true.
 */
package com.umeng.pro;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdTask implements Runnable {
  public final FirebaseInstanceId instanceId;

  @Override
  public final void run() {
    FirebaseInstanceId target = this.instanceId;
    if (target.h.a()) {
      target.d();
    }
  }

  public InstanceIdTask(FirebaseInstanceId instanceId) {
    this.instanceId = instanceId;
  }
}
