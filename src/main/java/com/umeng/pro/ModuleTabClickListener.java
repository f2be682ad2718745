package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class ModuleTabClickListener implements View.OnClickListener {
  public final PaintingTaskListActivity activity;

  /**
   * The int argument is not stored.
   */
  public ModuleTabClickListener(PaintingTaskListActivity paramPaintingTaskListActivity, int paramInt) {
    activity = paramPaintingTaskListActivity;
  }
  
  @Override
  public final void onClick(View paramView) {
    // Tapping the tab that is already showing (3) scrolls its fragment to the top, but only if
    // that fragment is the explorer fragment (ModuleExplorerFragment). Otherwise the tap switches to tab 3 with key_from=tab and
    // logs the click.
    if (this.activity.currentTab == 3) {
      Fragment fragment = this.activity.currentFragment;
      ModuleExplorerFragment moduleFragment = (ModuleExplorerFragment) (fragment instanceof ModuleExplorerFragment ? fragment : null);
      if (moduleFragment != null)
        moduleFragment.c(); 
    } else {
      this.activity.showTab(3, EventHelper.bundleOf("key_from", "tab"), true);
      AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Tab_Module_onClick", null, 2);
    } 
  }
}
