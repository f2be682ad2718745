package com.umeng.pro;

import com.google.android.material.tabs.TabLayout;

/**
 * Runs a() on the stored tab when the posted message is handled.
 */
public final class SelectTabRunnable implements Runnable {

  public final TabLayout.g tab;

  public SelectTabRunnable(TabLayout.g tab) {
    this.tab = tab;
  }

  @Override
  public final void run() {
    tab.a();
  }
}
