/*
 * Records on its controller that the dropdown was dismissed and when, then passes that controller
 * to DropdownController's static onDropdownClosed with a false flag.
 */
package com.umeng.pro;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController host;

    public DropdownDismissListener(DropdownController cntrl) {
        this.host = cntrl;
    }

    @Override
    public void onDismiss() {
        this.host.dismissed = true;
        this.host.dismissTime = System.currentTimeMillis();
        DropdownController.onDropdownClosed(this.host, false);
    }
}
