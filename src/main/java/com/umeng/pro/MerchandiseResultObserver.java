/*
 * When a purchase is observed, returns the matching merchandise to the calling screen and closes
 * the host activity.
 */
package com.umeng.pro;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.Merchandise;

public final class MerchandiseResultObserver<T> implements Observer {
  public final HintStoreBaseActivity host;

  public MerchandiseResultObserver(HintStoreBaseActivity hintStoreBaseActivity) {
    this.host = hintStoreBaseActivity;
  }

  @Override
  public final void onChanged(Object t) {
    Merchandise merchandise = MerchandiseCatalog.getMerchandise(((Purchase) t).sku);
    // An unknown sku or a host that is not resumed leaves the activity open.
    if (merchandise != null && this.host.isResumed) {
      Intent intent = new Intent();
      intent.putExtra("merchandise_info", merchandise);
      // -1 equals Activity.RESULT_OK.
      this.host.setResult(-1, intent);
      this.host.finish();
    }
  }
}
