/*
 * Holds one Android context and two TimeSource instances, all final and set once by the
 * constructor.
 */
package com.umeng.pro;

import android.content.Context;

public class ContextDeps {
  public final Context context;

  public final TimeSource primaryStore;

  public final TimeSource secondaryStore;

  public ContextDeps(Context paramContext, TimeSource paramTimeSource1, TimeSource paramTimeSource2) {
    this.context = paramContext;
    this.primaryStore = paramTimeSource1;
    this.secondaryStore = paramTimeSource2;
  }
}
