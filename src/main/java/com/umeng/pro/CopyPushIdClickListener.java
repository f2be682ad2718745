/*
 * Handles a click by reading the registration id that PushAgent holds for the activity, copying it
 * to the clipboard as plain text and confirming with a long toast that shows the id.
 */
package com.umeng.pro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.norsalix.art.activity.DeveloperActivity;
import com.umeng.message.PushAgent;

/** The developer menu's copy button: puts the push registration id on the clipboard. */
public final class CopyPushIdClickListener implements View.OnClickListener {
    public final DeveloperActivity activity;

    public CopyPushIdClickListener(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String id = PushAgent.getInstance(activity).getRegistrationId();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "push id" only names the clip; pasted text is the id alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("push id", id));
        ToastHelper.INSTANCE.makeText(activity, "Push id copied: " + id, Toast.LENGTH_LONG).show();
    }
}
