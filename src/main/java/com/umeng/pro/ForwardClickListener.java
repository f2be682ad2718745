/*
 * Forwards each click to the holder's clickTarget view by calling performClick on it.
 */
package com.umeng.pro;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {

    public final ActionBarHolder host;

    public ForwardClickListener(ActionBarHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.clickTarget.performClick();
    }

}
