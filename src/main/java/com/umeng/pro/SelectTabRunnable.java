/*
 * Runnable that selects one TabLayout tab when run, which lets a selection be posted to a view's
 * message queue.
 */
package com.umeng.pro;

import com.google.android.material.tabs.TabLayout;

public final class SelectTabRunnable implements Runnable {

  public final TabLayout.Tab tab;

  public SelectTabRunnable(TabLayout.Tab tab) {
    this.tab = tab;
  }

  @Override
  public final void run() {
    tab.select();
  }
}
