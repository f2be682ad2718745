/*
 * Forwards every click on the attached view to AdDialog.handleClick, passing the dialog given at
 * construction.
 */
package com.umeng.pro;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
    public final AdDialog owner;

    public DelegatingClickListener(AdDialog owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AdDialog.handleClick(this.owner);
    }
}
