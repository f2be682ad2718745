/*
 * Click handler that opens PaintingTaskActivity for the held task brief. It passes the brief's id
 * and the string "keep_painting" to the intent factory and starts the activity from the host's
 * activity, once per click.
 */
package com.umeng.pro;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskClickListener implements View.OnClickListener {
    public final ClickHost host;
    public final PaintingTaskBrief brief;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.host.activity;
        activity.startActivity(PaintingTaskActivity.newIntent(activity, this.brief.getId(), "keep_painting"));
    }

    public PaintingTaskClickListener(ClickHost clickHost, PaintingTaskBrief paintingTaskBrief) {
        this.host = clickHost;
        this.brief = paintingTaskBrief;
    }
}
