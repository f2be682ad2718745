/*
 * On click, syncs the controller's action button with the settings, flips the toggle view, applies
 * its new state and refreshes the controller.
 */
package com.umeng.pro;

import android.view.View;

public class ToggleClickListener2 implements View.OnClickListener {
    public final ToggleController owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The button's enabled state is read from settings before the toggle flips and before
        // applyToggle runs.
        this.owner.actionButton.setEnabled(this.owner.settings.isEnabled());
        this.owner.toggleView.toggle();
        this.owner.applyToggle(this.owner.toggleView);
        this.owner.refresh();
    }

    public ToggleClickListener2(ToggleController toggleController) {
        this.owner = toggleController;
    }
}
